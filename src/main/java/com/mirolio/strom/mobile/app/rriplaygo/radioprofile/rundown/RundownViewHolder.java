/*
 * Holds the three text views of one rundown row, inflated from row_rundown and looked up once in
 * the constructor, so binding code sets text without further findViewById calls.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile.rundown;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.R;

/**
 * One rundown row: time, content and type. textContet is spelled as its callers spell it.
 */
public class RundownViewHolder extends RecyclerView.ViewHolder {
    public TextView textTime;
    public TextView textContet;
    public TextView textType;

    public RundownViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rundown, parent, false));
    }

    private RundownViewHolder(View itemView) {
        super(itemView);
        textTime = itemView.findViewById(R.id.text_time);
        textContet = itemView.findViewById(R.id.text_content);
        textType = itemView.findViewById(R.id.text_type);
    }
}
