/*
 * Holds typed references to the room list screen: the list, its pull-to-refresh wrapper, and
 * nested bindings for the included empty and loading layouts. bind resolves ids in the order
 * emptyLayout, loadingLayout, rvContent, swipeRefresh. It binds each include through its own class
 * as soon as the include is found, and throws on the first absent id with its resource name.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;

/**
 * Binds R.layout.private_chanel_fragment: the room list with pull to refresh, and the loading and
 * empty-state includes.
 */
public final class PrivateChanelFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyContentBinding emptyLayout;

  /**
   * Nested binding whose spinKit field is the spinner inside the include and whose root is the
   * include's FrameLayout.
   */
  @NonNull
  public final LoadingSpinKitBinding loadingLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private PrivateChanelFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyContentBinding emptyLayout, @NonNull LoadingSpinKitBinding loadingLayout,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateChanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned from inflate is the layout's own FrameLayout; attachToParent true adds it
    // to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.private_chanel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateChanelFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The include is bound through its own binding class.
      EmptyContentBinding binding_emptyLayout = EmptyContentBinding.bind(emptyLayout);

      // LoadingSpinKitBinding.bind casts the include's root to FrameLayout and throws for a
      // missing spinKit, so the include's structure matters too; such a failure reports spinKit's
      // id before rvContent or swipeRefresh are checked.
      id = R.id.loadingLayout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The include is bound through its own binding class.
      LoadingSpinKitBinding binding_loadingLayout = LoadingSpinKitBinding.bind(loadingLayout);

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PrivateChanelFragmentBinding((FrameLayout) rootView, binding_emptyLayout,
          binding_loadingLayout, rvContent, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
