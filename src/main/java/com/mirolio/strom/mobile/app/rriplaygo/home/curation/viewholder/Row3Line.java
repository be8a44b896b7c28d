/*
 * Holds the views of one row_3_line row, found once by id so binders can set them directly; the
 * public constructor inflates the layout for its parent.
 */
package com.mirolio.strom.mobile.app.rriplaygo.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.R;

/**
 * Three-line row: cover, title, upper and bottom subtitles with icons, offline mark and more
 * button.
 */
public class Row3Line extends RecyclerView.ViewHolder {
    public View layout;
    public TextView mTitle;
    public TextView mSubtitleUpper;
    public TextView mSubtitleBottom;
    public ImageView mImg;
    public ImageView icnSubtitleUpper;
    public ImageView icnSubtitleBottom;
    public View imgOffline;
    public ImageView imgMore;

    public Row3Line(ViewGroup parent) {
        // Inflating with attachToRoot false leaves adding the row to the RecyclerView.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_3_line, parent, false));
    }

    private Row3Line(View itemView) {
        super(itemView);
        // Any id absent from the layout leaves its field null.
        layout = itemView.findViewById(R.id.layout);
        mTitle = itemView.findViewById(R.id.tv_title);
        mSubtitleUpper = itemView.findViewById(R.id.tv_subtitle_upper);
        mSubtitleBottom = itemView.findViewById(R.id.tv_subtitle_bottom);
        mImg = itemView.findViewById(R.id.img_cover);
        icnSubtitleUpper = itemView.findViewById(R.id.icn_subtitle_upper);
        icnSubtitleBottom = itemView.findViewById(R.id.icn_subtitle_bottom);
        imgOffline = itemView.findViewById(R.id.img_offline);
        imgMore = itemView.findViewById(R.id.img_more);
    }
}
