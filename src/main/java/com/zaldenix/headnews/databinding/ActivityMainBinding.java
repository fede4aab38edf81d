/*
 * Gives typed, non-null access to the views of the activity_main layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind, and bind can
 * also be called directly on a tree that is already inflated. bind looks up fourteen descendant
 * views by ID, in a fixed order, and only when every one is found does it call the private
 * constructor that fills the public final fields. The first ID with no matching view ends the
 * search and is reported by resource name in a NullPointerException, so a caller never receives a
 * partly filled binding.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldenix.headnews.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object that inflate produced or bind received; it is private and exposed through getRoot
   * with its narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonShowSearchlayout;

  @NonNull
  public final ImageButton ibSortNews;

  @NonNull
  public final ImageButton ibSortNewsUp;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llSrotView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final RecyclerView rvSortList;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageButton titlebarOverflowButton;

  @NonNull
  public final Spinner titlebarSpinner;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonShowSearchlayout, @NonNull ImageButton ibSortNews,
      @NonNull ImageButton ibSortNewsUp, @NonNull LinearLayout llIndicator,
      @NonNull LinearLayout llSrotView, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlTitlebar, @NonNull RecyclerView rvSortList, @NonNull TabLayout tabs,
      @NonNull ImageButton titlebarOverflowButton, @NonNull Spinner titlebarSpinner,
      @NonNull TextView titlebarTitle, @NonNull TextView tvLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonShowSearchlayout = buttonShowSearchlayout;
    this.ibSortNews = ibSortNews;
    this.ibSortNewsUp = ibSortNewsUp;
    this.llIndicator = llIndicator;
    this.llSrotView = llSrotView;
    this.llTop = llTop;
    this.rlTitlebar = rlTitlebar;
    this.rvSortList = rvSortList;
    this.tabs = tabs;
    this.titlebarOverflowButton = titlebarOverflowButton;
    this.titlebarSpinner = titlebarSpinner;
    this.titlebarTitle = titlebarTitle;
    this.tvLine = tvLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container; use the
    // three-argument overload when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: the parent still supplies LayoutParams for the root,
    // and because the attach happens below, the inflater returns the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched; after a break it still names the view that was not
    // found, and the error path reads it.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the rest. Example: if
    // ib_sort_news is absent, id stays R.id.ib_sort_news and that is the only ID reported, even if
    // view_pager is also missing.
    missingId: {
      id = R.id.button_show_searchlayout;
      // findChildViewById searches the root's descendants, not the root itself; a view of the
      // wrong type under this ID fails here with ClassCastException, not with the missing-ID
      // message.
      ImageButton buttonShowSearchlayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowSearchlayout == null) {
        break missingId;
      }

      id = R.id.ib_sort_news;
      ImageButton ibSortNews = ViewBindings.findChildViewById(rootView, id);
      if (ibSortNews == null) {
        break missingId;
      }

      id = R.id.ib_sort_news_up;
      ImageButton ibSortNewsUp = ViewBindings.findChildViewById(rootView, id);
      if (ibSortNewsUp == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_srot_view;
      LinearLayout llSrotView = ViewBindings.findChildViewById(rootView, id);
      if (llSrotView == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_titlebar;
      RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = R.id.rv_sort_list;
      RecyclerView rvSortList = ViewBindings.findChildViewById(rootView, id);
      if (rvSortList == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titlebar_overflow_button;
      ImageButton titlebarOverflowButton = ViewBindings.findChildViewById(rootView, id);
      if (titlebarOverflowButton == null) {
        break missingId;
      }

      id = R.id.titlebar_spinner;
      Spinner titlebarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSpinner == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ActivityMainBinding((RelativeLayout) rootView, buttonShowSearchlayout, ibSortNews,
          ibSortNewsUp, llIndicator, llSrotView, llTop, rlTitlebar, rvSortList, tabs,
          titlebarOverflowButton, titlebarSpinner, titlebarTitle, tvLine, viewPager);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/ib_sort_news and points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
