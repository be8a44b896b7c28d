/*
 * Holds typed references to the main toolbar's views: title, logo, notification badge, search,
 * profile and drawer buttons, and a drawer container. Only bind is offered, so the binding is
 * built over a toolbar view that already exists, as FragmentTabMenuBinding does for its include.
 * It finds each child id in order and throws with the first absent id's resource name.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;

/**
 * Binds R.layout.toolbar_main, the main toolbar included by screens with their own app bar. Its
 * root is the Toolbar itself (id toolbar), so an include with that id keeps it.
 */
public final class ToolbarMainBinding implements ViewBinding {
  /**
   * Same object as the toolbar field; both are the view bind received.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView badgeNotification;

  @NonNull
  public final ImageView btnDrawer;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final FrameLayout drawerContainer;

  /**
   * Never looked up: bind takes it from the root itself, so the layout's root must be a Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView tvTitle;

  private ToolbarMainBinding(@NonNull Toolbar rootView, @NonNull TextView badgeNotification,
      @NonNull ImageView btnDrawer, @NonNull ImageView btnProfile, @NonNull ImageView btnSearch,
      @NonNull FrameLayout drawerContainer, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.badgeNotification = badgeNotification;
    this.btnDrawer = btnDrawer;
    this.btnProfile = btnProfile;
    this.btnSearch = btnSearch;
    this.drawerContainer = drawerContainer;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * findViewById searches only the given view and its descendants, so every child id must lie
   * inside the toolbar passed in; ids elsewhere on the screen are not found.
   */
  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.badgeNotification;
      TextView badgeNotification = rootView.findViewById(id);
      if (badgeNotification == null) {
        break missingId;
      }

      id = R.id.btnDrawer;
      ImageView btnDrawer = rootView.findViewById(id);
      if (btnDrawer == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      ImageView btnProfile = rootView.findViewById(id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      // When drawerContainer is absent the lookups stop here, so the reported id is
      // drawerContainer even if toolbarLogo or tvTitle are also absent.
      id = R.id.drawerContainer;
      FrameLayout drawerContainer = rootView.findViewById(id);
      if (drawerContainer == null) {
        break missingId;
      }

      // The root view carries this id itself, so it is not looked up.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbarLogo;
      ImageView toolbarLogo = rootView.findViewById(id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the root both as rootView and, through the toolbar local, as the toolbar field.
      return new ToolbarMainBinding((Toolbar) rootView, badgeNotification, btnDrawer, btnProfile,
          btnSearch, drawerContainer, toolbar, toolbarLogo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
