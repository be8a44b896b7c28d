package com.mirolio.strom.mobile.app.rriplaygo.social;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A class to pagenate the Recycler view
 */
public abstract class SocialEndlessScrollListener extends RecyclerView.OnScrollListener {
    RecyclerView.LayoutManager mLayoutManager;
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so no page is requested until the first batch raises the item count above zero.
     */
    private boolean loading = true;
    private int startingPageIndex = 0;

    public SocialEndlessScrollListener(GridLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        // The threshold counts items, not rows: with 3 spans it becomes 15, so loading starts
        // about five rows before the end.
        visibleThreshold = visibleThreshold * mLayoutManager.getSpanCount();
    }

    public SocialEndlessScrollListener(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
    }

    public SocialEndlessScrollListener(StaggeredGridLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        visibleThreshold = visibleThreshold * mLayoutManager.getSpanCount();
    }

    /**
     * @param lastVisibleItemPositions the value returend  from
     *                                 {@link StaggeredGridLayoutManager#findLastVisibleItemPositions(int[])}
     * @return the largest of the given positions, or 0 if there are none
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            // The first entry seeds the maximum, so an all-negative array yields its largest value
            // rather than 0; only an empty array yields 0.
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {

        int recyclerViewItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = 0;
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions
                    = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // If the total item count has shrunk, assume the
        // list is invalidated and should be reset back to initial state
        if (recyclerViewItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = recyclerViewItemCount;
            if (recyclerViewItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (recyclerViewItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = recyclerViewItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > recyclerViewItemCount) {
            // Incremented before the call, so the first request gets startingPageIndex + 1.
            currentPage++;
            onLoadMore(currentPage, recyclerViewItemCount, view);
            // Blocks further requests until the item count grows past previousTotalItemCount.
            loading = true;
        }
    }

    /**
     * Defines the process for actually loading more data based on page
     */
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    /**
     * Call this method whenever performing new searches
     */
    public void resetState() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }
}
