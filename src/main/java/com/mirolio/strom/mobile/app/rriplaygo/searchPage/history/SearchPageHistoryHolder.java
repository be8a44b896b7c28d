/*
 * Holds one history row: it inflates the item layout for the parent, shows the keyword, and routes
 * delete and row taps to the two listeners the adapter hands in on each bind.
 */
package com.mirolio.strom.mobile.app.rriplaygo.searchPage.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.databinding.SearchHistoryItemBinding;
import com.mirolio.strom.mobile.app.rriplaygo.search.model.SearchHistoryModel;

public class SearchPageHistoryHolder extends RecyclerView.ViewHolder {

    private final SearchHistoryItemBinding binding;

    public SearchPageHistoryHolder(ViewGroup parent) {
        // The parent supplies layout parameters, but the view is not attached, because
        // RecyclerView attaches rows itself.
        this(SearchHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private SearchPageHistoryHolder(SearchHistoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(SearchHistoryModel model, int position, SearchPageHistoryAdapter.HistoryListenerDelete historyListenerDelete,
                     SearchPageHistoryAdapter.SearchPageHistoryListener searchHistoryListener) {
        binding.tvHistory.setText(model.getHistory());
        // The delete listener receives the position the row has now.
        binding.btnDelete.setOnClickListener(v1 -> historyListenerDelete.onDelete(getBindingAdapterPosition()));
        // Row taps pass the keyword captured at bind time rather than a position, so the search
        // receives the text shown.
        itemView.setOnClickListener(v -> searchHistoryListener.onHistorySelected(model.getHistory()));
    }
}
