/*
 * View binding for the drawer menu layout. inflate builds the layout and hands it to bind. bind
 * looks up the one required child and, if it is absent, throws a NullPointerException naming the
 * missing id. It casts the root itself to LinearLayout.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;

/**
 * Binds R.layout.drawer_menu, the navigation-drawer menu; DrawerMenuPresenter adds one entry per
 * menu item to drawerItems.
 */
public final class DrawerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerItems;

  private DrawerMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drawerItems) {
    this.rootView = rootView;
    this.drawerItems = drawerItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the binding's root is the
    // layout itself, not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.drawerItems;
      LinearLayout drawerItems = rootView.findViewById(id);
      if (drawerItems == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DrawerMenuBinding((LinearLayout) rootView, drawerItems);
    }
    // getResourceName turns the int id kept from the failed lookup into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
