/*
 * Lists files found on the device, lets the user pick one, parses it into contacts and saves them
 * as a new named collection. fetchData makes sure storage permission is held, with
 * onRequestPermissionsResult resuming it, then scans off the main thread using the "filter" extra
 * and hands the list to showFiles on the UI thread. Tapping a file runs excelFileListener, which
 * parses in the background, stores the result in contacts and opens the name dialog. The dialog's
 * callback calls saveCollection, which writes the collection and its contacts and closes the
 * screen; contacts must be filled before that call.
 */
package org.yy.dial.leadin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;

import unnamed.ActivityFileScanBinding;
import unnamed.AnalyticsTracker;
import unnamed.App;
import unnamed.DeleteCallback;
import unnamed.EmptyCallback;
import unnamed.ExcelParser;
import unnamed.FileAdapter;
import unnamed.FileScanner;
import unnamed.LoadingCallback;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.ToastUtils;
import unnamed.SaveExcelDialog;
import unnamed.ScannedFile;
import unnamed.TextFileParser;
import unnamed.AsyncRunner;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FileScanActivity extends BaseActivity {

    public ActivityFileScanBinding binding;
    public LoadService loadService;
    public LoadingDialog loadingDialog;
    public List<Contact> contacts;
    public SaveExcelDialog excelDialog;


    /**
     * 解析excel的回调
     */
    public DeleteCallback<ScannedFile> excelFileListener = new DeleteCallback<ScannedFile>() {
        @Override
        public void onCallback(final ScannedFile excelFile) {
            // The loading dialog is created lazily on the first pick and reused for later ones.
            if (null == loadingDialog) {
                loadingDialog = new LoadingDialog(FileScanActivity.this);
            }
            loadingDialog.show();

            AsyncRunner.execute(new Runnable() {
                @Override
                public void run() {
                    // The parser is chosen by MIME type: the legacy Excel type or the OOXML
                    // spreadsheet type uses ExcelParser, and any other type, such as text/plain,
                    // uses TextFileParser.
                    List<Contact> excelContact = ("application/vnd.ms-excel".equals(excelFile.getMimeType())
                            || "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(excelFile.getMimeType())
                            ? new ExcelParser() : new TextFileParser()).parse(excelFile.getPath());
                    Logger.d(" excelContact size = " + excelContact.size());

                    // Results go back to the main thread; an empty result shows an error toast and
                    // leaves any earlier contacts unchanged.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (excelContact.isEmpty()) {
                                ToastUtils.show(R.string.excel_msg_error);
                            } else {
                                contacts = excelContact;
                                // The dialog is built again for each file picked, so it offers
                                // that file's name; one still showing is kept.
                                if (null == excelDialog || !excelDialog.isShowing()) {
                                    excelDialog = new SaveExcelDialog(FileScanActivity.this,
                                            R.string.save_task,
                                            fileNameListener,
                                            excelFile.getName());
                                    excelDialog.setGravity(Gravity.CENTER);
                                    excelDialog.setInputHint(R.string.task_name_hint);
                                }
                                // Prevents calling show again on a kept dialog that is already
                                // visible.
                                if (!excelDialog.isShowing()) {
                                    excelDialog.show();
                                }

                                // Analytics receives the picked file's MIME type only after a
                                // non-empty parse.
                                AnalyticsTracker.getInstance().reportCustomFrom(excelFile.getMimeType());
                            }
                            // Reached in both branches, so the loading dialog is closed whether or
                            // not the parse found contacts.
                            loadingDialog.dismiss();
                        }
                    });
                }
            });
        }
    };

    /**
     * @param fileName 保存到数据库
     */
    public final void saveCollection(final String fileName) {
        // A null list means no file has been parsed yet; empty lists are rejected the same way.
        if (null == contacts || contacts.isEmpty()) {
            ToastUtils.show(R.string.excel_save_error);
        } else {
            AsyncRunner.execute(new Runnable() {
                @Override
                public void run() {
                    // The collection row is inserted first so its generated id can be stamped on
                    // each contact; counters start at zero and total is the contact count, e.g. 25
                    // parsed rows give total 25.
                    Collection collection = new Collection();
                    collection.setName(fileName);
                    collection.setTotal(contacts.size());
                    collection.setConnectedCount(0);
                    collection.setDialCount(0);
                    collection.setTime(System.currentTimeMillis());
                    long collectionId = App.getInstance().getDaoSession().getCollectionDao().insert(collection);
                    // Contacts are inserted one at a time on the same background thread, each
                    // linked to the new collection id.
                    for (Contact contact : contacts) {
                        contact.setCollectionId(collectionId);
                        App.getInstance().getDaoSession().getContactDao().insert(contact);
                    }
                }
            });

            // finish runs as soon as the work is queued, without waiting for the inserts to
            // complete.
            finish();
        }
    }

    /**
     * 保存excel到数据库
     */
    public DeleteCallback<String> fileNameListener = new DeleteCallback<String>() {
        @Override
        public void onCallback(String fileName) {
            saveCollection(fileName);
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFileScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Title and filter both come from the extras set by start.
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //刷新控件
        binding.refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reruns the full scan; with load-more disabled, this is the only way the
        // list is refilled.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData();
            }
        });

        // LoadSir wraps the refresh layout so the loading and empty states can replace it; tapping
        // a state view shows loading and rescans.
        loadService = LoadSir.getDefault()
                .register(binding.refreshLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        loadService.showCallback(LoadingCallback.class);
                        fetchData();
                    }
                });


        fetchData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 matches the one used in fetchData. Granting re-enters fetchData, which
        // now passes the check; denial shows the empty state and ends the refresh as failed.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchData();
            } else {
                loadService.showCallback(EmptyCallback.class);
                binding.refreshLayout.finishRefresh(false);
                ToastUtils.show(R.string.refresh_failed);
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void fetchData() {
        // Runtime permission checks apply only from Android M; below that the scan starts
        // directly. When permission is missing, this method returns after requesting it and waits
        // for the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PermissionChecker.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                return;
            }
        }

        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                // The scan runs on the background executor, reading the filter extra from that
                // thread.
                List<ScannedFile> excelFiles = FileScanner.scan(FileScanActivity.this, getIntent().getStringExtra("filter"));
                Logger.d("fetchData size" + excelFiles.size());
                showFiles(excelFiles);
            }
        });
    }

    public final void showFiles(final List<ScannedFile> files) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter is set before the empty check, so a null or empty list still gets an
                // adapter while the empty state is shown; each refresh replaces the adapter and
                // reattaches excelFileListener.
                binding.recyclerView.setAdapter(new FileAdapter(files, excelFileListener));
                if (null == files || files.isEmpty()) {
                    loadService.showCallback(EmptyCallback.class);
                } else {
                    loadService.showSuccess();
                }
                // The refresh is marked successful whether or not any files were found.
                binding.refreshLayout.finishRefresh(true);
            }
        });
    }


    /**
     * Callers pass the screen title and the filter string that is later handed to
     * FileScanner.scan.
     */
    public static void start(Context context, String title, String filter) {
        Intent intent = new Intent(context, FileScanActivity.class);
        intent.putExtra("filter", filter);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
