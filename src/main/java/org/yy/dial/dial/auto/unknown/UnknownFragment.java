/*
 * Shows one task's contacts in a paged, pull-to-refresh list that three dropdown filters (status,
 * type, source) can narrow. Each filter header stores the chosen code as its data, or null for no
 * filter, and the UnknownView getters expose those codes. onCreateView wires the list, the LoadSir
 * overlay and the filters and creates the UnknownPresenter, but loading happens in onResume, so
 * the list is fetched again each time the fragment resumes. The presenter answers through
 * showContacts, appendContacts, showNoMoreData and showError. The list listener casts the host to
 * TaskActivity to report selection changes.
 */
package org.yy.dial.dial.auto.unknown;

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
import org.yy.dial.dial.auto.ListFragment;
import org.yy.dial.dial.auto.TaskActivity;

import unnamed.ContactAdapter;
import unnamed.ErrorCallback;
import unnamed.FilterPageBinding;
import unnamed.FilterPopup;
import unnamed.LoadingCallback2;
import unnamed.Logger;
import unnamed.SourceDismissListener;
import unnamed.StatusDismissListener;
import unnamed.ToastUtils;
import unnamed.TypeDismissListener;
import unnamed.UnknownPresenter;
import unnamed.UnknownView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 未知
 * The list of unknown contacts for one task, filtered by status, type and source.
 */
public class UnknownFragment extends ListFragment implements UnknownView {
    public FilterPageBinding binding;
    public ContactAdapter adapter;
    public UnknownPresenter presenter;
    public LoadService loadService;
    /**
     * The same list object is handed to the adapter in the constructor, so it is refilled in place
     * and each change is followed by a notify call.
     */
    public List<Contact> contacts = new ArrayList<>();
    /**
     * While true, incoming rows are marked selected, and getSelectedContacts asks the presenter
     * for every contact.
     */
    public boolean selectMode;
    // 列表选中联系人
    public Contact selectedContact;
    // 列表监听器
    public ContactAdapter.ContactListener listener = new ContactAdapter.ContactListener() {

        @Override
        public void onClick(Contact contact) {
            // Kept so onActivityResult can redraw this contact's row when the detail screen
            // returns under request 2002.
            selectedContact = contact;
            Intent intent = new Intent(getContext(), ContactDetailActivity.class);
            intent.putExtra("key", contact.getId());
            startActivityForResult(intent, 2002);
        }

        @Override
        public void onSelect(Contact contact) {
            ((TaskActivity) getActivity()).updateSelectedCount(adapter.getSelectedContacts().size());
            // Checking one row by hand ends select-all, so the adapter's own checked rows count
            // from then on.
            selectMode = false;
        }

        @Override
        public void onEnterSelectMode() {
            // Shows the checkboxes and tells the activity that this list allows selection, along
            // with the current checked count.
            adapter.setShowSelect(true);
            TaskActivity activity = (TaskActivity) getActivity();
            activity.setSelectable(isSelectable());
            activity.updateSelectedCount(adapter.getSelectedContacts().size());
        }
    };

    /**
     * The adapter exists before onCreateView, which only attaches it to the RecyclerView.
     */
    public UnknownFragment() {
        adapter = new ContactAdapter(contacts, listener);
        selectMode = false;
    }

