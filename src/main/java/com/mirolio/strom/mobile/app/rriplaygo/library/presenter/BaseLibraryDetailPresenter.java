package com.mirolio.strom.mobile.app.rriplaygo.library.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;

/**
 * Presenter of one library detail page: builds its view and can insert or update a playlist.
 */
public abstract class BaseLibraryDetailPresenter {

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void addItem(Playlist playlist) {
    }

    public void updateItem(Playlist playlist) {
    }

    /**
     * top above rest, which takes the remaining height.
     */
    static View column(View top, View rest) {
        LinearLayout root = new LinearLayout(top.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(top);
        root.addView(rest, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }
}
