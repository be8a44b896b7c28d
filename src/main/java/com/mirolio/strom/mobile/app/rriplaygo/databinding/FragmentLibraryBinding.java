/*
 * Holds typed references to the library screen's views so callers skip repeated lookups. inflate
 * builds the view tree and passes it to bind, which looks up each required id under the root in a
 * fixed order and throws at the first absent one, naming that id's resource name. Otherwise every
 * reference is set once and never changes, and callers may also bind a tree they already hold.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.google.android.gms.ads.AdView;

/**
 * Binds R.layout.fragment_library: the library and content chip lists, a banner, and
 * frameLibrary, the container of the selected library detail page.
 */
public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout frameLibrary;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvLibrary;

  @NonNull
  public final TextView tvContents;

  @NonNull
  public final TextView tvLibrary;

  /**
   * Private, so instances come only from bind, and only after it has found every argument.
   */
  private FragmentLibraryBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout frameLibrary, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvLibrary, @NonNull TextView tvContents, @NonNull TextView tvLibrary) {
    this.rootView = rootView;
    this.adView = adView;
    this.frameLibrary = frameLibrary;
    this.rvContent = rvContent;
    this.rvLibrary = rvLibrary;
    this.tvContents = tvContents;
    this.tvLibrary = tvLibrary;
  }

  /**
   * The covariant return type gives callers the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the returned
    // root stays the layout's own view; attaching happens next instead, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order adView, frameLibrary, rvContent, rvLibrary, tvContents, tvLibrary,
    // so only the first absent id is reported; a layout lacking both rvContent and tvLibrary fails
    // naming rvContent.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.frameLibrary;
      FrameLayout frameLibrary = rootView.findViewById(id);
      if (frameLibrary == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvLibrary;
      RecyclerView rvLibrary = rootView.findViewById(id);
      if (rvLibrary == null) {
        break missingId;
      }

      id = R.id.tvContents;
      TextView tvContents = rootView.findViewById(id);
      if (tvContents == null) {
        break missingId;
      }

      id = R.id.tvLibrary;
      TextView tvLibrary = rootView.findViewById(id);
      if (tvLibrary == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLibraryBinding((LinearLayout) rootView, adView, frameLibrary, rvContent,
          rvLibrary, tvContents, tvLibrary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
