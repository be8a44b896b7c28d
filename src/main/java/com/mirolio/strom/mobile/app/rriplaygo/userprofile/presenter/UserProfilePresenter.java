/*
 * Drives the user profile screen: it inflates the layout, binds its views, wires the click
 * handlers and then redraws the header whenever the base presenter reports a loaded account, stats
 * or follow state. createPagerAdapter must run before onCreateView, because onCreateView hands the
 * adapter field to the ViewPager2. onCreateView must run before onViewCreated and before any of
 * the load callbacks, since those all use the view fields it fills. The floating action button
 * menu keeps its open or closed state in isFabOpen, which toggleFab and every sub-button handler
 * share. Many steps compare userId with the logged-in user id to choose between the owner's view
 * and a visitor's view.
 */
package com.mirolio.strom.mobile.app.rriplaygo.userprofile.presenter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.mirolio.strom.mobile.app.rriplaygo.CustomProject;
import com.mirolio.strom.mobile.app.rriplaygo.PlaceholderUtil;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.AccountStats;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.report.BlockBody;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.ReportService;
import com.mirolio.strom.mobile.app.rriplaygo.dialog.DialogShowImage;
import com.mirolio.strom.mobile.app.rriplaygo.dialog.reportBlock.ReportBlockDialog;
import com.mirolio.strom.mobile.app.rriplaygo.directMessage.DirectMessageFragment;
import com.mirolio.strom.mobile.app.rriplaygo.document.FragmentCreateDocument;
import com.mirolio.strom.mobile.app.rriplaygo.helper.ThemeHelper;
import com.mirolio.strom.mobile.app.rriplaygo.helper.viewPager2.ReduceScrollSensitivity;
import com.mirolio.strom.mobile.app.rriplaygo.playlist.NewPlaylistFragment;
import com.mirolio.strom.mobile.app.rriplaygo.rss.RSSFragment;
import com.mirolio.strom.mobile.app.rriplaygo.series.fragment.SeriesCreateFragment;
import com.mirolio.strom.mobile.app.rriplaygo.setting.SettingUtil;
import com.mirolio.strom.mobile.app.rriplaygo.setting.UserSettingFragment;
import com.mirolio.strom.mobile.app.rriplaygo.upload.UploadFragment;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.adapter.UserProfilePagerAdapterSvara;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments.FollowingsFragment;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments.UserProfileFragment;
import com.mirolio.strom.mobile.app.rriplaygo.video.NewVideoFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfilePresenter extends BaseUserProfilePresenter {

    private AppBarLayout appBarLayout;
    private View titleBackground;
    private TextView tvTitle;

    private ImageView imgProfile;
    private ImageView imgCover;
    private TextView tvName;
    private TextView tvUsername;
    private View followInfo;
    private View btnFollow;
    private TextView tvFollow, textBlocked;
    private View frameBlock;
    private ImageView imgFollow;
    private TextView tvFollowers;
    private TextView tvFollowings;
    private TextView tvDescription;
    private View btnEdit;
    private View btnMessage;
    private View btnUnblock;

    private View followContainer;
    /**
     * Whether the speed-dial menu under fab is open. Only toggleFab flips it, and onCreateView
     * resets it to false each time the view is rebuilt.
     */
    private boolean isFabOpen = false;
    private View btnBack;
    private View btnOption;
    TabLayout tabLayout;
    ViewPager2 viewPager;

    private UserProfilePagerAdapterSvara userProfilePagerAdapterSvara;
    private FloatingActionButton fab;
    private View fabSeries;
    private View fabPlaylist;
    private View fabPodcast;
    private View fabRSS;
    private View fabVideo;
    private View fabDocument;
    /**
     * Last AppBarLayout Y seen by the offset listener, so that repeated callbacks at the same
     * position do no work.
     */
    private float prevY = 0;
    /**
     * Whether the collapsed title and its background are currently faded in. This lets the
     * fade-out start only once, not on every scroll step below the top.
     */
    private boolean isTitleShow = false;

    /**
     * Read in onCreateView to show the back button (VISIBLE) or remove it from layout (GONE).
     */
    private boolean showBackButton = true;

    /**
     * userId is passed to the base presenter and later compared with the logged-in id to decide
     * owner or visitor behaviour.
     */
    public UserProfilePresenter(UserProfileFragment.UserProfileListener userProfileListener, String userId, boolean showBackButton) {
        super(userProfileListener, userId);
        this.showBackButton = showBackButton;
    }

    /**
     * Builds the pager adapter for this userId. It must be called before onCreateView, which
     * attaches this adapter to viewPager.
     */
    @Override
    public void createPagerAdapter(Fragment fragment) {
        userProfilePagerAdapterSvara = new UserProfilePagerAdapterSvara(fragment, userId);
    }

    /**
     * Inflates the profile layout and looks up every view once. It then sets the starting
     * visibility and clickability of the menu sub-buttons, applies the owner or visitor layout and
     * attaches all the creation and option handlers. It returns the root view for the fragment to
     * display.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_profile, container, false);
        appBarLayout = rootView.findViewById(R.id.appBarLayout);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        titleBackground = rootView.findViewById(R.id.titleBackground);

        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);

        btnBack = rootView.findViewById(R.id.btnBack);
        btnOption = rootView.findViewById(R.id.btnOption);
        imgProfile = rootView.findViewById(R.id.imgProfile);
        imgCover = rootView.findViewById(R.id.imgCover);
        tvName = rootView.findViewById(R.id.tvName);
        tvUsername = rootView.findViewById(R.id.tvUsername);
        btnFollow = rootView.findViewById(R.id.btnFollow);
        tvFollow = rootView.findViewById(R.id.tvFollow);
        imgFollow = rootView.findViewById(R.id.imgFollow);
        tvFollowers = rootView.findViewById(R.id.tvFollowers);
        tvFollowings = rootView.findViewById(R.id.tvFollowings);
        tvDescription = rootView.findViewById(R.id.tvDescription);
        btnEdit = rootView.findViewById(R.id.btnEdit);
        btnUnblock = rootView.findViewById(R.id.btnUnblock);
        btnMessage = rootView.findViewById(R.id.btnMessage);
        followContainer = rootView.findViewById(R.id.followContainer);

        fab = rootView.findViewById(R.id.fab);
        fabSeries = rootView.findViewById(R.id.fabSeries);
        fabPlaylist = rootView.findViewById(R.id.fabPlaylist);
        fabPodcast = rootView.findViewById(R.id.fabPodcast);
        fabRSS = rootView.findViewById(R.id.fabRSS);
        fabVideo = rootView.findViewById(R.id.fabVideo);
        fabDocument = rootView.findViewById(R.id.fabDocument);
        followInfo = rootView.findViewById(R.id.followInfo);

        textBlocked = rootView.findViewById(R.id.textBlocked);
        frameBlock = rootView.findViewById(R.id.frameBlock);

        // The sub-buttons start hidden but keep their space (INVISIBLE), so the open animations in
        // toggleFab can bring them in.
        fabSeries.setVisibility(View.INVISIBLE);
        fabPlaylist.setVisibility(View.INVISIBLE);
        fabPodcast.setVisibility(View.INVISIBLE);
        fabRSS.setVisibility(View.INVISIBLE);
        fabVideo.setVisibility(View.INVISIBLE);

        btnBack.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        // The document button is removed from layout when the app contents have no documents.
        // Otherwise it starts hidden like the other sub-buttons.
        if (!AuthenticationUtils.getAppContents().isDocument()) {
            fabDocument.setVisibility(View.GONE);
        }else {
            fabDocument.setVisibility(View.INVISIBLE);
        }

        // With the follow feature off, followInfo stays INVISIBLE so it still takes up space,
        // while btnFollow is GONE.
        if (CustomProject.withFollowFeature){
            followInfo.setVisibility(View.VISIBLE);
            btnFollow.setVisibility(View.VISIBLE);
        }else {
            followInfo.setVisibility(View.INVISIBLE);
            btnFollow.setVisibility(View.GONE);
        }

        // Hidden sub-buttons must not take taps while the menu is closed. toggleFab turns
        // clickability back on when the menu opens.
        fabSeries.setClickable(false);
        fabPlaylist.setClickable(false);
        fabPodcast.setClickable(false);
        fabRSS.setClickable(false);
        fabVideo.setClickable(false);
        fabDocument.setClickable(false);
        isFabOpen = false;

        ReduceScrollSensitivity.reduce(viewPager);
        viewPager.setAdapter(userProfilePagerAdapterSvara);

        // On the owner's own profile the follow area is removed and the edit button shown. For any
        // other user it is the other way round.
        if (userId.equals(AuthenticationUtils.getLoggeInUserId(getContext()))) {
            followContainer.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
        } else {
            followContainer.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.GONE);
        }

        fab.setOnClickListener(view -> toggleFab());
        // Each sub-button first calls toggleFab so the menu starts closing, then opens its screen
        // 400 ms later on the view's handler. The same pattern repeats for the buttons below.
        fabSeries.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> {
                getBaseActivity().startFragment(SeriesCreateFragment.newInstance());
            }, 400);
        });

        fabPodcast.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(UploadFragment.newInstance()), 400);
        });

        fabPlaylist.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(NewPlaylistFragment.newInstance()), 400);
        });

        fabRSS.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(this::showInputRSS, 400);
        });

        fabVideo.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(new NewVideoFragment()), 400);
        });

        fabDocument.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(new FragmentCreateDocument()), 400);
        });

        // The main button is offered only to the owner when content creation is allowed. In every
        // other case it is hidden and the options button takes its place.
        if (userId.equals(AuthenticationUtils.getLoggeInUserId(getContext())) && SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()) {
            fab.show();
            btnOption.setVisibility(View.GONE);
        } else {
            fab.hide();
            btnOption.setVisibility(View.VISIBLE);
        }

        // Opens the report/block dialog for the current account. When the dialog's callback runs,
        // the account is reloaded, which leads back into onAccountLoaded.
        btnOption.setOnClickListener(v -> {
            ReportBlockDialog dialog = ReportBlockDialog.reportBlockUser(userProfileListener.getAccount(), getBaseActivity(), () -> {
                if (userProfileListener != null) {
                    userProfileListener.reloadAccount();
                }
            });
            dialog.show(getBaseActivity().getSupportFragmentManager(), "Report");
        });

        return rootView;
    }

    /**
     * Wires the view behaviour that needs the created hierarchy. This covers the collapsing-title
     * fade, the tab titles and per-tab button rules, and navigation to the back, followers,
     * followings, message and settings screens.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        appBarLayout.addOnOffsetChangedListener((layout, verticalOffset) -> {
            // The listener reads the layout's Y rather than verticalOffset, and returns early when
            // the layout has not moved since the last call.
            if (prevY == layout.getY()) {
                return;
            }

            prevY = layout.getY();
            // Y is zero or negative while collapsing, so negating it gives how far the bar has
            // scrolled. For example, Y = -300 with a total scroll range of 300 gives 300 >= 300,
            // which fades the title in.
            float scrollValue = layout.getY() * -1;
            if (scrollValue >= layout.getTotalScrollRange()) {
                titleBackground.animate().alpha(1).setDuration(500).start();
                tvTitle.animate().alpha(1).setDuration(500).start();
                isTitleShow = true;
            } else if (isTitleShow) {
                titleBackground.animate().alpha(0).setDuration(500).start();
                tvTitle.animate().alpha(0).setDuration(500).start();
                isTitleShow = false;
            }
        });

        // Tab labels come from the adapter's page titles. attach() links the tabs and pages so
        // that selecting one follows the other.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setText(userProfilePagerAdapterSvara.getPageTitle(position));
        }).attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The button is hidden first and then re-shown by any rule that matches. The last
                // rule shows it on every tab for an owner who may create content, whatever the tab
                // is.
                fab.hide();
                int position = tab.getPosition();
                // Matching is done on the literal page title text, so these checks depend on the
                // adapter returning exactly "Playlist" or "Series".
                if (userProfilePagerAdapterSvara.getPageTitle(position).equals("Playlist")) {
                    if (userId.equals(AuthenticationUtils.getLoggeInUserId(getContext())) && SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePlaylist()) {
                        fab.show();
                    }
                }

                if (userProfilePagerAdapterSvara.getPageTitle(position).equals("Series")) {
                    if (userId.equals(AuthenticationUtils.getLoggeInUserId(getContext())) && SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateSeries()) {
                        fab.show();
                    }
                }

                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent() && userId.equals(AuthenticationUtils.getLoggeInUserId(getContext()))) {
                    fab.show();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        btnBack.setOnClickListener(v -> userProfileListener.getBaseActivity().onBackPressed());

        btnFollow.setOnClickListener(view1 -> userProfileListener.onFollowClick());

        // Both counters open FollowingsFragment for this userId. They differ only in the numeric
        // code passed as the second argument.
        tvFollowers.setOnClickListener(view1 -> {
            userProfileListener.getBaseActivity().startFragment(FollowingsFragment.newInstance(userId, 1001002));
        });

        tvFollowings.setOnClickListener(view1 -> {
            userProfileListener.getBaseActivity().startFragment(FollowingsFragment.newInstance(userId, 1001001));
        });

        // The message screen is opened with the username taken from the account currently held by
        // the listener.
        btnMessage.setOnClickListener(view1 -> {
            userProfileListener.getBaseActivity().startFragment(DirectMessageFragment.newInstancce(userId, false, userProfileListener.getAccount().getUsername()));
        });
        btnEdit.setOnClickListener(view1 -> {
            userProfileListener.getBaseActivity().startFragment(UserSettingFragment.newInstance());
        });
    }

    private void showInputRSS() {
        RSSFragment fragment = new RSSFragment();
        getBaseActivity().startFragment(fragment);
    }

    /**
     * Opens or closes the speed-dial menu by animating the main button and the sub-buttons, and
     * then flips isFabOpen. There are two layouts. In the reduced one (playlist and series
     * creation allowed, general content creation not allowed), only the series and playlist
     * buttons animate and the rest are set GONE. In the full one, every sub-button animates and
     * its clickability is switched.
     */
    private void toggleFab() {
        // The document button is forced GONE on every toggle when there are no documents, so no
        // branch below can show it.
        if (!AuthenticationUtils.getAppContents().isDocument()) {
            fabDocument.setVisibility(View.GONE);
        }
        if (isFabOpen) {
            //close
            if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePlaylist() &&
                    SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateSeries() &&
                    !SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()) {
                fab.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_backward));
                fabDocument.setVisibility(View.GONE);
                fabPodcast.setVisibility(View.GONE);
                fabRSS.setVisibility(View.GONE);
                fabVideo.setVisibility(View.GONE);
                fabSeries.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_3));
                fabPlaylist.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_4));

            } else {
                // Full layout close: the sub-buttons become unclickable before their close
                // animations start, so taps during the animation are ignored.
                fabSeries.setClickable(false);
                fabPlaylist.setClickable(false);
                fabPodcast.setClickable(false);
                fabRSS.setClickable(false);
                fabVideo.setClickable(false);

                fab.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_backward));
                fabRSS.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close));
                fabVideo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_2));
                fabSeries.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_3));
                fabPlaylist.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_4));
                fabPodcast.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_5));
                // The document button is animated and made unclickable only when documents exist.
                // When they don't, it stays GONE.
                if (AuthenticationUtils.getAppContents().isDocument()) {
                    fabDocument.setClickable(false);
                    fabDocument.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_5));
                }
            }
            isFabOpen = false;
        } else {
            //open
            if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePlaylist() && SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateSeries() && !SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()) {
                fab.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_forward));
                fabDocument.setVisibility(View.GONE);
                fabPodcast.setVisibility(View.GONE);
                fabRSS.setVisibility(View.GONE);
                fabVideo.setVisibility(View.GONE);
                fabPlaylist.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_2));
                fabSeries.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_3));
            } else {
                // Full layout open: each sub-button gets its own open animation resource, and the
                // sub-buttons become clickable after the animations are started.
                fab.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_forward));
                if (AuthenticationUtils.getAppContents().isDocument()) {
                    fabDocument.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open));
                    fabDocument.setClickable(true);
                }
                fabPodcast.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open));
                fabPlaylist.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_2));
                fabSeries.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_3));
                fabVideo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_4));
                fabRSS.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_5));

                fabSeries.setClickable(true);
                fabPlaylist.setClickable(true);
                fabPodcast.setClickable(true);
                fabRSS.setClickable(true);
                fabVideo.setClickable(true);
            }
            isFabOpen = true;
        }
    }

    /**
     * Fills in the name, username and description, then picks one of three header states in order.
     * The first is blocked by the current user. The second is one that can be unblocked. The third
     * is the normal profile. The first state that matches wins, and each state sets every affected
     * view's visibility so that a reload can switch between states.
     */
    @Override
    public void onAccountLoaded(Account account) {
        tvTitle.setText(account.getFullName());
        tvName.setText(account.getFullName());
        tvUsername.setText(String.format("@%s", account.getUsername()));
        tvDescription.setText(account.getAbout());

        // Blocked profile: shows the block notice, hides the tabs, pages, follow area and options,
        // and uses default images instead of the account's own.
        if (account.isBlocked()) {
            textBlocked.setVisibility(View.VISIBLE);
            textBlocked.setText(getContext().getString(R.string.inter_block_user_info, "@" + account.getUsername()));
            frameBlock.setVisibility(View.VISIBLE);
            followContainer.setVisibility(View.GONE);
            followInfo.setVisibility(View.GONE);
            tvDescription.setVisibility(View.INVISIBLE);
            btnOption.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            btnUnblock.setVisibility(View.GONE);

            imgProfile.setImageResource(R.drawable.default_profile);
            imgCover.setImageResource(R.drawable.default_cover);
        } else if (account.isUnblockable()) {
            frameBlock.setVisibility(View.VISIBLE);
            textBlocked.setVisibility(View.VISIBLE);
            textBlocked.setText(getContext().getString(R.string.inter_blocked_user_info, "@" + account.getUsername()));
            followContainer.setVisibility(View.GONE);
            followInfo.setVisibility(View.GONE);
            tvDescription.setVisibility(View.GONE);
            btnOption.setVisibility(View.INVISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);

            imgProfile.setImageResource(R.drawable.default_profile);
            imgCover.setImageResource(R.drawable.default_cover);

            btnUnblock.setVisibility(View.VISIBLE);
            // The handler is set up fresh on each load and captures this account's id for the
            // unblock request.
            btnUnblock.setOnClickListener(view -> {
                ServiceGenerator.createServiceAdditionalFeatures(ReportService.class, view.getContext())
                        .unblock(new BlockBody(account.getId()))
                        .enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                // Retrofit calls onResponse for any HTTP reply, including error
                                // codes, so the account is reloaded whenever the server answers.
                                // The header state then comes from the new account data.
                                if (userProfileListener != null) {
                                    userProfileListener.reloadAccount();
                                }
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {

                            }
                        });
            });
        } else {
            // Normal profile: the profile and cover images are loaded with their placeholders, and
            // the views hidden by the other states are shown again.
            PlaceholderUtil.into(imgProfile.getContext(), account.getImages().getPlaceholder(),
                    account.getImages().getImage640(), imgProfile);
            PlaceholderUtil.into(imgCover.getContext(), account.getImages().getCoverImages().getPlaceholder(),
                    account.getImages().getCoverImages().getCoverImage640(), imgCover);

            frameBlock.setVisibility(View.GONE);
            textBlocked.setVisibility(View.GONE);
            followContainer.setVisibility(View.VISIBLE);
            followInfo.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.VISIBLE);
            btnOption.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            btnUnblock.setVisibility(View.GONE);

            imgProfile.setOnClickListener(view -> showProfilePicture(account));
            imgCover.setOnClickListener(view -> showCoverPicture(account));

            // The owner-or-visitor split is applied again here because the code just above sets
            // btnOption and followContainer visible for everyone.
            if (userId.equals(AuthenticationUtils.getLoggeInUserId(getContext()))) {
                btnOption.setVisibility(View.GONE);
                followContainer.setVisibility(View.GONE);
                btnEdit.setVisibility(View.VISIBLE);
            } else {
                btnOption.setVisibility(View.VISIBLE);
                followContainer.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.GONE);
            }

            if (userId.equals(AuthenticationUtils.getLoggeInUserId(getContext())) && SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()) {
                fab.show();
            } else {
                fab.hide();
            }
        }
    }

    /**
     * Puts the follower and following counts into their format strings, converting each count to
     * text with toString().
     */
    @Override
    public void onStatsLoaded(AccountStats stats) {
        tvFollowers.setText(getContext().getResources().getString(R.string.inter_user_profile_followers, stats.getFollowers().toString()));
        tvFollowings.setText(getContext().getResources().getString(R.string.inter_user_profile_followings, stats.getFollowings().toString()));
    }

    /**
     * When the user already follows this account, the button shows the unfollow text and drawable
     * with white text and a white icon tint. Otherwise it shows the follow style tinted with the
     * theme's colorText1.
     */
    @Override
    public void onFollowStateLoaded(boolean isFollow) {
        if (isFollow) {
            tvFollow.setText(getContext().getString(R.string.inter_user_profile_unfollow));
            btnFollow.setBackgroundResource(R.drawable.user_profile_unfollow_button);
            tvFollow.setTextColor(Color.WHITE);
            imgFollow.setImageResource(R.drawable.ic_unfollow);
            ImageViewCompat.setImageTintList(imgFollow, ColorStateList.valueOf(Color.WHITE));
        } else {
            tvFollow.setText(getContext().getString(R.string.inter_user_profile_follow));
            btnFollow.setBackgroundResource(R.drawable.user_profile_follow_button);
            tvFollow.setTextColor(ThemeHelper.getColorAttr(getContext(), R.attr.colorText1));
            imgFollow.setImageResource(R.drawable.ic_follow);
            ImageViewCompat.setImageTintList(imgFollow, ColorStateList.valueOf(ThemeHelper.getColorAttr(getContext(), R.attr.colorText1)));
        }
    }

    /**
     * Opens the full-size profile picture. It does nothing when the account is null or when the
     * 640 image URL is null, empty or a single space.
     */
    private void showProfilePicture(Account account) {
        if (account == null) {
            return;
        }

        if (account.getImages().getImage640() == null || account.getImages().getImage640().isEmpty() || account.getImages().getImage640().equals(" ")) {
            return;
        }

        DialogShowImage.newInstance(getContext(), account.getImages().getImage640(),account.getImages().getPlaceholder()).show(getBaseActivity().getSupportFragmentManager(), "dialog");
    }

    /**
     * The guard checks getHeaderImage for null, empty or a single space, while the dialog shows
     * the 640 cover image and placeholder taken from getImages.
     */
    private void showCoverPicture(Account account) {
        if (account == null) {
            return;
        }

        if (account.getHeaderImage() == null || account.getHeaderImage().isEmpty() || account.getHeaderImage().equals(" ")) {
            return;
        }

        DialogShowImage.newInstance(getContext(), account.getImages().getCoverImages().getCoverImage640(),account.getImages().getCoverImages().getPlaceholder()).show(getBaseActivity().getSupportFragmentManager(), "dialog");
    }

    /**
     * Returns black when the presenter has no context, for example before it is attached.
     * Otherwise it returns the transparent color resource, so the header shows behind the status
     * bar.
     */
    @Override
    public int getStatusBarColor() {
        if (getContext() == null) {
            return Color.BLACK;
        }

        return ContextCompat.getColor(getContext(), R.color.transparent);
    }

}
