/*
 * Binds Account items into two-line rows: full name, username after "@", and the 150 image with
 * its placeholder. A new binding is made from the row's view on every bind. A tap opens
 * UserProfileFragment for that account through the activity.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.PlaceholderUtil;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.RowContent2LineBinding;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments.UserProfileFragment;

/**
 * A radio's hosts (DJs) as cards; a tap opens the host's profile.
 */
public class FeaturedHostAdapter extends ListAdapter<Account, RecyclerView.ViewHolder> {
    private final BaseActivity mActivity;

    public FeaturedHostAdapter(BaseActivity activity) {
        mActivity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(RowContent2LineBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Account host = get(position);
        RowContent2LineBinding binding = RowContent2LineBinding.bind(holder.itemView);
        binding.tvTitle.setText(host.getFullName());
        binding.tvSubtitle.setText("@" + host.getUsername());
        // The activity serves as the context for image loading.
        PlaceholderUtil.into(mActivity, host.getImages().getPlaceholder(), host.getImages().getImage150(), binding.imgCover);
        // The host is captured on each bind, so a recycled row opens the account it shows now.
        holder.itemView.setOnClickListener(v -> mActivity.startFragment(UserProfileFragment.newInstance(host.getId())));
    }
}
