/*
 * Runs a one-screen import into the CustomImporter from getInstance. The file and PC buttons open
 * FileActivity and PCActivity with the "key" extra set to true, and the next button starts the
 * importer. The importer's listener refreshes the number count. When numbers are inserted, it
 * switches the screen to a result view and posts a LeadinEvent on the default EventBus. The
 * importDone flag decides whether the next button starts another import or leaves for
 * MainActivity. The listener is set in onCreate and cleared in onDestroy.
 */
package org.yy.dial.leadin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.yy.dial.MainActivity;
import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;

import unnamed.CustomImporter;
import org.greenrobot.eventbus.EventBus;
import unnamed.LeadinEvent;
import unnamed.Logger;
import unnamed.NumberFilterBinding;

/**
 * 自定义号码导入页面，用户可通过文件或电脑导入号码，并在导入完成后查看结果。
 */
public class LeadinCustomActivity extends BaseActivity {

    /**
     * Fetched with getInstance when the field is initialised; onCreate reads its count to fill
     * parseText before any listener callback arrives.
     */
    public CustomImporter importer = CustomImporter.getInstance();
    public NumberFilterBinding binding;
    /**
     * False until the UI Runnable in onInserted runs. After that, the next button finishes and
     * opens MainActivity instead of restarting the import. onCreate resets it to false.
     */
    public boolean importDone = false;

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation: confirming cancels the importer before finishing, while
        // cancel only closes the dialog and keeps the screen.
        new AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(R.string.number_filter_exit_tip)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        importer.cancel();
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NumberFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.fileButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeadinCustomActivity.this, FileActivity.class);
                intent.putExtra("key", true);
                startActivity(intent);
            }
        });

        binding.pcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeadinCustomActivity.this, PCActivity.class);
                intent.putExtra("key", true);
                startActivity(intent);
            }
        });

        // The clear button only calls cancel; the shown count changes only through onCountChanged.
        binding.clearNumbersButton.setOnClickListener(v -> {
            importer.cancel();
        });

        importer.setListener(new CustomImporter.Listener() {

            @Override
            public void onCountChanged(int count) {
                // View changes are posted with runOnUiThread so they run on the main thread
                // whatever thread calls the listener; the count argument is not used and getCount
                // is read again instead.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.parseText.setText(String.format(getString(R.string.task_tip_2), importer.getCount()));
                    }
                });
            }

            @Override
            public void onInserted(int imported, int fail) {
                Logger.d("onInserted ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the loader opened by restartImport. It then hides the method
                        // choices and clear button, shows the result group and turns the next
                        // button into the finish button.
                        hideLoading();
                        binding.numberOkImage.setVisibility(View.VISIBLE);
                        binding.clearNumbersButton.setVisibility(View.GONE);
                        binding.parseText.setBackgroundResource(R.drawable.shape_progress);
                        binding.resultGroup.setVisibility(View.VISIBLE);
                        binding.methodGroup.setVisibility(View.GONE);
                        binding.nextButton.setText(R.string.over);

                        binding.filterResultText.setText(getString(R.string.filter_result, imported, fail));
                        // A fail count of zero or less shows the OK image; any failure, for
                        // example 10 imported with 2 failed, shows the warning icon.
                        if (fail <= 0) {
                            binding.filterOkImage.setImageResource(R.drawable.button_selector_ok);
                        } else {
                            binding.filterOkImage.setImageResource(R.drawable.ic_warning);
                        }
                        importDone = true;
                    }
                });

                // Posted straight from the callback thread, so subscribers may see the event
                // before the Runnable above has updated this screen or set importDone.
                LeadinEvent event = new LeadinEvent();
                event.success = true;
                EventBus.getDefault().post(event);
            }
        });

        binding.nextButton.setOnClickListener(v -> {
            if (importDone) {
                finish();
                startActivity(new Intent(LeadinCustomActivity.this, MainActivity.class));
            } else {
                restartImport();
            }
        });

        // Initial layout, the reverse of what onInserted sets: count text, start label, method
        // group shown, result group and OK image hidden.
        binding.parseText.setText(String.format(getString(R.string.task_tip_2), importer.getCount()));
        binding.nextButton.setText(R.string.filter_start);
        binding.resultGroup.setVisibility(View.GONE);
        binding.methodGroup.setVisibility(View.VISIBLE);
        binding.numberOkImage.setVisibility(View.GONE);
        binding.clearNumbersButton.setVisibility(View.VISIBLE);
        binding.parseText.setBackgroundResource(R.drawable.shape_parse_text);
        importDone = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener so later importer callbacks no longer reach this screen's views.
        importer.setListener(null);
    }

    /**
     * The loader stays up until the Runnable in onInserted calls hideLoading.
     */
    public final void restartImport() {
        showLoading();
        importer.start();
    }
}
