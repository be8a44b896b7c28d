/*
 * Holds typed references to the views of row_comment: a LinearLayout root, text views for name,
 * username, time, comment and an edited marker, an EditText inside its own ConstraintLayout, and
 * image views for edit, delete and cancel. inflate builds the tree and passes it to bind. bind
 * looks up each view by ID in the order the fields are declared and throws at the first one it
 * cannot find. The constructor is private, so every instance comes from bind with all fields
 * non-null.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirolio.strom.mobile.app.rriplaygo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowCommentBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout, and bind casts the root to this type, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final EditText editComment;

  /**
   * Unlike the container in RowChatBinding, this one is a child found by ID and is not the root.
   */
  @NonNull
  public final ConstraintLayout editCommentLayout;

  @NonNull
  public final ImageView imgCancelComment;

  @NonNull
  public final ImageView imgDeleteComment;

  @NonNull
  public final ImageView imgEditComment;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvEdited;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * The constructor only stores the views bind resolved and adds no checks of its own.
   */
  private RowCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancelLayout,
      @NonNull EditText editComment, @NonNull ConstraintLayout editCommentLayout,
      @NonNull ImageView imgCancelComment, @NonNull ImageView imgDeleteComment,
      @NonNull ImageView imgEditComment, @NonNull CircleImageView imgProfile,
      @NonNull TextView tvComment, @NonNull TextView tvEdited, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.editComment = editComment;
    this.editCommentLayout = editCommentLayout;
    this.imgCancelComment = imgCancelComment;
    this.imgDeleteComment = imgDeleteComment;
    this.imgEditComment = imgEditComment;
    this.imgProfile = imgProfile;
    this.tvComment = tvComment;
    this.tvEdited = tvEdited;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload uses no parent and does not attach the row, so the caller adds getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the root returned is the row and not the parent; addView runs
   * only when asked, and then the parent must be non-null.
   */
  @NonNull
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view inflated from row_comment, including a reused one; all twelve children
   * must be present.
   */
  @NonNull
  public static RowCommentBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup that returns null breaks here, to the throw with the failed id, and skips every
    // later lookup.
    missingId: {
      id = R.id.cancel_layout;
      LinearLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_comment_layout;
      ConstraintLayout editCommentLayout = rootView.findViewById(id);
      if (editCommentLayout == null) {
        break missingId;
      }

      id = R.id.img_cancel_comment;
      ImageView imgCancelComment = rootView.findViewById(id);
      if (imgCancelComment == null) {
        break missingId;
      }

      id = R.id.img_delete_comment;
      ImageView imgDeleteComment = rootView.findViewById(id);
      if (imgDeleteComment == null) {
        break missingId;
      }

      id = R.id.img_edit_comment;
      ImageView imgEditComment = rootView.findViewById(id);
      if (imgEditComment == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_edited;
      TextView tvEdited = rootView.findViewById(id);
      if (tvEdited == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout fails with
      // ClassCastException after all children are found.
      return new RowCommentBinding((LinearLayout) rootView, cancelLayout, editComment,
          editCommentLayout, imgCancelComment, imgDeleteComment, imgEditComment, imgProfile,
          tvComment, tvEdited, tvName, tvTime, tvUsername);
    }
    // If only tv_username were missing, id would still hold that ID, and the message would end
    // with package:id/tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
