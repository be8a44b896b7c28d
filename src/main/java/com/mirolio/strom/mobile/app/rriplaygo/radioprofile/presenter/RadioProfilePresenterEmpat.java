/*
 * Builds and drives a radio profile screen on top of a view binding. onCreateView inflates the
 * layout once, wires the lists and buttons, then calls initialize, which shows a loading state and
 * asynchronously requests the radio data and its stay-tune status. updateView takes a loaded
 * radio, sets visibility according to access, fills the texts, info entries and sections not
 * marked hidden, and for accessible radios runs the audio then video liveness checks that set the
 * live label. A ChannelActionAdapter, driven by the channelActionListener field, renders share,
 * chat, audio, video and library buttons whose active states follow favorites, chat rules, stream
 * liveness and playback changes. Event registration fetches a payment key through a separately
 * built Retrofit client and opens a payment web view.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.media.session.PlaybackState;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.DateUtils;
import com.mirolio.strom.mobile.app.rriplaygo.PlaceholderUtil;
import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;
import com.mirolio.strom.mobile.app.rriplaygo.Player.Utils.SingleClickListener;
import com.mirolio.strom.mobile.app.rriplaygo.Player.listener.PlayerFragmentRequest;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.SvaraApplication;
import com.mirolio.strom.mobile.app.rriplaygo.WebView.payment.ActivityWebViewPayment;
import com.mirolio.strom.mobile.app.rriplaygo.admob.AdmobHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.apps.ChannelActionButton;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.classRoom.ClassRoom;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.curation.CurationPagesMetadata;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Radio;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Show;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.favorites.RadioFavorite;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.RadioService;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.FragmentRadioProfile4Binding;
import com.mirolio.strom.mobile.app.rriplaygo.dialog.ActionDialog;
import com.mirolio.strom.mobile.app.rriplaygo.helper.FontHelper;
import com.mirolio.strom.mobile.app.rriplaygo.helper.PixelHelper;
import com.mirolio.strom.mobile.app.rriplaygo.helper.StreamStatsHelpers;
import com.mirolio.strom.mobile.app.rriplaygo.helper.ThemeHelper;
import com.mirolio.strom.mobile.app.rriplaygo.home.curation.adapter.CurationAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.membership.KeyModel;
import com.mirolio.strom.mobile.app.rriplaygo.membership.PaymentService;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.InfoAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioInfoModel;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioProfileFragment;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.ShowsAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.moreinfo.RadioMoreInfoFragment;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.presenter.channelAction.ChannelActionAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.setting.SettingUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RadioProfilePresenterEmpat extends BaseRadioProfilePresenter {
    /**
     * Created once in onCreateView and reused afterwards; almost every method writes to views
     * through it, so they rely on onCreateView having run first.
     */
    FragmentRadioProfile4Binding binding;
    private final ShowsAdapter showsAdapter;
    private final CurationAdapter curationAdapter;
    private final ChannelActionAdapter channelActionAdapter;

    /**
     * Passed to every ShowsAdapter built here as its preview count.
     */
    private static final int NB_SHOWS_PREVIEW = 5;
    /**
     * Mirrors the state last applied by switchTuneButton; the stay-tune click reads it to choose
     * between unsubscribe and subscribe.
     */
    private boolean isSubscribe = false;
    /**
     * Authenticated service built from the hosting activity; in this class it serves the curation
     * page request.
     */
    private final RadioService radioService;
    private final PlayerFragmentRequest playerRequest;

    /**
     * Written by the audio liveness callback and combined with isVideoStreamOn in bindLiveStat.
     */
    private boolean isAudioStreamOn = false;
    /**
     * Written by the video liveness callback, which runs only after the audio result arrives.
     */
    private boolean isVideoStreamOn = false;

    /**
     * Makes the first refresh call a no-op that only clears the flag; every later refresh reloads
     * the radio data.
     */
    private boolean isFirstCreateView = true;

    /**
     * Builds a presenter for a single radio id. channelActionListener is an instance field
     * initializer, so it has already run after the super call and is non-null when passed to the
     * adapter.
     */
    public RadioProfilePresenterEmpat(PlayerFragmentRequest playerRequest, RadioProfileFragment.RadioProfileCallback radioProfileCallback, String radioId) {
        super(radioProfileCallback, radioId);
        this.radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, radioProfileCallback.getBaseActivity());
        // Each constructor builds its own shows, curation and action adapters; they live as long
        // as the presenter, so reused views keep their contents.
        this.showsAdapter = new ShowsAdapter(radioProfileCallback.getBaseActivity(), NB_SHOWS_PREVIEW);
        this.curationAdapter = new CurationAdapter(radioProfileCallback.getBaseActivity());
        this.channelActionAdapter = new ChannelActionAdapter(channelActionListener);
        this.radioProfileCallback = radioProfileCallback;
        this.playerRequest = playerRequest;
    }

    /**
     * Builds a presenter for one entry of a playable list; the radio id comes from
     * allRadios.get(position), so position must be a valid index or construction throws.
     */
    public RadioProfilePresenterEmpat(PlayerFragmentRequest playerRequest, RadioProfileFragment.RadioProfileCallback radioProfileCallback, List<PlayableModel> allRadios, int position) {
        super(radioProfileCallback, allRadios.get(position).getRadioId(), allRadios, position);
        this.radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, radioProfileCallback.getBaseActivity());
        this.showsAdapter = new ShowsAdapter(radioProfileCallback.getBaseActivity(), NB_SHOWS_PREVIEW);
        this.curationAdapter = new CurationAdapter(radioProfileCallback.getBaseActivity());
        this.channelActionAdapter = new ChannelActionAdapter(channelActionListener);
        this.radioProfileCallback = radioProfileCallback;
        this.playerRequest = playerRequest;

        // Clears the inherited showPlayerOnNewPlay flag only for list-based construction; the
        // single-id constructor leaves it at the base value.
        showPlayerOnNewPlay = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // A second call returns the existing root without reinflating, rewiring listeners or
        // calling initialize again, so data already shown is kept.
        if (binding != null) return binding.getRoot();
        binding = FragmentRadioProfile4Binding.inflate(inflater, container, false);

        // Each app bar offset change recomputes the dims and title margin from the bar's current
        // position rather than from the offset argument.
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarScroll(appBarLayout));
        initHeaderSpacers();

        binding.rvCuration.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        binding.rvCuration.setAdapter(curationAdapter);
        binding.rvCuration.setNestedScrollingEnabled(false);

        // Two-column grid for contact and social entries; no adapter is set here because
        // renderRadioInfo installs a fresh one per radio.
        binding.rvInfo.setLayoutManager(new GridLayoutManager(playerRequest.requestBaseActivity(), 2, RecyclerView.VERTICAL, false));
        binding.rvInfo.setNestedScrollingEnabled(false);

        binding.rvShows.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        binding.rvShows.setAdapter(showsAdapter);
        binding.rvShows.setNestedScrollingEnabled(false);

        binding.rvHost.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity(), RecyclerView.HORIZONTAL, false));
        binding.rvHost.setAdapter(featuredHostAdapter);
        binding.rvHost.setNestedScrollingEnabled(false);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        binding.rvContent.setAdapter(radioContentAdapter);
        binding.rvContent.setNestedScrollingEnabled(false);

        // Set UI
        binding.btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTune());
        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textSocial);
        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textHost);
        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textShow);
        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textPodcast);

        // Ads, back and reload are wired once per binding; the reload button reruns the same
        // loading sequence as the first display.
        AdmobHelper.getAds(binding.adView);
        binding.btnBack.setOnClickListener(v -> radioProfileCallback.getBaseActivity().onBackPressed());
        binding.btnReload.setOnClickListener(view -> initialize());
        binding.tvLiveInfo.setVisibility(View.GONE);

        // Configures the action row from the button list held by AuthenticationUtils; this runs
        // before initialize, so the row is built before any data arrives.
        setupActionButton(AuthenticationUtils.getChannelActionButton());

        initialize();

        return binding.getRoot();
    }

    /**
     * Resets to the loading state: header hidden with the toolbar forced off, spinner shown, then
     * both network requests start, so their results can arrive in either order.
     */
    private void initialize() {
        setupHeader(false, true);
        showHideContent(false, false, null, false, true);
        getRadioData();
        checkStayTune();
    }

    @Override
    public void refresh() {
        // Skipped on the first call because onCreateView already loads data through initialize.
        if (!isFirstCreateView) {
            getRadioData();
        }

        isFirstCreateView = false;
    }

    @Override
    public void setBtnFavorite() {
        // Sets the add-to-library button to the inherited isFavored value.
        channelActionAdapter.setupActiveButton(channelActionAdapter.indexOfAddToLibrary, isFavored);
    }


    private void setupActionButton(List<ChannelActionButton> buttons) {
        // An empty list leaves actionContainer without an adapter or layout manager.
        if (buttons.size() < 1) return;

        channelActionAdapter.initialize(buttons);
        // The span count equals the adapter's item count, so the buttons form one row; for example
        // four buttons give four equal columns.
        binding.actionContainer.setLayoutManager(new GridLayoutManager(
                playerRequest.requestBaseActivity(), channelActionAdapter.getItemCount(), RecyclerView.VERTICAL, false
        ));
        binding.actionContainer.setAdapter(channelActionAdapter);
    }

    @Override
    public void updateView(Radio radio, boolean hasAccess, ClassRoom room) {
        // A null radio leaves the loading or previous state untouched.
        if (radio == null) return;
        setupHeader(radio.isWithPageHeader(), false);
        // Content is shown according to access, with the page header flag controlling where a
        // private or event notice is placed.
        showHideContent(hasAccess, true, room, radio.isWithPageHeader(), false);

        String location = "";
        // Cities shorter than two characters are dropped. With name "Alpha" and city "Beta" the
        // title is "Alpha - Beta"; with no city it is "Alpha " because the format still inserts
        // the separating space.
        if (radio.getCity() != null && radio.getCity().length() >= 2) {
            location = "- " + radio.getCity();
        }

        binding.tvRadioName.setText(String.format("%s %s", radio.getName(), location));
        binding.textHost.setText(radio.getDjSectionTitle());
        binding.textShow.setText(radio.getProgramSectionTitle());
        binding.textPodcast.setText(radio.getPodcastSectionTitle());

        binding.tvViewer.setText(radio.getTotalViews());
        binding.viewerContainer.setVisibility(View.VISIBLE);

        // handleHide reads the inherited radio field, not this method's parameter, so it relies on
        // that field holding the same radio.
        handleHide();
        String url = radio.getCoverImageExtraLargeTransparent();
        PlaceholderUtil.into(binding.imgCover.getContext(), radio.getPlaceholderTransparent(), url, binding.imgCover);

        // The video button is enabled before the live check, and bindLiveStat sets it by whether
        // the video stream is live.
        setupVideoButton(true);
        setupChatButton(radio);

        // Replaced on every updateView so the click always reads the current isSubscribe.
        binding.btnStayTune.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                if (isSubscribe) {
                    unSubscribe();
                } else {
                    subscribe();
                }
            }
        });
        // Shows and featured hosts are cleared here, after handleHide has already started their
        // requests.
        showsAdapter.clearAll();
        featuredHostAdapter.clearAll();

        // Each lambda reads the adapter at click time, so the more-info screen receives whatever
        // items have loaded by then.
        binding.btnMoreShows.setOnClickListener(view -> goMoreInfo(RadioMoreInfoFragment.newMoreShowsInstance(showsAdapter.getAll(), radio.getProgramSectionTitle())));
        binding.btnMoreHosts.setOnClickListener(view -> goMoreInfo(RadioMoreInfoFragment.newMoreHostsInstance(featuredHostAdapter.getAll(), radio.getDjSectionTitle())));
        binding.btnMoreContents.setOnClickListener(view -> goMoreInfo(RadioMoreInfoFragment.newMoreContentsInstance(radioId, radio.getPodcastSectionTitle())));
        // The radio is wrapped with Parceler so the dialog receives it as a Parcelable argument.
        binding.btnMore.setOnClickListener(view -> ActionDialog.newInstance(Radio.ACTION_TYPE, Parcels.wrap(radio)).show(radioProfileCallback.getBaseActivity().getSupportFragmentManager(), "dialog"));

        // Rebuilt on every update so entries from a previous radio never remain.
        renderRadioInfo(radio);

        // Curation is requested only while the adapter is empty, so a failed or empty response is
        // retried on the next updateView.
        if (curationAdapter.getItemCount() < 1) getCuration();

        checkFavorite();

        // Liveness is checked only for radios the user may access; otherwise the live label stays
        // hidden.
        if (hasAccess) cekStreamStat(radio);
    }

    @Override
    public void showReloadButton(boolean show) {
        // The loading spinner is always hidden. Showing the reload button also hides every content
        // area, while hiding it changes nothing else, so callers must restore the other views
        // themselves.
        binding.reloadContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.loading.getRoot().setVisibility(View.GONE);
        if (show) {
            binding.appBar.setVisibility(View.GONE);
            binding.eventContainer.setVisibility(View.GONE);
            binding.tvPrivateInfo.setVisibility(View.GONE);
            binding.contentContainer.setVisibility(View.GONE);
            binding.btnStayTune.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowResponse(List<Show> shows) {
        // Guards the adapter before adding the received shows to it.
        if (showsAdapter == null) return;
        showsAdapter.add(shows);
    }

    @Override
    public void disableHost() {
        // Hides the list, its empty-state text and the container together so no blank header is
        // left.
        binding.rvHost.setVisibility(View.GONE);
        binding.tvHostNoinfo.setVisibility(View.GONE);
        binding.containerHost.setVisibility(View.GONE);
    }

    @Override
    public void disableShow() {
        binding.containerShows.setVisibility(View.GONE);
        binding.tvShowsNoinfo.setVisibility(View.GONE);
        binding.rvShows.setVisibility(View.GONE);
    }

    @Override
    public void disableContent() {
        binding.containerContents.setVisibility(View.GONE);
    }

    public void enableContent() {
        binding.containerContents.setVisibility(View.VISIBLE);
    }

    /**
     * With defaultState the toolbar is hidden regardless of the flag. Otherwise the toolbar
     * appears exactly when the page header is absent, so one of the two is shown: withPageHeader
     * true gives app bar on and toolbar off.
     */
    private void setupHeader(boolean withPageHeader, boolean defaultState) {
        binding.appBar.setVisibility(withPageHeader ? View.VISIBLE : View.GONE);
        binding.btnStayTune.setVisibility(withPageHeader ? View.VISIBLE : View.GONE);

        if (defaultState) {
            playerRequest.requestBaseActivity().setToolbarVisibility(false);
        } else {
            playerRequest.requestBaseActivity().setToolbarVisibility(!withPageHeader);
        }
    }

    /**
     * Each section marked hidden is collapsed without a request; otherwise its request is started
     * and the container shown. The content adapter is cleared first so repeated updates do not
     * append duplicate items.
     */
    private void handleHide() {
        if (radio.isHidePodcast()) {
            disableContent();
        } else {
            radioContentAdapter.clearAll();
            getRadioContent();
            enableContent();
        }

        if (radio.isHideDJ()) {
            binding.containerHost.setVisibility(View.GONE);
        } else {
            getHost();
            binding.containerHost.setVisibility(View.VISIBLE);
        }

        if (radio.isHideProgram()) {
            binding.containerShows.setVisibility(View.GONE);
        } else {
            getShows();
            binding.containerShows.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posted so the status bar height is read on a later UI pass after the view is attached; both
     * spacers get the same height to keep the collapsed and expanded titles below the status bar.
     */
    private void initHeaderSpacers() {
        binding.statusBarHeight.post(() -> {
            int statusBarHeight = binding.statusBarHeight.getStatusBarHeight();
            ViewGroup.LayoutParams layoutParams = binding.spacer.getLayoutParams();
            layoutParams.height = statusBarHeight;
            binding.spacer.setLayoutParams(layoutParams);

            layoutParams = binding.spacerTitle.getLayoutParams();
            layoutParams.height = statusBarHeight;
            binding.spacerTitle.setLayoutParams(layoutParams);
        });
    }

    /**
     * Skips the update when the activity is gone, since resources are needed below.
     */
    private void onAppBarScroll(AppBarLayout appBar) {
        if (radioProfileCallback.getBaseActivity() == null) return;

        // The bar's Y runs from 0 when expanded to minus the scroll range when collapsed, so
        // factor runs from 0 to -1.
        float factor = appBar.getY() / appBar.getTotalScrollRange();
        // Frame dim alpha is 1 when expanded and fades to 0 when collapsed; at half collapse,
        // factor -0.5, it is 0.5.
        binding.dimFrame.setAlpha(1 + factor);

        // The image dim rises from 0 to 0.4 as the bar collapses; at factor -0.5 it is 0.2.
        binding.dimImage.setAlpha((float) (factor * -0.4));

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvRadioName.getLayoutParams();
        Resources r = radioProfileCallback.getBaseActivity().getResources();
        // Margin is 13dp minus 40dp times factor: 13dp expanded, 33dp at factor -0.5, 53dp
        // collapsed, making room beside the title once collapsed.
        int leftMargin = (int) (PixelHelper.dpToPixel(13f, r.getDisplayMetrics()) + factor * -PixelHelper.dpToPixel(40f, r.getDisplayMetrics()));
        // Stops when the margin is unchanged, avoiding a layout request on every offset callback.
        if (params.leftMargin == leftMargin) return;
        params.leftMargin = leftMargin;
        // The LayoutParams object is changed in place but reapplied through post, so the relayout
        // happens on the next UI pass.
        binding.tvRadioName.post(() -> binding.tvRadioName.setLayoutParams(params));
    }

    /**
     * Only successful responses reach the adapter; error statuses and failures are dropped,
     * leaving the adapter empty for the retry in updateView.
     */
    private void getCuration() {
        radioService.getCurationPages(radioId, AuthenticationUtils.getCurationOption(radioProfileCallback.getBaseActivity()))
                .enqueue(new Callback<List<CurationPagesMetadata>>() {
                    @Override
                    public void onResponse(Call<List<CurationPagesMetadata>> call, Response<List<CurationPagesMetadata>> response) {
                        if (response.isSuccessful()) {
                            curationAdapter.smoothItem(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CurationPagesMetadata>> call, Throwable t) {

                    }
                });


    }

    /**
     * Shared by the action adapter for all button clicks; every radio-dependent action returns
     * early while the inherited radio is still null.
     */
    private final ChannelActionAdapter.ChannelActionListener channelActionListener = new ChannelActionAdapter.ChannelActionListener() {
        @Override
        public void onShareClick() {
            if (radio == null) return;
            Share(radio);
        }

        @Override
        public void onChatClick() {
            if (radio == null) return;

            // Radios of kind "tv" are started directly and the method ends, without the player
            // being shown here.
            showPlayerOnNewPlay = radio.getKind().equals("tv");
            if (showPlayerOnNewPlay) {
                radioProfileCallback.getBaseActivity().Play(radio);
                return;
            }

            // Playback is restarted only when a different id is playing, from the list when built
            // with one or from the single radio otherwise; when this radio is already playing the
            // player just opens.
            if (!playerRequest.getPlayingId().equals(radioId)) {
                if (isRadioList) {
                    radioProfileCallback.getBaseActivity().Play(radios, position);
                } else {
                    radioProfileCallback.getBaseActivity().Play(radio);
                }
                playerRequest.getController().getTransportControls().stop();
            }

            playerRequest.requestBaseActivity().showPlayer();
        }

        @Override
        public void onPlayAudioClick() {
            if (radio == null) return;

            // Same "tv" shortcut as chat: such radios are always started, never toggled off.
            showPlayerOnNewPlay = radio.getKind().equals("tv");
            if (showPlayerOnNewPlay) {
                radioProfileCallback.getBaseActivity().Play(radio);
                return;
            }

            // Acts as a toggle: if this radio is playing or buffering it is stopped, otherwise
            // playback starts, from the list when available.
            if (playerRequest.getPlayingId().equals(radioId)
                    && (playerRequest.getController().getPlaybackState().getState() == PlaybackState.STATE_PLAYING || playerRequest.getController().getPlaybackState().getState() == PlaybackState.STATE_BUFFERING)) {
                playerRequest.getController().getTransportControls().stop();
            } else {
                if (isRadioList) {
                    radioProfileCallback.getBaseActivity().Play(radios, position);
                } else {
                    radioProfileCallback.getBaseActivity().Play(radio);
                }
            }
        }

        @Override
        public void onPlayVideoClick() {
            if (radio != null) {
                // The queue is replaced with this radio before the player opens with the video
                // URL.
                radioProfileCallback.getBaseActivity().replaceQueue(radio);
                radioProfileCallback.getBaseActivity().showPlayer(1, radio.getVideoUrl());
            }
        }

        @Override
        public void onAddToLibraryClick() {
            // The button flips before the request is made, so it shows the expected result at
            // once; isFavored, read next, still holds the old value and selects the action.
            channelActionAdapter.setupActiveButton(channelActionAdapter.indexOfAddToLibrary, !isFavored);
            if (isFavored) {
                removeFromFavorite();
            } else {
                addToFavorite();
            }
        }

        @Override
        public BaseActivity getBaseActivity() {
            return radioProfileCallback.getBaseActivity();
        }
    };

    /**
     * A missing body, for example from an error status, or a network failure both show the
     * not-subscribed state.
     */
    private void checkStayTune() {

        favoritesService.isRadioFavored(radioId).enqueue(new Callback<RadioFavorite>() {
            @Override
            public void onResponse(Call<RadioFavorite> call, Response<RadioFavorite> response) {
                if (response.body() != null) {
                    switchTuneButton(response.body().isSubscribed());
                } else {
                    switchTuneButton(false);
                }
            }

            @Override
            public void onFailure(Call<RadioFavorite> call, Throwable t) {
                switchTuneButton(false);
            }
        });
    }

    private void unSubscribe() {
        favoritesService.unsubscribe(radioId, false).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Retrofit calls onResponse for any HTTP status, so the status is checked. An
                // error status or a network failure leaves the button unchanged.
                if (response.isSuccessful()) switchTuneButton(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    private void subscribe() {
        favoritesService.subscribe(radioId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // As in unSubscribe, an error status or a network failure leaves the button
                // unchanged.
                if (response.isSuccessful()) switchTuneButton(true);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * Applies the subscribed or unsubscribed look and label to the stay-tune button and records
     * the state in isSubscribe.
     */
    @SuppressLint("SetTextI18n")

    private void switchTuneButton(boolean stay) {
        // Returns before any view is touched while the activity is gone; isSubscribe then keeps
        // its earlier value.
        if (radioProfileCallback.getBaseActivity() == null) return;

        if (stay) {
            binding.btnStayTune.setBackgroundResource(R.drawable.button_fill_rounded_white);
            binding.btnStayTune.setTextColor(ThemeHelper.getColorAttr(radioProfileCallback.getBaseActivity(), R.attr.colorPrimary));
            binding.btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTuned());
        } else {
            binding.btnStayTune.setBackgroundResource(R.drawable.button_fill_rounded_primary);
            binding.btnStayTune.setTextColor(Color.WHITE);
            binding.btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTune());
        }

        isSubscribe = stay;
    }

    /**
     * Fills a new InfoAdapter with each contact or social value whose show flag is on and whose
     * text is non-null, non-empty and not a single space, so an email of " " adds no entry.
     */
    private void renderRadioInfo(Radio radio) {
        InfoAdapter adapter = new InfoAdapter(radioProfileCallback.getBaseActivity(), radio.getName());
        binding.rvInfo.setAdapter(adapter);

        if (radio.isEmailShowEnable() && radio.getEmail() != null && !radio.getEmail().isEmpty() && !radio.getEmail().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getEmail(), radio.getEmail(), R.drawable.ic_mail));
        }

        if (radio.isWebsiteShowEnable() && radio.getWebsite() != null && !radio.getWebsite().isEmpty() && !radio.getWebsite().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getWebsite(), radio.getWebsite(), R.drawable.ic_web_black));
        }

        if (radio.isFacebookShowEnable() && radio.getFacebookPageName() != null && !radio.getFacebookPageName().isEmpty() && !radio.getFacebookPageName().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getFacebookPageName(), radio.getFacebookPageUrl(), R.drawable.facebook));
        }

        if (radio.isYoutubeShowEnable() && radio.getYoutubeId() != null && !radio.getYoutubeId().isEmpty() && !radio.getYoutubeId().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getYoutubeId(), radio.getYoutubeUrl(), R.drawable.youtube));
        }

        if (radio.isTwitterShowEnable() && radio.getTwitterId() != null && !radio.getTwitterId().isEmpty() && !radio.getTwitterId().equals(" ")) {
            // When the primary Twitter id is unusable the alternate id is tried; both entries link
            // to the same Twitter URL.
            adapter.add(new RadioInfoModel(radio.getTwitterId(), radio.getTwitterUrl(), R.drawable.twitter));
        } else if (radio.isTwitterShowEnable() && radio.getmTwitterId() != null && !radio.getmTwitterId().isEmpty() && !radio.getmTwitterId().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getmTwitterId(), radio.getTwitterUrl(), R.drawable.twitter));
        }

        if (radio.isInstagramShowEnable() && radio.getInstagramId() != null && !radio.getInstagramId().isEmpty() && !radio.getInstagramId().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getInstagramId(), radio.getInstagramUrl(), R.drawable.instagram));
        }

        if (radio.isPhoneLiveShowEnable() && radio.getPhoneLive() != null && !radio.getPhoneLive().isEmpty() && !radio.getPhoneLive().equals(" ")) {
            // The phone entry carries a null link, unlike the other entries, which pass their
            // value or a URL.
            adapter.add(new RadioInfoModel(radio.getPhoneLive(), null, R.drawable.ic_phone_android_black));
        }

        if (radio.isSmsShowEnable() && radio.getSmsNumber() != null && !radio.getSmsNumber().isEmpty() && !radio.getSmsNumber().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getSmsNumber(), radio.getSmsNumber(), R.drawable.ic_message));
        }

        // The whole info block is hidden when no entry passed the checks.
        if (adapter.getAll().isEmpty()) {
            binding.containerRadioInfo.setVisibility(View.GONE);
        } else {
            binding.containerRadioInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When hasAccess is true, the full profile shows. Otherwise the content is hidden and either
     * the event card or the private notice appears. btnMore and actionContainer become INVISIBLE
     * rather than GONE, so they keep their layout space.
     */
    private void showHideContent(boolean hasAccess, boolean isViewReady, ClassRoom event, boolean withHeader, boolean isLoading) {
        // The reload screen is always cleared first, so any later state replaces a failed load.
        showReloadButton(false);

        if (isLoading) {
            // While loading only the spinner shows; access, event and header arguments are ignored
            // in that case.
            binding.loading.getRoot().setVisibility(View.VISIBLE);
            binding.tvPrivateInfo.setVisibility(View.GONE);
            binding.eventContainer.setVisibility(View.GONE);
            binding.contentContainer.setVisibility(View.GONE);
        } else {
            binding.loading.getRoot().setVisibility(View.GONE);

            if (hasAccess) {
                binding.contentContainer.setVisibility(View.VISIBLE);
                binding.btnMore.setVisibility(View.VISIBLE);
                binding.actionContainer.setVisibility(View.VISIBLE);
                binding.tvPrivateInfo.setVisibility(View.GONE);
                binding.eventContainer.setVisibility(View.GONE);
                binding.btnStayTune.setVisibility(withHeader ? View.VISIBLE : View.GONE);
            } else {
                binding.contentContainer.setVisibility(View.GONE);
                binding.btnMore.setVisibility(View.INVISIBLE);
                binding.actionContainer.setVisibility(View.INVISIBLE);
                binding.btnStayTune.setVisibility(View.GONE);

                // Without access, an event room gets the event card and any other room, or none,
                // gets the private notice.
                if (event != null && event.isEvent()) {
                    binding.tvPrivateInfo.setVisibility(View.GONE);
                    binding.eventContainer.setVisibility(View.VISIBLE);

                    binding.tvEventName.setText(event.getName());
                    String startDate = DateUtils.normalize(event.getStartDate());
                    String endDate = DateUtils.normalize(event.getEndDate());
                    // Shows a "Date" line followed by the normalized start and end, for example
                    // "Date", then "start - end" on the next line.
                    binding.tvEventDate.setText("Date" + "\n" + startDate + " - " + endDate);

                    // Once the event's end date is past, the register button loses its listener
                    // and is hidden, so ended events cannot be paid for.
                    if (DateUtils.isBeforeNow(event.getEndDate())) {
                        binding.tvEventRegister.setOnClickListener(null);
                        binding.tvEventRegister.setVisibility(View.GONE);
                    } else {
                        binding.tvEventRegister.setOnClickListener(view -> loadPaymentUrl(event.getPackageId()));
                        binding.tvEventRegister.setVisibility(View.VISIBLE);
                    }

                    // The card sits at the top when a page header is shown and is centered
                    // otherwise; the change is applied through post like the title margin.
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.eventContainer.getLayoutParams();
                    if (withHeader) {
                        params.gravity = Gravity.TOP;
                    } else {
                        params.gravity = Gravity.CENTER;
                    }
                    binding.eventContainer.post(() -> binding.eventContainer.setLayoutParams(params));
                } else {
                    binding.tvPrivateInfo.setVisibility(View.VISIBLE);
                    binding.eventContainer.setVisibility(View.GONE);

                    // The private notice follows the same top-or-center rule as the event card.
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.tvPrivateInfo.getLayoutParams();
                    if (withHeader) {
                        params.gravity = Gravity.TOP;
                    } else {
                        params.gravity = Gravity.CENTER;
                    }
                    binding.tvPrivateInfo.post(() -> binding.tvPrivateInfo.setLayoutParams(params));
                }
            }
        }
    }

    /**
     * The spinner replaces the register button until the key request finishes, and both success
     * and error restore the button.
     */
    private void loadPaymentUrl(String packageId) {
        binding.loadingEvent.setVisibility(View.VISIBLE);
        binding.tvEventRegister.setVisibility(View.GONE);

        createClient().create(PaymentService.class)
                .getKey().enqueue(new ResponseHelper<KeyModel>() {
            @Override
            public void onSuccess(KeyModel keyModel) {
                // The URL is the payment base plus "paymentmethod/", the package id and the key as
                // a query; package "p1" and key "k" give base + "paymentmethod/p1?key=k".
                String url = ServiceGenerator.getPaymentBaseUrl(radioProfileCallback.getBaseActivity()) + "paymentmethod/" + packageId + "?key=" + keyModel.getKey();
                Intent i = new Intent(radioProfileCallback.getBaseActivity(), ActivityWebViewPayment.class);
                i.putExtra("url", url);
                radioProfileCallback.getBaseActivity().startActivity(i);

                binding.loadingEvent.setVisibility(View.GONE);
                binding.tvEventRegister.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String message) {
                binding.loadingEvent.setVisibility(View.GONE);
                binding.tvEventRegister.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds a fresh client on each call. Its interceptor adds an Authorization header with the
     * stored token to every request, and callbacks are posted to the main looper so they can
     * update views.
     */
    private Retrofit createClient() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();

            request = request.newBuilder()
                    .addHeader("Authorization", AuthenticationUtils.getToken(SvaraApplication.getAppContext()))
                    .build();

            return chain.proceed(request);
        }).build();

        return new Retrofit.Builder()
                .client(client)
                .baseUrl(ServiceGenerator.getPaymentBaseUrl(SvaraApplication.getAppContext()))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * Starts the liveness chain; only the audio check is called directly.
     */
    private void cekStreamStat(Radio radio) {
        checkAudioStream(radio);
    }

    private void checkAudioStream(Radio radio) {
        // The video check starts only inside the audio callback, so the two run in sequence and
        // the label appears once both answers exist.
        StreamStatsHelpers.create(playerRequest.requestBaseActivity(), response -> {
            this.isAudioStreamOn = response;
            checkVideoStream(radio);
        }).checkAudio(radio.getAudio());
    }

    private void checkVideoStream(Radio radio) {
        StreamStatsHelpers.create(playerRequest.requestBaseActivity(), response -> {
            this.isVideoStreamOn = response;
            bindLiveStat();
        }).checkVideo(radio.getVideoUrl());
    }

    /**
     * Returns while the inherited radio is still unset, leaving the live label hidden.
     */
    private void bindLiveStat() {
        if (radio == null) return;

        // Label mapping: both streams give "Live Now", only audio gives "Live Audio", only video
        // gives "Live Video", and neither gives "Stream Off". The video button is on only while
        // the video stream is live.
        if (isAudioStreamOn && isVideoStreamOn) {
            binding.tvLiveInfo.setText("Live Now");
            setupVideoButton(true);
        } else if (isAudioStreamOn) {
            binding.tvLiveInfo.setText("Live Audio");
            setupVideoButton(false);
        } else if (isVideoStreamOn) {
            binding.tvLiveInfo.setText("Live Video");
            setupVideoButton(true);
        } else {
            binding.tvLiveInfo.setText("Stream Off");
            setupVideoButton(false);
        }

        // The fade-in replays every time liveness is bound, including each reload.
        Animation fadeIn = AnimationUtils.loadAnimation(binding.tvLiveInfo.getContext(), R.anim.radio_stat);
        binding.tvLiveInfo.startAnimation(fadeIn);
        binding.tvLiveInfo.setVisibility(View.VISIBLE);
    }

    private void setupVideoButton(boolean isHasVideoStream) {
        // Sets the active state of the play-video button in the action row.
        channelActionAdapter.setupActiveButton(channelActionAdapter.indexOfPlayVideo, isHasVideoStream);
    }

    private void setupChatButton(Radio radio) {
        boolean enableChat = false;
        // "all" enables chat; "appOnly" enables it when the radio has no app id or its app id
        // matches the logged-in app user id; "off" and any other value leave it disabled.
        switch (radio.getEnableChat()) {
            case "all":
                enableChat = true;
                break;

            case "appOnly":
                if (radio.getApps() == null || radio.getApps().getId() == null) {
                    enableChat = true;
                } else {
                    String appId = AuthenticationUtils.getLoggeInAppUserId(playerRequest.requestBaseActivity());
                    if (radio.getApps().getId().equals(appId)) {
                        enableChat = true;
                    }
                }
                break;

            case "off":
            default:
                break;
        }

        channelActionAdapter.setupActiveButton(channelActionAdapter.indexOfChat, enableChat);
    }

    @Override
    public void onPlaybackStateChange(PlaybackStateCompat state) {
        // The audio button shows active only when this radio's id is the one playing and the state
        // is playing or buffering; any other id or state marks it inactive.
        showPlayerOnPlay(state);
        channelActionAdapter.setupActiveButton(
                channelActionAdapter.indexOfPlayAudio,
                playerRequest.getPlayingId().equals(radioId) &&
                        (state.getState() == PlaybackState.STATE_PLAYING || state.getState() == PlaybackState.STATE_BUFFERING));
    }

}
