/*
 * Lets the user pick a spreadsheet or text file and hand its Uri to a presenter, or download a
 * template file. A click on the file button runs openFilePicker. On API 23 and above it first asks
 * PermissionHelper for storage access under request code 5: a grant re-enters openFilePicker and a
 * denial shows a toast. The picker result for request code 100 is wrapped in a FileSelection and
 * passed to the presenter, which answers through onImportResult: success closes the screen,
 * failure shows ImportFailDialog. The boolean extra "key" from the starting Intent is handed to
 * DefaultFilePresenter when it is created.
 */
package org.yy.dial.leadin;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;

import unnamed.DefaultFilePresenter;
import unnamed.FileBinding;
import unnamed.FilePresenter;
import unnamed.FileSelection;
import unnamed.FileView;
import unnamed.ImportFailDialog;
import unnamed.PermissionHelper;
import unnamed.ToastUtils;

/**
 * 文件导入界面。
 * 用户在此选择文件并启动导入流程。
 * 该界面只负责触发文件选择，不直接处理解析细节。
 */
public class FileActivity extends BaseActivity implements FileView {

    /**
     * Created in onCreate with this activity as both context and view, so a picker result can only
     * reach it after onCreate has run.
     */
    public FilePresenter presenter;
    /**
     * Built in onCreate and released in onDestroy; its callback sends request code 5 back into
     * openFilePicker or to the denial toast.
     */
    public PermissionHelper permissionHelper;
    public FileBinding binding;

    /**
     * 请求打开文件选择器。
     */
    public final void openFilePicker() {
        // On API 23 and above, storage needs a runtime grant first. When the request below returns
        // false the picker is not opened here. The onGranted callback for request code 5 calls
        // openFilePicker again once the grant arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean granted = permissionHelper.request(this,
                    5,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    getString(R.string.import_permission_storage)
            );
            if (!granted) return;
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        String[] mimeTypes = {"application/vnd.ms-excel", // .xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xlsx
                "text/plain" // .txt
        };
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 100 must match the check in onActivityResult, or the chosen file is
        // ignored.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK, and a result with no data Uri is
        // skipped too; both cases end with no message.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null && data.getData() != null) {
                Uri fileUri = data.getData();
                FileSelection file = new FileSelection();
                file.uri = fileUri;
                presenter.onFileSelected(file);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must exist before the file button can be clicked, since openFilePicker calls
        // permissionHelper.request on API 23 and above.
        permissionHelper = new PermissionHelper(new PermissionHelper.Callback() {
            @Override
            public void onGranted(int requestCode) {
                switch (requestCode) {
                    case 5:
                        openFilePicker();
                        break;
                }
            }

            @Override
            public void onDenied(int requestCode) {
                switch (requestCode) {
                    case 5:
                        ToastUtils.show(R.string.import_permission_storage_denied_toast);
                        break;
                }
            }
        });
        binding.fileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilePicker();
            }
        });
        // LeadinCustomActivity sets "key" to true; LeadinStepActivity starts this screen without
        // it, so the value defaults to false there.
        boolean custom = getIntent().getBooleanExtra("key", false);
        presenter = new DefaultFilePresenter(this, this, custom);

        binding.downloadButton.setOnClickListener(v -> {
            try {
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                String templateUrl = "https://files.example/%E8%87%AA%E5%8A%A8%E6%8B%A8%E5%8F%B7%E6%A8%A1%E6%9D%BF.xlsx";
                Uri uri = Uri.parse(templateUrl);
                DownloadManager.Request request = new DownloadManager.Request(uri)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setTitle(getString(R.string.file_template_download_title))
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "自动拨号模板.xlsx");
                // enqueue only queues the download, so the start toast means the request was
                // accepted; completion is shown by the system notification.
                manager.enqueue(request);
                ToastUtils.show(R.string.file_template_download_start);
            } catch (Exception e) {
                // An IllegalArgumentException is reported as the download manager being disabled;
                // any other exception gets the generic retry-later toast.
                if (e instanceof IllegalArgumentException) {
                    ToastUtils.show(R.string.download_manager_disabled);
                } else {
                    ToastUtils.show(R.string.file_template_download_failed_retry_later);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the helper built in onCreate.
        permissionHelper.release();
    }

    @Override
    public void onImportResult(boolean success) {
        if (success) {
            finish();
        } else {
            new ImportFailDialog(this).show();
        }
    }
}
