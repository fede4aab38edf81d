/*
 * Gives typed access to the views of the activity_rank layout: a LinearLayout root with back and
 * share ImageButtons, six TextViews, a RelativeLayout and a ViewPager. The inflate overloads build
 * the view tree and hand it to bind, which looks up ten descendants by ID in the order written.
 * The binding is built only when all ten are present. The first missing ID stops the lookups and
 * is reported by resource name in a NullPointerException, so no partial binding is ever returned.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zaldenix.headnews.R;

public final class ActivityRankBinding implements ViewBinding {
  /**
   * The view that inflate produced or bind received; it is exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final TextView playTitleInfo;

  @NonNull
  public final TextView rankListen;

  @NonNull
  public final TextView rankRead;

  @NonNull
  public final TextView rankSpeak;

  @NonNull
  public final TextView rankStudy;

  @NonNull
  public final TextView rankTest;

  @NonNull
  public final RelativeLayout relativeLayoutTitleAndBack;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so a binding can be obtained only through bind, which guarantees every argument is
   * non-null.
   */
  private ActivityRankBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonBack,
      @NonNull TextView playTitleInfo, @NonNull TextView rankListen, @NonNull TextView rankRead,
      @NonNull TextView rankSpeak, @NonNull TextView rankStudy, @NonNull TextView rankTest,
      @NonNull RelativeLayout relativeLayoutTitleAndBack, @NonNull ImageButton share,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.playTitleInfo = playTitleInfo;
    this.rankListen = rankListen;
    this.rankRead = rankRead;
    this.rankSpeak = rankSpeak;
    this.rankStudy = rankStudy;
    this.rankTest = rankTest;
    this.relativeLayoutTitleAndBack = relativeLayoutTitleAndBack;
    this.share = share;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container LayoutParams; prefer the three-argument
    // overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when attaching, while the parent still
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Each failed lookup exits this labelled block, so only the first missing view is reported.
    // Example: if rank_read is absent, id stays R.id.rank_read and rank_speak through view_pager
    // are not searched.
    missingId: {
      id = R.id.button_back;
      // findChildViewById only looks at descendants of the root; a view of the wrong type under
      // this ID throws ClassCastException here instead of reaching the missing-ID path.
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.play_title_info;
      TextView playTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (playTitleInfo == null) {
        break missingId;
      }

      id = R.id.rank_listen;
      TextView rankListen = ViewBindings.findChildViewById(rootView, id);
      if (rankListen == null) {
        break missingId;
      }

      id = R.id.rank_read;
      TextView rankRead = ViewBindings.findChildViewById(rootView, id);
      if (rankRead == null) {
        break missingId;
      }

      id = R.id.rank_speak;
      TextView rankSpeak = ViewBindings.findChildViewById(rootView, id);
      if (rankSpeak == null) {
        break missingId;
      }

      id = R.id.rank_study;
      TextView rankStudy = ViewBindings.findChildViewById(rootView, id);
      if (rankStudy == null) {
        break missingId;
      }

      id = R.id.rank_test;
      TextView rankTest = ViewBindings.findChildViewById(rootView, id);
      if (rankTest == null) {
        break missingId;
      }

      id = R.id.relativeLayout_title_and_back;
      RelativeLayout relativeLayoutTitleAndBack = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTitleAndBack == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // view_pager is also an ID in activity_main, but each lookup is scoped to this binding's
      // root, so the shared ID causes no clash.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ActivityRankBinding((LinearLayout) rootView, buttonBack, playTitleInfo, rankListen,
          rankRead, rankSpeak, rankStudy, rankTest, relativeLayoutTitleAndBack, share, viewPager);
    }
    // Converts the failing id into its package:type/entry resource name so the exception message
    // points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
