/*
 * Builds and fills the portrait playlist screen: it inflates the layout once, wires the track list
 * to the inherited adapter, fades and moves the header title as the app bar collapses, and sets up
 * back, play, favorite, option, edit and delete actions. After the views exist, onCreateView
 * starts loading and checks the favorite state. bindData later fills the header from a Playlist
 * and shows the radio or the owner as the author. Edit and delete stay visible only for the
 * signed-in owner. Both bindData and setBtnFavorite bail out when the context or button is absent,
 * because they can run before or after the view exists.
 */
package com.mirolio.strom.mobile.app.rriplaygo.playlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.PlaceholderUtil;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;
import com.mirolio.strom.mobile.app.rriplaygo.helper.FontHelper;
import com.mirolio.strom.mobile.app.rriplaygo.helper.svaraPage.SvaraHeaderPageHelper;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioProfileFragment;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments.UserProfileFragment;

import id.styatmoko.readmore.ReadMore;

public class PlaylistPortraitPresenter extends PlaylistBasePresenter {
    /**
     * Last app bar Y handled by the offset listener, so repeated callbacks at the same position
     * skip recomputing the header.
     */
    private float prevY = 0f;

    private ImageView btnFollow;
    private ImageView imgUser;
    private View userContainer;
    private View titleBackground;
    private View bgStatusBar;

    private TextView tvName;
    private TextView tvUser;
    private ImageView imgPlaylist;
    private ReadMore tvCaption;
    private View btnEdit;
    private View btnDelete;
    private View btnOption;
    private SvaraHeaderPageHelper svaraHeader;
    FrameLayout frameTitle;

    PlaylistPortraitPresenter(PlaylistFragment.PlaylistFragmentListener frgListener) {
        super(frgListener);
        svaraHeader = new SvaraHeaderPageHelper(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the view already built by this presenter, so lookups, listeners, loading and the
        // favorite check run only on the first call.
        if (view != null) {
            return view;
        }

        view = inflater.inflate(R.layout.fragment_playlist2, container, false);

        appBarLayout = view.findViewById(R.id.appBarPlaylist);
        titleBackground = view.findViewById(R.id.titleContainer);
        bgStatusBar = view.findViewById(R.id.bgStatusBar);

        frameTitle = view.findViewById(R.id.frameTitle);
        tvName = view.findViewById(R.id.tvName);
        FontHelper.Bold(getContext(), tvName);
        imgPlaylist = view.findViewById(R.id.imgPlaylist);
        imgUser = view.findViewById(R.id.imgUser);
        tvUser = view.findViewById(R.id.tvUser);
        tvCaption = view.findViewById(R.id.tvCaption);
        View btnBack = view.findViewById(R.id.btnBack);
        btnEdit = view.findViewById(R.id.btnEdit);
        btnDelete = view.findViewById(R.id.btnDelete);
        btnOption = view.findViewById(R.id.btnOption);
        btnFollow = view.findViewById(R.id.btnFollow);
        View btnShufflePlay = view.findViewById(R.id.btnShufflePlay);
        View btnPlayAll = view.findViewById(R.id.btnPlayAll);
        userContainer = view.findViewById(R.id.userContainer);
        RecyclerView rvTracks = view.findViewById(R.id.rvTracks);

        tvCaption.setVisibility(View.GONE);
        rvTracks.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvTracks.setAdapter(contentAdapter);
        // The list scrolls with the app bar rather than on its own.
        rvTracks.setNestedScrollingEnabled(false);
        tvName.setSelected(true);

        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The ratio divides the bar's Y by its total scroll range; with a range of 400 and Y
            // at -200 it is -0.5, and that one value drives both the header alpha and the title
            // position.
            if (prevY != appBarLayout.getY() && getContext() != null) {
                prevY = appBarLayout.getY();
                float percentage = (appBarLayout.getY() / appBarLayout.getTotalScrollRange());

                svaraHeader.computeAlpha(percentage, titleBackground, bgStatusBar);
                svaraHeader.moveTitle(percentage, getContext().getResources(), tvName);
            }
        });

        btnBack.setOnClickListener(view -> {
            getPlaylistFragment().getBaseActivity().onBackPressed();
        });

