package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;

/**
 * Binds R.layout.layout_grey_thick_separator, a separator line included in row_curation_dark.
 */
public final class LayoutGreyThickSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutGreyThickSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreyThickSeparatorBinding bind(@NonNull View rootView) {
    // The layout has no child view with an id, so there is nothing to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutGreyThickSeparatorBinding(rootView);
  }
}
