/*
 * Binds the fragment_search layout, checking that it has two ImageViews, an EditText, a
 * FrameLayout, a nested ConstraintLayout and a RecyclerView under a ConstraintLayout root. inflate
 * inflates detached, optionally adds the root to parent by hand, then calls bind. bind resolves
 * the six ids in a fixed order and builds the binding only when all six are found. Otherwise it
 * throws a NullPointerException naming the first id that was missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameSearch;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView rvHistory;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSearch, @NonNull EditText etSearch, @NonNull FrameLayout frameSearch,
      @NonNull ConstraintLayout header, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.frameSearch = frameSearch;
    this.header = header;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so parent only shapes the layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // These ids are camelCase, unlike the snake_case ids of other layouts, so R.id.btnBack must
      // match the layout exactly. Checking starts here, so a missing btnBack is reported even if
      // later ids are absent too.
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // The assignment casts to EditText, so a view with this id of another class throws
      // ClassCastException instead of the missing-view error.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frameSearch;
      FrameLayout frameSearch = rootView.findViewById(id);
      if (frameSearch == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root class throws ClassCastException after
      // all children were found.
      return new FragmentSearchBinding((ConstraintLayout) rootView, btnBack, btnSearch, etSearch,
          frameSearch, header, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
