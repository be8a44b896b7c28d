/*
 * Binds the row_curation_dark layout: a LinearLayout root with a more image, a title header, a
 * SnappyRecyclerView, and an included separator wrapped in its own
 * LayoutGreyThickSeparatorBinding. inflate builds the tree and passes it to bind. bind finds each
 * child by ID, binds the separator through that class's bind, and throws at the first view it
 * cannot find.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.view.SnappyRecyclerView;

public final class RowCurationDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMore;

  /**
   * This field is a nested binding, not a view; the separator's own view is reached through
   * layoutSeparator.getRoot().
   */
  @NonNull
  public final LayoutGreyThickSeparatorBinding layoutSeparator;

  @NonNull
  public final SnappyRecyclerView rvContent;

  @NonNull
  public final RelativeLayout titleHeader;

  @NonNull
  public final TextView tvRowTitle;

  private RowCurationDarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMore,
      @NonNull LayoutGreyThickSeparatorBinding layoutSeparator,
      @NonNull SnappyRecyclerView rvContent, @NonNull RelativeLayout titleHeader,
      @NonNull TextView tvRowTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.layoutSeparator = layoutSeparator;
    this.rvContent = rvContent;
    this.titleHeader = titleHeader;
    this.tvRowTitle = tvRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCurationDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCurationDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so root is the row; the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_curation_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast at construction after every lookup.
   */
  @NonNull
  public static RowCurationDarkBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This is R.id.btn_more, a separate ID from the R.id.btnMore used by the other row bindings.
      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      // The separator is first found as a plain View, because its typed wrapper comes from the
      // nested binding below.
      id = R.id.layout_separator;
      View layoutSeparator = rootView.findViewById(id);
      if (layoutSeparator == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, because the
      // labeled block catches only null lookups through break.
      LayoutGreyThickSeparatorBinding layoutSeparatorBinding = LayoutGreyThickSeparatorBinding.bind(layoutSeparator);

      id = R.id.rv_content;
      SnappyRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.title_header;
      RelativeLayout titleHeader = rootView.findViewById(id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.tv_row_title;
      TextView tvRowTitle = rootView.findViewById(id);
      if (tvRowTitle == null) {
        break missingId;
      }

      return new RowCurationDarkBinding((LinearLayout) rootView, btnMore, layoutSeparatorBinding,
          rvContent, titleHeader, tvRowTitle);
    }
    // The message carries the full name of the missing ID, of the form package:id/tv_row_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
