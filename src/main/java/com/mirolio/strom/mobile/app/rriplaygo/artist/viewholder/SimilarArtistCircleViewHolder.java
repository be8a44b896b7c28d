/*
 * Holds the views of a circular flat row: a clickable area, a bold upper label, a lower label, an
 * image and a play button, all public so the binding code sets them directly.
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

public class SimilarArtistCircleViewHolder extends RecyclerView.ViewHolder {

    public View mBtn;
    public TextView mUpperText;
    public TextView mLowerText;
    public ImageView mImage;
    public ImageView btnPlay;

    /**
     * Not assigned here; it stays 0 until the binding code sets it.
     */
    public int mPosition;

    public SimilarArtistCircleViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches the row to the parent
        // itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_flat_circle, parent, false));
    }

    public SimilarArtistCircleViewHolder(View itemView) {
        super(itemView);
        this.mBtn = itemView.findViewById(R.id.btn);
        mUpperText = itemView.findViewById(R.id.tv_upper);
        FontHelper.Bold(itemView.getContext(), mUpperText);
        mLowerText = itemView.findViewById(R.id.tv_below);
        mImage = itemView.findViewById(R.id.img_cover_art);
        btnPlay = itemView.findViewById(R.id.btn_play);
    }
}
