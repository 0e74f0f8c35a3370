/*
 * Builds a settings-style page in code. The shared list_setting layout supplies a title and a back
 * button that finishes the page. A padded guide text is added to its container. The layout's OK
 * button is relabelled to open the system accessibility settings through AccessibilityUtil. No
 * state is kept; the page only shows text and forwards the tap.
 */
package org.yy.dial.accessibility;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;

import unnamed.AccessibilityUtil;

/**
 * Guides the user to turn on MAService in the system's accessibility settings.
 */
public class AutoFixActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_setting);
        ((TextView) findViewById(R.id.titleTV)).setText(R.string.layout_auto_fix);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView guide = new TextView(this);
        // 16 dp in pixels: on a density of 2.0 this is 32 px of padding, and half of it, 16 px,
        // becomes extra line spacing.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        guide.setPadding(padding, padding, padding, padding);
        guide.setLineSpacing(padding / 2f, 1);
        guide.setText(R.string.auto_fix_guide);
        ((LinearLayout) findViewById(R.id.container)).addView(guide);
        Button settingButton = findViewById(R.id.btnOk);
        settingButton.setText(R.string.go_setting);
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccessibilityUtil.openSettings(AutoFixActivity.this);
            }
        });
    }
}
