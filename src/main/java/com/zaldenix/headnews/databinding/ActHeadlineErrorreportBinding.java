/*
 * Ties the views of the act_headline_errorreport layout to typed final fields, so callers need no
 * lookups of their own. The layout holds six check boxes, two text fields, a submit button and a
 * text view. Either inflate overload creates the layout and hands its root to bind. bind resolves
 * every required child by id in a fixed order and only then calls the private constructor. A
 * single missing child aborts the whole binding with an exception, and after construction every
 * field points into the one view tree held by the root.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

/**
 * 报错
 */
public final class ActHeadlineErrorreportBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to LinearLayout, so a layout whose root
   * is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReportSubmit;

  @NonNull
  public final CheckBox cbErrorOldtext;

  @NonNull
  public final CheckBox cbErrorOther;

  @NonNull
  public final CheckBox cbErrorTitle;

  @NonNull
  public final CheckBox cbErrorTranslation;

  @NonNull
  public final CheckBox cbErrorWordexp;

  @NonNull
  public final CheckBox cbErrorWords;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etErrorInfo;

  /**
   * Same object as rootView, because bind assigns it from the root view itself rather than from a
   * lookup by id.
   */
  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final TextView textView3;

  /**
   * Private so that instances come only from bind, which has already confirmed that each argument
   * is non-null.
   */
  private ActHeadlineErrorreportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReportSubmit, @NonNull CheckBox cbErrorOldtext,
      @NonNull CheckBox cbErrorOther, @NonNull CheckBox cbErrorTitle,
      @NonNull CheckBox cbErrorTranslation, @NonNull CheckBox cbErrorWordexp,
      @NonNull CheckBox cbErrorWords, @NonNull EditText etEmail, @NonNull EditText etErrorInfo,
      @NonNull LinearLayout llReport, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnReportSubmit = btnReportSubmit;
    this.cbErrorOldtext = cbErrorOldtext;
    this.cbErrorOther = cbErrorOther;
    this.cbErrorTitle = cbErrorTitle;
    this.cbErrorTranslation = cbErrorTranslation;
    this.cbErrorWordexp = cbErrorWordexp;
    this.cbErrorWords = cbErrorWords;
    this.etEmail = etEmail;
    this.etErrorInfo = etErrorInfo;
    this.llReport = llReport;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHeadlineErrorreportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHeadlineErrorreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent, and that root is the view bind must receive; attaching is then done by
    // hand. When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.act_headline_errorreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHeadlineErrorreportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order. For example, if both cb_error_title and et_email were absent,
      // id would still hold cb_error_title when the block exits, and only that name would appear
      // in the message.
      id = R.id.btn_report_submit;
      Button btnReportSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnReportSubmit == null) {
        break missingId;
      }

      id = R.id.cb_error_oldtext;
      CheckBox cbErrorOldtext = ViewBindings.findChildViewById(rootView, id);
      if (cbErrorOldtext == null) {
        break missingId;
      }

      id = R.id.cb_error_other;
      CheckBox cbErrorOther = ViewBindings.findChildViewById(rootView, id);
      if (cbErrorOther == null) {
        break missingId;
      }

      id = R.id.cb_error_title;
      CheckBox cbErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbErrorTitle == null) {
        break missingId;
      }

      id = R.id.cb_error_translation;
      CheckBox cbErrorTranslation = ViewBindings.findChildViewById(rootView, id);
      if (cbErrorTranslation == null) {
        break missingId;
      }

      id = R.id.cb_error_wordexp;
      CheckBox cbErrorWordexp = ViewBindings.findChildViewById(rootView, id);
      if (cbErrorWordexp == null) {
        break missingId;
      }

      id = R.id.cb_error_words;
      CheckBox cbErrorWords = ViewBindings.findChildViewById(rootView, id);
      if (cbErrorWords == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_error_info;
      EditText etErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (etErrorInfo == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is this view, so llReport can never be
      // the cause of a break.
      LinearLayout llReport = (LinearLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ActHeadlineErrorreportBinding((LinearLayout) rootView, btnReportSubmit,
          cbErrorOldtext, cbErrorOther, cbErrorTitle, cbErrorTranslation, cbErrorWordexp,
          cbErrorWords, etEmail, etErrorInfo, llReport, textView3);
    }
    // Reached only through a break, with id still holding the last id tried; getResourceName turns
    // it into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
