/*
 * Gives typed, final references to the views of the activity_word_eval layout: a titlebar
 * sub-binding plus image views, text views, a progress bar and layout containers. Both inflate
 * overloads build the layout and pass its root to bind; bind can also be called directly on a view
 * inflated elsewhere. bind looks up each required child by resource ID in a fixed order and calls
 * the private constructor only when every lookup succeeds. On the first failed lookup it throws a
 * NullPointerException naming that ID, so a returned binding never holds a null field.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ActivityWordEvalBinding implements ViewBinding {
  /**
   * Root of the layout; the cast in bind requires it to be a RelativeLayout, and getRoot hands
   * back this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fields this is a nested binding for an included layout, built in bind from
   * the view found under about_titlebar, so the titlebar's own views are reached through it.
   */
  @NonNull
  public final TitlebarBinding aboutTitlebar;

  @NonNull
  public final ImageView imgEval;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgScore;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final ProgressBar progressBarEval;

  @NonNull
  public final RelativeLayout reBottom;

  @NonNull
  public final RelativeLayout reScore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentCn;

  @NonNull
  public final TextView tvEval;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUser;

  /**
   * Private so that bind is the only path to an instance, which means every argument has already
   * passed its null check.
   */
  private ActivityWordEvalBinding(@NonNull RelativeLayout rootView,
      @NonNull TitlebarBinding aboutTitlebar, @NonNull ImageView imgEval,
      @NonNull ImageView imgPlay, @NonNull ImageView imgScore, @NonNull ImageView imgUser,
      @NonNull LinearLayout llMiddle, @NonNull ProgressBar progressBarEval,
      @NonNull RelativeLayout reBottom, @NonNull RelativeLayout reScore,
      @NonNull TextView tvContent, @NonNull TextView tvContentCn, @NonNull TextView tvEval,
      @NonNull TextView tvPlay, @NonNull TextView tvScore, @NonNull TextView tvTip,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.aboutTitlebar = aboutTitlebar;
    this.imgEval = imgEval;
    this.imgPlay = imgPlay;
    this.imgScore = imgScore;
    this.imgUser = imgUser;
    this.llMiddle = llMiddle;
    this.progressBarEval = progressBarEval;
    this.reBottom = reBottom;
    this.reScore = reScore;
    this.tvContent = tvContent;
    this.tvContentCn = tvContentCn;
    this.tvEval = tvEval;
    this.tvPlay = tvPlay;
    this.tvScore = tvScore;
    this.tvTip = tvTip;
    this.tvUser = tvUser;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root is not attached, and without a parent the
   * inflater has no container to build its layout params for.
   */
  @NonNull
  public static ActivityWordEvalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordEvalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with false so the root's layout params are created for
    // that parent's type, while attaching is left to the explicit addView below; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_eval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordEvalBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Each step stores the ID in id before searching, and a failed check breaks out of this
    // labeled block past the return, so id still holds the ID that was not found; if img_play is
    // absent, id equals R.id.img_play at the break and the message names img_play.
    missingId: {
      id = R.id.about_titlebar;
      View aboutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitlebar == null) {
        break missingId;
      }
      // The titlebar sub-binding is built as soon as its view is found, before the remaining
      // fifteen lookups run.
      TitlebarBinding binding_aboutTitlebar = TitlebarBinding.bind(aboutTitlebar);

      id = R.id.img_eval;
      ImageView imgEval = ViewBindings.findChildViewById(rootView, id);
      if (imgEval == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_score;
      ImageView imgScore = ViewBindings.findChildViewById(rootView, id);
      if (imgScore == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.progressBar_eval;
      ProgressBar progressBarEval = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEval == null) {
        break missingId;
      }

      id = R.id.re_bottom;
      RelativeLayout reBottom = ViewBindings.findChildViewById(rootView, id);
      if (reBottom == null) {
        break missingId;
      }

      id = R.id.re_score;
      RelativeLayout reScore = ViewBindings.findChildViewById(rootView, id);
      if (reScore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_cn;
      TextView tvContentCn = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCn == null) {
        break missingId;
      }

      id = R.id.tv_eval;
      TextView tvEval = ViewBindings.findChildViewById(rootView, id);
      if (tvEval == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // sixteen children were found.
      return new ActivityWordEvalBinding((RelativeLayout) rootView, binding_aboutTitlebar, imgEval,
          imgPlay, imgScore, imgUser, llMiddle, progressBarEval, reBottom, reScore, tvContent,
          tvContentCn, tvEval, tvPlay, tvScore, tvTip, tvUser);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
