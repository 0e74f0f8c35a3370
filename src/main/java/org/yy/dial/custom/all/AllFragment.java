/*
 * Shows the full customer list with intention and follow-status filters above a pull-to-refresh
 * list. onCreateView wires the listeners and the LoadSir wrapper, then creates AllPresenter and
 * starts the first load. Results come back through the AllView callbacks: showCustoms installs a
 * fresh list and adapter, appendCustoms adds a page, and onLoadFailed or showNoMoreData settle the
 * refresh layout. Picking a filter stores its index, which the AllView getters return, then shows
 * the loading screen and refreshes.
 */
package org.yy.dial.custom.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.R;
import org.yy.dial.base.BaseFragment;
import org.yy.dial.bean.Custom;
import org.yy.dial.custom.CustomDetailActivity;

import unnamed.ActionDialog;
import unnamed.AllPresenter;
import unnamed.AllView;
import unnamed.CustomAdapter;
import unnamed.App;
import unnamed.DeleteCallback;
import unnamed.EmptyCallback;
import unnamed.FilterPopup;
import unnamed.FragmentAllBinding;
import unnamed.AnalyticsTracker;
import unnamed.LoadingCallback;
import unnamed.Logger;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

public class AllFragment extends BaseFragment implements AllView {
    /**
     * Same list object the adapter was built with, so every in-place append or removal here must
     * be followed by the matching adapter notify call.
     */
    public List<Custom> customs;
    public FragmentAllBinding binding;
    public LoadService loadService;
    public CustomAdapter adapter;
    public AllPresenter presenter;
    public List<String> followStatusItems;
    /**
     * Index into followStatusItems picked in the popup; 0 is the all-customers entry, which keeps
     * the label at its default title.
     */
    public int followStatusIndex = 0;
    public List<String> intentionItems;
    public int intentionIndex = 0;

    @Override
    public String getTitle() {
        return ToastUtils.getString(R.string.all_customer);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAllBinding.inflate(inflater, container, false);
        binding.tvIntention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while the presenter is loading, so a filter change cannot
                // start a refresh on top of one in progress.
                if (presenter.isLoading()) {
                    return;
                }
                // Items are built once on first click; position 0 is the all-customers entry and
                // the other positions are what intentionIndex reports.
                if (intentionItems == null) {
                    intentionItems = new ArrayList<>();
                    intentionItems.add(getString(R.string.all_customer));
                    intentionItems.add(getString(R.string.high));
                    intentionItems.add(getString(R.string.middle));
                    intentionItems.add(getString(R.string.low));
                    intentionItems.add(getString(R.string.maybe));
                    intentionItems.add(getString(R.string.none));
                }
                // The popup hands the picked position to intentionListener, which applies the
                // filter.
                new FilterPopup<>(getContext(), intentionItems)
                        .show(intentionListener, null);
                AnalyticsTracker.getInstance().reportItemClick("客户意愿");
            }
        });
        binding.tvFollowStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.isLoading()) {
                    return;
                }
                if (followStatusItems == null) {
                    followStatusItems = new ArrayList<>();
                    followStatusItems.add(getString(R.string.all_customer));
                    followStatusItems.add(getString(R.string.invite));
                    followStatusItems.add(getString(R.string.meet));
                    followStatusItems.add(getString(R.string.meet_offer));
                    followStatusItems.add(getString(R.string.sign));
                    followStatusItems.add(getString(R.string.part_pay));
                }
                new FilterPopup<>(getContext(), followStatusItems)
                        .show(followStatusListener, null);
                AnalyticsTracker.getInstance().reportItemClick("跟进状态");
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both gestures hand off to the presenter; the layout's spinner stays until
                // finishRefresh or finishLoadMore is called from the view callbacks below.
                presenter.refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.d("onLoadMore");
                presenter.loadMore();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // LoadSir wraps refreshLayout so loading and empty screens can replace it; tapping the
        // reload area shows the loading screen and refreshes again.
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                presenter.refresh();
            }
        });

        // The presenter is created last, after binding and loadService exist, because its refresh
        // can call back into methods that use both.
        presenter = new AllPresenter(this);
        presenter.refresh();
        return binding.getRoot();
    }

    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    @Override
    public void showCustoms(List<Custom> customs) {
        // Each full load replaces the list and builds a new adapter rather than notifying the old
        // one.
        this.customs = customs;
        adapter = new CustomAdapter(customs, itemListener);
        binding.recyclerView.setAdapter(adapter);
        loadService.showSuccess();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void appendCustoms(List<Custom> customs) {
        // Needs showCustoms to have run first. With 20 rows shown and a page of 10, oldSize is 20
        // and rows 20 to 29 are announced as inserted.
        int oldSize = this.customs.size();
        this.customs.addAll(customs);
        adapter.notifyItemRangeInserted(oldSize, customs.size());
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public int getIntentionIndex() {
        return intentionIndex;
    }

    @Override
    public int getFollowStatusIndex() {
        return followStatusIndex;
    }

    @Override
    public void onLoadFailed() {
        // Passing false marks the pull-to-refresh as failed before the empty screen, whose reload
        // hook retries.
        binding.refreshLayout.finishRefresh(false);
        loadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void showNoMoreData() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public FilterPopup.FilterListener followStatusListener = new FilterPopup.FilterListener() {
        @Override
        public void onSelected(int position, Object data) {
            // Example: picking position 3 stores 3 and shows the meet_offer text; picking 0
            // restores the follow_status title.
            followStatusIndex = position;
            if (followStatusIndex == 0) {
                binding.tvFollowStatus.setText(R.string.follow_status);
            } else {
                binding.tvFollowStatus.setText(followStatusItems.get(position));
            }
            loadService.showCallback(LoadingCallback.class);
            presenter.refresh();
        }
    };
    public FilterPopup.FilterListener intentionListener = new FilterPopup.FilterListener() {
        @Override
        public void onSelected(int position, Object data) {
            intentionIndex = position;
            if (intentionIndex == 0) {
                binding.tvIntention.setText(R.string.intention);
            } else {
                binding.tvIntention.setText(intentionItems.get(position));
            }
            loadService.showCallback(LoadingCallback.class);
            presenter.refresh();
        }
    };
    public CustomAdapter.CustomItemListener itemListener = new CustomAdapter.CustomItemListener() {
        @Override
        public void onItemClick(int position) {
            // Position indexes customs directly, which holds because the list and the adapter are
            // always changed together.
            CustomDetailActivity.start(getContext(), customs.get(position).getId());
        }

        @Override
        public void onItemAction(int position) {
            // The dialog receives deleteCallback, which it may call to remove this customer.
            new ActionDialog<>(getContext(), customs.get(position), deleteCallback)
                    .show();
        }
    };

    public DeleteCallback deleteCallback = new DeleteCallback<Custom>() {
        @Override
        public void onCallback(Custom custom) {
            // Finds the row by equality, removes it and notifies the adapter before deleting the
            // record through the DAO; an emptied list switches to the empty screen.
            int index = customs.indexOf(custom);
            customs.remove(index);
            adapter.notifyItemRemoved(index);
            if (customs.isEmpty()) {
                loadService.showCallback(EmptyCallback.class);
            }
            App.getInstance().getDaoSession().getCustomDao().delete(custom);
        }
    };
}
