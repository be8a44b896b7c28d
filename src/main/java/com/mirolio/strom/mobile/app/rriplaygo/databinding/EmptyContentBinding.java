/*
 * View binding for the empty-content include; it offers bind but no inflate. bind checks three
 * required children in order: image, text, then container. It stops at the first missing one and
 * throws a NullPointerException naming it. Otherwise it passes all three to the constructor, along
 * with the root cast to FrameLayout.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;

/**
 * Binds R.layout.empty_content, the empty-state include (image and text, hidden until a list
 * turns out empty or unreachable).
 */
public final class EmptyContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final LinearLayout viewNoContent;

  private EmptyContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull TextView textEmpty, @NonNull LinearLayout viewNoContent) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.textEmpty = textEmpty;
    this.viewNoContent = viewNoContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // These checks run in a fixed order, so when several views are missing the error names the
      // first absent one.
      id = R.id.imgEmpty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = rootView.findViewById(id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.viewNoContent;
      LinearLayout viewNoContent = rootView.findViewById(id);
      if (viewNoContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new EmptyContentBinding((FrameLayout) rootView, imgEmpty, textEmpty, viewNoContent);
    }
    // Turns the id kept from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
