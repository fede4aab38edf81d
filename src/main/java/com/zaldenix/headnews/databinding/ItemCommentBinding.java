/*
 * Wraps the R.layout.item_comment tree: a RelativeLayout root plus ten typed child references,
 * made up of text views, image views and two nested RelativeLayouts. bind looks the children up in
 * alphabetical ID order and stops at the first gap. Both inflate overloads delegate to it, so
 * every route either yields a fully populated binding or throws. All fields are final and are
 * assigned only in the private constructor.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView commentScore;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final ImageView composeImage;

  /**
   * A container view found by ID, distinct from the root; its own children are not bound here.
   */
  @NonNull
  public final RelativeLayout reAudio;

  @NonNull
  public final TextView senIndex;

  /**
   * Like reAudio, this is a nested RelativeLayout inside the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout senRe;

  private ItemCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioImage,
      @NonNull ImageView commentImage, @NonNull TextView commentName,
      @NonNull TextView commentScore, @NonNull TextView commentText, @NonNull TextView commentTime,
      @NonNull ImageView composeImage, @NonNull RelativeLayout reAudio,
      @NonNull TextView senIndex, @NonNull RelativeLayout senRe) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.commentImage = commentImage;
    this.commentName = commentName;
    this.commentScore = commentScore;
    this.commentText = commentText;
    this.commentTime = commentTime;
    this.composeImage = composeImage;
    this.reAudio = reAudio;
    this.senIndex = senIndex;
    this.senRe = senRe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach true would return parent instead of the new view. Attaching is therefore
    // always false here and done by addView instead, which keeps root as the RelativeLayout that
    // bind casts.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each check stores the ID it is about to look for before the lookup, so the shared id variable
   * names the view that failed whenever the block is left early.
   */
  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.audio_image;
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.comment_image;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.compose_image;
      ImageView composeImage = ViewBindings.findChildViewById(rootView, id);
      if (composeImage == null) {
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

      // Argument order must match the constructor's parameter list. With ten views of only three
      // types, a swap of two TextViews such as commentName and commentText would still compile.
      return new ItemCommentBinding((RelativeLayout) rootView, audioImage, commentImage,
          commentName, commentScore, commentText, commentTime, composeImage, reAudio, senIndex,
          senRe);
    }
    // With ten checks, a tree missing both comment_time and sen_re reports only comment_time, the
    // earlier of the two in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
