/*
 * Reuses the list_setting layout: it sets the title and makes the back button finish the page. One
 * title-and-description row is added to the container and the OK button is hidden, so the page
 * only shows text.
 */
package org.yy.dial.cloud;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;

import unnamed.TitleDesBinding;

/**
 * Stand-in for the maker's cloud page: shows that the user's cloud is open. The
 * upload itself runs on each change, through SyncManager.
 */
public class CloudActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_setting);
        ((TextView) findViewById(R.id.titleTV)).setText(R.string.layout_cloud);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Attaching during inflation places the row in the container directly, so no addView is
        // needed.
        TitleDesBinding row = TitleDesBinding.inflate(getLayoutInflater(), findViewById(R.id.container), true);
        row.titleTV.setText(R.string.cloud_des);
        row.desTV.setText(R.string.cloud_sync_des);
        findViewById(R.id.btnOk).setVisibility(View.GONE);
    }
}
