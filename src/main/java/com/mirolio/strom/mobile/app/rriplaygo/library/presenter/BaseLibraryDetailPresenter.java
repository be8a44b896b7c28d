package com.mirolio.strom.mobile.app.rriplaygo.library.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
}
