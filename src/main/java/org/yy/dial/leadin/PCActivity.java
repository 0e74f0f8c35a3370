/*
 * Shows a fixed title and an unavailability message in the shared stand_in layout, with a back
 * button that leaves the screen. It reads and stores nothing.
 */
package org.yy.dial.leadin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;

/**
 * Stand-in for the maker's PC import page, a service this build cannot reach: it only says so and
 * gathers no numbers.
 */
public class PCActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stand_in);
        ((TextView) findViewById(R.id.titleTV)).setText(R.string.layout_from_pc);
        ((TextView) findViewById(R.id.text)).setText(R.string.pc_unavailable);
        // Back goes through onBackPressed, so any back handling in BaseActivity applies just as
        // for the system back key.
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
