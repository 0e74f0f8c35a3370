/*
 * Callbacks from ContactPresenter.load: refreshed, more loaded, or failed per page, then possibly
 * no more data.
 */
package unnamed;

/**
 * The tasks list as ContactPresenter fills it, a page at a time.
 */
public interface ContactView<T> {
    void onRefreshed(T data);

    void onLoadedMore(T data);

    void onNoMoreData();

    /**
     * The first page could not be shown, or there is no task.
     */
    void onRefreshFailed();
}
