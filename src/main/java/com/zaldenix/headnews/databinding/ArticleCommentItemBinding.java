/*
 * Gives typed, final references to the fifteen views of the article_comment_item row: image views
 * including a CircleImageView, two RelativeLayouts, a LinearLayout and text views for the comment
 * and a reply. inflate builds the row and passes its root to bind, which also accepts rows
 * inflated elsewhere. bind checks each child by ID in a fixed order, and on the first absent one
 * it throws a NullPointerException with that resource name. Only when all are present does it call
 * the private constructor, so the fields are never null.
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

public final class ArticleCommentItemBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, since bind casts it to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFAgree;

  @NonNull
  public final ImageView imgFTrans;

  /**
   * Typed as the custom CircleImageView, so its own methods are available without a cast.
   */
  @NonNull
  public final CircleImageView imgFUser;

  @NonNull
  public final ImageView imgFVip;

  /**
   * A container in the row; the reply text views below are separate fields, so callers need not
   * look them up through it.
   */
  @NonNull
  public final LinearLayout llReplyUser;

  @NonNull
  public final RelativeLayout reImg;

  @NonNull
  public final RelativeLayout rlFComment;

  @NonNull
  public final TextView tvFComment;

  @NonNull
  public final TextView tvFName;

  @NonNull
  public final TextView tvFNum;

  @NonNull
  public final TextView tvFTime;

  @NonNull
  public final TextView tvFUser;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvReplyUser;

  /**
   * Private, so bind is the only source of instances and every argument has already been checked.
   */
  private ArticleCommentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFAgree,
      @NonNull ImageView imgFTrans, @NonNull CircleImageView imgFUser, @NonNull ImageView imgFVip,
      @NonNull LinearLayout llReplyUser, @NonNull RelativeLayout reImg,
      @NonNull RelativeLayout rlFComment, @NonNull TextView tvFComment, @NonNull TextView tvFName,
      @NonNull TextView tvFNum, @NonNull TextView tvFTime, @NonNull TextView tvFUser,
      @NonNull TextView tvReplyContent, @NonNull TextView tvReplyTime,
      @NonNull TextView tvReplyUser) {
    this.rootView = rootView;
    this.imgFAgree = imgFAgree;
    this.imgFTrans = imgFTrans;
    this.imgFUser = imgFUser;
    this.imgFVip = imgFVip;
    this.llReplyUser = llReplyUser;
    this.reImg = reImg;
    this.rlFComment = rlFComment;
    this.tvFComment = tvFComment;
    this.tvFName = tvFName;
    this.tvFNum = tvFNum;
    this.tvFTime = tvFTime;
    this.tvFUser = tvFUser;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
    this.tvReplyUser = tvReplyUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached row with no parent, as if called with null and false.
   */
  @NonNull
  public static ArticleCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false makes the root's layout params fit the parent, while
    // attachment is done only by the addView below; attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.article_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates the lookups to bind, so inflated and externally supplied rows are checked in
    // exactly the same way.
    return bind(root);
  }

  @NonNull
  public static ArticleCommentItemBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // A failed check breaks out of this labeled block past the return, leaving id at the ID just
    // searched; if tv_reply_time is the first missing view, the break after its lookup leaves id
    // equal to R.id.tv_reply_time and the message names it.
    missingId: {
      id = R.id.img_f_agree;
      ImageView imgFAgree = ViewBindings.findChildViewById(rootView, id);
      if (imgFAgree == null) {
        break missingId;
      }

      id = R.id.img_f_trans;
      ImageView imgFTrans = ViewBindings.findChildViewById(rootView, id);
      if (imgFTrans == null) {
        break missingId;
      }

      id = R.id.img_f_user;
      // Declared as CircleImageView, so the lookup is expected to find a view of that custom type
      // under img_f_user.
      CircleImageView imgFUser = ViewBindings.findChildViewById(rootView, id);
      if (imgFUser == null) {
        break missingId;
      }

      id = R.id.img_f_vip;
      ImageView imgFVip = ViewBindings.findChildViewById(rootView, id);
      if (imgFVip == null) {
        break missingId;
      }

      id = R.id.ll_reply_user;
      LinearLayout llReplyUser = ViewBindings.findChildViewById(rootView, id);
      if (llReplyUser == null) {
        break missingId;
      }

      id = R.id.re_img;
      RelativeLayout reImg = ViewBindings.findChildViewById(rootView, id);
      if (reImg == null) {
        break missingId;
      }

      id = R.id.rl_f_comment;
      RelativeLayout rlFComment = ViewBindings.findChildViewById(rootView, id);
      if (rlFComment == null) {
        break missingId;
      }

      id = R.id.tv_f_comment;
      TextView tvFComment = ViewBindings.findChildViewById(rootView, id);
      if (tvFComment == null) {
        break missingId;
      }

      id = R.id.tv_f_name;
      TextView tvFName = ViewBindings.findChildViewById(rootView, id);
      if (tvFName == null) {
        break missingId;
      }

      id = R.id.tv_f_num;
      TextView tvFNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFNum == null) {
        break missingId;
      }

      id = R.id.tv_f_time;
      TextView tvFTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFTime == null) {
        break missingId;
      }

      id = R.id.tv_f_user;
      TextView tvFUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFUser == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_reply_user;
      TextView tvReplyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyUser == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ArticleCommentItemBinding((LinearLayout) rootView, imgFAgree, imgFTrans, imgFUser,
          imgFVip, llReplyUser, reImg, rlFComment, tvFComment, tvFName, tvFNum, tvFTime, tvFUser,
          tvReplyContent, tvReplyTime, tvReplyUser);
    }
    // Runs only after a break; getResourceName turns the failed numeric ID into a readable
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
