/*
 * Binds the row_content_2_line layout: a LinearLayout root that also serves as card, plus a cover
 * image and title and subtitle text views. inflate builds the tree, and bind resolves the
 * children, throwing at the first one it cannot find.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;

public final class RowContent2LineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * card is the same instance as the root view, because bind casts the root for it.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private RowContent2LineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull ImageView imgCover, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.imgCover = imgCover;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContent2LineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation does not attach, so root is the row itself; if attachToParent is true, the parent
   * must be non-null.
   */
  @NonNull
  public static RowContent2LineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_content_2_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContent2LineBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // card is taken from the root before any lookup, so a root of another type fails here with
      // ClassCastException and not with the missing-view error.
      LinearLayout card = (LinearLayout) rootView;

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as card, so getRoot() and card refer
      // to one view.
      return new RowContent2LineBinding((LinearLayout) rootView, card, imgCover, tvSubtitle,
          tvTitle);
    }
    // The message carries the full resource name, of the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