        // Radio series show a visible Play All button and hide shuffle; every other kind plays all
        // from the shuffle button and hides Play All. Both buttons call the same playAll.
        if (playlistKind.equals("radio-series")) {
            btnPlayAll.setOnClickListener(view -> {
                playAll();
            });
            btnShufflePlay.setVisibility(View.GONE);
            btnPlayAll.setVisibility(View.VISIBLE);
        } else {
            btnShufflePlay.setOnClickListener(view -> {
                playAll();
            });
            btnPlayAll.setVisibility(View.GONE);
        }

        // Runs only after every view field and listener is assigned, so later binding and favorite
        // updates find the views in place.
        getData();
        checkFavorite();
        setupStatusBarHeight();

        return view;
    }

    private void setupStatusBarHeight() {
        // Requires frameTitle to sit in a Toolbar, since its layout params are cast to
        // Toolbar.LayoutParams; the title then drops below the status bar and bgStatusBar takes
        // exactly the status bar height.
        if (frameTitle == null) { return; }

        int statusBarHeight = getBaseActivity().getStatusBarHeight();

        Toolbar.LayoutParams params = (Toolbar.LayoutParams) frameTitle.getLayoutParams();
        params.setMargins(0, statusBarHeight, 0, 0);
        frameTitle.setLayoutParams(params);

        ViewGroup.LayoutParams statusBarParams = bgStatusBar.getLayoutParams();
        statusBarParams.height = statusBarHeight;
        bgStatusBar.setLayoutParams(statusBarParams);
    }

    @Override
    public void bindData(Playlist playlist) {
        // Skips binding once the presenter has no context, so no view or image load is attempted.
        if (getContext() == null) { return; }

        playlistName = playlist.getName();
        tvName.setText(playlist.getName());

        // A non-empty radio id credits the playlist to the radio and opens its profile; otherwise
        // the owner's name, image and profile are used. Edit rights still come from the owner id
        // either way.
        if (playlist.getRadioId() != null && !playlist.getRadioId().isEmpty()) {
            tvUser.setText(playlist.getRadio().getName());
            PlaceholderUtil.into(getContext(), playlist.getRadio().getImages().getPlaceholder(), playlist.getRadio().getImages().getImage150(), imgUser);

            userContainer.setOnClickListener(v -> {
                getBaseActivity().startFragment(RadioProfileFragment.newInstance(playlist.getRadioId(), null));
            });
        } else {
            tvUser.setText(playlist.getOwner().getUsername());
            PlaceholderUtil.into(getContext(), playlist.getOwner().getImages().getPlaceholder(), playlist.getOwner().getImages().getImage150(), imgUser);

            userContainer.setOnClickListener(v -> {
                getBaseActivity().startFragment(UserProfileFragment.newInstance(playlist.getOwner().getId()));
            });
        }

        // Hides an empty caption so no blank read-more block is left.
        if (playlist.getCaption().isEmpty()) {
            tvCaption.setVisibility(View.GONE);
        } else {
            tvCaption.setText(playlist.getCaption());
            tvCaption.setVisibility(View.VISIBLE);
        }

        PlaceholderUtil.into(getContext(), playlist.getImages().getPlaceholder(), playlist.getImages().getImage640(), imgPlaylist);

        btnOption.setOnClickListener(v -> {
            playlist.onLongClick(getBaseActivity());
        });

        btnFollow.setOnClickListener(v -> {
            // Reads isFavored at click time, so each tap toggles against the latest state.
            if (isFavored)
                removeFromFavorite();
            else
                addToFavorite();
        });
        btnEdit.setOnClickListener(v -> {
            editPlaylist(playlist);
        });
        btnDelete.setOnClickListener(v -> delete());
        setupOwner(playlist.getOwner().getId());
    }

    @Override
    protected void setBtnFavorite() {
        // Can run before onCreateView has found the button; the icon is then set on a later call.
        if (btnFollow == null) { return; }

        if (isFavored) {
            btnFollow.setImageResource(R.drawable.ic_love_fill);
        } else {
            btnFollow.setImageResource(R.drawable.ic_love_outline);
        }
    }

    private void setupOwner(String ownerId) {
        if (getContext() == null) { return; }

        // Edit and delete appear only when the owner id equals the signed-in user id; any other
        // id, including no signed-in user, hides both.
        if(ownerId.equals(AuthenticationUtils.getLoggeInUserId(getContext()))) {
            btnEdit.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
        }else {
            btnEdit.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }
    }
}
