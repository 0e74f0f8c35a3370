/*
 * Lists the user's Collection records in a pull-to-refresh, paged list under a header with today's
 * dial and connected counts read from DailyReport, alongside buttons for manual dialing, import,
 * fetch, search, export and the report page. ContactPresenter does the loading and answers through
 * the ContactView methods, which rewrite the shared collections list and notify the adapter, while
 * LoadSir shows loading and error states over the refresh layout. Row actions reset, rename,
 * delete or open a collection, and opening it needs a logged-in, unexpired user. EventBus events
 * for a finished import or a changed daily report trigger reloads. onCreateView sets up the
 * presenter, the event registration and the permission helper, and onDestroy releases them.
 */
package org.yy.dial.contact;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.yy.dial.R;
import org.yy.dial.base.BaseFragment;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.DailyReport;
import org.yy.dial.buy.BuyActivity;
import org.yy.dial.cloud.fetch.FetchActivity;
import org.yy.dial.dial.auto.TaskActivity;
import org.yy.dial.dial.manual.DialActivity;
import org.yy.dial.dial.report.DailyReportActivity;
import org.yy.dial.greendao.DailyReportDao;
import org.yy.dial.leadin.LeadinStepActivity;
import org.yy.dial.login.LoginActivity;
import org.yy.dial.search.AllSearchActivity;

