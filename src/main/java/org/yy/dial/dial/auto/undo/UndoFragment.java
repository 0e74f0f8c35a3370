/*
 * Shows one task's contacts in a paged, pull-to-refresh list with a LoadSir loading and error
 * overlay, plus buttons for the auto-dial screen and three settings screens. onCreateView builds
 * the binding and wires the buttons, list and overlay. It then creates the UndoPresenter with the
 * task id from the arguments and asks it for a first refresh. The presenter answers through
 * showContacts, appendContacts, showNoMoreData and showError. The hosting activity must be a
 * TaskActivity, because the list listener casts to it. Results from the auto-dial screen (2001)
 * and the detail screen (2002) come back through onActivityResult.
 */
package org.yy.dial.dial.auto.undo;

import android.app.Activity;
import android.content.Intent;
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

import org.yy.dial.R;
import org.yy.dial.bean.Contact;
import org.yy.dial.contact.ContactDetailActivity;
import org.yy.dial.dial.auto.AutoActivity;
import org.yy.dial.dial.auto.ListFragment;
import org.yy.dial.dial.auto.TaskActivity;
import org.yy.dial.fl.FloatSettingActivity;
import org.yy.dial.settings.AccessSettingActivity;
import org.yy.dial.settings.DialSettingActivity;

import unnamed.AnalyticsTracker;
import unnamed.ContactAdapter;
import unnamed.ErrorCallback;
import unnamed.LoadingCallback2;
import unnamed.Logger;
import unnamed.MainListBinding;
import unnamed.ToastUtils;
import unnamed.UndoPresenter;
import unnamed.UndoView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 待办
 * The presenter feeds this view, and this fragment forwards clicks, results and selection
 * changes to it.
 */
public class UndoFragment extends ListFragment implements UndoView {
    public MainListBinding binding;
    public ContactAdapter adapter;
    public UndoPresenter presenter;
    public LoadService loadService;
    /**
     * The same list object is handed to the adapter in the constructor, so it is changed in place
     * and each change is followed by an adapter notify call.
     */
    public List<Contact> contacts = new ArrayList<>();
    /**
     * True while select-all is on. In that state, rows arriving from the presenter are marked
     * selected, and getSelectedContacts asks the presenter for all contacts instead of the
     * adapter's checked rows.
     */
    public boolean selectMode;
    // 列表选中联系人
    public Contact selectedContact;
    // 列表监听器
    public ContactAdapter.ContactListener listener = new ContactAdapter.ContactListener() {

        // Keeps the tapped contact so onActivityResult can redraw its row, and passes its position
        // in contacts at tap time as "index".
        @Override
        public void onClick(Contact contact) {
            selectedContact = contact;
            Intent intent = new Intent(getContext(), ContactDetailActivity.class);
            intent.putExtra("key", contact.getId());
            intent.putExtra("index", contacts.indexOf(contact));
            startActivityForResult(intent, 2002);
        }

        @Override
        public void onSelect(Contact contact) {
            ((TaskActivity) getActivity()).updateSelectedCount(adapter.getSelectedContacts().size());
            // Toggling a single row leaves select-all mode, so getSelectedContacts reports only
            // the adapter's checked rows from then on.
            selectMode = false;
        }

        // Shows the checkboxes, then tells the activity whether this list allows selection (false
        // here) and how many rows are checked.
        @Override
        public void onEnterSelectMode() {
            adapter.setShowSelect(true);
            TaskActivity activity = (TaskActivity) getActivity();
            activity.setSelectable(isSelectable());
            activity.updateSelectedCount(adapter.getSelectedContacts().size());
        }
    };

    /**
     * The adapter is created before any view exists, so onCreateView only has to attach it.
     */
    public UndoFragment() {
        adapter = new ContactAdapter(contacts, listener);
        selectMode = false;
        selectedContact = null;
    }

