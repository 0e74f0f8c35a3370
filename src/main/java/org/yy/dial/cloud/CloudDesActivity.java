/*
 * Builds the same list_setting page as the cloud screen, with the OK button hidden, and fills its
 * container with two title-and-description rows through addRow. Nothing on the page can be tapped
 * except back, which finishes the activity.
 */
package org.yy.dial.cloud;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;

import unnamed.TitleDesBinding;

/**
 * Stand-in for the maker's cloud offer: tells what the cloud service does. Opening it needs the
 * maker's server, which this build cannot reach.
 */
public class CloudDesActivity extends BaseActivity {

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
        findViewById(R.id.btnOk).setVisibility(View.GONE);
        LinearLayout container = findViewById(R.id.container);
        addRow(container, R.string.cloud_backup, R.string.cloud_backup_des);
        addRow(container, R.string.cloud_sync, R.string.cloud_sync_des);
    }

    /**
     * Each row attaches as it is inflated, so rows appear in call order and the backup row sits
     * above the sync row.
     */
    public final void addRow(LinearLayout container, int title, int des) {
        TitleDesBinding row = TitleDesBinding.inflate(getLayoutInflater(), container, true);
        row.titleTV.setText(title);
        row.desTV.setText(des);
    }
}
