/*
 * Callbacks that a list screen implements, with each page arriving as one value of type T and
 * getRootView giving its view.
 */
package unnamed;

import android.view.View;

/**
 * A paged list page: the first page replaces the rows, later pages are appended. A refresh that
 * finds nothing, or fails, reports onLoadFailed.
 */
public interface ListDataView<T> {
    View getRootView();

    void showCustoms(T data);

    void appendCustoms(T data);

    void showNoMoreData();

    void onLoadFailed();
}
