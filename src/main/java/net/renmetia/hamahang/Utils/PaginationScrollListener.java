/*
 * Asks its callback for the next page when the list's last row comes into view. It fires at most
 * once until the caller calls finishLoading, and never again after setLastPage.
 */
package net.renmetia.hamahang.Utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public interface Callback {
        void onLoadMore();
    }

    private final LinearLayoutManager layoutManager;
    private final Callback callback;
    private boolean loading;
    private boolean lastPage;

    public PaginationScrollListener(LinearLayoutManager layoutManager, Callback callback) {
        this.layoutManager = layoutManager;
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!loading && !lastPage
                && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            loading = true;
            callback.onLoadMore();
        }
    }

    /**
     * Lets the caller mark a fetch started elsewhere, so scrolling does not start a second one.
     */
    public void startLoading() {
        loading = true;
    }

    public void finishLoading() {
        loading = false;
    }

    public void setLastPage() {
        lastPage = true;
    }
}
