/*
 * Shows the customer list tab with filtering, paging, multi-select and add, import, search and
 * export actions. onCreateView wires every button, fills the four filter selectors, and binds
 * customList to the adapter, the loading states to the refresh layout and then the presenter. The
 * presenter gets results back through the CustomView callbacks implemented here, and reads the
 * applied filters through getType, getStage, getSource, getStartTime and getEndTime. Filter
 * choices become active only when confirmed, and select mode is driven by the select-all icon and
 * the adapter's selection. The EventBus subscription is taken in onCreateView and dropped in
 * onDestroy.
 */
package org.yy.dial.custom;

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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.yy.dial.base.BaseActivity;
import org.yy.dial.base.BaseFragment;
import org.yy.dial.bean.Contact;
import org.yy.dial.bean.Custom;
import org.yy.dial.buy.BuyActivity;
import org.yy.dial.dial.report.DailyReportActivity;
import org.yy.dial.leadin.LeadinCustomActivity;
import org.yy.dial.login.LoginActivity;
import org.yy.dial.login.api.bean.User;
import org.yy.dial.notification.AllNotificationActivity;
import org.yy.dial.search.SearchActivity;
import org.yy.dial.R;

import unnamed.AnalyticsTracker;
import unnamed.App;
import unnamed.CustomEditDialog;
import unnamed.ContactsExporter;
import unnamed.ErrorCallback;
import unnamed.ExportManager;
import unnamed.FilterPopup;
import unnamed.ItemCallback;
import unnamed.ItemListBinding;
import unnamed.LoadingCallback2;
import unnamed.Logger;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PrivacyManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

import unnamed.LeadinEvent;
import unnamed.PermissionHelper;
import unnamed.CustomAdapter;
import unnamed.EndDateSetListener;
import unnamed.ConfirmDialog;
import unnamed.EndDatePickerDialog;
import unnamed.DeleteCustomCallback;
import unnamed.FilterSelector;
import unnamed.StartDateSetListener;
import unnamed.FilterItem;
import unnamed.StartDatePickerDialog;
import unnamed.CustomPresenter;
import unnamed.CustomView;

public class CustomFragment extends BaseFragment implements CustomView {
    /**
     * Inflated in onCreateView; every handler and callback below reads views through it, so none
     * may run before inflation.
     */
    public ItemListBinding binding;
    public CustomPresenter presenter;
    public LoadService loadService;
    public CustomAdapter adapter;
    /**
     * Passed to the adapter at creation and only mutated in this class, never reassigned:
     * onDataLoaded replaces its contents and onMoreDataLoaded appends a page.
     */
    public List<Custom> customList = new ArrayList();
    /**
     * The four applied filters are copied from the selectors only when the filter panel is
     * confirmed. showFilterPanel pushes them back into the selectors, so choices that were not
     * confirmed are dropped when the panel reopens.
     */
    public FilterItem selectedTypeFilter;
    public FilterItem selectedStageFilter;
    public FilterItem selectedSourceFilter;
    public FilterItem selectedTimeFilter;
    public PermissionHelper permissionHelper;
    /**
     * Used only when the time filter value is 5 (custom range); null means that side is open.
     * Nothing in this class assigns them; the date-set listeners are built with this fragment.
     */
    public Date startDate;
    public Date endDate;

