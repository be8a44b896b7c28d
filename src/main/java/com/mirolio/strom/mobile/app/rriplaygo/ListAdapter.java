/*
 * Base for RecyclerView adapters that own their items. Subclasses create and bind views, while
 * add, remove and clearAll change the list and send the matching notify call. getAll returns the
 * live list, so a caller that changes it directly must notify the view itself.
 */
package com.mirolio.strom.mobile.app.rriplaygo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list it keeps; each change notifies the view.
 */
public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> items = new ArrayList<>();

    public T get(int position) {
        return items.get(position);
    }

    public List<T> getAll() {
        return items;
    }

    public void add(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void add(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The new items start at the old size. For example, 3 items plus 2 new ones inserts
        // positions 3 and 4.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void clearAll() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
