package com.mirolio.strom.mobile.app.rriplaygo.apiclient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;

import java.util.List;

/**
 * A list loaded page by page. Subclasses fetch a page in onLoadMore(page, offset), offset being
 * the number of items already held, and answer with onLoadFinished(items), or with
 * setLoading(false) and errorConnection(). An empty page ends the list until refresh().
 */
public abstract class EndlessScrollAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    /**
     * Items from the end of the list at which the next page is asked for.
     */
    private static final int THRESHOLD = 3;

    private boolean loading = false;
    private boolean endReached = false;
    private boolean refreshPending = false;
    private int page = 0;
    private onLoadFinishState onLoadFinishState;

    public interface onLoadFinishState {
        void onLoadFinish();

        void onEmpty();

        void onConectionError();
    }

    public abstract void onLoadMore(int page, int offset);

    /**
     * Loads the first page unless items are held or a page is on its way.
     */
    public void initData() {
        if (getItemCount() == 0 && !loading) {
            loadNextPage();
        }
    }

    /**
     * Loads the list again from the first page; while a page is on its way, once it has come (and
     * been dropped).
     */
    public void refresh() {
        if (loading) {
            refreshPending = true;
            return;
        }
        clearAll();
        page = 0;
        endReached = false;
        loading = false;
        loadNextPage();
    }

    private void loadNextPage() {
        loading = true;
        page++;
        onLoadMore(page, getItemCount());
    }

    public void onLoadFinished(List<T> items) {
        loading = false;
        if (refreshPending) {
            refreshPending = false;
            refresh();
            return;
        }
        if (items == null || items.isEmpty()) {
            endReached = true;
        } else {
            add(items);
        }
        if (onLoadFinishState == null) {
            return;
        }
        if (getItemCount() == 0) {
            onLoadFinishState.onEmpty();
        } else {
            onLoadFinishState.onLoadFinish();
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void errorConnection() {
        loading = false;
        // The page is asked for again on the next scroll or refresh.
        page--;
        if (refreshPending) {
            refreshPending = false;
            refresh();
            return;
        }
        if (onLoadFinishState != null) {
            onLoadFinishState.onConectionError();
        }
    }

    public void setOnLoadFinishState(onLoadFinishState onLoadFinishState) {
        this.onLoadFinishState = onLoadFinishState;
    }

    /**
     * Asks for the next page when the last visible item comes near the end of the list.
     */
    public class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private final LinearLayoutManager layoutManager;

        public EndlessScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (loading || endReached || getItemCount() == 0) {
                return;
            }
            if (layoutManager.findLastVisibleItemPosition() >= getItemCount() - THRESHOLD) {
                loadNextPage();
            }
        }
    }
}
