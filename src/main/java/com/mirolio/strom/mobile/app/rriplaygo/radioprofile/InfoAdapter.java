package com.mirolio.strom.mobile.app.rriplaygo.radioprofile;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;

/**
 * Grid of a radio's contact and social entries; a tap opens the entry's url (mail, web, phone,
 * sms...).
 */
public class InfoAdapter extends ListAdapter<RadioInfoModel, RecyclerView.ViewHolder> {
    private final BaseActivity mActivity;
    private final String mRadioName;

    public InfoAdapter(BaseActivity activity, String radioName) {
        mActivity = activity;
        mRadioName = radioName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