    public static ListFragment newInstance(long taskId) {
        UndoFragment fragment = new UndoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", taskId);
        // The task id is stored under "id", and getArguments() reads it back in onCreateView for the presenter and the
        // auto-dial screen.
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The listeners and the overlay call into presenter only after this method returns, so
     * creating presenter near the end is enough.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainListBinding.inflate(inflater);

        // 设置按钮
        binding.btnDial.setOnClickListener(v -> {
            // Request 2001 is handled in onActivityResult, which reloads the list only when the
            // result is RESULT_OK.
            Intent intent = new Intent(getContext(), AutoActivity.class);
            intent.putExtra("key", getArguments().getLong("id"));
            startActivityForResult(intent, 2001);
            AnalyticsTracker.getInstance().reportItemClick("\u81ea\u52a8\u62e8\u53f7");
        });
        binding.btnFloat.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), FloatSettingActivity.class));
            AnalyticsTracker.getInstance().reportSettingClick("\u60ac\u6d6e\u7a97");
        });
        binding.btnSetting.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), DialSettingActivity.class));
            AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.setting_dial));
        });
        binding.btnAccess.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AccessSettingActivity.class));
            AnalyticsTracker.getInstance().reportSettingClick(getString(R.string.accessibility_setting));
        });

        // 设置列表
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setAdapter(adapter);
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

        // The overlay is laid over the refresh layout, and tapping its error state shows loading
        // and refreshes again.
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                loadService.showCallback(LoadingCallback2.class);
                presenter.refresh();
            }
        });

        // Requires the fragment to be built by newInstance, because the task id is read from its
        // arguments.
        presenter = new UndoPresenter(this, getArguments().getLong("id"));
        // 加载数据
        presenter.refresh();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For 2001, an OK result reloads the whole list. For 2002, an OK result carrying "refresh"
        // under "key" also reloads it. Any other OK result redraws only the tapped row, and other
        // result codes change nothing.
        switch (requestCode) {
            case 2001:
                if (resultCode != Activity.RESULT_OK) return;
                // 重新加载列表
                loadService.showCallback(LoadingCallback2.class);
                presenter.refresh();
                break;
            case 2002:
                // 重新加载列表
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && "refresh".equals(data.getStringExtra("key"))) {
                        loadService.showCallback(LoadingCallback2.class);
                        presenter.refresh();
                    } else {
                        if (selectedContact != null) {
                            // indexOf relies on Contact equality and returns -1 when the contact
                            // is no longer in the list, for example after a refresh; in that case
                            // no row is redrawn.
                            int index = contacts.indexOf(selectedContact);
                            if (index > -1) {
                                adapter.notifyItemChanged(index);
                            }
                        }
                    }
                    // Cleared only on an OK result, so a cancelled detail screen keeps the old
                    // reference until the next tap replaces it.
                    selectedContact = null;
                }
                break;
        }
    }

    @Override
    public String getTitle() {
        return ToastUtils.getString(R.string.fragment_undo);
    }

    @Override
    public boolean isSelectable() {
        // Undialed numbers have nothing to reset, so the activity hides its reset button here.
        return false;
    }

    @Override
    public List<Contact> getContacts() {
        return contacts;
    }

    /**
     * Replaces the rows in place. setNoMoreData(false) allows paging again after an earlier
     * finishLoadMoreWithNoMoreData, and showSuccess removes the overlay.
     */
    @Override
    public void showContacts(List<Contact> contacts) {
        this.contacts.clear();
        if (selectMode) {
            for (Contact contact : contacts) {
                contact.selected = true;
            }
        }
        this.contacts.addAll(contacts);
        adapter.notifyDataSetChanged();

        binding.refreshLayout.setNoMoreData(false);
        binding.refreshLayout.finishRefresh(true);
        loadService.showSuccess();
    }

    @Override
    public void appendContacts(List<Contact> contacts) {
        if (selectMode) {
            for (Contact contact : contacts) {
                contact.selected = true;
            }
        }
        // This size is taken before addAll, so it is where the new rows start. For example, 20
        // rows plus 10 new ones gives notifyItemRangeInserted(20, 10).
        int oldCount = this.contacts.size();
        this.contacts.addAll(contacts);
        adapter.notifyItemRangeInserted(oldCount, contacts.size());

        binding.refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showNoMoreData() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Ends any pull-to-refresh first, so the spinner does not stay visible under the error state.
     */
    @Override
    public void showError() {
        binding.refreshLayout.finishRefresh();
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void reload() {
        loadService.showCallback(LoadingCallback2.class);
        presenter.refresh();
    }

    @Override
    public long getTotalCount() {
        // Returns 0 before onCreateView has created the presenter.
        return presenter == null ? 0 : presenter.getTotalCount();
    }

    @Override
    public List<Contact> getSelectedContacts() {
        if (selectMode) {
            return presenter == null ? new ArrayList<>() : presenter.getAllContacts();
        } else {
            return adapter.getSelectedContacts();
        }
    }

    /**
     * setAllSelected marks or unmarks the rows already loaded, and showContacts and appendContacts
     * mark the rows that arrive later.
     */
    @Override
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        adapter.setAllSelected(selectMode);
    }

    /**
     * Hiding the checkboxes also ends select-all, while showing them leaves selectMode as it is.
     */
    @Override
    public void setEditMode(boolean showSelect) {
        // 关闭编辑模式
        if (!showSelect) {
            selectMode = false;
        }
        adapter.setShowSelect(showSelect);
    }
}
