package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;

/**
 * Binds R.layout.loading_item_full_page, the full-page loading include of the radio profiles;
 * callers only toggle its root.
 */
public final class LoadingItemFullPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadingItemFullPageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingItemFullPageBinding bind(@NonNull View rootView) {
    // The layout has no child view with an id, so there is nothing to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LoadingItemFullPageBinding((FrameLayout) rootView);
  }
}
