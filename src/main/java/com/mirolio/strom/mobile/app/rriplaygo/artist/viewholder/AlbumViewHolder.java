/*
 * Inflates the square album row and looks up its title, set in bold through FontHelper, and its
 * cover image so an adapter can fill them in.
 */
package com.mirolio.strom.mobile.app.rriplaygo.artist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.helper.FontHelper;

public class AlbumViewHolder extends RecyclerView.ViewHolder {

    public View mRow;
    public TextView mTvTitle;
    public TextView mTvSubtitle1;
    public TextView mTvSubtitle2;
    public ImageView mCoverArt;
    public ImageView mBtnMore;

    public AlbumViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_show_square_albums, parent, false));
    }

    /**
     * Lets callers pass a row that is already inflated; the ViewGroup constructor delegates here.
     */
    public AlbumViewHolder(View itemView) {
        super(itemView);
        mRow = itemView;
        mTvTitle = mRow.findViewById(R.id.tv_title);
        FontHelper.Bold(itemView.getContext(), mTvTitle);
        mCoverArt = mRow.findViewById(R.id.img_cover_art);
    }
}
