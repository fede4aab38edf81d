/*
 * Binds the sign_in layout, a RelativeLayout root with twelve required child views: three Buttons,
 * seven TextViews, an ImageButton and a SignCalendar. inflate builds the view tree and hands it to
 * bind. bind looks up every child by ID in a fixed order and only then constructs the binding, so
 * every public field is non-null once an instance exists. Callers reach the views through the
 * final fields and the root through getRoot.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.SignCalendar;

public final class SignInBinding implements ViewBinding {
  /**
   * The root is held apart from the children so that getRoot can return the concrete
   * RelativeLayout type rather than just View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final TextView dateDay;

  @NonNull
  public final TextView dateWeek;

  @NonNull
  public final TextView daysCount;

  @NonNull
  public final TextView haveReadNum;

  @NonNull
  public final ImageButton ivTitleBack;

  /**
   * A custom widget. The assignment in bind casts the found view to SignCalendar, so the layout
   * entry for this ID must be that class or a subclass.
   */
  @NonNull
  public final SignCalendar popupwindowCalendar;

  @NonNull
  public final TextView popupwindowCalendarMonth;

  @NonNull
  public final TextView readDataRecord;

  @NonNull
  public final Button scoreDetail;

  @NonNull
  public final Button scoreShop;

  @NonNull
  public final TextView titlebarTitle;

  private SignInBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSignIn,
      @NonNull TextView dateDay, @NonNull TextView dateWeek, @NonNull TextView daysCount,
      @NonNull TextView haveReadNum, @NonNull ImageButton ivTitleBack,
      @NonNull SignCalendar popupwindowCalendar, @NonNull TextView popupwindowCalendarMonth,
      @NonNull TextView readDataRecord, @NonNull Button scoreDetail, @NonNull Button scoreShop,
      @NonNull TextView titlebarTitle) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.dateDay = dateDay;
    this.dateWeek = dateWeek;
    this.daysCount = daysCount;
    this.haveReadNum = haveReadNum;
    this.ivTitleBack = ivTitleBack;
    this.popupwindowCalendar = popupwindowCalendar;
    this.popupwindowCalendarMonth = popupwindowCalendarMonth;
    this.readDataRecord = readDataRecord;
    this.scoreDetail = scoreDetail;
    this.scoreShop = scoreShop;
    this.titlebarTitle = titlebarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout parameters and does not attach the view, so
    // attaching happens at most once, through addView below.
    View root = inflater.inflate(R.layout.sign_in, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this call throws NullPointerException. The
      // one-argument inflate avoids that case by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the labeled block,
    // id names exactly the first missing view. Lookups run in field order and stop at the first
    // failure. Example: if btn_signIn is found but date_day is not, id is R.id.date_day and the
    // remaining ten views are never searched.
    missingId: {
      id = R.id.btn_signIn;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.date_day;
      TextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.date_week;
      TextView dateWeek = ViewBindings.findChildViewById(rootView, id);
      if (dateWeek == null) {
        break missingId;
      }

      id = R.id.days_count;
      TextView daysCount = ViewBindings.findChildViewById(rootView, id);
      if (daysCount == null) {
        break missingId;
      }

      id = R.id.have_read_num;
      TextView haveReadNum = ViewBindings.findChildViewById(rootView, id);
      if (haveReadNum == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.popupwindow_calendar;
      SignCalendar popupwindowCalendar = ViewBindings.findChildViewById(rootView, id);
      if (popupwindowCalendar == null) {
        break missingId;
      }

      id = R.id.popupwindow_calendar_month;
      TextView popupwindowCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (popupwindowCalendarMonth == null) {
        break missingId;
      }

      id = R.id.read_data_record;
      TextView readDataRecord = ViewBindings.findChildViewById(rootView, id);
      if (readDataRecord == null) {
        break missingId;
      }

      id = R.id.score_detail;
      Button scoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetail == null) {
        break missingId;
      }

      id = R.id.score_shop;
      Button scoreShop = ViewBindings.findChildViewById(rootView, id);
      if (scoreShop == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new SignInBinding((RelativeLayout) rootView, btnSignIn, dateDay, dateWeek, daysCount,
          haveReadNum, ivTitleBack, popupwindowCalendar, popupwindowCalendarMonth, readDataRecord,
          scoreDetail, scoreShop, titlebarTitle);
    }
    // getResourceName turns the numeric ID into package:type/name form, ending for example in
    // id/date_day, so the exception message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
