/*
 * Drives paged loading for a RecyclerView that uses a LinearLayoutManager. On each scroll it
 * compares the last visible position with the item count and calls onLoadMore when the end is
 * near. The loading flag blocks repeat requests until loadFinished is called, and lastPageLoaded
 * stops further requests while its flag stays set.
 */
package app.driver;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final OnLoadMoreListener loadMoreListener;
    public boolean loading;
    public boolean lastPageReached;
    public int lastVisibleItemPosition;

    public int totalItemCount;

    public final void lastPageLoaded() {
        // While this flag is true, onScrolled requests no more pages.
        lastPageReached = true;
    }

    public final void loadFinished() {
        loading = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // Both values are read fresh on every scroll callback rather than cached between calls.
        this.totalItemCount = this.layoutManager.getItemCount();
        this.lastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
        // Request the next page once the last visible item is within three of the end.
        if (!this.loading && !this.lastPageReached && this.totalItemCount <= this.lastVisibleItemPosition + 3) {
            // With 20 items and last visible position 17, 20 <= 20 and a load starts; at position
            // 16 it does not. An empty list reports 0 items and position -1, so it also loads.
            this.loadMoreListener.onLoadMore();
            // Set after the callback, so a loadFinished call made from inside onLoadMore is
            // overwritten; it has to come after onLoadMore returns.
            this.loading = true;
        }
    }

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager, OnLoadMoreListener onLoadMoreListener) {
        super();
        Intrinsics.checkParameterIsNotNull(linearLayoutManager, "linearLayoutManager");
        Intrinsics.checkParameterIsNotNull(onLoadMoreListener, "onLoadMoreListener");
        this.layoutManager = linearLayoutManager;
        this.loadMoreListener = onLoadMoreListener;
    }
}
