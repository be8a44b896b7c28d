/*
 * Shows one category of the signed-in account's library (playlists, music, artists, albums, radio,
 * podcasts, series, programs or private docs), chosen by an integer type code passed through
 * newInstance. In onCreate the code picks a presenter for that type, and the presenter builds the
 * view. For most codes the presenter is given a matching adapter. Radio and podcast get their own
 * presenter classes. Playlist create and update callbacks are passed on to the same presenter, and
 * the type code also sets the analytics page alias and the title.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;
import com.mirolio.strom.mobile.app.rriplaygo.interfaces.TargetFragmentCreatePlaylist;
import com.mirolio.strom.mobile.app.rriplaygo.library.LibraryFragmentListener;
import com.mirolio.strom.mobile.app.rriplaygo.library.adapter.FavoritesAlbumAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.library.adapter.FavoritesArtistAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.library.adapter.FavoritesMusicAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.library.adapter.FavoritesPlaylistAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.library.adapter.FavoritesSeriesAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.library.adapter.PrivateDocAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.library.presenter.BaseLibraryDetailPresenter;
import com.mirolio.strom.mobile.app.rriplaygo.library.presenter.LibraryDetailPresenter;
import com.mirolio.strom.mobile.app.rriplaygo.library.presenter.LibraryPodcastTabLayout;
import com.mirolio.strom.mobile.app.rriplaygo.library.presenter.LibraryRadioDetailPresenter;

public class LibraryDetailFragment extends BaseFragment implements TargetFragmentCreatePlaylist {

    /**
     * Both are read back from the arguments in onCreate. The type code selects the presenter, the
     * analytics alias and the title.
     */
    String accountId;
    int type;
    /**
     * Assigned only in initPresenter. onCreateView and both playlist callbacks use it without a
     * null check.
     */
    private BaseLibraryDetailPresenter libraryDetailPresenter;

    /**
     * Both values are kept in the arguments, so a fragment the system recreates shows the same
     * page.
     */
    public static LibraryDetailFragment newInstance(String accountId, int type) {
        LibraryDetailFragment fragment = new LibraryDetailFragment();
        Bundle args = new Bundle();
        args.putString("accountId", accountId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was built without
        // arguments, so newInstance is the expected way to create it.
        accountId = requireArguments().getString("accountId");
        type = requireArguments().getInt("type");
        // The presenter must exist before onCreateView, which delegates to it.
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return libraryDetailPresenter.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void deleteSelected(int index) {

    }

    /**
     * Only codes 0 to 7 and 9 assign a presenter. Any other code leaves libraryDetailPresenter
     * null.
     */
    private void initPresenter() {
        switch (type) {
            // Every adapter is built with the host activity, so getBaseActivity must already
            // return it when onCreate runs.
            case 0:
                FavoritesPlaylistAdapter favoritesPlaylistAdapter = new FavoritesPlaylistAdapter(getBaseActivity());
                libraryDetailPresenter = new LibraryDetailPresenter(accountId, type, favoritesPlaylistAdapter, libraryFragmentListener);
                break;
            case 1:
                FavoritesMusicAdapter favoritesMusicAdapter = new FavoritesMusicAdapter(getBaseActivity());
                libraryDetailPresenter = new LibraryDetailPresenter(accountId, type, favoritesMusicAdapter, libraryFragmentListener);
                break;
            case 2:
                FavoritesArtistAdapter favoritesArtistAdapter = new FavoritesArtistAdapter(getBaseActivity());
                libraryDetailPresenter = new LibraryDetailPresenter(accountId, type, favoritesArtistAdapter, libraryFragmentListener);
                break;
            case 3:
                FavoritesAlbumAdapter favoritesAlbumAdapter = new FavoritesAlbumAdapter(getBaseActivity());
                libraryDetailPresenter = new LibraryDetailPresenter(accountId, type, favoritesAlbumAdapter, libraryFragmentListener);
                break;
            case 4:
                // Radio gets a dedicated presenter with no adapter and no type code.
                libraryDetailPresenter = new LibraryRadioDetailPresenter(accountId, libraryFragmentListener);
                break;
            case 5:
                // The podcast presenter receives the child fragment manager, so any fragments it
                // adds are nested inside this fragment and share its lifecycle.
                libraryDetailPresenter = new LibraryPodcastTabLayout(accountId, type, libraryFragmentListener, getChildFragmentManager());
                break;
            case 6:
                FavoritesSeriesAdapter favoritesSeriesAdapter = new FavoritesSeriesAdapter(getBaseActivity());
                libraryDetailPresenter = new LibraryDetailPresenter(accountId, type, favoritesSeriesAdapter, libraryFragmentListener);
                break;
            case 7:
                // Programs (type 7) reuse the playlist adapter. Only the type code passed to the
                // presenter differs from case 0.
                FavoritesPlaylistAdapter favoritesProgramAdapter = new FavoritesPlaylistAdapter(getBaseActivity());
                libraryDetailPresenter = new LibraryDetailPresenter(accountId, type, favoritesProgramAdapter, libraryFragmentListener);
                break;
            case 9:
                PrivateDocAdapter privateDocAdapter = new PrivateDocAdapter(getBaseActivity());
                libraryDetailPresenter = new LibraryDetailPresenter(accountId, type, privateDocAdapter, libraryFragmentListener);
                break;
        }
    }

    @Override
    protected void initOpenPage() {
        // The alias is passed as both the second and third OpenPage arguments. For example, type 3
        // gives OpenPage("library detail", "album", "album").
        String aliasType = getAliasType();
        openPage = new OpenPage("library detail", aliasType, aliasType);
    }

    private String getAliasType() {
        switch (type) {
            case 0:
                return "playlist";
            case 1:
                return "music";
            case 2:
                return "artist";
            case 3:
                return "album";
            case 4:
                return "radio";
            case 5:
                return "podcast";
            case 6:
                return "series";
            case 7:
                return "program";
            case 9:
                return "private doc";
            // Unknown codes still produce an alias, so analytics gets a value even when no
            // presenter was created.
            default:
                return "-";
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        // Only programs get a fixed title. Every other type returns null.
        return type == 7 ? "Programs" : null;
    }

    @Override
    public void onPlaylistCreated(Playlist playlist) {
        // Both playlist callbacks go through the presenter, so a list change shows up in whatever
        // view that presenter built.
        libraryDetailPresenter.addItem(playlist);
    }

    @Override
    public void onPlaylistUpdate(Playlist playlist) {
        libraryDetailPresenter.updateItem(playlist);
    }

    /**
     * This is a field initializer, so it runs when the object is constructed, before onCreate. The
     * listener is therefore non-null when initPresenter hands it on. It only forwards
     * getBaseActivity, and selection is ignored.
     */
    LibraryFragmentListener libraryFragmentListener = new LibraryFragmentListener() {
        @Override
        public void onSelect(int index) {

        }

        @Override
        public BaseActivity getBaseActivity() {
            return LibraryDetailFragment.this.getBaseActivity();
        }
    };
}
