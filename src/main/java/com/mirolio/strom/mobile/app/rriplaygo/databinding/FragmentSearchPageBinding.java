/*
 * Binds the fragment_search_page layout, gathering ten child views under a ConstraintLayout root.
 * Among them is a StatusBarSizeView, a class of this app that must be the exact view found under
 * statusBarHeight. inflate inflates detached, optionally adds the root to parent, then hands it to
 * bind. bind resolves the ids in a fixed order and constructs the binding only when every view is
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.view.StatusBarSizeView;

public final class FragmentSearchPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying the backDrop id satisfies the binding.
   */
  @NonNull
  public final View backDrop;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final NestedScrollView containerSearchResult;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameSearchResult;

  @NonNull
  public final FrameLayout history;

  @NonNull
  public final RecyclerView rvCuration;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final StatusBarSizeView statusBarHeight;

  /**
   * Private, so instances come only from bind after all ten lookups succeeded.
   */
  private FragmentSearchPageBinding(@NonNull ConstraintLayout rootView, @NonNull View backDrop,
      @NonNull ImageView btnSearch, @NonNull NestedScrollView containerSearchResult,
      @NonNull EditText etSearch, @NonNull FrameLayout frameSearchResult,
      @NonNull FrameLayout history, @NonNull RecyclerView rvCuration,
      @NonNull RecyclerView rvHistory, @NonNull ConstraintLayout searchContainer,
      @NonNull StatusBarSizeView statusBarHeight) {
    this.rootView = rootView;
    this.backDrop = backDrop;
    this.btnSearch = btnSearch;
    this.containerSearchResult = containerSearchResult;
    this.etSearch = etSearch;
    this.frameSearchResult = frameSearchResult;
    this.history = history;
    this.rvCuration = rvCuration;
    this.rvHistory = rvHistory;
    this.searchContainer = searchContainer;
    this.statusBarHeight = statusBarHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent is used only for layout params; attachment, when asked
    // for, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order fixes which id the error names when several are missing: backDrop is checked
      // first and statusBarHeight last.
      id = R.id.backDrop;
      View backDrop = rootView.findViewById(id);
      if (backDrop == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.containerSearchResult;
      // The assignment casts to NestedScrollView, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      NestedScrollView containerSearchResult = rootView.findViewById(id);
      if (containerSearchResult == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frameSearchResult;
      FrameLayout frameSearchResult = rootView.findViewById(id);
      if (frameSearchResult == null) {
        break missingId;
      }

      id = R.id.history;
      FrameLayout history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.rvCuration;
      RecyclerView rvCuration = rootView.findViewById(id);
      if (rvCuration == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.statusBarHeight;
      // The view found here must be a StatusBarSizeView or a subclass of it, or the implicit cast
      // fails.
      StatusBarSizeView statusBarHeight = rootView.findViewById(id);
      if (statusBarHeight == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when the bound tree has a
      // different root class.
      return new FragmentSearchPageBinding((ConstraintLayout) rootView, backDrop, btnSearch,
          containerSearchResult, etSearch, frameSearchResult, history, rvCuration, rvHistory,
          searchContainer, statusBarHeight);
    }
    // The id reaching this point is the one that broke out of the block, so the message names the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
