/*
 * Lets the user build or edit a playlist from a name, a caption and a list of chosen tracks,
 * picked from a library list below. The library list is filled page by page through mFound's
 * onLoadMore, which asks for the user's favourite tracks while mKeyword is null and runs a keyword
 * search otherwise. The tab spinner and the search button set mKeyword and restart that list. With
 * a playlist in the arguments the form starts filled in, and saving updates that playlist instead
 * of creating one. save() sends the chosen track ids, then reports the saved playlist to the
 * target fragment before going back.
 */
package com.mirolio.strom.mobile.app.rriplaygo.playlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.PlaylistService;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.FragmentSelectContentBinding;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.FragmentSelectMusicBinding;
import com.mirolio.strom.mobile.app.rriplaygo.interfaces.TargetFragmentCreatePlaylist;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates a playlist: name, caption and the tracks picked in the select-content screen.
 */
public class NewPlaylistFragment extends BaseFragment {
    /**
     * Null unless the fragment was built with newInstance(Playlist). save() reads it to choose
     * between createPlaylist and updatePlaylist, and between onPlaylistCreated and
     * onPlaylistUpdate.
     */
    private Playlist mPlaylist;
    private FragmentSelectContentBinding mBinding;
    private EditText mName;
    private EditText mCaption;
    /**
     * Decides which request onLoadMore sends: null means favourites. Each tab change resets it to
     * null, and the search button sets it to the trimmed field text.
     */
    private String mKeyword;
    /**
     * TrackAdapter's own onLoadMore does nothing, so this list holds only tracks added by hand:
     * the edited playlist's tracks and taps in the library list.
     */
    private final TrackAdapter mChosen = new TrackAdapter(position -> this.mChosen.remove(position));
    // A tap on a found track adds it to the chosen ones, a tap on a chosen one takes it out.
    private final TrackAdapter mFound = new TrackAdapter(position -> mChosen.add(this.mFound.get(position))) {
        // Runs when the scroll listener attached in onCreateView asks for more. Only the offset is
        // sent, and page is unused. A result goes to onLoadFinished and a failure to
        // errorConnection.
        @Override
        public void onLoadMore(int page, int offset) {
            (mKeyword == null ? service().getFavoriteMusics(AuthenticationUtils.getLoggeInUserId(getContext()), offset)
                    : service().searchMusics(mKeyword, offset)).enqueue(new ResponseHelper<List<Music>>() {
                @Override
                public void onSuccess(List<Music> musics) {
                    onLoadFinished(musics);
                }

                @Override
                public void onError(String message) {
                    errorConnection();
                }
            });
        }
    };

    public static NewPlaylistFragment newInstance() {
        return new NewPlaylistFragment();
    }

    public static NewPlaylistFragment newInstance(Playlist playlist) {
        NewPlaylistFragment fragment = new NewPlaylistFragment();
        Bundle args = new Bundle();
        // Parceler wraps the playlist so that onCreate can unwrap it from the arguments under the
        // same "playlist" key.
        args.putParcelable("playlist", Parcels.wrap(playlist));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only this newInstance overload sets arguments, so a bare newInstance() leaves
            // mPlaylist null. The playlist's tracks seed the chosen list, which save() reads back
            // as the new track order.
            mPlaylist = Parcels.unwrap(getArguments().getParcelable("playlist"));
            mChosen.add(mPlaylist.getMusics());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSelectContentBinding.inflate(inflater, container, false);
        View root = mBinding.getRoot();
        Context context = root.getContext();
        mName = root.findViewById(R.id.edit_name);
        mCaption = root.findViewById(R.id.edit_caption);
        if (mPlaylist != null) {
            mName.setText(mPlaylist.getName());
            mCaption.setText(mPlaylist.getCaption());
        }
        // The chosen list sits in an included layout, so it is bound separately to reach its
        // RecyclerView.
        RecyclerView rvChosen = FragmentSelectMusicBinding.bind(root.findViewById(R.id.chosen)).rvContent;
        rvChosen.setLayoutManager(new LinearLayoutManager(context));
        rvChosen.setAdapter(mChosen);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mBinding.rvLibrary.setLayoutManager(layoutManager);
        mBinding.rvLibrary.setAdapter(mFound);
        // The listener is an inner class of mFound, so scrolling near the end drives mFound's
        // onLoadMore. It must share the layout manager set on the library list.
        mBinding.rvLibrary.addOnScrollListener(mFound.new EndlessScrollListener(layoutManager));

        PlaylistSpinnerAdapter spinner = new PlaylistSpinnerAdapter(context);
        mBinding.rvSpinner.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvSpinner.setAdapter(spinner);
        // Music lists the favourite tracks, Search waits for a keyword.
        spinner.setOnItemSelectedListener(position -> {
            mBinding.layoutSearch.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // Clearing the keyword and the rows on every tab change keeps results from the other
            // source from mixing in. Only tab 0 loads at once; the search tab stays empty until
            // the button is pressed.
            mKeyword = null;
            mFound.clearAll();
            if (position == 0) {
                mFound.refresh();
            }
        });
        spinner.setSelectedPosition(0);
        mBinding.btnSearch.setOnClickListener(v -> {
            // The keyword is set before refresh so that the reload goes through searchMusics.
            mKeyword = mBinding.editSearch.getText().toString().trim();
            mFound.refresh();
        });
        mBinding.btnCreateNew.setOnClickListener(v -> save());
        return root;
    }

    private PlaylistService service() {
        // A new authenticated service is built from the current context on each call.
        return ServiceGenerator.createServiceWithAuth(PlaylistService.class, getContext());
    }

    private void save() {
        String name = mName.getText().toString().trim();
        // A blank name, even one of only spaces, stops here with a toast. An empty caption is
        // allowed.
        if (name.isEmpty()) {
            Toast.makeText(getContext(), "A playlist needs a name", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> musicIds = new ArrayList<>();
        for (Music music : mChosen.getAll()) {
            musicIds.add(music.getId());
        }
        Map<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("caption", mCaption.getText().toString().trim());
        body.put("musicIds", musicIds);
        // The button stays disabled while the request runs, so a second tap can't send it twice.
        // onError enables it again; on success the screen closes.
        mBinding.btnCreateNew.setEnabled(false);
        (mPlaylist == null ? service().createPlaylist(body) : service().updatePlaylist(mPlaylist.getId(), body))
                .enqueue(new ResponseHelper<Playlist>() {
                    @Override
                    public void onSuccess(Playlist playlist) {
                        // The target is set by whoever opens this screen, as
                        // PlaylistBasePresenter.editPlaylist does. instanceof is false for null,
                        // so with no target the screen just closes.
                        if (getTargetFragment() instanceof TargetFragmentCreatePlaylist) {
                            TargetFragmentCreatePlaylist target = (TargetFragmentCreatePlaylist) getTargetFragment();
                            if (mPlaylist == null) {
                                target.onPlaylistCreated(playlist);
                            } else {
                                target.onPlaylistUpdate(playlist);
                            }
                        }
                        getBaseActivity().onBackPressed();
                    }

                    @Override
                    public void onError(String message) {
                        mBinding.btnCreateNew.setEnabled(true);
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public String getFragmentTitle(Context context) {
        return "New playlist";
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("new playlist");
    }
}
