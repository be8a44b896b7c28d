/*
 * Lists favourite playlists with the kind "playlist", and is the base that the album and series
 * lists reuse by changing the kind. A tap opens the playlist screen with Target as its target
 * fragment. A playlist created or updated there then reaches the list fragment holding the tapped
 * view. Target is kept in the activity's FragmentManager under one tag and only forwards the two
 * callbacks.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;
import com.mirolio.strom.mobile.app.rriplaygo.interfaces.TargetFragmentCreatePlaylist;
import com.mirolio.strom.mobile.app.rriplaygo.playlist.PlaylistFragment;

/**
 * Paged list of the user's favourite playlists (also programmes, type 7).
 */
public class FavoritesPlaylistAdapter extends FavoritesAdapter<Playlist> {

    public FavoritesPlaylistAdapter(BaseActivity activity) {
        super(activity, "playlist", Playlist.class);
    }

    @Override
    String[] row(Playlist playlist) {
        return new String[]{playlist.getName(), playlist.getCaption(), playlist.getImages().getPlaceholder(), playlist.getImages().getImage150()};
    }

    @Override
    void open(int position, View view) {
        PlaylistFragment fragment = PlaylistFragment.newInstance(get(position).getId());
        // Passing the tapped view lets Target find the list fragment that holds that view at this
        // moment.
        fragment.setTargetFragment(Target.of(mBaseActivity, view), 0);
        mBaseActivity.startFragment(fragment);
    }

    /**
     * Target of the playlist screens for the library list of a view: a target must share the
     * screen's FragmentManager, so this one joins the activity's and hands on to the list.
     */
    public static class Target extends Fragment implements TargetFragmentCreatePlaylist {
        /**
         * Set again by each call to of; the callbacks do nothing while it is null.
         */
        private TargetFragmentCreatePlaylist mList;

        public static Fragment of(BaseActivity activity, View view) {
            FragmentManager manager = activity.getSupportFragmentManager();
            // At most one Target is kept: the tag finds one already added, so later taps reuse it.
            Target target = (Target) manager.findFragmentByTag("playlistTarget");
            if (target == null) {
                target = new Target();
                // commitNow adds it at once, so the target is already attached when the screen
                // that names it starts.
                manager.beginTransaction().add(target, "playlistTarget").commitNow();
            }
            // The fragment holding view must implement TargetFragmentCreatePlaylist, because it is
            // stored as one.
            target.mList = FragmentManager.findFragment(view);
            return target;
        }

        @Override
        public void onPlaylistCreated(Playlist playlist) {
            if (mList != null) {
                mList.onPlaylistCreated(playlist);
            }
        }

        @Override
        public void onPlaylistUpdate(Playlist playlist) {
            if (mList != null) {
                mList.onPlaylistUpdate(playlist);
            }
        }
    }
}
