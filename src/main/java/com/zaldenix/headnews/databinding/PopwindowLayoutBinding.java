/*
 * Wraps the popwindow_layout layout, whose bound views are seven LinearLayouts under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up each of
 * the seven by id in a fixed order and constructs the object only when every one is found. Callers
 * use the final fields to act on each LinearLayout and getRoot() to host the whole layout.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class PopwindowLayoutBinding implements ViewBinding {
  /**
   * Assigned from the cast in bind, so popwindow_layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the six fields below are all typed LinearLayout despite their iv prefix. The matching
   * elements in the layout must be LinearLayouts or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final LinearLayout ivChangeLanguage;

  @NonNull
  public final LinearLayout ivCollect;

  @NonNull
  public final LinearLayout ivComment;

  @NonNull
  public final LinearLayout ivErrorReport;

  @NonNull
  public final LinearLayout ivFontsize;

  @NonNull
  public final LinearLayout ivNote;

  @NonNull
  public final LinearLayout ivShare;

  private PopwindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ivChangeLanguage, @NonNull LinearLayout ivCollect,
      @NonNull LinearLayout ivComment, @NonNull LinearLayout ivErrorReport,
      @NonNull LinearLayout ivFontsize, @NonNull LinearLayout ivNote, @NonNull LinearLayout ivShare) {
    this.rootView = rootView;
    this.ivChangeLanguage = ivChangeLanguage;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivErrorReport = ivErrorReport;
    this.ivFontsize = ivFontsize;
    this.ivNote = ivNote;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. With attachToRoot false the
    // popwindow_layout root is returned for bind, and addView attaches it on request.
    View root = inflater.inflate(R.layout.popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: iv_change_language, iv_collect, iv_comment, iv_error_report, iv_fontsize,
    // iv_note, iv_share. The first null result exits the block, and id keeps that view's id for
    // the error message.
    missingId: {
      id = R.id.iv_change_language;
      LinearLayout ivChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLanguage == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LinearLayout ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      LinearLayout ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_error_report;
      LinearLayout ivErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorReport == null) {
        break missingId;
      }

      id = R.id.iv_fontsize;
      LinearLayout ivFontsize = ViewBindings.findChildViewById(rootView, id);
      if (ivFontsize == null) {
        break missingId;
      }

      id = R.id.iv_note;
      LinearLayout ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.iv_share;
      LinearLayout ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      return new PopwindowLayoutBinding((LinearLayout) rootView, ivChangeLanguage, ivCollect,
          ivComment, ivErrorReport, ivFontsize, ivNote, ivShare);
    }
    // Builds the message from the id left by the failed lookup. If iv_note and iv_share are both
    // missing, only iv_note is named, because the search ends at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
