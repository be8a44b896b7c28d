/*
 * Wraps the layout fragment_radio_profile3 so its views can be reached through typed fields
 * instead of repeated findViewById calls. Control runs one way: either inflate overload inflates
 * the layout resource, then hands its root to bind. bind looks up every required view by resource
 * id and passes them all to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that id, so a caller gets either a fully populated binding or none.
 * The root view must be a CoordinatorLayout, because bind casts it to that type.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.view.StatusBarSizeView;
import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Only bind can create an instance, because the constructor is private. Every reference is final,
 * so a binding stays tied to the one view tree it was built from; a layout that is inflated again
 * needs a new binding.
 */
public final class FragmentRadioProfile3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), typed as CoordinatorLayout so callers need no
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found with R.id.CardInfo; the field keeps the same capitalised spelling as that id.
   */
  @NonNull
  public final CardView CardInfo;

  @NonNull
  public final RelativeLayout actionContainer;

  /**
   * An AdView from the Google Mobile Ads library; bind only finds it, and loading an ad is left to
   * whoever holds the binding.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnBack;

  /**
   * The layout id is btn_follow; bind maps the underscored id to this camel-case field, so
   * searching for the field name in the XML will not find it.
   */
  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final ImageView btnMore;

  /**
   * btnMoreContents, btnMoreHosts and btnMoreShows are TextViews, unlike btnMore, which is an
   * ImageView, so text calls apply to these three but image calls do not.
   */
  @NonNull
  public final TextView btnMoreContents;

  @NonNull
  public final TextView btnMoreHosts;

  @NonNull
  public final TextView btnMoreShows;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPlayVideo;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnShowChat;

  @NonNull
  public final TextView btnStayTune;

  @NonNull
  public final LinearLayout containerContents;

  @NonNull
  public final LinearLayout containerCuration;

  @NonNull
  public final LinearLayout containerHost;

  /**
   * Backed by the id container_radio_info, another underscored id mapped to a camel-case field.
   */
  @NonNull
  public final LinearLayout containerRadioInfo;

  @NonNull
  public final LinearLayout containerShows;

  /**
   * Typed as OptRoundCardView from the optroundcardview library rather than the platform CardView
   * used for CardInfo.
   */
  @NonNull
  public final OptRoundCardView contentContainer;

  /**
   * dimFrame, dimImage and the three spacer fields are typed only as View, so anything beyond base
   * View methods needs a cast by the caller.
   */
  @NonNull
  public final View dimFrame;

  @NonNull
  public final View dimImage;

  @NonNull
  public final ConstraintLayout eventContainer;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgNoContent;

  /**
   * Holds a nested binding rather than a View; the included view's own children are reached
   * through it, for example loading.getRoot().
   */
  @NonNull
  public final LoadingItemFullPageBinding loading;

  @NonNull
  public final ProgressBar loadingEvent;

  @NonNull
  public final ConstraintLayout reloadContainer;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvCuration;

  @NonNull
  public final RecyclerView rvHost;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvShows;

  @NonNull
  public final View spacer;

  @NonNull
  public final View spacerBottom;

  @NonNull
  public final View spacerTitle;

  /**
   * Typed as the project's StatusBarSizeView; the lookup fails only when the id is absent, not
   * when the XML uses a different class, which would surface as a ClassCastException instead.
   */
  @NonNull
  public final StatusBarSizeView statusBarHeight;

  @NonNull
  public final TextView textHost;

  @NonNull
  public final TextView textPodcast;

  @NonNull
  public final TextView textShow;

  @NonNull
  public final TextView textSocial;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * tvContentNoinfo, tvHostNoinfo and tvShowsNoinfo come from the underscored ids
   * tv_content_noinfo, tv_host_noinfo and tv_shows_noinfo.
   */
  @NonNull
  public final TextView tvContentNoinfo;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventRegister;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvHostNoinfo;

  @NonNull
  public final TextView tvLiveInfo;

  @NonNull
  public final TextView tvPrivateInfo;

  @NonNull
  public final TextView tvRadioName;

  @NonNull
  public final TextView tvShowsNoinfo;

  @NonNull
  public final TextView tvSomeThingWrong;

  @NonNull
  public final TextView tvViewer;

  @NonNull
  public final LinearLayout viewerContainer;

  /**
   * Parameters are positional and many share a type, such as TextView, ImageView and LinearLayout.
   * Swapping two of them in bind's call would still compile but would wire the wrong view to a
   * field. Adding a view means changing the field, this parameter list, the assignment below and
   * the lookup and argument in bind together, in matching order.
   */
  private FragmentRadioProfile3Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView CardInfo, @NonNull RelativeLayout actionContainer,
      @NonNull AdView adView, @NonNull AppBarLayout appBar, @NonNull ImageView btnBack,
      @NonNull ImageView btnFollow, @NonNull ImageView btnMore,
      @NonNull TextView btnMoreContents, @NonNull TextView btnMoreHosts,
      @NonNull TextView btnMoreShows, @NonNull ImageView btnPlay,
      @NonNull ImageView btnPlayVideo, @NonNull TextView btnReload, @NonNull ImageView btnShare,
      @NonNull ImageView btnShowChat, @NonNull TextView btnStayTune,
      @NonNull LinearLayout containerContents, @NonNull LinearLayout containerCuration,
      @NonNull LinearLayout containerHost, @NonNull LinearLayout containerRadioInfo,
      @NonNull LinearLayout containerShows, @NonNull OptRoundCardView contentContainer,
      @NonNull View dimFrame, @NonNull View dimImage, @NonNull ConstraintLayout eventContainer,
      @NonNull ImageView imgCover, @NonNull ImageView imgNoContent,
      @NonNull LoadingItemFullPageBinding loading, @NonNull ProgressBar loadingEvent,
      @NonNull ConstraintLayout reloadContainer, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvCuration, @NonNull RecyclerView rvHost, @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvShows, @NonNull View spacer, @NonNull View spacerBottom,
      @NonNull View spacerTitle, @NonNull StatusBarSizeView statusBarHeight,
      @NonNull TextView textHost, @NonNull TextView textPodcast, @NonNull TextView textShow,
      @NonNull TextView textSocial, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView tvContentNoinfo, @NonNull TextView tvEventDate,
      @NonNull TextView tvEventName, @NonNull TextView tvEventRegister,
      @NonNull TextView tvFrequency, @NonNull TextView tvHostNoinfo,
      @NonNull TextView tvLiveInfo, @NonNull TextView tvPrivateInfo,
      @NonNull TextView tvRadioName, @NonNull TextView tvShowsNoinfo,
      @NonNull TextView tvSomeThingWrong, @NonNull TextView tvViewer,
      @NonNull LinearLayout viewerContainer) {
    this.rootView = rootView;
    this.CardInfo = CardInfo;
    this.actionContainer = actionContainer;
    this.adView = adView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnFollow = btnFollow;
    this.btnMore = btnMore;
    this.btnMoreContents = btnMoreContents;
    this.btnMoreHosts = btnMoreHosts;
    this.btnMoreShows = btnMoreShows;
    this.btnPlay = btnPlay;
    this.btnPlayVideo = btnPlayVideo;
    this.btnReload = btnReload;
    this.btnShare = btnShare;
    this.btnShowChat = btnShowChat;
    this.btnStayTune = btnStayTune;
    this.containerContents = containerContents;
    this.containerCuration = containerCuration;
    this.containerHost = containerHost;
    this.containerRadioInfo = containerRadioInfo;
    this.containerShows = containerShows;
    this.contentContainer = contentContainer;
    this.dimFrame = dimFrame;
    this.dimImage = dimImage;
    this.eventContainer = eventContainer;
    this.imgCover = imgCover;
    this.imgNoContent = imgNoContent;
    // Stores the LoadingItemFullPageBinding built in bind, not the raw included view.
    this.loading = loading;
    this.loadingEvent = loadingEvent;
    this.reloadContainer = reloadContainer;
    this.rvContent = rvContent;
    this.rvCuration = rvCuration;
    this.rvHost = rvHost;
    this.rvInfo = rvInfo;
    this.rvShows = rvShows;
    this.spacer = spacer;
    this.spacerBottom = spacerBottom;
    this.spacerTitle = spacerTitle;
    this.statusBarHeight = statusBarHeight;
    this.textHost = textHost;
    this.textPodcast = textPodcast;
    this.textShow = textShow;
    this.textSocial = textSocial;
    this.titleContainer = titleContainer;
    this.tvContentNoinfo = tvContentNoinfo;
    this.tvEventDate = tvEventDate;
    this.tvEventName = tvEventName;
    this.tvEventRegister = tvEventRegister;
    this.tvFrequency = tvFrequency;
    this.tvHostNoinfo = tvHostNoinfo;
    this.tvLiveInfo = tvLiveInfo;
    this.tvPrivateInfo = tvPrivateInfo;
    this.tvRadioName = tvRadioName;
    this.tvShowsNoinfo = tvShowsNoinfo;
    this.tvSomeThingWrong = tvSomeThingWrong;
    this.tvViewer = tvViewer;
    this.viewerContainer = viewerContainer;
  }

  /**
   * Meets the ViewBinding contract, so a fragment can return this view from onCreateView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout instance that bind received and cast.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Under LayoutInflater rules, the root element's
   * layout_width and layout_height then have no parent to be resolved against until the view is
   * added somewhere.
   */
  @NonNull
  public static FragmentRadioProfile3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to build the root's layout params. If attachToParent is true, parent must
   * not be null, because addView is then called on it directly.
   */
  @NonNull
  public static FragmentRadioProfile3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. With true, LayoutInflater would return the
    // parent instead of the layout's root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_radio_profile3, parent, false);
    if (attachToParent) {
      // addView with no index places the inflated root after any children the parent already has.
      parent.addView(root);
    }
    // Every path, attached or not, ends in the same lookups, so a missing view fails the same way
    // whichever overload was used.
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated fragment_radio_profile3 layout. findViewById searches
   * that view and its whole subtree, so the ids must be inside it and not in a sibling or parent.
   */
  @NonNull
  public static FragmentRadioProfile3Binding bind(@NonNull View rootView) {
    // Holds the id being looked up at each moment; each step sets it before calling findViewById
    // so that a break leaves it naming the view that was not found.
    int id;
    // Labeled block: the success path returns from inside it, so the code after the closing brace
    // runs only when a lookup has hit null and broken out.
    missingId: {
      // Example: if every view through CardInfo is found but actionContainer is not, id was set to
      // R.id.actionContainer just before its lookup, the break exits, and the message names
      // actionContainer. Lookups run in this fixed order and stop at the first miss, so only one
      // missing id is ever reported.
      id = R.id.CardInfo;
      CardView CardInfo = rootView.findViewById(R.id.CardInfo);
      if (CardInfo == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      RelativeLayout actionContainer = rootView.findViewById(R.id.actionContainer);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      // The lookup uses the XML id btn_follow, not the field name; renaming either side without
      // the other leads straight to the missing-view exception.
      id = R.id.btn_follow;
      ImageView btnFollow = rootView.findViewById(R.id.btn_follow);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(R.id.btnMore);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_more_contents;
      TextView btnMoreContents = rootView.findViewById(R.id.btn_more_contents);
      if (btnMoreContents == null) {
        break missingId;
      }

      id = R.id.btn_more_hosts;
      TextView btnMoreHosts = rootView.findViewById(R.id.btn_more_hosts);
      if (btnMoreHosts == null) {
        break missingId;
      }

      id = R.id.btn_more_shows;
      TextView btnMoreShows = rootView.findViewById(R.id.btn_more_shows);
      if (btnMoreShows == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(R.id.btn_play);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPlayVideo;
      ImageView btnPlayVideo = rootView.findViewById(R.id.btnPlayVideo);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.btnReload;
      TextView btnReload = rootView.findViewById(R.id.btnReload);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(R.id.btn_share);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShowChat;
      ImageView btnShowChat = rootView.findViewById(R.id.btnShowChat);
      if (btnShowChat == null) {
        break missingId;
      }

      id = R.id.btnStayTune;
      TextView btnStayTune = rootView.findViewById(R.id.btnStayTune);
      if (btnStayTune == null) {
        break missingId;
      }

      id = R.id.containerContents;
      LinearLayout containerContents = rootView.findViewById(R.id.containerContents);
      if (containerContents == null) {
        break missingId;
      }

      id = R.id.containerCuration;
      LinearLayout containerCuration = rootView.findViewById(R.id.containerCuration);
      if (containerCuration == null) {
        break missingId;
      }

      id = R.id.containerHost;
      LinearLayout containerHost = rootView.findViewById(R.id.containerHost);
      if (containerHost == null) {
        break missingId;
      }

      id = R.id.container_radio_info;
      LinearLayout containerRadioInfo = rootView.findViewById(R.id.container_radio_info);
      if (containerRadioInfo == null) {
        break missingId;
      }

      id = R.id.containerShows;
      LinearLayout containerShows = rootView.findViewById(R.id.containerShows);
      if (containerShows == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      OptRoundCardView contentContainer = rootView.findViewById(R.id.contentContainer);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dimFrame;
      View dimFrame = rootView.findViewById(R.id.dimFrame);
      if (dimFrame == null) {
        break missingId;
      }

      id = R.id.dimImage;
      View dimImage = rootView.findViewById(R.id.dimImage);
      if (dimImage == null) {
        break missingId;
      }

      id = R.id.eventContainer;
      ConstraintLayout eventContainer = rootView.findViewById(R.id.eventContainer);
      if (eventContainer == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(R.id.imgCover);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgNoContent;
      ImageView imgNoContent = rootView.findViewById(R.id.imgNoContent);
      if (imgNoContent == null) {
        break missingId;
      }

      // The included view is found as a plain View because its concrete class is decided by the
      // included layout, not here.
      id = R.id.loading;
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      // Wraps the included view in its own binding; the null check above guarantees a non-null
      // view is passed in.
      LoadingItemFullPageBinding binding_loading = LoadingItemFullPageBinding.bind(loading);

      id = R.id.loadingEvent;
      ProgressBar loadingEvent = rootView.findViewById(R.id.loadingEvent);
      if (loadingEvent == null) {
        break missingId;
      }

      id = R.id.reloadContainer;
      ConstraintLayout reloadContainer = rootView.findViewById(R.id.reloadContainer);
      if (reloadContainer == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(R.id.rvContent);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvCuration;
      RecyclerView rvCuration = rootView.findViewById(R.id.rvCuration);
      if (rvCuration == null) {
        break missingId;
      }

      // rv_host, rv_info and rv_shows follow the underscored id style, while rvContent and
      // rvCuration use ids spelled like their fields.
      id = R.id.rv_host;
      RecyclerView rvHost = rootView.findViewById(R.id.rv_host);
      if (rvHost == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = rootView.findViewById(R.id.rv_info);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_shows;
      RecyclerView rvShows = rootView.findViewById(R.id.rv_shows);
      if (rvShows == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = rootView.findViewById(R.id.spacer);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacerBottom;
      View spacerBottom = rootView.findViewById(R.id.spacerBottom);
      if (spacerBottom == null) {
        break missingId;
      }

      id = R.id.spacerTitle;
      View spacerTitle = rootView.findViewById(R.id.spacerTitle);
      if (spacerTitle == null) {
        break missingId;
      }

      // The lookup is for R.id.statusBarHeight; the view found there is assigned to a
      // StatusBarSizeView variable.
      id = R.id.statusBarHeight;
      StatusBarSizeView statusBarHeight = rootView.findViewById(R.id.statusBarHeight);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.text_host;
      TextView textHost = rootView.findViewById(R.id.text_host);
      if (textHost == null) {
        break missingId;
      }

      id = R.id.text_podcast;
      TextView textPodcast = rootView.findViewById(R.id.text_podcast);
      if (textPodcast == null) {
        break missingId;
      }

      id = R.id.text_show;
      TextView textShow = rootView.findViewById(R.id.text_show);
      if (textShow == null) {
        break missingId;
      }

      id = R.id.text_social;
      TextView textSocial = rootView.findViewById(R.id.text_social);
      if (textSocial == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = rootView.findViewById(R.id.titleContainer);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_content_noinfo;
      TextView tvContentNoinfo = rootView.findViewById(R.id.tv_content_noinfo);
      if (tvContentNoinfo == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = rootView.findViewById(R.id.tvEventDate);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = rootView.findViewById(R.id.tvEventName);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventRegister;
      TextView tvEventRegister = rootView.findViewById(R.id.tvEventRegister);
      if (tvEventRegister == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = rootView.findViewById(R.id.tvFrequency);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_host_noinfo;
      TextView tvHostNoinfo = rootView.findViewById(R.id.tv_host_noinfo);
      if (tvHostNoinfo == null) {
        break missingId;
      }

      id = R.id.tvLiveInfo;
      TextView tvLiveInfo = rootView.findViewById(R.id.tvLiveInfo);
      if (tvLiveInfo == null) {
        break missingId;
      }

      id = R.id.tvPrivateInfo;
      TextView tvPrivateInfo = rootView.findViewById(R.id.tvPrivateInfo);
      if (tvPrivateInfo == null) {
        break missingId;
      }

      id = R.id.tvRadioName;
      TextView tvRadioName = rootView.findViewById(R.id.tvRadioName);
      if (tvRadioName == null) {
        break missingId;
      }

      id = R.id.tv_shows_noinfo;
      TextView tvShowsNoinfo = rootView.findViewById(R.id.tv_shows_noinfo);
      if (tvShowsNoinfo == null) {
        break missingId;
      }

      id = R.id.tvSomeThingWrong;
      TextView tvSomeThingWrong = rootView.findViewById(R.id.tvSomeThingWrong);
      if (tvSomeThingWrong == null) {
        break missingId;
      }

      id = R.id.tvViewer;
      TextView tvViewer = rootView.findViewById(R.id.tvViewer);
      if (tvViewer == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local handed to the constructor has been
      // checked for null.
      id = R.id.viewerContainer;
      LinearLayout viewerContainer = rootView.findViewById(R.id.viewerContainer);
      if (viewerContainer == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all lookups succeed. A root of another
      // type that still contains every id therefore fails here with a ClassCastException rather
      // than a NullPointerException.
      return new FragmentRadioProfile3Binding((CoordinatorLayout) rootView, CardInfo, actionContainer,
          adView, appBar, btnBack, btnFollow, btnMore, btnMoreContents, btnMoreHosts, btnMoreShows,
          btnPlay, btnPlayVideo, btnReload, btnShare, btnShowChat, btnStayTune, containerContents,
          containerCuration, containerHost, containerRadioInfo, containerShows, contentContainer,
          dimFrame, dimImage, eventContainer, imgCover, imgNoContent, binding_loading, loadingEvent,
          reloadContainer, rvContent, rvCuration, rvHost, rvInfo, rvShows, spacer, spacerBottom,
          spacerTitle, statusBarHeight, textHost, textPodcast, textShow, textSocial, titleContainer,
          tvContentNoinfo, tvEventDate, tvEventName, tvEventRegister, tvFrequency, tvHostNoinfo,
          tvLiveInfo, tvPrivateInfo, tvRadioName, tvShowsNoinfo, tvSomeThingWrong, tvViewer,
          viewerContainer);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with some
    // fields missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