    /**
     * Inserts straight into the database, then reloads the visible list.
     */
    public CustomEditDialog.SaveListener addCustomListener = new CustomEditDialog.SaveListener() {
        @Override
        public void onSave(Custom custom, Contact contact) {
            App.getInstance().getDaoSession().getCustomDao().insert(custom);
            ToastUtils.show(R.string.add_custom_success);
            // The fixed label passed here names the source of the new customer for analytics.
            AnalyticsTracker.getInstance().reportCustomFrom("\u76f4\u63a5\u6dfb\u52a0");
            DailyReportActivity.refreshReport();
            // Reloads through the presenter instead of adding the new customer to customList
            // directly.
            presenter.refresh();
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * position is the index into exportMethods built in the export button handler, so 0 is the
     * first option (file export) and 1 the second (contacts). Keep that list order in step with
     * these branches.
     */
    public FilterPopup.FilterListener exportCallback = new FilterPopup.FilterListener<List<Custom>>() {
        @Override
        public void onSelected(int position, List<Custom> customList) {
            if (position == 0) {
                // Before API 23 the manifest grant is enough. From 23 on, a missing grant returns
                // without exporting. onGranted does nothing, so the user must choose
                // again after granting.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Request code 1 is for storage and 11 for contacts. The denial callback shows
                    // the same toast for both codes.
                    boolean isSDCardPermissionOk =
                            permissionHelper.request(getContext(), 1,
                            new String[] {
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            getString(R.string.storage_permission_tip));
                    if (!isSDCardPermissionOk) {
                        return;
                    }
                }

                // Exports only the list handed to the popup, which getSelectedCustomList produced
                // before select mode was left.
                new ExportManager(getContext()).exportCustoms(customList);
            } else if (position == 1) {
                if (Build.VERSION.SDK_INT >= 23) {
                    boolean isAddContactPermissionOk =
                            permissionHelper.request(getContext(), 11,
                            new String[] {
                                    Manifest.permission.WRITE_CONTACTS
                            },
                            getString(R.string.contacts_permission_tip));
                    if (!isAddContactPermissionOk) {
                        return;
                    }
                }
                new ContactsExporter().addCustomContacts(getContext(), customList);
            }
        }
    };

    public CustomAdapter.OnItemListener adapterListener = new CustomAdapter.OnItemListener() {
        @Override
        public void onItemClick(Custom custom) {
            // Opening a customer is blocked until the user is logged in and not expired.
            if (checkUserAccess()) {
                CustomDetailActivity.start(getContext(), custom.getId());
            }
        }

        @Override
        public void onSelectChanged(Custom custom) {
            // updateSelectedCount also clears the select-all icon. Any single toggle therefore
            // leaves select-all, and getSelectedCustomList falls back to the adapter's own
            // selection.
            updateSelectedCount(adapter.getSelectedList().size());
        }

        @Override
        public void onEnterSelectMode() {
            // Swaps the normal title bar for the selection title bar and bottom bar;
            // exitSelectMode reverses exactly these views.
            adapter.setSelectMode(true);
            binding.normalTitleBar.setVisibility(View.GONE);
            binding.selectTitleBar.setVisibility(View.VISIBLE);
            binding.selectBottomBar.setVisibility(View.VISIBLE);
            updateSelectedCount(adapter.getSelectedList().size());
        }
    };

    /**
     * Opens login when no user is set, or the purchase screen when the user has expired. It
     * returns true only when neither applies. The screens that open a customer outside this tab
     * call the static form.
     */
    public final boolean checkUserAccess() {
        return checkUserAccess(getContext());
    }

    public static boolean checkUserAccess(Context context) {
        User currentUser = App.user;
        if (currentUser == null) {
            context.startActivity(new Intent(context, LoginActivity.class));
            ToastUtils.show(R.string.login_tips);
            return false;
        }

        if (currentUser.expire) {
            context.startActivity(new Intent(context, BuyActivity.class));
            ToastUtils.show(R.string.account_expired);
            return false;
        }

        return true;
    }

    /**
     * The adapter holds only the pages loaded so far. With select-all on, the list comes from
     * presenter.getAllCustoms() instead, so unloaded pages are included too.
     */
    public final List<Custom> getSelectedCustomList() {
        List<Custom> customList;
        if (binding.selectAllIv.isSelected()) {
            customList = presenter.getAllCustoms();
        } else {
            customList = adapter.getSelectedList();
        }

        return customList;
    }

    public final void hideFilterPanel() {
        binding.filterPanel.setVisibility(View.GONE);
        binding.customTimeLayout.setVisibility(View.GONE);
        binding.filterBtn.setText(R.string.filter);
    }

    /**
     * With select-all on, the count shown is presenter.getTotalCount(), not the loaded size. For
     * example, with 20 rows loaded out of 135 the label shows 135.
     */
    public final void toggleSelectAll() {
        binding.selectAllIv.setSelected(!binding.selectAllIv.isSelected());
        adapter.setAllSelected(binding.selectAllIv.isSelected());

        if (binding.selectAllIv.isSelected()) {
            binding.selectedCountTv.setText(getString(R.string.selected_selected, presenter.getTotalCount()));
        } else {
            binding.selectedCountTv.setText(getString(R.string.selected_selected, 0));
        }
    }

    /**
     * Exports every customer through exportAllCustoms, not the selection. The storage permission
     * is checked by the caller before this dialog opens.
     */
    public final void showExportDialog() {
        ConfirmDialog.Builder<Object> builder = new ConfirmDialog.Builder<>(getContext());
        builder.setTitle(getString(R.string.tip));
        builder.setMessage(getString(R.string.export_all_tip));
        builder.setOnConfirm(new ItemCallback<Object>() {
            @Override
            public void onResult(Object data) {
                new ExportManager(getContext()).exportAllCustoms();
            }
        });

        builder.create().show();
    }

    /**
     * Value 5 is the custom-range entry in the time list, so the date row is shown again when that
     * range is the applied one.
     */
    public final void showFilterPanel() {
        binding.filterPanel.setVisibility(View.VISIBLE);
        binding.filterBtn.setText(R.string.cancel);

        binding.typeFilter.setSelected(selectedTypeFilter);
        binding.stageFilter.setSelected(selectedStageFilter);
        binding.sourceFilter.setSelected(selectedSourceFilter);
        binding.timeFilter.setSelected(selectedTimeFilter);
        if ((int) selectedTimeFilter.value == 5) {
            binding.customTimeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.customTimeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The third argument is false because the fragment framework attaches the returned view to
        // the container itself.
        binding = ItemListBinding.inflate(inflater,container,false);
        binding.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search, add, import, export-all and selection export all open the privacy prompt
                // instead of acting until agreement is given. Notifications and delete do not
                // check it.
                if (PrivacyManager.getInstance().isAgreed()) {
                    startActivity(new Intent(getContext(), SearchActivity.class));
                    AnalyticsTracker.getInstance().reportItemClick("\u641c\u7d22");
                } else {
                    PrivacyManager.getInstance().show(getContext(), null);
                }
            }
        });

        binding.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PrivacyManager.getInstance().isAgreed()) {
                    CustomEditDialog dialog = new CustomEditDialog(getContext(), addCustomListener);
                    dialog.show();
                    AnalyticsTracker.getInstance().reportItemClick("\u6dfb\u52a0\u5ba2\u6237");
                } else {
                    PrivacyManager.getInstance().show(getContext(), null);
                }
            }
        });

        binding.leadinBtn.setOnClickListener(view -> {
            if (PrivacyManager.getInstance().isAgreed()) {
                startActivity(new Intent(getContext(), LeadinCustomActivity.class));
            } else {
                PrivacyManager.getInstance().show(getContext(), null);
            }
        });

        binding.exportAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PrivacyManager.getInstance().isAgreed()) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        boolean isSDCardPermissionOk =
                                permissionHelper.request(getContext(), 1,
                                new String[] {
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                getString(R.string.storage_permission_tip));
                        if (!isSDCardPermissionOk) {
                            return;
                        }
                    }

                    // Reached only when the permission is already held or the API level is below
                    // 23. On a fresh grant the user must tap again, because onGranted does
                    // nothing.
                    showExportDialog();
                } else {
                    PrivacyManager.getInstance().show(getContext(), null);
                }
            }
        });

        binding.notificationBtn.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), AllNotificationActivity.class));
        });

        binding.filterBtn.setOnClickListener(view -> {
            if (binding.filterPanel.getVisibility() == View.VISIBLE) {
                hideFilterPanel();
            } else {
                showFilterPanel();
            }
        });

        binding.cancelSelectBtn.setOnClickListener(view -> {
            exitSelectMode();
        });

        binding.selectAllIv.setOnClickListener(view -> {
            toggleSelectAll();
        });

        binding.deleteBtn.setOnClickListener(view -> {
            // With select-all on, this is the presenter's full list, so the count in the
            // confirmation message can exceed the rows loaded.
            List<Custom> customList = getSelectedCustomList();

            ConfirmDialog.Builder builder = new ConfirmDialog.Builder<>(getContext());
            builder.setTitle(getString(R.string.tip));
            builder.setMessage(getString(R.string.delete_customs_tip, customList.size()));
            builder.setOnConfirm(new DeleteCustomCallback(this, customList));

            builder.create().show();
        });

        binding.exportBtn.setOnClickListener(view -> {
            if (!PrivacyManager.getInstance().isAgreed()) {
                PrivacyManager.getInstance().show(getContext(), null);
                return;
            }

            List<Custom> customList = getSelectedCustomList();

            // An empty or null selection returns silently, without a popup or a message.
            if (customList == null || customList.isEmpty()) {
                return;
            }

            List<String> exportMethods = new ArrayList<>();
            exportMethods.add(getString(R.string.export_to_xls));
            exportMethods.add(getString(R.string.export_to_contacts));

            FilterPopup<List<Custom>> popup = new FilterPopup<>(getContext(), exportMethods);
            popup.show(exportCallback, customList);
            // Select mode ends as soon as the popup is shown, without waiting for a choice. The
            // list was already captured and passed to the popup, so clearing the select-all icon
            // here does not change what gets exported.
            exitSelectMode();
        });

        // Built during view creation but used only from click handlers, so it exists before any
        // permission request is made. It is released in onDestroy.
        permissionHelper = new PermissionHelper(new PermissionHelper.Callback() {
            @Override
            public void onDenied(int permCode) {
                ToastUtils.show(R.string.permission_denied);
            }

            @Override
            public void onGranted(int permCode) {
            }
        });

        // Registering a listener makes the content view clickable, so taps on it are consumed
        // rather than falling through to views beneath.
        binding.filterContent.setOnClickListener(view -> {
            // nothing
        });

        binding.filterMask.setOnClickListener(view -> {
            hideFilterPanel();
        });

        // In each selector, value 0 means no restriction, and getType, getStage and getSource
        // return the value unchanged. Reading the default selection right away keeps the selected
        // filters non-null before the presenter first queries them.
        List<FilterItem> customTypes = new ArrayList<>();
        customTypes.add(new FilterItem(getString(R.string.all), 0));
        customTypes.add(new FilterItem(getString(R.string.status_new), 1));
        customTypes.add(new FilterItem(getString(R.string.status_following), 2));
        customTypes.add(new FilterItem(getString(R.string.status_invited), 3));
        customTypes.add(new FilterItem(getString(R.string.status_deal), 4));
        customTypes.add(new FilterItem(getString(R.string.status_lost), 5));
        binding.typeFilter.setData(customTypes);
        selectedTypeFilter = binding.typeFilter.getSelectedData();

        List<FilterItem> customStage = new ArrayList<>();
        customStage.add(new FilterItem(getString(R.string.all), 0));
        customStage.add(new FilterItem(getString(R.string.hope_very_low), 1));
        customStage.add(new FilterItem(getString(R.string.hope_low), 2));
        customStage.add(new FilterItem(getString(R.string.hope_medium), 3));
        customStage.add(new FilterItem(getString(R.string.hope_high), 4));
        customStage.add(new FilterItem(getString(R.string.hope_very_high), 5));
        binding.stageFilter.setData(customStage);
        selectedStageFilter = binding.stageFilter.getSelectedData();

        List<FilterItem> customSource = new ArrayList<>();
        customSource.add(new FilterItem(getString(R.string.all), 0));
        customSource.add(new FilterItem(getString(R.string.starred), 1));
        customSource.add(new FilterItem(getString(R.string.unstarred), 2));
        binding.sourceFilter.setData(customSource);
        selectedSourceFilter = binding.sourceFilter.getSelectedData();

        List<FilterItem> timeList = new ArrayList<>();
        timeList.add(new FilterItem(getString(R.string.all), 0));
        timeList.add(new FilterItem(getString(R.string.today), 1));
        timeList.add(new FilterItem(getString(R.string.yesterday), 2));
        timeList.add(new FilterItem(getString(R.string.last_three_days), 3));
        timeList.add(new FilterItem(getString(R.string.last_seven_days), 4));
        timeList.add(new FilterItem(getString(R.string.custom_range), 5));
        binding.timeFilter.setData(timeList);
        selectedTimeFilter = binding.timeFilter.getSelectedData();
        // Shows or hides the date row as soon as an entry is tapped, before confirm; the applied
        // filter does not change until confirm.
        binding.timeFilter.setItemSelectListener(new FilterSelector.OnItemSelectListener() {
            @Override
            public void onItemSelected(FilterItem data) {
                if ((int) data.value == 5) {
                    binding.customTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.customTimeLayout.setVisibility(View.GONE);
                }
            }
        });

        // The picker opens on the chosen start date, or on today when none is set. Calendar months
        // are zero-based and are passed to the dialog as they are.
        binding.startDateTv.setOnClickListener(view -> {
            Calendar calendar = Calendar.getInstance();
            if (startDate != null) {
                calendar.setTime(startDate);
            }

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            StartDatePickerDialog dialog = new StartDatePickerDialog(this, getContext(), new StartDateSetListener(this), year, month, day);
            dialog.show();
        });

        binding.endDateTv.setOnClickListener(view -> {
            Calendar calendar = Calendar.getInstance();
            if (endDate != null) {
                calendar.setTime(endDate);
            }

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            EndDatePickerDialog dialog = new EndDatePickerDialog(this, getContext(), new EndDateSetListener(this), year, month, day);
            dialog.show();
        });

        // Resets only the selectors. The applied filters, startDate and endDate stay as they are
        // until confirm is pressed.
        binding.filterResetBtn.setOnClickListener(view -> {
            binding.typeFilter.reset();
            binding.stageFilter.reset();
            binding.sourceFilter.reset();
            binding.timeFilter.reset();
            binding.customTimeLayout.setVisibility(View.GONE);
        });

        binding.filterConfirmBtn.setOnClickListener(view -> {
            // A custom range needs at least one bound; a missing side falls back as described in
            // getStartTime and getEndTime.
            if ((int) binding.timeFilter.getSelectedData().value == 5
                    && startDate == null && endDate == null) {
                ToastUtils.show(R.string.choose_date_tip);
                return;
            }

            hideFilterPanel();

            selectedTypeFilter = binding.typeFilter.getSelectedData();
            selectedStageFilter = binding.stageFilter.getSelectedData();
            selectedSourceFilter = binding.sourceFilter.getSelectedData();
            selectedTimeFilter = binding.timeFilter.getSelectedData();

            // Builds the hint from the names of the non-zero filters joined by "·". For example,
            // type value 2 and time value 1 give "name2·name1·", and deleteCharAt removes the
            // trailing separator. The outer test guarantees that at least one name was appended,
            // so the string is never empty there.
            if ((int) selectedTypeFilter.value != 0
                    || (int) selectedStageFilter.value != 0
                    || (int) selectedSourceFilter.value != 0
                    || (int) selectedTimeFilter.value != 0) {
                StringBuilder builder = new StringBuilder();
                if ((int) selectedTypeFilter.value != 0) {
                    builder.append(selectedTypeFilter.name + "·");
                }
                if ((int) selectedStageFilter.value != 0) {
                    builder.append(selectedStageFilter.name + "·");
                }
                if ((int) selectedSourceFilter.value != 0) {
                    builder.append(selectedSourceFilter.name + "·");
                }
                if ((int) selectedTimeFilter.value != 0) {
                    builder.append(selectedTimeFilter.name + "·");
                }
                builder.deleteCharAt(builder.length() - 1);
                binding.filterHintTv.setText(builder.toString());
                binding.filterHintTv.setSelected(true);
            } else {
                binding.filterHintTv.setText(R.string.all_customer);
                binding.filterHintTv.setSelected(false);
            }

            // The loading state covers the list while the presenter reloads using the filter
            // values just stored.
            loadService.showCallback(LoadingCallback2.class);
            presenter.refresh();
        });

        // Pull-down reloads from the first page, and pull-up asks the presenter for the next page.
        // Each of these ends in one of the CustomView callbacks that finish the matching
        // animation.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Logger.d("onLoadMore");
                presenter.loadMore();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CustomAdapter(customList, adapterListener);
        binding.recyclerView.setAdapter(adapter);

        // Wraps the refresh layout in load states. A tap on the error state retries the same way a
        // confirmed filter does.
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback2.class);
                presenter.refresh();
            }
        });

        // Created after the adapter, loadService and filter fields are set, so a callback from the
        // first refresh finds all of them ready.
        presenter = new CustomPresenter(this);
        presenter.refresh();

        EventBus.getDefault().register(this);

        return binding.getRootView();
    }

    /**
     * Also turns the select-all icon off, because it is called when the user changes single rows.
     */
    public void updateSelectedCount(long count) {
        binding.selectAllIv.setSelected(false);
        binding.selectedCountTv.setText(getString(R.string.selected_selected, count));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLeadin(LeadinEvent event) {
        // Failed imports are ignored; a successful one reloads the list so the imported customers
        // appear.
        if (!event.success) {
            return;
        }

        loadService.showCallback(LoadingCallback2.class);
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unsubscribes before the presenter is detached, so no import event can trigger a refresh
        // on a detached presenter.
        EventBus.getDefault().unregister(this);
        presenter.detach();
        permissionHelper.release();
    }

    @Override
    public void onLoadFailed() {
        // Stops the pull-down animation as failed, then replaces the content with the error state,
        // whose reload listener retries.
        binding.refreshLayout.finishRefresh(false);
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void exitSelectMode() {
        binding.selectTitleBar.setVisibility(View.GONE);
        binding.normalTitleBar.setVisibility(View.VISIBLE);
        binding.selectAllIv.setSelected(false);
        binding.selectBottomBar.setVisibility(View.GONE);
        adapter.setSelectMode(false);
    }

    @Override
    public void onDataLoaded(List<Custom> customLoadList) {
        customList.clear();

        // With select-all on, newly loaded rows are marked selected so the checkmarks match the
        // select-all state.
        if (binding.selectAllIv.isSelected()) {
            for (Custom custom : customLoadList) {
                custom.selected = true;
            }
        }

        customList.addAll(customLoadList);
        adapter.refresh();
        // Clears any earlier end-of-data flag so paging can resume after a reload.
        binding.refreshLayout.setNoMoreData(false);
        binding.refreshLayout.finishRefresh(true);
        loadService.showSuccess();
    }

    @Override
    public void onMoreDataLoaded(List<Custom> customLoadMoreList) {
        if (binding.selectAllIv.isSelected()) {
            for (Custom custom : customLoadMoreList) {
                custom.selected = true;
            }
        }

        // The insert position is the old size. For example, with 20 rows loaded and a page of 20,
        // it notifies an insert of 20 rows starting at index 20 instead of redrawing the whole
        // list.
        int end = customList.size();
        customList.addAll(customLoadMoreList);
        adapter.notifyInserted(end, customLoadMoreList.size());
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onNoMoreData() {
        // Ends the load-more animation and stops further load-more requests until onDataLoaded
        // clears the flag.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void setTodoRecentVisible(boolean visible) {
        binding.ivTodoRecent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Assumes the hosting activity is a BaseActivity; any other host fails the cast.
     */
    @Override
    public void showLoading() {
        ((BaseActivity)getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    /**
     * Returns the lower bound in epoch milliseconds, or -1 for no lower bound. The base is local
     * midnight today: today starts there, yesterday one day back, "last three days" two days back
     * (day D-2 through D), "last seven days" six days back. For a custom range it is startDate, or
     * -1 when only an end date was chosen. Any value outside 0 to 5 also leaves -1.
     */
    @Override
    public long getStartTime() {
        long start = -1;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        int timeType = (int) selectedTimeFilter.value;
        switch (timeType) {
            case 0:
                start = -1;
                break;
            case 1:
                start = calendar.getTime().getTime();
                break;
            case 2:
                calendar.add(Calendar.DATE, -1);
                start = calendar.getTime().getTime();
                break;
            case 3:
                calendar.add(Calendar.DATE, -2);
                start = calendar.getTime().getTime();
                break;
            case 4:
                calendar.add(Calendar.DATE, -6);
                start = calendar.getTime().getTime();
                break;
            case 5:
                if (startDate == null) {
                    start = -1;
                } else {
                    start = startDate.getTime();
                }
                break;
        }

        return start;
    }

    /**
     * Returns the day after the end day, in epoch milliseconds. The default branch covers values
     * 0, 1, 3 and 4 and yields local midnight tomorrow, so even "all" has this upper bound.
     * Yesterday gives midnight yesterday plus one day, which is midnight today. For a custom range
     * it is endDate plus one day, or midnight tomorrow when only a start date was chosen.
     */
    @Override
    public long getEndTime() {
        long end = -1;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        int timeType = (int) selectedTimeFilter.value;
        switch (timeType) {
            default:
                end = calendar.getTime().getTime();
                break;
            case 2:
                calendar.add(Calendar.DATE, -1);
                end = calendar.getTime().getTime();
                break;
            case 5:
                if (endDate == null) {
                    end = calendar.getTime().getTime();
                } else {
                    end = endDate.getTime();
                }
                break;
        }

        // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int, so the sum does not overflow
        // before it is widened to long.
        return end + 24 * 60 * 60 * 1000;
    }

    /**
     * These three return the raw selector values, where 0 means all; type covers 0 to 5, stage 0
     * to 5 and source 0 to 2.
     */
    @Override
    public int getStage() {
        return (int) selectedStageFilter.value;
    }

    @Override
    public int getType() {
        return (int) selectedTypeFilter.value;
    }

    @Override
    public int getSource() {
        return (int) selectedSourceFilter.value;
    }
}