import unnamed.App;
import unnamed.CollectionAdapter;
import unnamed.ActionDialog;
import unnamed.ContactPresenter;
import unnamed.ContactView;
import unnamed.DailyReportEvent;
import unnamed.DateFormatter;
import unnamed.DeleteCallback;
import unnamed.DialListBinding;
import unnamed.ErrorCallback;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExportManager;
import unnamed.InputDialog;
import unnamed.ItemCallback;
import unnamed.LeadinEvent;
import unnamed.LoadingCallback2;
import unnamed.ConfirmDialog;
import unnamed.PermissionHelper;
import unnamed.PrivacyManager;
import unnamed.ToastUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ContactFragment extends BaseFragment implements ContactView<List<Collection>> {

    public DialListBinding binding;
    public LoadService loadService;
    public ContactPresenter presenter;

    /**
     * Releases the presenter, the EventBus registration and the permission helper that
     * onCreateView created.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        EventBus.getDefault().unregister(this);
        permissionHelper.release();
    }

    /**
     * Ends the pull-to-refresh animation and shows ErrorCallback over the list. The reload
     * listener registered with LoadSir in onCreateView refreshes again.
     */
    @Override public void onRefreshFailed() {
        binding.refreshLayout.finishRefresh(true);
        loadService.showCallback(ErrorCallback.class);
    }

    /**
     * Given to the adapter at creation. The fragment only changes it in place (clear, addAll,
     * remove), so the adapter's positions follow these edits.
     */
    public List<Collection> collections = new ArrayList<>();
    public CollectionAdapter adapter;
    public CollectionAdapter.Listener itemListener = new CollectionAdapter.Listener() {
        // Shows the loading state over the list and leaves the reset to the presenter.
        @Override public void onReset(Collection collection) {
            loadService.showCallback(LoadingCallback2.class);
            presenter.reset(collection);
        }

        @Override public void onMenu(Collection collection) {
            new ActionDialog<>(getContext(), collection, deleteCallback).show();
        }

        // Saves the new name straight through the DAO and redraws only that row, found by indexOf
        // in the shared list.
        @Override public void onRename(Collection collection) {
            new InputDialog(getContext(), R.string.rename_task, new ItemCallback<String>() {
                @Override public void onResult(String item) {
                    collection.setName(item);
                    App.getInstance().getDaoSession().getCollectionDao().update(collection);
                    adapter.notifyItemChanged(collections.indexOf(collection));
                }
            }, collection.getName()).show();
        }

        @Override public void onOpen(Collection collection) {
            // Set before the login check so that onActivityResult can redraw this row when
            // TaskActivity returns.
            selectedCollection = collection;
            if (checkLoginAndExpiry()) {
                openTaskActivity(collection);
            }
        }
    };

    public Collection selectedCollection;

    /**
     * Removes the row from the list and the adapter before the presenter deletes the collection
     * itself. An emptied list switches to ErrorCallback, and selectedCollection is cleared.
     */
    public DeleteCallback<Collection> deleteCallback = new DeleteCallback<Collection>() {
        @Override
        public void onCallback(Collection collection) {
            // The position is taken before removal so that notifyItemRemoved gets the index the
            // row had.
            int index = collections.indexOf(collection);
            collections.remove(index);
            adapter.notifyItemRemoved(index);
            if (collections.isEmpty()) {
                loadService.showCallback(ErrorCallback.class);
            }
            selectedCollection = null;

            presenter.delete(collection);
        }
    };

    /**
     * Created in onCreateView after exportBtn's listener is set; that listener uses it only when
     * clicked.
     */
    public PermissionHelper permissionHelper;

    /**
     * Every action button except btnMore first requires privacy agreement. Import resumes after
     * agreement; the others stop and wait for another tap.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialListBinding.inflate(inflater, container, false);
        binding.dialBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PrivacyManager.getInstance().isAgreed()) {
                    PrivacyManager.getInstance().show(getContext(), null);
                    return;
                }
                if (checkLoginAndExpiry()) {
                    startActivity(new Intent(getContext(), DialActivity.class));
                }
            }
        });
        binding.exportBtn.setOnClickListener((view) -> {
            if (!PrivacyManager.getInstance().isAgreed()) {
                PrivacyManager.getInstance().show(getContext(), null);
                return;
            }
            // Storage permission is asked only on Android 6.0 and later. If request returns false
            // the click stops here, and export continues from onGranted with request code 12.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!permissionHelper.request(getContext(), 12, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.permision_tip_storage))) {
                    return;
                }
            }
            showClearDialog();
        });
        permissionHelper = new PermissionHelper(new PermissionHelper.Callback() {
            @Override
            public void onGranted(int requestCode) {
                // 12 is the storage request made before exporting
                switch (requestCode) {
                    case 12:
                        showClearDialog();
                        break;
                }
            }

            @Override
            public void onDenied(int requestCode) {
                ToastUtils.show(R.string.permission_tip_unauthorized);
            }
        });
        binding.searchBtn.setOnClickListener((view) -> {
            if (!PrivacyManager.getInstance().isAgreed()) {
                PrivacyManager.getInstance().show(getContext(), null);
                return;
            }
            startActivity(new Intent(getContext(), AllSearchActivity.class));
        });
        binding.btnFetch.setOnClickListener((view) -> {
            if (!PrivacyManager.getInstance().isAgreed()) {
                PrivacyManager.getInstance().show(getContext(), null);
                return;
            }
            // Fetch checks only for a user, so unlike dialBtn and opening a task it does not stop
            // an expired account.
            if (App.user == null) {
                startActivity(new Intent(getContext(), LoginActivity.class));
                ToastUtils.show(R.string.login_tips);
            } else {
                startActivity(new Intent(getContext(), FetchActivity.class));
            }
        });
        binding.importBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PrivacyManager.getInstance().isAgreed()) {
                    PrivacyManager.getInstance().show(getContext(), new PrivacyManager.PrivacyListener() {
                        @Override
                        public void onAgree() {
                            startActivity(new Intent(getContext(), LeadinStepActivity.class));
                        }

                        @Override
                        public void onRefuse() {

                        }
                    });
                    return;
                }
                startActivity(new Intent(getContext(), LeadinStepActivity.class));
            }
        });
        binding.btnMore.setOnClickListener((view) -> startActivity(new Intent(getContext(), DailyReportActivity.class)));
        // Pull-to-refresh reloads both the daily header and the first page, and load-more asks the
        // presenter for the next page.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshDailyReport();
                presenter.refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CollectionAdapter(collections, itemListener);
        binding.recyclerview.setAdapter(adapter);
        presenter = new ContactPresenter(this);
        // Registered on refreshLayout, so LoadSir's states cover the list area. A reload shows the
        // loading state and refreshes both the header and the list.
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override public void onReload(View v) {
                loadService.showCallback(LoadingCallback2.class);
                refreshDailyReport();
                presenter.refresh();
            }
        });
        // Unregistered again in onDestroy.
        EventBus.getDefault().register(this);

        // The header is filled at once by a query on this thread, and the presenter starts the
        // first page load.
        refreshDailyReport();
        presenter.refresh();

        return binding.getRoot();
    }

    /**
     * Events sent while an import is still running are ignored. Once it ends, the list shows
     * loading and is rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLeadin(LeadinEvent event) {
        if (event.running) {
            return;
        }
        loadService.showCallback(LoadingCallback2.class);
        presenter.refresh();
    }

    /**
     * Finds today's DailyReport by the date string from DateFormatter.today() and queries on the
     * calling thread. With no row for today, both counts show 0.
     */
    public final void refreshDailyReport() {
        String date = DateFormatter.today();
        QueryBuilder<DailyReport> queryBuilder = App.getInstance().getDaoSession().getDailyReportDao().queryBuilder();
        queryBuilder.where(DailyReportDao.Properties.Date.eq(date));
        DailyReport dailyReport = queryBuilder.unique();
        if (dailyReport != null) {
            binding.tvDial.setText(String.format(getString(R.string.report_daily_count), dailyReport.getTotal()));
            binding.tvConnected.setText(String.format(getString(R.string.report_daily_connected), dailyReport.getConnected()));
        } else {
            binding.tvDial.setText(String.format(getString(R.string.report_daily_count), 0));
            binding.tvConnected.setText(String.format(getString(R.string.report_daily_connected), 0));
        }
    }

    /**
     * Delivered on the main thread, so the query and view updates in refreshDailyReport run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDailyReportEvent(DailyReportEvent event) {
        refreshDailyReport();
    }

    /**
     * Returns false after redirecting: to login when there is no user, or to the purchase page
     * when the account has expired. The number search calls the static form.
     */
    public final boolean checkLoginAndExpiry() {
        return checkLoginAndExpiry(getContext());
    }

    /**
     * The user is checked before expiry, so App.user.expire is read only when a user exists.
     */
    public static boolean checkLoginAndExpiry(Context context) {
        if (App.user == null) {
            context.startActivity(new Intent(context, LoginActivity.class));
            ToastUtils.show(R.string.login_tips);
            return false;
        }
        if (App.user.expire) {
            context.startActivity(new Intent(context, BuyActivity.class));
            ToastUtils.show(R.string.task_expired);
            return false;
        }
        return true;
    }

    /**
     * Request code 123 is matched in onActivityResult to redraw the opened row.
     */
    public final void openTaskActivity(Collection collection) {
        Intent intent = new Intent(getContext(), TaskActivity.class);
        intent.putExtra("name", collection.getName());
        intent.putExtra("id", collection.getId());
        startActivityForResult(intent, 123);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so every return from TaskActivity redraws
        // selectedCollection's row if one is set.
        if (requestCode == 123) {
            if (selectedCollection != null) {
                adapter.notifyItemChanged(collections.indexOf(selectedCollection));
            }
        }
    }

    /**
     * Keeps the field's list object, which the adapter was given, and replaces its contents before
     * a full redraw.
     */
    @Override public void onRefreshed(List<Collection> collections) {

        this.collections.clear();
        this.collections.addAll(collections);
        adapter.notifyDataSetChanged();
        binding.refreshLayout.finishRefresh(true);
        loadService.showSuccess();
    }

    /**
     * oldSize is read before addAll so the inserted range starts at the first new row. For
     * example, 20 rows plus a page of 10 notifies positions 20 to 29. The parameter shadows the
     * field, so collections.size() here is the page size.
     */
    @Override public void onLoadedMore(List<Collection> collections) {
        int oldSize = this.collections.size();
        this.collections.addAll(collections);
        adapter.notifyItemRangeInserted(oldSize, collections.size());
        binding.refreshLayout.finishLoadMore();
    }

    @Override public void onNoMoreData() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Asks for confirmation, then exports all contacts with ExportManager. It is reached directly
     * below Android 6.0, or on later versions once storage permission has been granted.
     */
    public final void showClearDialog() {
        ConfirmDialog.Builder<Object> builder = new ConfirmDialog.Builder<>(getContext());
        builder.setMessage(getString(R.string.dailog_back_export));
        builder.setTitle(getString(R.string.clear_title));
        builder.setOnConfirm(new ItemCallback<Object>() {
            @Override public void onResult(Object item) {
                new ExportManager(getContext()).exportAllContacts();
            }
        });
        builder.create().show();
    }
}
