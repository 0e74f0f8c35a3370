/*
 * Implemented by the customers screen. CustomPresenter calls every method on the main thread: the
 * getters while it builds a query, the rest from its posted results.
 */
package unnamed;

import org.yy.dial.bean.Custom;

import java.util.List;

/**
 * The customers tab as CustomPresenter sees it: the filters it reads and the results it hands on.
 */
public interface CustomView {
    void onDataLoaded(List<Custom> customs);

    void onMoreDataLoaded(List<Custom> customs);

    void onNoMoreData();

    void onLoadFailed();

    void exitSelectMode();

    /**
     * Shows the mark that a reminder falls due within a day.
     */
    void setTodoRecentVisible(boolean visible);

    void showLoading();

    void hideLoading();

    /**
     * -1 for no lower bound.
     */
    long getStartTime();

    /**
     * Exclusive upper bound, always applied.
     */
    long getEndTime();

    int getStage();

    int getType();

    int getSource();
}
