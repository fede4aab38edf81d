/*
 * Wraps the popup_analysis layout so its views can be used by type. inflate turns
 * R.layout.popup_analysis into a view tree and passes its root to bind. bind locates one ImageView
 * and five TextViews by id, always in the same order, and only constructs the object when all six
 * exist. Callers then set content through the public final fields and attach getRoot() to a
 * container or window.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class PopupAnalysisBinding implements ViewBinding {
  /**
   * Cast from the bind argument, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the element with id analysis_iv_x must be an ImageView or one of its
   * subclasses; any other widget fails the typed assignment in bind.
   */
  @NonNull
  public final ImageView analysisIvX;

  @NonNull
  public final TextView analysisTvPron;

  @NonNull
  public final TextView analysisTvSentence;

  @NonNull
  public final TextView analysisTvSentencech;

  @NonNull
  public final TextView analysisTvWord;

  @NonNull
  public final TextView analysisTvWordch;

  private PopupAnalysisBinding(@NonNull LinearLayout rootView, @NonNull ImageView analysisIvX,
      @NonNull TextView analysisTvPron, @NonNull TextView analysisTvSentence,
      @NonNull TextView analysisTvSentencech, @NonNull TextView analysisTvWord,
      @NonNull TextView analysisTvWordch) {
    this.rootView = rootView;
    this.analysisIvX = analysisIvX;
    this.analysisTvPron = analysisTvPron;
    this.analysisTvSentence = analysisTvSentence;
    this.analysisTvSentencech = analysisTvSentencech;
    this.analysisTvWord = analysisTvWord;
    this.analysisTvWordch = analysisTvWordch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params for the root from parent, but
    // the popup_analysis root, not parent, comes back for bind. The explicit addView attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.popup_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // The checks run analysis_iv_x, analysis_tv_pron, analysis_tv_sentence,
    // analysis_tv_sentencech, analysis_tv_word, then analysis_tv_wordch. The first null jumps past
    // the constructor, and id keeps that view's id.
    missingId: {
      id = R.id.analysis_iv_x;
      ImageView analysisIvX = ViewBindings.findChildViewById(rootView, id);
      if (analysisIvX == null) {
        break missingId;
      }

      id = R.id.analysis_tv_pron;
      TextView analysisTvPron = ViewBindings.findChildViewById(rootView, id);
      if (analysisTvPron == null) {
        break missingId;
      }

      id = R.id.analysis_tv_sentence;
      TextView analysisTvSentence = ViewBindings.findChildViewById(rootView, id);
      if (analysisTvSentence == null) {
        break missingId;
      }

      id = R.id.analysis_tv_sentencech;
      TextView analysisTvSentencech = ViewBindings.findChildViewById(rootView, id);
      if (analysisTvSentencech == null) {
        break missingId;
      }

      id = R.id.analysis_tv_word;
      TextView analysisTvWord = ViewBindings.findChildViewById(rootView, id);
      if (analysisTvWord == null) {
        break missingId;
      }

      id = R.id.analysis_tv_wordch;
      TextView analysisTvWordch = ViewBindings.findChildViewById(rootView, id);
      if (analysisTvWordch == null) {
        break missingId;
      }

      return new PopupAnalysisBinding((LinearLayout) rootView, analysisIvX, analysisTvPron,
          analysisTvSentence, analysisTvSentencech, analysisTvWord, analysisTvWordch);
    }
    // Only the first missing id is reported. If both analysis_tv_word and analysis_tv_wordch are
    // absent, the message names analysis_tv_word because checking stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
