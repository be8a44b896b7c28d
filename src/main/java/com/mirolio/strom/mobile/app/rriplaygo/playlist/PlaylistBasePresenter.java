/*
 * Base for playlist page presenters: subclasses build the layout and fill it in bindData. getData
 * fetches the playlist named by the fragment's "playlistId" argument. The first answer comes
 * before any view exists, so it is parked in firstAnswer, its kind is stored, and the subclass
 * view is built and added to the fragment. A getData call made while firstAnswer is set then shows
 * that answer without fetching again. Favourite state is read and changed through FavoritesService
 * under the "playlist" type, and each change ends in setBtnFavorite. The fragment is reached only
 * through the listener, so getContext and getBaseActivity give null without one.
 */
package com.mirolio.strom.mobile.app.rriplaygo.playlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.favorites.RadioFavorite;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.FavoritesService;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.PlaylistService;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the playlist screen presenters: holds the view, app bar, track adapter, playlist kind
 * and name and the favourite state; getData() loads the playlist and hands it to bindData().
 */
public abstract class PlaylistBasePresenter {
    protected View view;
    protected AppBarLayout appBarLayout;
    /**
     * The constructor sets this to the track adapter, but play and playAll read tracks directly,
     * not this field.
     */
    protected RecyclerView.Adapter contentAdapter;
    /**
     * Stays empty until the first answer. An empty kind is not "radio-series", so playAll shuffles
     * it.
     */
    protected String playlistKind = "";
    protected String playlistName;
    protected boolean isFavored;

    private final PlaylistFragment.PlaylistFragmentListener frgListener;
    private final TrackAdapter tracks = new TrackAdapter(this::play);
    /**
     * Holds the first fetched playlist between building the view and showing it. It is cleared
     * once shown, so the next getData fetches again.
     */
    private Playlist firstAnswer;

    PlaylistBasePresenter(PlaylistFragment.PlaylistFragmentListener frgListener) {
        this.frgListener = frgListener;
        contentAdapter = tracks;
    }

    public PlaylistFragment getPlaylistFragment() {
        return frgListener == null ? null : frgListener.getPlaylistFragment();
    }

    public Context getContext() {
        PlaylistFragment fragment = getPlaylistFragment();
        return fragment == null ? null : fragment.getContext();
    }

    public BaseActivity getBaseActivity() {
        PlaylistFragment fragment = getPlaylistFragment();
        return fragment == null ? null : fragment.getBaseActivity();
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void bindData(Playlist playlist);

    protected abstract void setBtnFavorite();

    /**
     * Radio series play in order; every other kind, shown the shuffle button, plays shuffled.
     */
    protected void playAll() {
        // Shuffling a copy leaves the adapter's row order untouched.
        List<PlayableModel> list = new ArrayList<>(tracks.getAll());
        if (!playlistKind.equals("radio-series")) {
            Collections.shuffle(list);
        }
        if (!list.isEmpty()) {
            getBaseActivity().Play(list, 0);
        }
    }

    private void play(int position) {
        // Positions past the end are ignored. The whole list is passed so that playback can go on
        // from the tapped track.
        if (position < tracks.getItemCount()) {
            getBaseActivity().Play(new ArrayList<PlayableModel>(tracks.getAll()), position);
        }
    }

    // The first answer builds the page: its buttons depend on the kind.
    protected void getData() {
        if (firstAnswer != null) {
            show(firstAnswer);
            firstAnswer = null;
            return;
        }
        service(PlaylistService.class).getPlaylist(playlistId()).enqueue(new ResponseHelper<Playlist>() {
            @Override
            public void onSuccess(Playlist playlist) {
                // The fragment no longer has a context, so the answer is dropped.
                if (getContext() == null) {
                    return;
                }
                if (view == null) {
                    firstAnswer = playlist;
                    // The kind is stored before onCreateView so that the layout being built can
                    // read it.
                    playlistKind = playlist.getKind();
                    getPlaylistFragment().setContent(onCreateView(LayoutInflater.from(getContext()), null, null));
                } else {
                    show(playlist);
                }
            }
        });
    }

    void show(Playlist playlist) {
        // Clearing first makes a second show replace the tracks instead of appending to them.
        tracks.clearAll();
        tracks.add(playlist.getMusics());
        bindData(playlist);
    }

    protected void checkFavorite() {
        // Guests skip the request, and isFavored keeps its current value.
        if (!AuthenticationUtils.isGuest(getContext())) {
            service(FavoritesService.class).getFavorite("playlist", playlistId()).enqueue(new ResponseHelper<RadioFavorite>() {
                @Override
                public void onSuccess(RadioFavorite body) {
                    isFavored = body.isFavored();
                    setBtnFavorite();
                }
            });
        }
    }

    protected void addToFavorite() {
        setFavorite(true);
    }

    protected void removeFromFavorite() {
        setFavorite(false);
    }

    private void setFavorite(boolean favored) {
        // Guests are sent to log in, and nothing is changed.
        if (AuthenticationUtils.isGuest(getContext())) {
            AuthenticationUtils.goLogin(getBaseActivity());
            return;
        }
        FavoritesService service = service(FavoritesService.class);
        (favored ? service.addFavorite("playlist", playlistId()) : service.removeFavorite("playlist", playlistId()))
                .enqueue(new ResponseHelper<Void>() {
                    @Override
                    public void onSuccess(Void body) {
                        // The local state changes only after the server accepts the request.
                        isFavored = favored;
                        setBtnFavorite();
                    }
                });
    }

    protected void editPlaylist(Playlist playlist) {
        NewPlaylistFragment fragment = NewPlaylistFragment.newInstance(playlist);
        // With this as target, saving in NewPlaylistFragment reaches
        // PlaylistFragment.onPlaylistUpdate.
        fragment.setTargetFragment(getPlaylistFragment(), 0);
        getBaseActivity().startFragment(fragment);
    }

    protected void delete() {
        service(PlaylistService.class).deletePlaylist(playlistId()).enqueue(new ResponseHelper<Void>() {
            @Override
            public void onSuccess(Void body) {
                // Goes back only if the fragment is still attached when the deletion succeeds.
                if (getContext() != null) {
                    getBaseActivity().onBackPressed();
                }
            }
        });
    }

    private String playlistId() {
        // Reads the id stored by PlaylistFragment.newInstance.
        return getPlaylistFragment().getArguments().getString("playlistId");
    }

    private <S> S service(Class<S> service) {
        return ServiceGenerator.createServiceWithAuth(service, getContext());
    }
}
