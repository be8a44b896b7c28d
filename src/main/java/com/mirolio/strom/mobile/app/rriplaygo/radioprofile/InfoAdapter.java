/*
 * Each row is a plain TextView made in code, with the entry's icon drawn at its start. open()
 * chooses the intent by comparing the icon's resource id with three drawables, and anything else
 * goes to ACTION_VIEW as a web link. The radio name becomes the mail subject.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.R;

/**
 * Grid of a radio's contact and social entries; a tap opens the entry's link with the intent its
 * icon stands for (mail, sms, phone, else web). An entry without a link does nothing.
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
        TextView view = new TextView(parent.getContext());
        // setPadding takes raw pixels, so this padding does not scale with screen density.
        view.setPadding(16, 16, 16, 16);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RadioInfoModel info = get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(info.getTitle());
        // Only the left slot takes the icon resource; zeros leave the other sides empty.
        view.setCompoundDrawablesWithIntrinsicBounds(info.getIcon(), 0, 0, 0);
        // Setting null for entries without a link stops a recycled row from keeping the previous
        // entry's action.
        view.setOnClickListener(info.getUrl() == null ? null : v -> open(info));
    }

    private void open(RadioInfoModel info) {
        Intent intent;
        if (info.getIcon() == R.drawable.ic_mail) {
            // The link is used as the address after the scheme, so "mailto:" plus the stored
            // address.
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + info.getUrl()))
                    .putExtra(Intent.EXTRA_SUBJECT, mRadioName);
        } else if (info.getIcon() == R.drawable.ic_message) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + info.getUrl()));
        } else if (info.getIcon() == R.drawable.ic_phone_android_black) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getUrl()));
        } else {
            // The link is parsed as given, so it must carry its own scheme.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl()));
        }
        // startActivity throws ActivityNotFoundException when no app takes the intent; catching it
        // makes the tap do nothing instead of crashing.
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Nothing on the device handles it.
        }
    }
}
