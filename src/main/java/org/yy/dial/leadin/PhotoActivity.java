/*
 * Fills the shared stand_in layout with the photo title and an unavailability message, and wires
 * up the back button. Nothing is read, captured or saved.
 */
package org.yy.dial.leadin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;

/**
 * Stand-in for photo number recognition, a service this build cannot reach: it only says so and
 * gathers no numbers.
 */
public class PhotoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stand_in);
        ((TextView) findViewById(R.id.titleTV)).setText(R.string.layout_photo);
        ((TextView) findViewById(R.id.text)).setText(R.string.photo_unavailable);
        // Back goes through onBackPressed, the same path as the system back key, rather than
        // calling finish directly.
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
