/*
 * Holds typed references to six required children of the activity_calendar layout, including a
 * third-party CalendarView, along with its LinearLayout root. Both inflate overloads end in bind.
 * bind resolves each child in a fixed order and builds an instance only when all six are found;
 * otherwise it throws. Every public field is therefore non-null on any returned object.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zaldenix.headnews.R;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonShowSearchlayout;

  @NonNull
  public final CalendarView calendarNew;

  @NonNull
  public final TextView chooseDate;

  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final ImageButton titlebarOverflowButton;

  @NonNull
  public final TextView titlebarTitle;

  private ActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonShowSearchlayout, @NonNull CalendarView calendarNew,
      @NonNull TextView chooseDate, @NonNull ImageButton ivTitleBack,
      @NonNull ImageButton titlebarOverflowButton, @NonNull TextView titlebarTitle) {
    this.rootView = rootView;
    this.buttonShowSearchlayout = buttonShowSearchlayout;
    this.calendarNew = calendarNew;
    this.chooseDate = chooseDate;
    this.ivTitleBack = ivTitleBack;
    this.titlebarOverflowButton = titlebarOverflowButton;
    this.titlebarTitle = titlebarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout params for the root; false
    // keeps it detached here so that attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if calendar_new
    // is missing, id still holds R.id.calendar_new at the break, so that name goes into the
    // message and choose_date and later IDs are never searched.
    missingId: {
      id = R.id.button_show_searchlayout;
      ImageButton buttonShowSearchlayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowSearchlayout == null) {
        break missingId;
      }

      id = R.id.calendar_new;
      CalendarView calendarNew = ViewBindings.findChildViewById(rootView, id);
      if (calendarNew == null) {
        break missingId;
      }

      id = R.id.choose_date;
      TextView chooseDate = ViewBindings.findChildViewById(rootView, id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.titlebar_overflow_button;
      ImageButton titlebarOverflowButton = ViewBindings.findChildViewById(rootView, id);
      if (titlebarOverflowButton == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type fails this cast with
      // ClassCastException even when all six children were found.
      return new ActivityCalendarBinding((LinearLayout) rootView, buttonShowSearchlayout,
          calendarNew, chooseDate, ivTitleBack, titlebarOverflowButton, titlebarTitle);
    }
    // getResourceName turns the integer held in id into its full resource name, so the exception
    // text names the missing view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
