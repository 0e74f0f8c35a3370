/*
 * Settings screen with one switch for the floating window, stored under the float_window
 * preference. The switch listener writes the preference only when the overlay permission allows
 * it. onResume redraws the switch from both the preference and the current permission, so a
 * revoked permission shows the switch as off.
 */
package org.yy.dial.fl;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;
import org.yy.dial.view.ToggleItem;

import unnamed.PrefUtil;
import unnamed.ToastUtils;

/**
 * The floating window switch. Turning it on first asks for the permission to draw over other
 * apps; the switch is kept on only once that is granted.
 */
public class FloatSettingActivity extends BaseActivity {
    public ToggleItem toggleFloat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_setting);
        ((TextView) findViewById(R.id.titleTV)).setText(R.string.layout_float);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hidden because each toggle saves at once.
        findViewById(R.id.btnOk).setVisibility(View.GONE);
        toggleFloat = new ToggleItem(this, null);
        toggleFloat.title.setText(R.string.float_switch);
        ((LinearLayout) findViewById(R.id.container)).addView(toggleFloat);
        toggleFloat.setListener(new ToggleItem.ToggleListener() {
            @Override
            public void onToggle(boolean opened) {
                // Turning the switch on without permission resets it and opens this app's overlay
                // settings without saving anything. After granting the permission, the user comes
                // back to an off switch and has to turn it on again.
                if (opened && !canDrawOverlays()) {
                    toggleFloat.setOpened(false);
                    ToastUtils.show(R.string.float_permission_tip);
                    startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName())));
                    return;
                }
                PrefUtil.putBoolean("float_window", opened);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        toggleFloat.setOpened(PrefUtil.getBoolean("float_window") && canDrawOverlays());
    }

    /**
     * Below Android 6.0 there is no runtime overlay permission, so this is always true there.
     */
    public final boolean canDrawOverlays() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this);
    }
}
