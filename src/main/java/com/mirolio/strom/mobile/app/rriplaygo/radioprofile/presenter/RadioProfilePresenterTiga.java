/*
 * Runs a radio's profile screen. onCreateView inflates the binding once, wires the lists and
 * buttons, and starts initialize, which shows a spinner and requests the radio data and the
 * subscription state. When updateView receives a radio, the header, the action buttons, the
 * contact grid, the sections, the curation and the live-stream label are filled from it, and
 * showHideContent chooses between the loading view, the content, an event card and a private
 * notice. This presenter shares the radio, radioId, the adapters and isFavored with its base
 * presenter. The play and chat buttons hand playback to the host activity, and
 * onPlaybackStateChange swaps the play icon to match what is playing.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile.presenter;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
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

import com.bumptech.glide.Glide;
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
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.classRoom.ClassRoom;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.curation.CurationPagesMetadata;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Radio;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Show;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.favorites.RadioFavorite;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.RadioService;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.FragmentRadioProfile3Binding;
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

public class RadioProfilePresenterTiga extends BaseRadioProfilePresenter {

    /**
     * Handed to each ShowsAdapter that either constructor builds.
     */
    private static final int NB_SHOWS_PREVIEW = 5;

    /**
     * Null until the first onCreateView. Every method that touches views dereferences it, so none
     * of them may run before the view exists. It is kept afterwards, so a second onCreateView
     * returns the same root.
     */
    FragmentRadioProfile3Binding binding;
    /**
     * Records the last state applied by switchTuneButton. The stay-tune click reads it to choose
     * between subscribe and unSubscribe.
     */
    private boolean isSubscribe = false;
    private final RadioService radioService;
    private final ShowsAdapter showsAdapter;
    private final CurationAdapter curationAdapter;
    private final PlayerFragmentRequest playerRequest;

    /**
     * Set in turn by the audio and video stream checks, then read together by bindLiveStat.
     */
    private boolean isAudioStreamOn = false;
    private boolean isVideoStreamOn = false;
    /**
     * Makes refresh skip its first call, because initialize already issues the same getRadioData
     * request when the view is first built.
     */
    private boolean isFirstCreateView = true;

    /**
     * Builds a presenter for one radio by id. The service and both adapters are created from the
     * callback's base activity, and showPlayerOnNewPlay keeps the value the base presenter gave
     * it.
     */
    public RadioProfilePresenterTiga(PlayerFragmentRequest playerRequest, RadioProfileFragment.RadioProfileCallback radioProfileCallback, String radioId) {
        super(radioProfileCallback, radioId);

        radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, radioProfileCallback.getBaseActivity());
        showsAdapter = new ShowsAdapter(radioProfileCallback.getBaseActivity(), NB_SHOWS_PREVIEW);
        curationAdapter = new CurationAdapter(radioProfileCallback.getBaseActivity());

        this.radioProfileCallback = radioProfileCallback;
        this.playerRequest = playerRequest;
    }

    /**
     * Builds a presenter for one item of a playable list. The radio id is read from radios at
     * position, so position must be a valid index or radios.get throws. The play buttons pass the
     * list and the position to Play when isRadioList is set.
     */
    public RadioProfilePresenterTiga(PlayerFragmentRequest playerRequest,
                                     RadioProfileFragment.RadioProfileCallback callback,
                                     List<PlayableModel> radios,
                                     int position) {
        super(callback, radios.get(position).getRadioId(), radios, position);

        radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, callback.getBaseActivity());
        showsAdapter = new ShowsAdapter(callback.getBaseActivity(), NB_SHOWS_PREVIEW);
        curationAdapter = new CurationAdapter(callback.getBaseActivity());

        this.radioProfileCallback = callback;
        this.playerRequest = playerRequest;
        // Starting playback from this page does not open the player by default. The play click
        // sets the flag to true only for TV items.
        this.showPlayerOnNewPlay = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // An existing binding is returned as it is, so listeners, adapters and the first load are
        // set up only once per presenter, and initialize does not run again here.
        if (binding != null) {
            return binding.getRoot();
        }

        binding = FragmentRadioProfile3Binding.inflate(inflater, container, false);
        // Each offset change recomputes the dim alphas and the title margin from the app bar's
        // position.
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarScroll(appBarLayout));

        // The spacer heights are set later, after the status bar view has been posted through
        // layout.
        initHeaderSpacers();

        binding.rvCuration.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        binding.rvCuration.setAdapter(curationAdapter);
        // Nested scrolling is turned off on each list, so the enclosing scroll moves them with the
        // page.
        binding.rvCuration.setNestedScrollingEnabled(false);

        // Contact entries are laid out two per row. The adapter for rvInfo is attached later by
        // renderRadioInfo, which builds a new one for each loaded radio.
        binding.rvInfo.setLayoutManager(new GridLayoutManager(playerRequest.requestBaseActivity()
                , 2, GridLayoutManager.VERTICAL, false));
        binding.rvInfo.setNestedScrollingEnabled(false);
        binding.rvShows.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        binding.rvShows.setAdapter(showsAdapter);
        binding.rvShows.setNestedScrollingEnabled(false);
        binding.rvHost.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()
                , LinearLayoutManager.HORIZONTAL, false));
        // The host and content adapters are inherited from the base presenter.
        binding.rvHost.setAdapter(featuredHostAdapter);
        binding.rvHost.setNestedScrollingEnabled(false);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        binding.rvContent.setAdapter(radioContentAdapter);
        binding.rvContent.setNestedScrollingEnabled(false);

        // The label starts as the not-subscribed text. switchTuneButton changes it once
        // checkStayTune gets an answer.
        binding.btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTune());

        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textSocial);
        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textHost);
        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textShow);
        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textPodcast);

        AdmobHelper.getAds(binding.adView);

        binding.btnBack.setOnClickListener(v -> radioProfileCallback.getBaseActivity().onBackPressed());
        // Reload repeats the whole first load: the spinner, the radio data request and the
        // subscription check.
        binding.btnReload.setOnClickListener(v -> initialize());

        // Stays hidden until bindLiveStat has results from both stream checks.
        binding.tvLiveInfo.setVisibility(View.GONE);
        initialize();
        return binding.getRoot();
    }

    private void initialize() {
        // Hides the page header and forces the activity toolbar off while loading. The true flag
        // overrides the first argument for the toolbar.
        setupHeader(false, true);

        // Only the last argument counts here: true shows the spinner and returns before the other
        // arguments are read.
        showHideContent(
                false,
                false,
                null,
                false,
                true
        );

        getRadioData();
        // The subscription state is requested separately from the radio data, and it styles the
        // stay-tune button on its own.
        checkStayTune();
    }

    /**
     * Shows or hides the page header and the stay-tune button together. Outside the initial state
     * the toolbar is the inverse of the page header, so exactly one of them is shown:
     * withPageHeader true hides the toolbar, and false shows it.
     */
    private void setupHeader(boolean withPageHeader, boolean initialState) {
        int visibility = withPageHeader ? View.VISIBLE : View.GONE;
        binding.appBar.setVisibility(visibility);
        binding.btnStayTune.setVisibility(visibility);
        if (initialState) {
            playerRequest.requestBaseActivity().setToolbarVisibility(false);
        } else {
            playerRequest.requestBaseActivity().setToolbarVisibility(!withPageHeader);
        }
    }

    @Override
    public void refresh() {
        if (!isFirstCreateView) {
            getRadioData();
        }
        isFirstCreateView = false;
    }

    /**
     * Renders the inherited isFavored flag. The follow click reads the same flag to choose between
     * adding and removing.
     */
    @Override
    public void setBtnFavorite() {
        if (isFavored) {
            binding.btnFollow.setImageResource(R.drawable.ic_mark_filled);
        } else {
            binding.btnFollow.setImageResource(R.drawable.ic_mark_line);
        }
    }

    /**
     * Fills the profile for a loaded radio. A null radio returns at once and leaves the screen as
     * it was, for example still showing the spinner. The radio's page-header flag decides both the
     * toolbar and where the locked notices sit.
     */
    @Override
    public void updateView(Radio radio, boolean hasAccess, ClassRoom room) {
        if (radio == null) {
            return;
        }

        setupHeader(radio.isWithPageHeader(), false);
        showHideContent(hasAccess, true, room, radio.isWithPageHeader(), false);

        binding.tvRadioName.setText(radio.getName());

        // Nulls become empty strings, so the format never prints null. Example: frequency 101.2,
        // band FM and city Springfield give 101.2 FM - Springfield. A city shorter than two
        // characters after trimming is dropped, which gives 101.2 FM followed by a trailing space.
        final String frequency = radio.getFrequency() == null ? "" : radio.getFrequency().trim();
        final String band = radio.getBand() == null ? "" : radio.getBand().trim();
        final String city = radio.getCity() == null || radio.getCity().trim().length() < 2 ?
                "" : "- " + radio.getCity();

        binding.tvFrequency.setText(String.format("%s %s %s", frequency, band, city));

        binding.textHost.setText(radio.getDjSectionTitle());
        binding.textShow.setText(radio.getProgramSectionTitle());
        binding.textPodcast.setText(radio.getPodcastSectionTitle());

        // The viewer count is shown on every update, whether or not the user has access.
        binding.tvViewer.setText(radio.getTotalViews());
        binding.viewerContainer.setVisibility(View.VISIBLE);

        // Reads the inherited radio field, not this method's parameter, to decide which sections
        // load and which are shown.
        handleHide();

        final String imageUrl = radio.getCoverImageExtraLargeTransparent();
        PlaceholderUtil.into(
                binding.imgCover.getContext(),
                radio.getPlaceholderTransparent(),
                imageUrl,
                binding.imgCover
        );

        // The play listener reads the inherited radio field at click time, not the radio passed in
        // here.
        binding.btnPlay.setOnClickListener(onBtnPlayPauseClick);

        // Passing isTv as true always dims the video button, so TV radios are started only through
        // btnPlay or the chat button.
        setupVideoButton(radio.getVideoUrl(), radio.getKind().equals("tv"));
        setupChatButton(radio);

        binding.btnShare.setOnClickListener(new SingleClickListener(3000) {
            @Override
            public void performClick(View v) {
                Share(radio);
            }
        });

        // The choice between adding and removing is made at click time from isFavored.
        binding.btnFollow.setOnClickListener(new SingleClickListener(2000) {
            @Override
            public void performClick(View v) {
                if (isFavored) {
                    removeFromFavorite();
                } else {
                    addToFavorite();
                }
            }
        });

        // The choice is made from isSubscribe, which changes only after the server confirms
        // through switchTuneButton.
        binding.btnStayTune.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                if (isSubscribe) {
                    unSubscribe();
                } else subscribe();
            }
        });

        // Both adapters are emptied on each update. The more-shows and more-hosts buttons pass
        // whatever the adapters hold at the moment of the click, not what they held here.
        showsAdapter.clearAll();
        featuredHostAdapter.clearAll();
        binding.btnMoreShows.setOnClickListener(v -> goMoreInfo(RadioMoreInfoFragment.newMoreShowsInstance(
                showsAdapter.getAll(), radio.getProgramSectionTitle()
        )));

        binding.btnMoreHosts.setOnClickListener(v -> goMoreInfo(RadioMoreInfoFragment.newMoreHostsInstance(
                featuredHostAdapter.getAll(), radio.getDjSectionTitle()
        )));

        // Contents are passed to the more-info screen by radio id rather than as adapter items.
        binding.btnMoreContents.setOnClickListener(v -> goMoreInfo(RadioMoreInfoFragment.newMoreContentsInstance(
                radioId, radio.getPodcastSectionTitle()
        )));

        // The action dialog receives this update's radio wrapped with Parceler.
        binding.btnMore.setOnClickListener(v ->
                ActionDialog.newInstance(Radio.ACTION_TYPE, Parcels.wrap(radio))
                        .show(radioProfileCallback.getBaseActivity().getSupportFragmentManager(), "dialog")
        );

        // Attaches a new info adapter on each update, so earlier entries do not carry over.
        renderRadioInfo(radio);
        checkFavorite();
        // Curation is requested only while its adapter is empty, so later updates keep the pages
        // already received.
        if (curationAdapter.getItemCount() < 1) {
            getCuration();
        }

        // The live-stream state is checked only with access. Without access, tvLiveInfo is left as
        // it was.
        if (hasAccess) {
            cekStreamStat(radio);
        }
    }

    /**
     * For each section, this either hides its container or starts its load and shows it. Before
     * new podcast content is requested, the content adapter is cleared.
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
     * Always hides the spinner. When the reload button is shown, it also hides the header, the
     * event card, the private notice, the content and the stay-tune button.
     */
    @Override
    public void showReloadButton(boolean show) {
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

    /**
     * Three cases are checked in order. A TV item always calls Play. This radio, when playing or
     * buffering, is stopped. Anything else starts playback, as the whole list from position when
     * isRadioList is set. Example: radio A is buffering and its button is tapped, so stop is sent;
     * if radio B were playing instead, A would start.
     */
    private final SingleClickListener onBtnPlayPauseClick = new SingleClickListener() {
        @Override
        public void performClick(View v) {
            if (radio == null) {
                return;
            }

            // Only TV items open the player on the next play. For other kinds the flag is cleared.
            showPlayerOnNewPlay = radio.getKind().equals("tv");

            if (radio.getKind().equals("tv")) {
                radioProfileCallback.getBaseActivity().Play(radio);
            } else if (playerRequest.getPlayingId().equals(radioId) &&
                    (playerRequest.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING
                            || playerRequest.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_BUFFERING)) {

                playerRequest.getController().getTransportControls().stop();

            } else {
                if (isRadioList) {
                    radioProfileCallback.getBaseActivity().Play(radios, position);
                } else {
                    radioProfileCallback.getBaseActivity().Play(radio);
                }
            }
        }
    };

    /**
     * The post defers the read until the status bar view has gone through layout. Both spacers
     * then receive the same height.
     */
    private void initHeaderSpacers() {
        binding.statusBarHeight.post(() -> {
            final int statusBarHeight = binding.statusBarHeight.getStatusBarHeight();

            ViewGroup.LayoutParams layoutParams = binding.spacer.getLayoutParams();
            layoutParams.height = statusBarHeight;
            binding.spacer.setLayoutParams(layoutParams);

            layoutParams = binding.spacerTitle.getLayoutParams();
            layoutParams.height = statusBarHeight;
            binding.spacerTitle.setLayoutParams(layoutParams);
        });
    }

    /**
     * The fraction comes from the app bar's y position. That position runs from 0 when expanded to
     * minus the total scroll range when collapsed, so percentage runs from 0 to -1.
     */
    private void onAppBarScroll(AppBarLayout appBarLayout) {
        if (radioProfileCallback.getBaseActivity() == null) return;

        final float maxOffset = appBarLayout.getTotalScrollRange();

        float offset = appBarLayout.getY();
        final float percentage = offset / maxOffset;

        // At half collapse, percentage is -0.5: the dimFrame alpha is 1 - 0.5 = 0.5 and the
        // dimImage alpha is 0.75 * 0.5 = 0.375. Fully expanded gives 1 and 0; fully collapsed
        // gives 0 and 0.75.
        binding.dimFrame.setAlpha(1 + percentage);
        binding.dimImage.setAlpha(0.75f * -percentage);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.tvRadioName.getLayoutParams();

        Resources resources = radioProfileCallback.getBaseActivity().getResources();
        final float maxOffsetMargin = PixelHelper.dpToPixel(40, resources.getDisplayMetrics());
        final float minOffsetMargin = PixelHelper.dpToPixel(12, resources.getDisplayMetrics());

        // Title slides from the minimum margin towards the maximum one as the header collapses
        offset = minOffsetMargin + maxOffsetMargin * -percentage;
        // At percentage -0.5 the margin is 12dp + 40dp * 0.5 = 32dp, in pixels; fully collapsed it
        // reaches 52dp. Returning when the integer margin has not changed avoids a layout request
        // on every scroll tick.
        if (layoutParams.leftMargin == (int) offset) return;
        layoutParams.leftMargin = (int) offset;
        // Posted so the new layout params are applied after the current offset callback has
        // finished.
        binding.tvRadioName.post(() -> binding.tvRadioName.setLayoutParams(layoutParams));
    }

    /**
     * When isUpdatingRadioData is true, only the spinner is shown and all other arguments are
     * ignored. Otherwise access decides between content and the locked state. The locked state
     * shows the event card when room is an event, and the private notice in every other case.
     */
    private void showHideContent(boolean hasAccess, boolean isViewReady,
                                 ClassRoom room, boolean withHeaderView,
                                 boolean isUpdatingRadioData) {
        // Clears the reload state first, so the spinner, the content and the notices are all
        // decided again below.
        showReloadButton(false);

        if (isUpdatingRadioData) {
            binding.loading.getRoot().setVisibility(View.VISIBLE);

            binding.tvPrivateInfo.setVisibility(View.GONE);
            binding.eventContainer.setVisibility(View.GONE);
            binding.contentContainer.setVisibility(View.GONE);
            return;
        } else {
            binding.loading.getRoot().setVisibility(View.GONE);
        }

        if (hasAccess) {
            binding.contentContainer.setVisibility(View.VISIBLE);
            binding.btnMore.setVisibility(View.VISIBLE);
            binding.actionContainer.setVisibility(View.VISIBLE);

            binding.tvPrivateInfo.setVisibility(View.GONE);
            binding.eventContainer.setVisibility(View.GONE);
            // The stay-tune button appears only when the page header is used.
            binding.btnStayTune.setVisibility(withHeaderView ? View.VISIBLE : View.GONE);
        } else {
            binding.contentContainer.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the space of the more and action views in the
            // layout while the content is locked.
            binding.btnMore.setVisibility(View.INVISIBLE);
            binding.actionContainer.setVisibility(View.INVISIBLE);
            binding.btnStayTune.setVisibility(View.GONE);

            if (room == null || !room.isEvent()) {
                binding.tvPrivateInfo.setVisibility(View.VISIBLE);
                binding.eventContainer.setVisibility(View.GONE);

                // With a page header the notice sits at the top; without one it is centred. The
                // change is posted, like the title margin.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.tvPrivateInfo.getLayoutParams();
                if (withHeaderView) {
                    layoutParams.gravity = Gravity.TOP;
                } else {
                    layoutParams.gravity = Gravity.CENTER;
                }

                binding.tvPrivateInfo.post(() -> binding.tvPrivateInfo.setLayoutParams(layoutParams));
            } else {

                binding.tvPrivateInfo.setVisibility(View.GONE);
                binding.eventContainer.setVisibility(View.VISIBLE);

                binding.tvEventName.setText(room.getName());
                String startDate = DateUtils.normalize(room.getStartDate());
                String endDate = DateUtils.normalize(room.getEndDate());
                // The dates are normalized for display. The raw end date is what decides below
                // whether registration is still open.
                binding.tvEventDate.setText("Date\n" + startDate + " - " + endDate);

                // Registration is offered only while the end date is not in the past. Once the
                // event has ended, the listener is cleared as well, so a leftover click cannot
                // start a payment.
                if (DateUtils.isBeforeNow(room.getEndDate())) {
                    binding.tvEventRegister.setOnClickListener(null);
                    binding.tvEventRegister.setVisibility(View.GONE);
                } else {
                    binding.tvEventRegister.setOnClickListener(v ->
                            loadPaymentUrl(room.getPackageId()));
                    binding.tvEventRegister.setVisibility(View.VISIBLE);
                }

                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.eventContainer.getLayoutParams();
                if (withHeaderView) {
                    layoutParams.gravity = Gravity.TOP;
                } else {
                    layoutParams.gravity = Gravity.CENTER;
                }

                binding.eventContainer.post(() -> binding.eventContainer.setLayoutParams(layoutParams));
            }
        }
    }

    /**
     * Hides the register button and shows a spinner while the payment key is fetched, then
     * restores both on success or on error. The URL joins the payment base URL, the package id and
     * the key: package p1 with key k gives the base followed by paymentmethod/p1?key=k.
     */
    private void loadPaymentUrl(String packageId) {
        binding.loadingEvent.setVisibility(View.VISIBLE);
        binding.tvEventRegister.setVisibility(View.GONE);

        // A new client is built for each request, so the token is read at the time of the call.
        PaymentService paymentService = createClient().create(PaymentService.class);
        paymentService.getKey().enqueue(new ResponseHelper<KeyModel>() {
            @Override
            public void onSuccess(KeyModel keyModel) {
                String url = ServiceGenerator.getPaymentBaseUrl(radioProfileCallback.getBaseActivity()) + "paymentmethod/"
                        + packageId +
                        "?key=" + keyModel.getKey();

                Intent intent = new Intent(radioProfileCallback.getBaseActivity()
                        , ActivityWebViewPayment.class);

                // The complete URL is passed in the url extra.
                intent.putExtra("url", url);
                radioProfileCallback.getBaseActivity().startActivity(intent);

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
     * The video button is dimmed to 30% and made inert for TV items and for URLs that are missing,
     * empty or not starting with "http"; "https" URLs pass this test. The click reads the radio's
     * current video URL, not videoUrl.
     */
    private void setupVideoButton(String videoUrl, boolean isTv) {
        if (isTv ||
                videoUrl == null ||
                videoUrl.isEmpty() ||
                !videoUrl.startsWith("http")) {
            binding.btnPlayVideo.setAlpha(0.30f);
            binding.btnPlayVideo.setOnClickListener(null);
        } else {
            binding.btnPlayVideo.setAlpha(1.0f);
            binding.btnPlayVideo.setOnClickListener(view -> {
                if (radio != null) {
                    radioProfileCallback.getBaseActivity().replaceQueue(radio);
                    radioProfileCallback.getBaseActivity().showPlayer(1, radio.getVideoUrl());
                }
            });
        }
    }

    /**
     * The decision comes from enableChat. The value all enables chat. The value appOnly enables it
     * when the radio has no app, its app has no id, or that id equals the logged-in app user id.
     * Any other value leaves it disabled. Example: appOnly with app id x while logged into x
     * enables chat; with app id y the button stays dimmed to 30%.
     */
    private void setupChatButton(Radio radio) {
        boolean isEnableShowChat = false;
        switch (radio.getEnableChat()) {
            case "all":
                isEnableShowChat = true;
                break;
            case "appOnly":
                // Enabled unless the radio belongs to an app other than the logged-in one
                if (radio.getApps() == null ||
                        radio.getApps().getId() == null ||
                        radio.getApps().getId()
                                .equals(AuthenticationUtils.getLoggeInAppUserId(playerRequest.requestBaseActivity()))) {
                    isEnableShowChat = true;
                }
                break;
        }

        if (isEnableShowChat) {
            binding.btnShowChat.setAlpha(1.0f);
            binding.btnShowChat.setOnClickListener(onBtnChatPauseClick);
        } else {
            binding.btnShowChat.setAlpha(0.30f);
            binding.btnShowChat.setOnClickListener(null);
        }
    }

    /**
     * A TV item is played and then the player opens. For other kinds, a radio that is not the
     * current one is started through Play first, as the list when isRadioList is set. A radio that
     * is already current is not restarted before the player opens.
     */
    private final View.OnClickListener onBtnChatPauseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (radio == null) {
                return;
            }

            showPlayerOnNewPlay = radio.getKind().equals("tv");

            if (radio.getKind().equals("tv")) {
                radioProfileCallback.getBaseActivity().Play(radio);
            } else {
                if (!playerRequest.getPlayingId().equals(radioId)) {
                    if (isRadioList) {
                        radioProfileCallback.getBaseActivity().Play(radios, position);
                    } else {
                        radioProfileCallback.getBaseActivity().Play(radio);
                    }
                    playerRequest.getController().getTransportControls().stop();
                }
            }

            playerRequest.requestBaseActivity().showPlayer();
        }
    };

    /**
     * Builds the contact list in a fixed order: email, website, Facebook, YouTube, Twitter,
     * Instagram, live phone, SMS. Each entry needs its show flag on and a value that is non-null,
     * non-empty and not a single space. Email, website and SMS use the same value as label and
     * link, the phone entry has no link, and the social entries pair an id or page name with its
     * URL.
     */
    private void renderRadioInfo(Radio radio) {
        InfoAdapter infoAdapter = new InfoAdapter(radioProfileCallback.getBaseActivity(), radio.getName());
        binding.rvInfo.setAdapter(infoAdapter);

        if (radio.isEmailShowEnable() && radio.getEmail() != null &&
                !radio.getEmail().isEmpty() && !radio.getEmail().equals(" ")) {
            RadioInfoModel radioInfoModel = new RadioInfoModel(radio.getEmail(), radio.getEmail(), R.drawable.ic_mail);
            infoAdapter.add(radioInfoModel);
        }

        if (radio.isWebsiteShowEnable() && radio.getWebsite() != null &&
                !radio.getWebsite().isEmpty() && !radio.getWebsite().equals(" ")) {
            RadioInfoModel radioInfoModel = new RadioInfoModel(radio.getWebsite(), radio.getWebsite(), R.drawable.ic_web_black);
            infoAdapter.add(radioInfoModel);
        }

        if (radio.isFacebookShowEnable() && radio.getFacebookPageName() != null &&
                !radio.getFacebookPageName().isEmpty() && !radio.getFacebookPageName().equals(" ")) {
            RadioInfoModel radioInfoModel = new RadioInfoModel(radio.getFacebookPageName(), radio.getFacebookPageUrl(), R.drawable.facebook);
            infoAdapter.add(radioInfoModel);
        }

        if (radio.isYoutubeShowEnable() && radio.getYoutubeId() != null &&
                !radio.getYoutubeId().isEmpty() && !radio.getYoutubeId().equals(" ")) {
            RadioInfoModel radioInfoModel = new RadioInfoModel(radio.getYoutubeId(), radio.getYoutubeUrl(), R.drawable.youtube);
            infoAdapter.add(radioInfoModel);
        }

        // If the primary Twitter id fails the checks, getmTwitterId is tried as the label, still
        // linked with getTwitterUrl. At most one Twitter entry is added.
        if (radio.isTwitterShowEnable() && radio.getTwitterId() != null &&
                !radio.getTwitterId().isEmpty() && !radio.getTwitterId().equals(" ")) {
            RadioInfoModel radioInfoModel = new RadioInfoModel(radio.getTwitterId(), radio.getTwitterUrl(), R.drawable.twitter);
            infoAdapter.add(radioInfoModel);
        } else if (radio.isTwitterShowEnable() && radio.getmTwitterId() != null &&
                !radio.getmTwitterId().isEmpty() && !radio.getmTwitterId().equals(" ")) {
            RadioInfoModel radioInfoModel = new RadioInfoModel(radio.getmTwitterId(), radio.getTwitterUrl(), R.drawable.twitter);
            infoAdapter.add(radioInfoModel);
        }

        if (radio.isInstagramShowEnable() && radio.getInstagramId() != null &&
                !radio.getInstagramId().isEmpty() && !radio.getInstagramId().equals(" ")) {
            RadioInfoModel radioInfoModel = new RadioInfoModel(radio.getInstagramId(), radio.getInstagramUrl(), R.drawable.instagram);
            infoAdapter.add(radioInfoModel);
        }

        if (radio.isPhoneLiveShowEnable() && radio.getPhoneLive() != null &&
                !radio.getPhoneLive().isEmpty() && !radio.getPhoneLive().equals(" ")) {
            RadioInfoModel radioInfoModel = new RadioInfoModel(radio.getPhoneLive(), null, R.drawable.ic_phone_android_black);
            infoAdapter.add(radioInfoModel);
        }

        if (radio.isSmsShowEnable() && radio.getSmsNumber() != null &&
                !radio.getSmsNumber().isEmpty() && !radio.getSmsNumber().equals(" ")) {
            RadioInfoModel radioInfoModel = new RadioInfoModel(radio.getSmsNumber(), radio.getSmsNumber(), R.drawable.ic_message);
            infoAdapter.add(radioInfoModel);
        }

        // The section disappears when no entry qualified.
        if (infoAdapter.getAll().isEmpty()) {
            binding.containerRadioInfo.setVisibility(View.GONE);
        } else {
            binding.containerRadioInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the results to the adapter's current items rather than replacing them.
     */
    @Override
    public void onShowResponse(List<Show> showResult) {
        if (showsAdapter == null) {
            return;
        }
        showsAdapter.add(showResult);
    }

    /**
     * Hides the whole host section, including its no-info text.
     */
    @Override
    public void disableHost() {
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
     * The button changes only on a successful response. A rejected or failed call leaves the
     * button and isSubscribe as they were.
     */
    private void unSubscribe() {
        favoritesService.unsubscribe(radioId, false).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) switchTuneButton(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * Like unSubscribe, this updates the button only when the response is successful.
     */
    private void subscribe() {
        favoritesService.subscribe(radioId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) switchTuneButton(true);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * Styles the button for the given state, then records that state in isSubscribe. Subscribed
     * uses the white rounded background, primary-colour text and the getStayTuned label; otherwise
     * the button gets the primary background, white text and the getStayTune label. With no base
     * activity it returns early, and isSubscribe keeps its old value.
     */
    private void switchTuneButton(boolean subscribe) {
        if (radioProfileCallback.getBaseActivity() == null) {
            return;
        }

        if (subscribe) {
            binding.btnStayTune.setBackgroundResource(R.drawable.button_fill_rounded_white);
            binding.btnStayTune.setTextColor(ThemeHelper.getColorAttr(
                    radioProfileCallback.getBaseActivity(),
                    R.attr.colorPrimary
            ));

            binding.btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTuned());
        } else {
            binding.btnStayTune.setBackgroundResource(R.drawable.button_fill_rounded_primary);
            binding.btnStayTune.setTextColor(Color.WHITE);

            binding.btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTune());
        }
        isSubscribe = subscribe;
    }

    /**
     * An empty body or a network failure is treated as not subscribed.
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

    /**
     * Unsuccessful responses and failures are ignored. The adapter then stays empty, so the next
     * updateView requests curation again.
     */
    private void getCuration() {
        radioService.getCurationPages(radioId,
                AuthenticationUtils.getCurationOption(radioProfileCallback.getBaseActivity()))
                .enqueue(new Callback<List<CurationPagesMetadata>>() {
                    @Override
                    public void onResponse(Call<List<CurationPagesMetadata>> call,
                                           Response<List<CurationPagesMetadata>> response) {
                        if (response.isSuccessful()) {
                            curationAdapter.smoothItem(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CurationPagesMetadata>> call, Throwable t) {}
                });
    }

    /**
     * When another item is playing, the play icon is shown whatever the state. For this radio the
     * stop icon appears while playing or buffering, which are the same states in which the play
     * click sends stop.
     */
    @Override
    public void onPlaybackStateChange(PlaybackStateCompat state) {
        showPlayerOnPlay(state);
        if (!playerRequest.getPlayingId().equals(radioId)) {
            Glide.with(binding.btnPlay)
                    .load(R.drawable.ic_play_player)
                    .into(binding.btnPlay);
            return;
        }

        if (state.getState() == PlaybackStateCompat.STATE_PLAYING || state.getState() == PlaybackStateCompat.STATE_BUFFERING) {
            Glide.with(binding.btnPlay)
                    .load(R.drawable.ic_stop_player)
                    .into(binding.btnPlay);
        } else {
            Glide.with(binding.btnPlay)
                    .load(R.drawable.ic_play_player)
                    .into(binding.btnPlay);
        }
    }

    /**
     * Builds a separate Retrofit client for the payment base URL. The interceptor adds an
     * Authorization header to each request, using the token stored at that moment. Callbacks are
     * posted to the main looper, so the response handlers can change views directly.
     */
    private Retrofit createClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    Request request = original.newBuilder()
                            .addHeader("Authorization", AuthenticationUtils.getToken(SvaraApplication.getAppContext()))
                            .build();

                    return chain.proceed(request);
                }).build();

        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ServiceGenerator.getPaymentBaseUrl(SvaraApplication.getAppContext()))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * Starts the chain: the audio check, then the video check, then bindLiveStat.
     */
    private void cekStreamStat(Radio radio) {
        checkAudioStream(radio);
    }

    /**
     * The video check starts only inside the audio callback, so bindLiveStat runs once both flags
     * hold this radio's results.
     */
    private void checkAudioStream(Radio radio) {
        StreamStatsHelpers.create(playerRequest.requestBaseActivity(),
                isAudio -> {
                    isAudioStreamOn = isAudio;
                    checkVideoStream(radio);
                }).checkAudio(radio.getAudio());
    }

    private void checkVideoStream(Radio radio) {
        StreamStatsHelpers.create(playerRequest.requestBaseActivity(),
                isVideo -> {
                    isVideoStreamOn = isVideo;
                    bindLiveStat();
                })
                .checkVideo(radio.getVideoUrl());
    }

    /**
     * Picks the label from both flags: audio and video together give Live Now, one alone gives
     * Live Audio or Live Video, and neither gives Stream Off. Only the case with both on runs
     * setupVideoButton again. Every result animates the label and makes it visible.
     */
    private void bindLiveStat() {
        if (radio == null) return;

        if (isAudioStreamOn && isVideoStreamOn) {
            binding.tvLiveInfo.setText("Live Now");
            setupVideoButton(radio.getVideoUrl(), radio.getKind().equals("tv"));
        } else if (isAudioStreamOn) {
            binding.tvLiveInfo.setText("Live Audio");
        } else if (isVideoStreamOn) {
            binding.tvLiveInfo.setText("Live Video");
        } else {
            binding.tvLiveInfo.setText("Stream Off");
        }

        Animation anim = AnimationUtils.loadAnimation(binding.tvLiveInfo.getContext(), R.anim.radio_stat);
        binding.tvLiveInfo.startAnimation(anim);
        binding.tvLiveInfo.setVisibility(View.VISIBLE);
    }
}
