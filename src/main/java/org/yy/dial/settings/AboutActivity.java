/*
 * Shows the app version on the about screen and hides a debug tool that tapping the picture five
 * times reveals. The debug flag is kept in the "debug_mode" preference and read once in onCreate.
 * The tap handler flips it, stores it, shows or hides the copy button, and tells the application
 * object to enable or disable debug. While debug is on, the copy button reads the error file from
 * the app's files directory line by line and passes the text to the share helper.
 */
package org.yy.dial.settings;

import android.os.Bundle;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.yy.dial.base.BaseActivity;
import org.yy.dial.R;
import unnamed.App;

import unnamed.AboutBinding;
import unnamed.PrefUtil;
import unnamed.ShareUtil;
import unnamed.ToastUtils;

public class AboutActivity extends BaseActivity {

    /**
     * File name, relative to getFilesDir(), that the copy button reads.
     */
    public static String errorFileName = "error.txt";
    
    public AboutBinding binding;
    /**
     * Counts taps on the picture since the last toggle. It is reset to zero after each toggle and
     * never times out, so taps spread over any span still add up.
     */
    public int clickCount = 0;
    public boolean debugMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.versionTV.setText(String.format(getString(R.string.version_format), "11.0.7"));
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnCopy.setOnClickListener(v -> {
            // A missing error file throws here, so the catch shows the exception text as a toast
            // and nothing is shared. The reader is closed on both paths.
            try (BufferedReader bufReader = new BufferedReader(new FileReader(new File(getFilesDir(), errorFileName)))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = bufReader.readLine()) != null) {
                    // Every line gets a "\n" appended, so the shared text ends with a newline even
                    // when the file does not. An empty file shares an empty string and still shows
                    // the success toast.
                    sb.append(line).append("\n");
                }
                ShareUtil.shareText(this, sb.toString());
                ToastUtils.show(R.string.copy_success);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(e.toString());
            }
        });
        debugMode = PrefUtil.getBoolean("debug_mode");
        binding.btnCopy.setVisibility(debugMode ? View.VISIBLE : View.GONE);
        // Five taps on the picture toggle debug mode
        binding.ivPic.setOnClickListener(v -> {
            clickCount++;
            // "> 4" fires on the fifth tap: counts 1 to 4 do nothing, and at 5 the mode flips and
            // the count returns to 0.
            if (clickCount > 4) {
                debugMode = !debugMode;
                PrefUtil.putBoolean("debug_mode", debugMode);
                binding.btnCopy.setVisibility(debugMode ? View.VISIBLE : View.GONE);
                clickCount = 0;
                // The preference is written before the application object is told, so the stored
                // flag already matches when enableDebug or disableDebug runs.
                App app = (App) getApplication();
                if (debugMode) {
                    app.enableDebug();
                    ToastUtils.show(R.string.debug_mode_on);
                } else {
                    app.disableDebug();
                    ToastUtils.show(R.string.debug_mode_off);
                }
            }
        });
    }
}
