/*
 * Gives typed access to the views of the activity_main_container layout, whose root is a
 * LinearLayout holding six AlphaTabView tabs, an AlphaTabsIndicator, a ViewPager, a
 * CircleImageView and several layouts, texts and images. The inflate overloads build the tree and
 * pass it to bind, which finds fifteen descendants by ID in a fixed order. It also stores the root
 * itself as llRoot instead of searching for it. The first lookup that returns null stops bind,
 * which then throws a NullPointerException naming that ID, so a binding exists only when the
 * layout provides every view.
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
import androidx.viewpager.widget.ViewPager;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.CircleImageView;
import com.yinglan.alphatabs.AlphaTabView;
import com.yinglan.alphatabs.AlphaTabsIndicator;

public final class ActivityMainContainerBinding implements ViewBinding {
  /**
   * Same view as llRoot; getRoot and llRoot always return one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTabsIndicator alphaIndicator;

  @NonNull
  public final AlphaTabView altvTableCourse;

  @NonNull
  public final AlphaTabView altvTableDiscover;

  @NonNull
  public final AlphaTabView altvTableMain;

  @NonNull
  public final AlphaTabView altvTableMe;

  @NonNull
  public final AlphaTabView altvTableSmallVideo;

  @NonNull
  public final AlphaTabView altvTableVideo;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final TextView curarticleTitle;

  /**
   * Not found by lookup: bind fills it by casting the root, so it is never a separate child view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final ImageView mainPlay;

  @NonNull
  public final RelativeLayout playControl;

  @NonNull
  public final RelativeLayout rotateImageLayout;

  @NonNull
  public final CircleImageView songImage;

  @NonNull
  public final LinearLayout songInfoLayout;

  /**
   * Reached only from bind after every lookup succeeded; the root is passed twice, once as
   * rootView and once as llRoot.
   */
  private ActivityMainContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaTabsIndicator alphaIndicator, @NonNull AlphaTabView altvTableCourse,
      @NonNull AlphaTabView altvTableDiscover, @NonNull AlphaTabView altvTableMain,
      @NonNull AlphaTabView altvTableMe, @NonNull AlphaTabView altvTableSmallVideo,
      @NonNull AlphaTabView altvTableVideo,
      @NonNull LinearLayout controlLayout, @NonNull TextView curarticleTitle,
      @NonNull LinearLayout llRoot, @NonNull ViewPager mViewPager, @NonNull ImageView mainPlay,
      @NonNull RelativeLayout playControl, @NonNull RelativeLayout rotateImageLayout,
      @NonNull CircleImageView songImage, @NonNull LinearLayout songInfoLayout) {
    this.rootView = rootView;
    this.alphaIndicator = alphaIndicator;
    this.altvTableCourse = altvTableCourse;
    this.altvTableDiscover = altvTableDiscover;
    this.altvTableMain = altvTableMain;
    this.altvTableMe = altvTableMe;
    this.altvTableSmallVideo = altvTableSmallVideo;
    this.altvTableVideo = altvTableVideo;
    this.controlLayout = controlLayout;
    this.curarticleTitle = curarticleTitle;
    this.llRoot = llRoot;
    this.mViewPager = mViewPager;
    this.mainPlay = mainPlay;
    this.playControl = playControl;
    this.rotateImageLayout = rotateImageLayout;
    this.songImage = songImage;
    this.songInfoLayout = songInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container LayoutParams; use the three-argument overload when
    // the destination parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; the
    // parent is still used for LayoutParams, and the attach is done explicitly below.
    View root = inflater.inflate(R.layout.activity_main_container, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainContainerBinding bind(@NonNull View rootView) {
    // After a break this still holds the ID that failed, which the error path turns into a
    // resource name.
    int id;
    // A null from any lookup jumps past the return to the throw, so later IDs are never checked.
    // Example: a missing altv_table_me leaves id at R.id.altv_table_me, and small_video and video
    // are not searched.
    missingId: {
      id = R.id.alphaIndicator;
      // AlphaTabsIndicator and AlphaTabView come from the alphatabs library; a view of another
      // type under this ID fails with ClassCastException here rather than with the missing-ID
      // message.
      AlphaTabsIndicator alphaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (alphaIndicator == null) {
        break missingId;
      }

      id = R.id.altv_table_course;
      AlphaTabView altvTableCourse = ViewBindings.findChildViewById(rootView, id);
      if (altvTableCourse == null) {
        break missingId;
      }

      id = R.id.altv_table_discover;
      AlphaTabView altvTableDiscover = ViewBindings.findChildViewById(rootView, id);
      if (altvTableDiscover == null) {
        break missingId;
      }

      id = R.id.altv_table_main;
      AlphaTabView altvTableMain = ViewBindings.findChildViewById(rootView, id);
      if (altvTableMain == null) {
        break missingId;
      }

      id = R.id.altv_table_me;
      AlphaTabView altvTableMe = ViewBindings.findChildViewById(rootView, id);
      if (altvTableMe == null) {
        break missingId;
      }

      id = R.id.altv_table_small_video;
      AlphaTabView altvTableSmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (altvTableSmallVideo == null) {
        break missingId;
      }

      id = R.id.altv_table_video;
      AlphaTabView altvTableVideo = ViewBindings.findChildViewById(rootView, id);
      if (altvTableVideo == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.curarticle_title;
      TextView curarticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (curarticleTitle == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById only looks at
      // descendants; a root that is not a LinearLayout fails here with ClassCastException, after
      // nine lookups have run and before the last six.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.main_play;
      ImageView mainPlay = ViewBindings.findChildViewById(rootView, id);
      if (mainPlay == null) {
        break missingId;
      }

      id = R.id.play_control;
      RelativeLayout playControl = ViewBindings.findChildViewById(rootView, id);
      if (playControl == null) {
        break missingId;
      }

      id = R.id.rotate_image_layout;
      RelativeLayout rotateImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotateImageLayout == null) {
        break missingId;
      }

      id = R.id.song_image;
      // CircleImageView is the project's own view class; the same null check applies as for the
      // platform widgets.
      CircleImageView songImage = ViewBindings.findChildViewById(rootView, id);
      if (songImage == null) {
        break missingId;
      }

      id = R.id.song_info_layout;
      LinearLayout songInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (songInfoLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ActivityMainContainerBinding((LinearLayout) rootView, alphaIndicator,
          altvTableCourse, altvTableDiscover, altvTableMain, altvTableMe, altvTableSmallVideo,
          altvTableVideo, controlLayout, curarticleTitle, llRoot, mViewPager, mainPlay,
          playControl, rotateImageLayout, songImage, songInfoLayout);
    }
    // Resolves the failing ID to its package:type/entry name so the exception message names the
    // layout entry and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
