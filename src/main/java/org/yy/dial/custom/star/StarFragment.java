/*
 * Shows starred customers in a pull-to-refresh list driven by StarPresenter, with no filters.
 * onCreateView sets up the list, the refresh listeners and the LoadSir wrapper, then creates the
 * presenter and starts the first load. Results come back through the ListDataView callbacks:
 * showCustoms installs a fresh list and adapter, appendCustoms extends it, and onLoadFailed or
 * showNoMoreData settle the refresh layout.
 */
package org.yy.dial.custom.star;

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

import java.util.List;

import org.yy.dial.R;
import org.yy.dial.base.BaseFragment;
import org.yy.dial.bean.Custom;
import org.yy.dial.custom.CustomDetailActivity;

import unnamed.CustomAdapter;
import unnamed.EmptyCallback;
import unnamed.FragmentStarBinding;
import unnamed.LoadingCallback;
import unnamed.ListDataView;
import unnamed.Logger;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.StarPresenter;

public class StarFragment extends BaseFragment implements ListDataView<List<Custom>> {
    public List<Custom> customs;
    public FragmentStarBinding binding;
    public LoadService loadService;
    public CustomAdapter adapter;
    public StarPresenter presenter;

    @Override
    public String getTitle() {
        return ToastUtils.getString(R.string.star);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStarBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.d("onLoadMore");
                presenter.loadMore();
            }
        });

        // Reload from the empty screen shows the loading screen and asks the presenter to refresh.
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                presenter.refresh();
            }
        });

        // Created after binding and loadService are ready, since the first refresh can call back
        // into them.
        presenter = new StarPresenter(this);
        presenter.refresh();
        return binding.getRoot();
    }

    @Override
    public void onLoadFailed() {
        // Passing false marks the refresh as failed; the empty screen's reload hook then retries.
        binding.refreshLayout.finishRefresh(false);
        loadService.showCallback(EmptyCallback.class);
    }

    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    @Override
    public void showCustoms(List<Custom> customs) {
        // A new adapter per full load; the kept list is the one later appends extend.
        this.customs = customs;
        adapter = new CustomAdapter(customs, itemListener);
        binding.recyclerView.setAdapter(adapter);
        loadService.showSuccess();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showNoMoreData() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void appendCustoms(List<Custom> customs) {
        // Requires showCustoms to have run. Example: 15 rows plus 5 new gives a range insert at 15
        // of count 5.
        int oldSize = this.customs.size();
        this.customs.addAll(customs);
        adapter.notifyItemRangeInserted(oldSize, customs.size());
        binding.refreshLayout.finishLoadMore();
    }

    public CustomAdapter.CustomItemListener itemListener = new CustomAdapter.CustomItemListener() {
        @Override
        public void onItemClick(int position) {
            // Opens the detail screen for the tapped customer's id, read from the same list the
            // adapter shows.
            CustomDetailActivity.start(getContext(), customs.get(position).getId());
        }

        @Override
        public void onItemAction(int position) {

        }
    };
}
