/*
 * Shows an artist's page in one of two modes, chosen by the allTopTracks argument. The normal mode
 * inflates the layout, wires three lists through list() and fetches the artist once. When the
 * reply arrives it fills the name, the picture and the three adapters, but only if the fragment is
 * still added. The more button opens a new instance of this fragment in the other mode, which
 * builds a bare RecyclerView backed by MoreTopTrackAdapter and a scroll listener. mName comes from
 * the reply and serves as the page title.
 */
package com.mirolio.strom.mobile.app.rriplaygo.artist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.PlaceholderUtil;
import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Album;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.ArtistService;
import com.mirolio.strom.mobile.app.rriplaygo.artist.moreInfo.MoreTopTrackAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.artist.viewholder.AlbumViewHolder;
import com.mirolio.strom.mobile.app.rriplaygo.artist.viewholder.SimilarArtistCircleViewHolder;
import com.mirolio.strom.mobile.app.rriplaygo.artist.viewholder.TracksViewHolder;
import com.mirolio.strom.mobile.app.rriplaygo.playlist.PlaylistFragment;

import java.util.ArrayList;

/**
 * The page of an artist: name and picture, top tracks, albums and similar artists; or, opened by
 * its "more", all its top tracks page by page.
 */
public class ArtistFragment extends BaseFragment {
    /**
     * Null until the artist reply arrives, so getFragmentTitle returns null before then.
     */
    private String mName;

    /**
     * The public entry always opens the normal page; the all-tracks mode is reached only through
     * the private overload.
     */
    public static ArtistFragment newInstance(String artistId) {
        return newInstance(artistId, false);
    }

    /**
     * Arguments go in a Bundle so they survive when the system recreates the fragment.
     */
    private static ArtistFragment newInstance(String artistId, boolean allTopTracks) {
        ArtistFragment fragment = new ArtistFragment();
        Bundle args = new Bundle();
        args.putString("artistId", artistId);
        args.putBoolean("allTopTracks", allTopTracks);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String artistId = requireArguments().getString("artistId");
        // All-tracks mode needs no layout: the RecyclerView is the whole view.
        if (requireArguments().getBoolean("allTopTracks")) {
            RecyclerView rv = new RecyclerView(requireContext());
            // list() sets a LinearLayoutManager before the cast on the next line; without it
            // getLayoutManager would return null.
            MoreTopTrackAdapter adapter = list(rv, new MoreTopTrackAdapter(getBaseActivity(), artistId), RecyclerView.VERTICAL);
            // EndlessScrollListener is an inner class of the adapter, so each listener is bound to
            // this adapter instance.
            rv.addOnScrollListener(adapter.new EndlessScrollListener((LinearLayoutManager) rv.getLayoutManager()));
            adapter.initData();
            return rv;
        }
        View view = inflater.inflate(R.layout.fragment_artist, container, false);
        // Each section keeps its adapter in a local variable that the callback below fills; the
        // lists start empty.
        TracksAdapter tracks = list(view.findViewById(R.id.rv_top_tracks), new TracksAdapter(), RecyclerView.VERTICAL);
        AlbumsAdapter albums = list(view.findViewById(R.id.rv_albums), new AlbumsAdapter(), RecyclerView.HORIZONTAL);
        SimilarAdapter similar = list(view.findViewById(R.id.rv_similar), new SimilarAdapter(), RecyclerView.HORIZONTAL);
        // Pushes a new fragment in all-tracks mode for the same artist instead of changing this
        // one.
        view.findViewById(R.id.btn_more_tracks).setOnClickListener(v ->
                getBaseActivity().startFragment(newInstance(artistId, true)));

        // The request runs asynchronously with auth, so this method returns the view at once,
        // before any data arrives.
        ServiceGenerator.createServiceWithAuth(ArtistService.class, requireContext()).getArtist(artistId)
                .enqueue(new ResponseHelper<Artist>() {
                    @Override
                    public void onSuccess(Artist artist) {
                        // The reply can arrive after the fragment is detached; requireContext
                        // would then throw, so nothing is touched unless isAdded is true.
                        if (isAdded()) {
                            mName = artist.name;
                            // Runs after mName is assigned, so anything it reads through
                            // getFragmentTitle gets the artist's name.
                            getBaseActivity().syncFragmentState(true, false, false);
                            ((TextView) view.findViewById(R.id.tv_artist_name)).setText(mName);
                            PlaceholderUtil.into(requireContext(), artist.images.getPlaceholder(),
                                    artist.images.getImage640(), view.findViewById(R.id.img_artist));
                            tracks.add(artist.topMusics);
                            albums.add(artist.albums);
                            similar.add(artist.similarArtists);
                        }
                    }
                });
        return view;
    }

