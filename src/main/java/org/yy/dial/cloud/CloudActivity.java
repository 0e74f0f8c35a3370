package org.yy.dial.cloud;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;

import unnamed.SyncManager;
import unnamed.TitleDesBinding;
import unnamed.ToastUtils;

/**
 * Stand-in for the maker's cloud page: shows that the user's cloud is open and syncs on request.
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
        TitleDesBinding row = TitleDesBinding.inflate(getLayoutInflater(), (LinearLayout) findViewById(R.id.container), true);
        row.titleTV.setText(R.string.cloud_des);
        row.desTV.setText(R.string.cloud_sync_des);
        Button syncButton = findViewById(R.id.btnOk);
        syncButton.setText(R.string.sync_now);
        syncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SyncManager.getInstance().requestSync();
                ToastUtils.show(R.string.sync_requested);
            }
        });
    }
}
