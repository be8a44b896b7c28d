/*
 * Binds the row_curation layout: a LinearLayout root holding a header with a title and two
 * text-view buttons, plus a RecyclerView. inflate builds the tree and passes it to bind. bind
 * finds each child by ID and throws at the first one it cannot find, and it is the only caller of
 * the private constructor, so no field of a returned binding is null.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;

public final class RowCurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although its name suggests a button, the layout provides a TextView for this field, and bind
   * looks it up as one.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnMore;

  /**
   * bind sets no adapter on this list; the code that uses the binding configures it.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ConstraintLayout titleHeader;

  @NonNull
  public final TextView tvRowTitle;

  private RowCurationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction,
      @NonNull TextView btnMore, @NonNull RecyclerView rvContent,
      @NonNull ConstraintLayout titleHeader, @NonNull TextView tvRowTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnMore = btnMore;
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
  public static RowCurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is not attached during inflation, so it stays the row itself; addView needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static RowCurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_curation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at construction requires a LinearLayout root; every child lookup runs before that
   * cast.
   */
  @NonNull
  public static RowCurationBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnAction;
      TextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      // This uses the same R.id.btnMore as RowChatBinding, but here the view is found as a
      // TextView, because the view type comes from each layout.
      id = R.id.btnMore;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.title_header;
      ConstraintLayout titleHeader = rootView.findViewById(id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.tv_row_title;
      TextView tvRowTitle = rootView.findViewById(id);
      if (tvRowTitle == null) {
        break missingId;
      }

      return new RowCurationBinding((LinearLayout) rootView, btnAction, btnMore, rvContent,
          titleHeader, tvRowTitle);
    }
    // id holds the last ID that was tried, and that is the view reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