    /**
     * Generic, so each call gets back its adapter with its own type and needs no cast;
     * reverseLayout is false, so items run from start to end.
     */
    private static <A extends RecyclerView.Adapter<?>> A list(RecyclerView rv, A adapter, int orientation) {
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), orientation, false));
        rv.setAdapter(adapter);
        return adapter;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return mName;
    }

    @Override
    protected void initOpenPage() {
        // Sets the inherited openPage field with the page name "artist".
        openPage = new OpenPage("artist");
    }

    /**
     * Top-tracks section: tapping a row plays the shown tracks; long-press and the more button
     * both call music.onLongClick.
     */
    private class TracksAdapter extends ListAdapter<Music, TracksViewHolder> {
        @Override
        public TracksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TracksViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(TracksViewHolder holder, int position) {
            Music music = get(position);
            holder.mTvTitle.setText(music.getName());
            holder.mTvSubtitle1.setText(music.getAlbum().getName());
            PlaceholderUtil.into(holder.mRow.getContext(), music.getPlaceholder(), music.getCoverImageSmall(), holder.mCoverArt);
            // Copies the adapter's items into a new list of PlayableModel and starts playback at
            // the tapped position.
            holder.mRow.setOnClickListener(v -> getBaseActivity().Play(new ArrayList<PlayableModel>(getAll()), position));
            holder.mRow.setOnLongClickListener(v -> {
                music.onLongClick(getBaseActivity());
                // Returning true consumes the long press, so no click fires after it.
                return true;
            });
            holder.mBtnMore.setOnClickListener(v -> music.onLongClick(getBaseActivity()));
        }
    }

    private class AlbumsAdapter extends ListAdapter<Album, AlbumViewHolder> {
        @Override
        public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AlbumViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(AlbumViewHolder holder, int position) {
            Album album = get(position);
            holder.mTvTitle.setText(album.getName());
            // Albums pass no placeholder, unlike the track and artist rows.
            PlaceholderUtil.into(holder.mRow.getContext(), null, album.getCoverImageSmall(), holder.mCoverArt);
            // Opens the album in PlaylistFragment, passing the album id.
            holder.mRow.setOnClickListener(v -> getBaseActivity().startFragment(PlaylistFragment.newInstance(album.getId())));
        }
    }

    private class SimilarAdapter extends ListAdapter<Artist, SimilarArtistCircleViewHolder> {
        @Override
        public SimilarArtistCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SimilarArtistCircleViewHolder holder = new SimilarArtistCircleViewHolder(parent);
            // The play button is hidden when each holder is created, so no bound row ever shows
            // it.
            holder.btnPlay.setVisibility(View.GONE);
            return holder;
        }

        @Override
        public void onBindViewHolder(SimilarArtistCircleViewHolder holder, int position) {
            Artist artist = get(position);
            holder.mLowerText.setText(artist.name);
            PlaceholderUtil.into(holder.mBtn.getContext(), artist.images.getPlaceholder(), artist.images.getImage150(), holder.mImage);
            // Opens the similar artist as a new ArtistFragment in normal mode.
            holder.mBtn.setOnClickListener(v -> getBaseActivity().startFragment(newInstance(artist.id)));
        }
    }
}
