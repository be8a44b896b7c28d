/*
 * Holds the row_request views that RequestAdapter fills: the profile image, sender name and
 * comment text. They are looked up once per row, so binding needs no further findViewById.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile.request;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.R;

public class RequestViewHolder extends RecyclerView.ViewHolder {
    public ImageView mImgProfile;
    public TextView tvName, tvComment;

    public RequestViewHolder(View itemView) {
        super(itemView);
        mImgProfile = itemView.findViewById(R.id.img_profile);
        tvName = itemView.findViewById(R.id.tv_name);
        tvComment = itemView.findViewById(R.id.tv_comment);
    }

    /**
     * Inflates with attachToRoot false, leaving RecyclerView to attach the row.
     */
    public RequestViewHolder(ViewGroup viewGroup) {
        this(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_request, viewGroup, false));
    }
}
