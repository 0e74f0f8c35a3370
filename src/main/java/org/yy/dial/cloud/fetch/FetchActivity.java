/*
 * Shows a titled page with one fixed message and a back button; nothing is loaded or fetched.
 */
package org.yy.dial.cloud.fetch;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;

/**
 * Stand-in for the maker's cloud page that fetches tasks, a service this build cannot reach: it
 * only says so and fetches nothing.
 */
public class FetchActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stand_in);
        ((TextView) findViewById(R.id.titleTV)).setText(R.string.fetch_title);
        ((TextView) findViewById(R.id.text)).setText(R.string.fetch_unavailable);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through onBackPressed rather than finish, so the activity's usual back
                // handling applies.
                onBackPressed();
            }
        });
    }
}
