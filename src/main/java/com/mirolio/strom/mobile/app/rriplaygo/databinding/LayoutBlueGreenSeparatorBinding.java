package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;

/**
 * Binds R.layout.layout_blue_green_separator, a separator line included in
 * fragment_select_content.
 */
public final class LayoutBlueGreenSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutBlueGreenSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlueGreenSeparatorBinding bind(@NonNull View rootView) {
    // The layout has no child view with an id, so there is nothing to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutBlueGreenSeparatorBinding(rootView);
  }
}
