/*
 * Lists saved search keywords from RealmSearchHistory, loading them when constructed and again
 * whenever refresh is called. Row taps go to the listener supplied by the owner, while delete taps
 * go to an internal listener that removes the entry from storage and from the list.
 */
package com.mirolio.strom.mobile.app.rriplaygo.searchPage.history;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.Realm.RealmSearchHistory;
import com.mirolio.strom.mobile.app.rriplaygo.search.model.SearchHistoryModel;

public class SearchPageHistoryAdapter extends ListAdapter<SearchHistoryModel, SearchPageHistoryHolder> {

    private final SearchPageHistoryListener searchHistoryListener;

    public SearchPageHistoryAdapter(SearchPageHistoryListener searchHistoryListener) {
        this.searchHistoryListener = searchHistoryListener;
        refresh();
    }

    @NonNull
    @Override
    public SearchPageHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchPageHistoryHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchPageHistoryHolder holder, int position) {
        holder.bind(get(position), position, historyListenerDelete, searchHistoryListener);
    }

    public void refresh() {
        // The list is cleared inside the callback before adding, so repeated refreshes never
        // duplicate entries.
        RealmSearchHistory.init().getHistories(list -> {
            clearAll();
            add(list);
        });
    }

    private final HistoryListenerDelete historyListenerDelete = position -> {
        try {
            RealmSearchHistory.init().delete(get(position));
            remove(position);
        } catch (Exception e) {
            // If the delete fails, for example on a stale position, the list is reloaded from
            // storage so it matches what is saved.
            refresh();
        }
    };

    public interface HistoryListenerDelete {
        void onDelete(int position);
    }

    public interface SearchPageHistoryListener {
        void onHistorySelected(String history);
    }
}