    /**
     * The task id goes under "id", which onCreateView reads back to build the presenter.
     */
    public static ListFragment newInstance(long taskId) {
        UnknownFragment fragment = new UnknownFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built here, so the filter listeners below need onCreateView to have run first.
        binding = FilterPageBinding.inflate(inflater);

        // 设置列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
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

        // Tapping the error state goes through the same loading-then-refresh path that filter
        // changes use.
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                showLoadingAndRefresh();
            }
        });

        // 同步状态过滤
        binding.wechatFilter.setContent(getString(R.string.status), null);
        binding.wechatFilter.setOnClickListener(v -> {
            // The order of these labels sets the index that statusFilterListener receives: 0 all,
            // 1 uploaded, 2 not uploaded.
            List<String> types = new ArrayList<>();
            types.add(getString(R.string.all));
            types.add(getString(R.string.uploaded));
            types.add(getString(R.string.not_uploaded));
            // The header is marked as filtering while the popup is open, and the picked option
            // comes back through statusFilterListener.
            binding.wechatFilter.setFiltering(true);
            FilterPopup popup = new FilterPopup(getContext(), types);
            popup.setOnDismissListener(new StatusDismissListener(this));
            popup.show(statusFilterListener, null);
        });
        // 类型过滤
        binding.markFilter.setContent(getString(R.string.type), null);
        binding.markFilter.setOnClickListener(v -> {
            // The index order here (all, business, services, other) must match the cases in
            // typeFilterListener.
            List<String> types = new ArrayList<>();
            types.add(getString(R.string.all));
            types.add(getString(R.string.business));
            types.add(getString(R.string.services));
            types.add(getString(R.string.other));
            binding.markFilter.setFiltering(true);
            FilterPopup popup = new FilterPopup(getContext(), types);
            popup.setOnDismissListener(new TypeDismissListener(this));
            popup.show(typeFilterListener, null);
        });
        // 来源过滤
        binding.callStateFilter.setContent(getString(R.string.source), null);
        binding.callStateFilter.setOnClickListener(v -> {
            // The index order here (all, import, export) must match the cases in
            // sourceFilterListener.
            List<String> types = new ArrayList<>();
            types.add(getString(R.string.all));
            types.add(getString(R.string.import_source));
            types.add(getString(R.string.export_source));
            binding.callStateFilter.setFiltering(true);
            FilterPopup popup = new FilterPopup(getContext(), types);
            popup.setOnDismissListener(new SourceDismissListener(this));
            popup.show(sourceFilterListener, null);
        });

        // No first load happens here. onResume refreshes every time it runs.
        presenter = new UnknownPresenter(this, getArguments().getLong("id"));
        return binding.getRoot();
    }

    /**
     * Turns the picked index into a header label and a stored code. Index 0 stores null, meaning
     * no filter; 1 stores 1; 2 stores 0. Because 0 is a real code, getStatusFilter tells it apart
     * from null. Any other index leaves the header unchanged, and every pick reloads the list.
     */
    public FilterPopup.FilterListener statusFilterListener = new FilterPopup.FilterListener() {

        @Override
        public void onSelected(int index, Object data) {
            switch (index) {
                case 0:
                    binding.wechatFilter.setContent(getString(R.string.status), null);
                    break;
                case 1:
                    binding.wechatFilter.setContent(getString(R.string.uploaded), 1);
                    break;
                case 2:
                    binding.wechatFilter.setContent(getString(R.string.not_uploaded), 0);
                    break;
            }
            showLoadingAndRefresh();
        }
    };

    /**
     * Maps the picked index to a label and code: 0 stores null, 1 stores 2, 2 stores 3, 3 stores
     * 4. For example, picking "services" stores 3, which getTypeFilter then returns.
     */
    public FilterPopup.FilterListener typeFilterListener = new FilterPopup.FilterListener() {

        @Override
        public void onSelected(int index, Object data) {
            switch (index) {
                case 0:
                    binding.markFilter.setContent(getString(R.string.type), null);
                    break;
                case 1:
                    binding.markFilter.setContent(getString(R.string.business), 2);
                    break;
                case 2:
                    binding.markFilter.setContent(getString(R.string.services), 3);
                    break;
                case 3:
                    binding.markFilter.setContent(getString(R.string.other), 4);
                    break;
            }
            showLoadingAndRefresh();
        }
    };

    /**
     * Maps the picked index to a label and code: 0 stores null, 1 stores 22, 2 stores 21. The list
     * reloads after each pick.
     */
    public FilterPopup.FilterListener sourceFilterListener = new FilterPopup.FilterListener() {

        @Override
        public void onSelected(int index, Object data) {
            switch (index) {
                case 0:
                    binding.callStateFilter.setContent(getString(R.string.source), null);
                    break;
                case 1:
                    binding.callStateFilter.setContent(getString(R.string.import_source), 22);
                    break;
                case 2:
                    binding.callStateFilter.setContent(getString(R.string.export_source), 21);
                    break;
            }
            showLoadingAndRefresh();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    /**
     * Only an OK result from the detail screen redraws the tapped row. That row is found by
     * indexOf, and nothing is redrawn when the contact has left the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2002 && resultCode == Activity.RESULT_OK) {
            // 刷新修改过的联系人
            if (selectedContact != null) {
                int index = contacts.indexOf(selectedContact);
                if (index > -1) {
                    adapter.notifyItemChanged(index);
                }
                selectedContact = null;
            }
        }
    }

    /**
     * Runs after onCreateView, so presenter is set. It also runs after returning from the detail
     * screen, which reloads the whole list again.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    public String getTitle() {
        return ToastUtils.getString(R.string.fragment_unknown);
    }

    @Override
    public boolean isSelectable() {
        // This screen allows selection, so onEnterSelectMode enables it in the activity.
        return true;
    }

    /**
     * Refills the list in place and clears both the pull spinner and the overlay.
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

        binding.refreshLayout.finishRefresh();
        loadService.showSuccess();
    }

    @Override
    public void appendContacts(List<Contact> contacts) {
        if (selectMode) {
            for (Contact contact : contacts) {
                contact.selected = true;
            }
        }
        // This size is taken before addAll and marks where the new rows start. For example, 30
        // rows plus 10 new ones gives notifyItemRangeInserted(30, 10).
        int oldCount = this.contacts.size();
        this.contacts.addAll(contacts);
        adapter.notifyItemRangeInserted(oldCount, contacts.size());

        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showNoMoreData() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showError() {
        binding.refreshLayout.finishRefresh();
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void reload() {
        showLoadingAndRefresh();
    }

    /**
     * Used by the overlay's reload tap, by all three filter listeners and by reload().
     */
    public final void showLoadingAndRefresh() {
        loadService.showCallback(LoadingCallback2.class);
        presenter.refresh();
    }

    /**
     * Returns null when no filter is chosen; otherwise it returns the Integer that a filter
     * listener stored, such as 0 for "not uploaded".
     */
    @Override
    public Integer getStatusFilter() {
        if (binding.wechatFilter.getData() == null) return null;
        return (Integer)binding.wechatFilter.getData();
    }

    @Override
    public Integer getTypeFilter() {
        if (binding.markFilter.getData() == null) return null;
        return (Integer)binding.markFilter.getData();
    }

    @Override
    public Integer getSourceFilter() {
        if (binding.callStateFilter.getData() == null) return null;
        return (Integer)binding.callStateFilter.getData();
    }

    @Override
    public long getTotalCount() {
        // Returns 0 until onCreateView has built the presenter.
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

    @Override
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        adapter.setAllSelected(selectMode);
    }

    @Override
    public void setEditMode(boolean showSelect) {
        // 关闭编辑模式
        if (!showSelect) {
            selectMode = false;
        }
        if (adapter != null) {
            adapter.setShowSelect(showSelect);
        }
    }
}
