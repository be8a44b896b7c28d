/*
 * Inflates the top-tracks row and resolves its title, two subtitle lines, cover image and more
 * button into public fields that the adapter binds directly.
 */
package com.mirolio.strom.mobile.app.rriplaygo.artist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.R;

public class TracksViewHolder extends RecyclerView.ViewHolder{

    public View mRow;
    public TextView mTvTitle;
    public TextView mTvSubtitle1;
    public TextView mTvSubtitle2;
    public ImageView mCoverArt;
    public ImageView mBtnMore;

    public TracksViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_top_tracks, parent, false));
    }

    /**
     * Every field is looked up once here, so binding never has to call findViewById again.
     */
    public TracksViewHolder(View itemView) {
        super(itemView);
        mRow = itemView;
        mTvTitle = mRow.findViewById(R.id.tv_title);
        mTvSubtitle1 = mRow.findViewById(R.id.tv_subtitle_1);
        mTvSubtitle2 = mRow.findViewById(R.id.tv_subtitle_2);
        mCoverArt = mRow.findViewById(R.id.img_cover_art);
        mBtnMore = mRow.findViewById(R.id.btn_more);
    }
}
