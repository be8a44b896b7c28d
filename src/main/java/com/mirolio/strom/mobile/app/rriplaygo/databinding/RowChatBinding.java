/*
 * Gives code typed, final references to the views of the row_chat layout, so that no caller has to
 * look views up by ID again. Both inflate overloads end in bind, and bind is the only code that
 * calls the private constructor. bind looks up each child in a fixed order, takes the inflated
 * root itself as containerChat, and throws at the first view it cannot find, so a returned binding
 * never holds a null field. getRoot hands back the same root view that bind received.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowChatBinding implements ViewBinding {
  /**
   * This is the same instance as containerChat, because bind casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnChatChecklist;

  @NonNull
  public final ImageView btnChatReload;

  @NonNull
  public final ImageView btnMore;

  /**
   * This field is not found by ID: bind assigns the root view here, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout containerChat;

  @NonNull
  public final LinearLayout containerUsername;

  @NonNull
  public final LinearLayout frameUsername;

  @NonNull
  public final ProgressBar loadingChatSending;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView txtChatContent;

  @NonNull
  public final TextView txtChatUser;

  @NonNull
  public final TextView txtChatUsername;

  @NonNull
  public final TextView txtReply;

  /**
   * The constructor is private, so bind is the only way to create a binding. It stores the views
   * exactly as given and checks nothing, because bind has already rejected every null lookup.
   */
  private RowChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnChatChecklist,
      @NonNull ImageView btnChatReload, @NonNull ImageView btnMore,
      @NonNull ConstraintLayout containerChat, @NonNull LinearLayout containerUsername,
      @NonNull LinearLayout frameUsername, @NonNull ProgressBar loadingChatSending,
      @NonNull CircleImageView profileImage, @NonNull TextView tvDate,
      @NonNull TextView txtChatContent, @NonNull TextView txtChatUser,
      @NonNull TextView txtChatUsername, @NonNull TextView txtReply) {
    this.rootView = rootView;
    this.btnChatChecklist = btnChatChecklist;
    this.btnChatReload = btnChatReload;
    this.btnMore = btnMore;
    this.containerChat = containerChat;
    this.containerUsername = containerUsername;
    this.frameUsername = frameUsername;
    this.loadingChatSending = loadingChatSending;
    this.profileImage = profileImage;
    this.tvDate = tvDate;
    this.txtChatContent = txtChatContent;
    this.txtChatUser = txtChatUser;
    this.txtChatUsername = txtChatUsername;
    this.txtReply = txtReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null, so the root gets no layout params from a container and is not attached;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so that the root gets layout params suited to it.
   * Attaching happens in the explicit addView below, so inflate returns the row's own root, which
   * is what bind needs. The parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also accepts a view that was inflated elsewhere, such as a reused list row. rootView must
   * be a ConstraintLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static RowChatBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and id still holds
    // the ID that failed; reaching the return means every lookup found its view.
    missingId: {
      id = R.id.btn_chat_checklist;
      ImageView btnChatChecklist = rootView.findViewById(id);
      if (btnChatChecklist == null) {
        break missingId;
      }

      id = R.id.btn_chat_reload;
      ImageView btnChatReload = rootView.findViewById(id);
      if (btnChatReload == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      // The root doubles as containerChat, so it needs no lookup or null check. If the root is
      // another type, this fails with ClassCastException and not with the missing-view error.
      ConstraintLayout containerChat = (ConstraintLayout) rootView;

      id = R.id.container_username;
      LinearLayout containerUsername = rootView.findViewById(id);
      if (containerUsername == null) {
        break missingId;
      }

      id = R.id.frame_username;
      LinearLayout frameUsername = rootView.findViewById(id);
      if (frameUsername == null) {
        break missingId;
      }

      id = R.id.loading_chat_sending;
      ProgressBar loadingChatSending = rootView.findViewById(id);
      if (loadingChatSending == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.txt_chat_content;
      TextView txtChatContent = rootView.findViewById(id);
      if (txtChatContent == null) {
        break missingId;
      }

      id = R.id.txt_chat_user;
      TextView txtChatUser = rootView.findViewById(id);
      if (txtChatUser == null) {
        break missingId;
      }

      id = R.id.txt_chat_username;
      TextView txtChatUsername = rootView.findViewById(id);
      if (txtChatUsername == null) {
        break missingId;
      }

      id = R.id.txt_reply;
      TextView txtReply = rootView.findViewById(id);
      if (txtReply == null) {
        break missingId;
      }

      return new RowChatBinding((ConstraintLayout) rootView, btnChatChecklist, btnChatReload,
          btnMore, containerChat, containerUsername, frameUsername, loadingChatSending,
          profileImage, tvDate, txtChatContent, txtChatUser, txtChatUsername, txtReply);
    }
    // getResourceName returns the full name, of the form package:id/txt_reply, so the message
    // names the exact view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised before any binding exists, so a caller never receives a binding that is
    // only partly filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
