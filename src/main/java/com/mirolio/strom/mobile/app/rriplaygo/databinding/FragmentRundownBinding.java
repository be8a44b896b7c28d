/*
 * Holds typed references to the views of the fragment_rundown layout so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the resulting
 * root to bind. bind looks up each of the twelve child views by id in a fixed order and, only when
 * every one is found, passes them with the root to the private constructor. The first id not found
 * stops the lookup and is reported by resource name in a NullPointerException. After construction
 * every field is final, and getRoot returns the LinearLayout that was bound.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.wunderlist.slidinglayer.SlidingLayer;

public final class FragmentRundownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final EditText editNewComment;

  @NonNull
  public final ImageView imgNewComment;

  @NonNull
  public final ImageView imgRunning;

  @NonNull
  public final SlidingLayer requestSlide;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvRequest;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRequest;

  @NonNull
  public final TextView txtPrimary;

  @NonNull
  public final TextView txtSecondary;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private FragmentRundownBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnPlay,
      @NonNull EditText editNewComment, @NonNull ImageView imgNewComment,
      @NonNull ImageView imgRunning, @NonNull SlidingLayer requestSlide,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvRequest,
      @NonNull LinearLayout slider, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull SwipeRefreshLayout swipeRequest, @NonNull TextView txtPrimary,
      @NonNull TextView txtSecondary) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.editNewComment = editNewComment;
    this.imgNewComment = imgNewComment;
    this.imgRunning = imgRunning;
    this.requestSlide = requestSlide;
    this.rvContent = rvContent;
    this.rvRequest = rvRequest;
    this.slider = slider;
    this.swipeContainer = swipeContainer;
    this.swipeRequest = swipeRequest;
    this.txtPrimary = txtPrimary;
    this.txtSecondary = txtSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRundownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRundownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout params
    // for that parent without adding the view; the attach, when requested, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_rundown, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRundownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, so when several views are absent only the first one
      // reached, btn_play before edit_new_comment and so on, is named in the error.
      id = R.id.btn_play;
      ImageButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.edit_new_comment;
      EditText editNewComment = rootView.findViewById(id);
      if (editNewComment == null) {
        break missingId;
      }

      id = R.id.img_new_comment;
      ImageView imgNewComment = rootView.findViewById(id);
      if (imgNewComment == null) {
        break missingId;
      }

      id = R.id.img_running;
      ImageView imgRunning = rootView.findViewById(id);
      if (imgRunning == null) {
        break missingId;
      }

      id = R.id.request_slide;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class fails with ClassCastException rather than reaching the missing-view message.
      SlidingLayer requestSlide = rootView.findViewById(id);
      if (requestSlide == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_request;
      RecyclerView rvRequest = rootView.findViewById(id);
      if (rvRequest == null) {
        break missingId;
      }

      id = R.id.slider;
      LinearLayout slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.swipe_request;
      SwipeRefreshLayout swipeRequest = rootView.findViewById(id);
      if (swipeRequest == null) {
        break missingId;
      }

      id = R.id.txt_primary;
      TextView txtPrimary = rootView.findViewById(id);
      if (txtPrimary == null) {
        break missingId;
      }

      id = R.id.txt_secondary;
      TextView txtSecondary = rootView.findViewById(id);
      if (txtSecondary == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a tree whose root is another class throws
      // ClassCastException even when all twelve children are found.
      return new FragmentRundownBinding((LinearLayout) rootView, btnPlay, editNewComment,
          imgNewComment, imgRunning, requestSlide, rvContent, rvRequest, slider, swipeContainer,
          swipeRequest, txtPrimary, txtSecondary);
    }
    // getResourceName yields the full package:type/entry form of the id, which makes the message
    // point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
