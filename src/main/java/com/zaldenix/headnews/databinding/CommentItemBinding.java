/*
 * Binds the comment_item layout, a RelativeLayout with twelve required children, into one object
 * of typed public fields. inflate creates the tree and defers to bind. bind checks the children in
 * a fixed order and either returns a fully filled binding or throws, naming the first absent id. A
 * returned instance therefore never has a null field, and every field belongs to the same root.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.CircleImageView;

public final class CommentItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which satisfies the ViewBinding contract. bind casts
   * it to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView agree;

  @NonNull
  public final TextView agreedText;

  @NonNull
  public final LinearLayout commentItemCommentinfo;

  @NonNull
  public final TextView commentItemContent;

  @NonNull
  public final TextView commentItemSendtime;

  /**
   * Typed as CircleImageView, so comment_item_user_image in the layout must be that class or a
   * subclass. Otherwise the assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView commentItemUserImage;

  @NonNull
  public final TextView commentItemUsername;

  @NonNull
  public final LinearLayout commentReply;

  @NonNull
  public final ImageView commentUserVip;

  @NonNull
  public final ImageView decreaseNote;

  @NonNull
  public final TextView floorNo;

  @NonNull
  public final TextView userImageText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CommentItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView agree,
      @NonNull TextView agreedText, @NonNull LinearLayout commentItemCommentinfo,
      @NonNull TextView commentItemContent, @NonNull TextView commentItemSendtime,
      @NonNull CircleImageView commentItemUserImage, @NonNull TextView commentItemUsername,
      @NonNull LinearLayout commentReply, @NonNull ImageView commentUserVip,
      @NonNull ImageView decreaseNote, @NonNull TextView floorNo,
      @NonNull TextView userImageText) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreedText = agreedText;
    this.commentItemCommentinfo = commentItemCommentinfo;
    this.commentItemContent = commentItemContent;
    this.commentItemSendtime = commentItemSendtime;
    this.commentItemUserImage = commentItemUserImage;
    this.commentItemUsername = commentItemUsername;
    this.commentReply = commentReply;
    this.commentUserVip = commentUserVip;
    this.decreaseNote = decreaseNote;
    this.floorNo = floorNo;
    this.userImageText = userImageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching. The root then carries no parent-derived
   * LayoutParams until it is added somewhere.
   */
  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout_* attributes resolve against
    // the parent's LayoutParams type while the tree stays detached.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing only the first in this
      // sequence is reported. Fixing it may reveal the next one.
      id = R.id.agree;
      ImageView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agreed_text;
      TextView agreedText = ViewBindings.findChildViewById(rootView, id);
      if (agreedText == null) {
        break missingId;
      }

      id = R.id.comment_item_commentinfo;
      LinearLayout commentItemCommentinfo = ViewBindings.findChildViewById(rootView, id);
      if (commentItemCommentinfo == null) {
        break missingId;
      }

      id = R.id.comment_item_content;
      TextView commentItemContent = ViewBindings.findChildViewById(rootView, id);
      if (commentItemContent == null) {
        break missingId;
      }

      id = R.id.comment_item_sendtime;
      TextView commentItemSendtime = ViewBindings.findChildViewById(rootView, id);
      if (commentItemSendtime == null) {
        break missingId;
      }

      id = R.id.comment_item_user_image;
      CircleImageView commentItemUserImage = ViewBindings.findChildViewById(rootView, id);
      if (commentItemUserImage == null) {
        break missingId;
      }

      id = R.id.comment_item_username;
      TextView commentItemUsername = ViewBindings.findChildViewById(rootView, id);
      if (commentItemUsername == null) {
        break missingId;
      }

      id = R.id.comment_reply;
      LinearLayout commentReply = ViewBindings.findChildViewById(rootView, id);
      if (commentReply == null) {
        break missingId;
      }

      id = R.id.comment_user_vip;
      ImageView commentUserVip = ViewBindings.findChildViewById(rootView, id);
      if (commentUserVip == null) {
        break missingId;
      }

      id = R.id.decrease_note;
      ImageView decreaseNote = ViewBindings.findChildViewById(rootView, id);
      if (decreaseNote == null) {
        break missingId;
      }

      id = R.id.floor_no;
      TextView floorNo = ViewBindings.findChildViewById(rootView, id);
      if (floorNo == null) {
        break missingId;
      }

      id = R.id.user_image_text;
      TextView userImageText = ViewBindings.findChildViewById(rootView, id);
      if (userImageText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The RelativeLayout cast fails with
      // ClassCastException if bind was handed a view of another type.
      return new CommentItemBinding((RelativeLayout) rootView, agree, agreedText,
          commentItemCommentinfo, commentItemContent, commentItemSendtime, commentItemUserImage,
          commentItemUsername, commentReply, commentUserVip, decreaseNote, floorNo, userImageText);
    }
    // Example: a layout lacking only floor_no passes the first ten checks and breaks with id equal
    // to R.id.floor_no. The message then ends with that id's package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
