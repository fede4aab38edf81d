/*
 * Binds the item_speak_circle layout, a RelativeLayout root, to fifteen typed child views. These
 * include the project's own AnimSpread and CircleImageView types alongside standard text, image
 * and layout views. inflate builds the tree from the layout resource and delegates to bind. bind
 * resolves every id in declaration order before it constructs the binding. Unlike layouts whose
 * root has an id, no public field here refers to the root, so the root is reached only through
 * getRoot.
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
import com.zaldenix.headnews.util.AnimSpread;
import com.zaldenix.headnews.view.CircleImageView;

public final class ItemSpeakCircleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is cast to RelativeLayout only at the very end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the project type AnimSpread. A view with this id of another type makes the
   * assignment in bind throw ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final AnimSpread animSpread;

  @NonNull
  public final ImageView audioImage;

  /**
   * Declared as the project type CircleImageView, and held to the same type rule as animSpread.
   */
  @NonNull
  public final CircleImageView commentImage;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView commentScore;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final ImageView composeImage;

  @NonNull
  public final ImageView imageCommentAgree;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * reAudio and senRe are found among the root's descendants, so neither can be the root, even
   * though all three are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout reAudio;

  @NonNull
  public final TextView senIndex;

  @NonNull
  public final RelativeLayout senRe;

  @NonNull
  public final TextView tvNumAgree;

  private ItemSpeakCircleBinding(@NonNull RelativeLayout rootView, @NonNull AnimSpread animSpread,
      @NonNull ImageView audioImage, @NonNull CircleImageView commentImage,
      @NonNull TextView commentName, @NonNull TextView commentScore, @NonNull TextView commentText,
      @NonNull TextView commentTime, @NonNull TextView commentTitle,
      @NonNull ImageView composeImage, @NonNull ImageView imageCommentAgree,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout reAudio, @NonNull TextView senIndex,
      @NonNull RelativeLayout senRe, @NonNull TextView tvNumAgree) {
    this.rootView = rootView;
    this.animSpread = animSpread;
    this.audioImage = audioImage;
    this.commentImage = commentImage;
    this.commentName = commentName;
    this.commentScore = commentScore;
    this.commentText = commentText;
    this.commentTime = commentTime;
    this.commentTitle = commentTitle;
    this.composeImage = composeImage;
    this.imageCommentAgree = imageCommentAgree;
    this.llTitle = llTitle;
    this.reAudio = reAudio;
    this.senIndex = senIndex;
    this.senRe = senRe;
    this.tvNumAgree = tvNumAgree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent: the root's XML layout params are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here; the attach step is handled separately below.
    View root = inflater.inflate(R.layout.item_speak_circle, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakCircleBinding bind(@NonNull View rootView) {
    // Each required child view must exist; otherwise the missing id is reported.
    int id;
    // Each failed lookup breaks out to the throw that follows the block, with id left at the
    // failing value.
    missingId: {
      id = R.id.anim_spread;
      AnimSpread animSpread = ViewBindings.findChildViewById(rootView, id);
      if (animSpread == null) {
        break missingId;
      }

      id = R.id.audio_image;
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.comment_image;
      CircleImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.comment_score;
      TextView commentScore = ViewBindings.findChildViewById(rootView, id);
      if (commentScore == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.compose_image;
      ImageView composeImage = ViewBindings.findChildViewById(rootView, id);
      if (composeImage == null) {
        break missingId;
      }

      id = R.id.image_comment_agree;
      ImageView imageCommentAgree = ViewBindings.findChildViewById(rootView, id);
      if (imageCommentAgree == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.re_audio;
      RelativeLayout reAudio = ViewBindings.findChildViewById(rootView, id);
      if (reAudio == null) {
        break missingId;
      }

      id = R.id.sen_index;
      TextView senIndex = ViewBindings.findChildViewById(rootView, id);
      if (senIndex == null) {
        break missingId;
      }

      id = R.id.sen_re;
      RelativeLayout senRe = ViewBindings.findChildViewById(rootView, id);
      if (senRe == null) {
        break missingId;
      }

      id = R.id.tv_num_agree;
      TextView tvNumAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAgree == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException only when every child is present.
      return new ItemSpeakCircleBinding((RelativeLayout) rootView, animSpread, audioImage,
          commentImage, commentName, commentScore, commentText, commentTime, commentTitle,
          composeImage, imageCommentAgree, llTitle, reAudio, senIndex, senRe, tvNumAgree);
    }
    // For example, if all ids up to sen_re resolve but tv_num_agree does not, the exception names
    // package:id/tv_num_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
