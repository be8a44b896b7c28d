/*
 * Holds typed references to the views of the fragment_radio_profile4 layout so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout resource and hands
 * the root to bind. bind looks up each required child by id in a fixed order, stops at the first
 * one absent, and throws with that id's resource name. When every lookup succeeds, bind passes the
 * views to the private constructor, which stores them in final fields, so an instance never exists
 * with a field left unset. The included loading layout is wrapped in its own
 * LoadingItemFullPageBinding rather than stored as a plain view.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Implements ViewBinding so shared code can treat it generically through getRoot; the class is
 * final and can be built only through the static factories, since the constructor is private.
 */
public final class FragmentRadioProfile4Binding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot as the CoordinatorLayout
   * that bind casts it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Starts with a capital letter because it mirrors the layout id R.id.CardInfo as written; the
   * other fields use lower camel case.
   */
  @NonNull
  public final CardView CardInfo;

  @NonNull
  public final RecyclerView actionContainer;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMore;

  /**
   * Ids with underscores map to camel-case fields: this one is looked up as
   * R.id.btn_more_contents, the next two as btn_more_hosts and btn_more_shows.
   */
  @NonNull
  public final TextView btnMoreContents;

  @NonNull
  public final TextView btnMoreHosts;

  @NonNull
  public final TextView btnMoreShows;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final TextView btnStayTune;

  @NonNull
  public final LinearLayout containerContents;

  @NonNull
  public final LinearLayout containerCuration;

  @NonNull
  public final LinearLayout containerHost;

  @NonNull
  public final LinearLayout containerRadioInfo;

  @NonNull
  public final LinearLayout containerShows;

  @NonNull
  public final OptRoundCardView contentContainer;

  /**
   * Typed as plain View because bind fetches it without a more specific type, so only View methods
   * are available without a cast.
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
   * Not a view but the binding for the included layout found under R.id.loading; its own fields
   * reach that subtree's children.
   */
  @NonNull
  public final LoadingItemFullPageBinding loading;

  @NonNull
  public final ProgressBar loadingEvent;

  @NonNull
  public final ConstraintLayout reloadContainer;

  /**
   * rvContent keeps its id's spelling, while the four RecyclerViews after it come from the
   * underscored ids rv_curation, rv_host, rv_info and rv_shows.
   */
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
  public final View spacerTitle;

  /**
   * Typed as StatusBarSizeView, so the layout must use that class for this id, or the assignment
   * in bind fails with a ClassCastException.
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

  /**
   * Built from the underscored ids tv_content_noinfo, tv_host_noinfo and tv_shows_noinfo; the
   * other tv fields match their ids' spelling.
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
   * Private so an instance can come only from bind, which has already checked every argument for
   * null; it just stores the references and does no lookups.
   */
  private FragmentRadioProfile4Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView CardInfo, @NonNull RecyclerView actionContainer,
      @NonNull AdView adView, @NonNull AppBarLayout appBar, @NonNull ImageView btnBack,
      @NonNull ImageView btnMore, @NonNull TextView btnMoreContents,
      @NonNull TextView btnMoreHosts, @NonNull TextView btnMoreShows, @NonNull TextView btnReload,
      @NonNull TextView btnStayTune, @NonNull LinearLayout containerContents,
      @NonNull LinearLayout containerCuration, @NonNull LinearLayout containerHost,
      @NonNull LinearLayout containerRadioInfo, @NonNull LinearLayout containerShows,
      @NonNull OptRoundCardView contentContainer, @NonNull View dimFrame, @NonNull View dimImage,
      @NonNull ConstraintLayout eventContainer, @NonNull ImageView imgCover,
      @NonNull ImageView imgNoContent, @NonNull LoadingItemFullPageBinding loading,
      @NonNull ProgressBar loadingEvent, @NonNull ConstraintLayout reloadContainer,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvCuration,
      @NonNull RecyclerView rvHost, @NonNull RecyclerView rvInfo, @NonNull RecyclerView rvShows,
      @NonNull View spacer, @NonNull View spacerTitle, @NonNull StatusBarSizeView statusBarHeight,
      @NonNull TextView textHost, @NonNull TextView textPodcast, @NonNull TextView textShow,
      @NonNull TextView textSocial, @NonNull TextView tvContentNoinfo,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventName,
      @NonNull TextView tvEventRegister, @NonNull TextView tvHostNoinfo,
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
    this.btnMore = btnMore;
    this.btnMoreContents = btnMoreContents;
    this.btnMoreHosts = btnMoreHosts;
    this.btnMoreShows = btnMoreShows;
    this.btnReload = btnReload;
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
    this.loading = loading;
    this.loadingEvent = loadingEvent;
    this.reloadContainer = reloadContainer;
    this.rvContent = rvContent;
    this.rvCuration = rvCuration;
    this.rvHost = rvHost;
    this.rvInfo = rvInfo;
    this.rvShows = rvShows;
    this.spacer = spacer;
    this.spacerTitle = spacerTitle;
    this.statusBarHeight = statusBarHeight;
    this.textHost = textHost;
    this.textPodcast = textPodcast;
    this.textShow = textShow;
    this.textSocial = textSocial;
    this.tvContentNoinfo = tvContentNoinfo;
    this.tvEventDate = tvEventDate;
    this.tvEventName = tvEventName;
    this.tvEventRegister = tvEventRegister;
    this.tvHostNoinfo = tvHostNoinfo;
    this.tvLiveInfo = tvLiveInfo;
    this.tvPrivateInfo = tvPrivateInfo;
    this.tvRadioName = tvRadioName;
    this.tvShowsNoinfo = tvShowsNoinfo;
    this.tvSomeThingWrong = tvSomeThingWrong;
    this.tvViewer = tvViewer;
    this.viewerContainer = viewerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioProfile4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioProfile4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root, not the
    // parent; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_radio_profile4, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly. The root is added before bind runs, and bind still searches only the root's own
    // subtree.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because a required id is absent, a root added to parent in the step above
    // stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentRadioProfile4Binding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    // Labeled block: a failed lookup breaks to the error path after the block and skips the
    // constructor call. Lookups run in a fixed order, so only the first absent id is reported even
    // when several are missing.
    missingId: {
      id = R.id.CardInfo;
      // findViewById checks rootView itself and then its descendants, returning the first match;
      // the result is cast to the declared type on assignment.
      CardView CardInfo = rootView.findViewById(id);
      if (CardInfo == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      RecyclerView actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_more_contents;
      TextView btnMoreContents = rootView.findViewById(id);
      if (btnMoreContents == null) {
        break missingId;
      }

      id = R.id.btn_more_hosts;
      TextView btnMoreHosts = rootView.findViewById(id);
      if (btnMoreHosts == null) {
        break missingId;
      }

      id = R.id.btn_more_shows;
      TextView btnMoreShows = rootView.findViewById(id);
      if (btnMoreShows == null) {
        break missingId;
      }

      id = R.id.btnReload;
      TextView btnReload = rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btnStayTune;
      TextView btnStayTune = rootView.findViewById(id);
      if (btnStayTune == null) {
        break missingId;
      }

      id = R.id.containerContents;
      LinearLayout containerContents = rootView.findViewById(id);
      if (containerContents == null) {
        break missingId;
      }

      id = R.id.containerCuration;
      LinearLayout containerCuration = rootView.findViewById(id);
      if (containerCuration == null) {
        break missingId;
      }

      id = R.id.containerHost;
      LinearLayout containerHost = rootView.findViewById(id);
      if (containerHost == null) {
        break missingId;
      }

      id = R.id.containerRadioInfo;
      LinearLayout containerRadioInfo = rootView.findViewById(id);
      if (containerRadioInfo == null) {
        break missingId;
      }

      id = R.id.containerShows;
      LinearLayout containerShows = rootView.findViewById(id);
      if (containerShows == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      OptRoundCardView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dimFrame;
      // Plain View lookups accept any widget type for these ids, so only their presence is
      // checked.
      View dimFrame = rootView.findViewById(id);
      if (dimFrame == null) {
        break missingId;
      }

      id = R.id.dimImage;
      View dimImage = rootView.findViewById(id);
      if (dimImage == null) {
        break missingId;
      }

      id = R.id.eventContainer;
      ConstraintLayout eventContainer = rootView.findViewById(id);
      if (eventContainer == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgNoContent;
      ImageView imgNoContent = rootView.findViewById(id);
      if (imgNoContent == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because the included layout is handled by
      // LoadingItemFullPageBinding.bind once the view is found.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so any exception from the nested bind is raised before
      // the lookups that follow are tried.
      LoadingItemFullPageBinding binding_loading = LoadingItemFullPageBinding.bind(loading);

      id = R.id.loadingEvent;
      ProgressBar loadingEvent = rootView.findViewById(id);
      if (loadingEvent == null) {
        break missingId;
      }

      id = R.id.reloadContainer;
      ConstraintLayout reloadContainer = rootView.findViewById(id);
      if (reloadContainer == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // From here the names differ from the ids: rv_curation becomes rvCuration, and likewise for
      // the host, info and shows lists.
      id = R.id.rv_curation;
      RecyclerView rvCuration = rootView.findViewById(id);
      if (rvCuration == null) {
        break missingId;
      }

      id = R.id.rv_host;
      RecyclerView rvHost = rootView.findViewById(id);
      if (rvHost == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_shows;
      RecyclerView rvShows = rootView.findViewById(id);
      if (rvShows == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacerTitle;
      View spacerTitle = rootView.findViewById(id);
      if (spacerTitle == null) {
        break missingId;
      }

      id = R.id.statusBarHeight;
      StatusBarSizeView statusBarHeight = rootView.findViewById(id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.text_host;
      TextView textHost = rootView.findViewById(id);
      if (textHost == null) {
        break missingId;
      }

      id = R.id.text_podcast;
      TextView textPodcast = rootView.findViewById(id);
      if (textPodcast == null) {
        break missingId;
      }

      id = R.id.text_show;
      TextView textShow = rootView.findViewById(id);
      if (textShow == null) {
        break missingId;
      }

      id = R.id.text_social;
      TextView textSocial = rootView.findViewById(id);
      if (textSocial == null) {
        break missingId;
      }

      id = R.id.tv_content_noinfo;
      TextView tvContentNoinfo = rootView.findViewById(id);
      if (tvContentNoinfo == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = rootView.findViewById(id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = rootView.findViewById(id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventRegister;
      TextView tvEventRegister = rootView.findViewById(id);
      if (tvEventRegister == null) {
        break missingId;
      }

      id = R.id.tv_host_noinfo;
      TextView tvHostNoinfo = rootView.findViewById(id);
      if (tvHostNoinfo == null) {
        break missingId;
      }

      id = R.id.tvLiveInfo;
      TextView tvLiveInfo = rootView.findViewById(id);
      if (tvLiveInfo == null) {
        break missingId;
      }

      id = R.id.tvPrivateInfo;
      TextView tvPrivateInfo = rootView.findViewById(id);
      if (tvPrivateInfo == null) {
        break missingId;
      }

      id = R.id.tvRadioName;
      TextView tvRadioName = rootView.findViewById(id);
      if (tvRadioName == null) {
        break missingId;
      }

      id = R.id.tv_shows_noinfo;
      TextView tvShowsNoinfo = rootView.findViewById(id);
      if (tvShowsNoinfo == null) {
        break missingId;
      }

      id = R.id.tvSomeThingWrong;
      TextView tvSomeThingWrong = rootView.findViewById(id);
      if (tvSomeThingWrong == null) {
        break missingId;
      }

      id = R.id.tvViewer;
      TextView tvViewer = rootView.findViewById(id);
      if (tvViewer == null) {
        break missingId;
      }

      // Last lookup; if it fails, id already holds R.id.viewerContainer when the error path reads
      // it.
      id = R.id.viewerContainer;
      LinearLayout viewerContainer = rootView.findViewById(id);
      if (viewerContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // CoordinatorLayout; any other type throws ClassCastException here instead of the missing-id
      // exception. The nested binding goes in place of the raw loading view.
      return new FragmentRadioProfile4Binding((CoordinatorLayout) rootView, CardInfo, actionContainer,
          adView, appBar, btnBack, btnMore, btnMoreContents, btnMoreHosts, btnMoreShows, btnReload,
          btnStayTune, containerContents, containerCuration, containerHost, containerRadioInfo,
          containerShows, contentContainer, dimFrame, dimImage, eventContainer, imgCover,
          imgNoContent, binding_loading, loadingEvent, reloadContainer, rvContent, rvCuration,
          rvHost, rvInfo, rvShows, spacer, spacerTitle, statusBarHeight, textHost, textPodcast,
          textShow, textSocial, tvContentNoinfo, tvEventDate, tvEventName, tvEventRegister,
          tvHostNoinfo, tvLiveInfo, tvPrivateInfo, tvRadioName, tvShowsNoinfo, tvSomeThingWrong,
          tvViewer, viewerContainer);
    }
    // getResourceName returns the full name in package:type/entry form, so the message identifies
    // the id by name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // With btnBack absent, for example, id still holds R.id.btnBack and the message reads Missing
    // required view with ID: followed by a name ending in id/btnBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
