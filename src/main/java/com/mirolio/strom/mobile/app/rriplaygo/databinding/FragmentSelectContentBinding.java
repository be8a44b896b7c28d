/*
 * Binds the fragment_select_content layout under a RelativeLayout root. Most views are held
 * directly, but the one under separator is wrapped in its own LayoutBlueGreenSeparatorBinding, so
 * a view in the included layout is reached through that nested object. inflate inflates detached,
 * optionally adds the root to parent, then calls bind. bind resolves the ids in a fixed order and
 * builds the binding only when all are found; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.view.LetterSpacingTextView;

public final class FragmentSelectContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnCreateNew;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final View layoutScrim;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvLibrary;

  @NonNull
  public final RecyclerView rvSpinner;

  /**
   * Holds a binding object, not a view; the separator view it wraps is reached through that
   * binding.
   */
  @NonNull
  public final LayoutBlueGreenSeparatorBinding separator;

  @NonNull
  public final LetterSpacingTextView tvLibraryTitle;

  /**
   * Private, so instances come only from bind, after every lookup and the nested bind have
   * succeeded.
   */
  private FragmentSelectContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnCreateNew, @NonNull ImageView btnSearch,
      @NonNull EditText editSearch, @NonNull View layoutScrim, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSpinner, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView rvLibrary, @NonNull RecyclerView rvSpinner,
      @NonNull LayoutBlueGreenSeparatorBinding separator,
      @NonNull LetterSpacingTextView tvLibraryTitle) {
    this.rootView = rootView;
    this.btnCreateNew = btnCreateNew;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.layoutScrim = layoutScrim;
    this.layoutSearch = layoutSearch;
    this.layoutSpinner = layoutSpinner;
    this.layoutTitle = layoutTitle;
    this.rvLibrary = rvLibrary;
    this.rvSpinner = rvSpinner;
    this.separator = separator;
    this.tvLibraryTitle = tvLibraryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; when attachToParent is
    // true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_select_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks start here and run in order, so btn_create_new is named if it and any later view
      // are both absent.
      id = R.id.btn_create_new;
      FrameLayout btnCreateNew = rootView.findViewById(id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.layout_scrim;
      // Typed as plain View, so any view class with this id is accepted.
      View layoutScrim = rootView.findViewById(id);
      if (layoutScrim == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_spinner;
      LinearLayout layoutSpinner = rootView.findViewById(id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_library;
      RecyclerView rvLibrary = rootView.findViewById(id);
      if (rvLibrary == null) {
        break missingId;
      }

      id = R.id.rv_spinner;
      RecyclerView rvSpinner = rootView.findViewById(id);
      if (rvSpinner == null) {
        break missingId;
      }

      id = R.id.separator;
      // Fetched as a plain View because it is only handed on to the nested binding, not stored
      // itself.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }
      // Built before tv_library_title is checked, so if that view is missing this nested binding
      // is created and then discarded. Any exception the nested bind throws propagates out of bind
      // unchanged.
      LayoutBlueGreenSeparatorBinding separatorBinding = LayoutBlueGreenSeparatorBinding.bind(separator);

      id = R.id.tv_library_title;
      // Must be a LetterSpacingTextView or a subclass of it, or the implicit cast throws
      // ClassCastException.
      LetterSpacingTextView tvLibraryTitle = rootView.findViewById(id);
      if (tvLibraryTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with another root class throws
      // ClassCastException even after all lookups succeed.
      return new FragmentSelectContentBinding((RelativeLayout) rootView, btnCreateNew, btnSearch,
          editSearch, layoutScrim, layoutSearch, layoutSpinner, layoutTitle, rvLibrary, rvSpinner,
          separatorBinding, tvLibraryTitle);
    }
    // getResourceName turns the id that broke out of the block into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
