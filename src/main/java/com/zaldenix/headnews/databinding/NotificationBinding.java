/*
 * Wraps the notification layout so callers get typed access to its image buttons, two text views
 * and the containers around them. inflate builds the tree and hands its root to bind, which
 * resolves nine ids in a fixed order and builds the binding only when every one is found. The root
 * must be a RelativeLayout and is reachable only through getRoot. Any missing id ends bind with a
 * NullPointerException naming it.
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

import com.zaldenix.headnews.R;

/**
 * Instances come only from bind, so every public field is non-null once a caller holds one.
 */
public final class NotificationBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; no public field holds it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final ImageView notifyClose;

  @NonNull
  public final ImageView notifyFormmer;

  @NonNull
  public final ImageView notifyImg;

  @NonNull
  public final ImageView notifyLatter;

  @NonNull
  public final RelativeLayout notifyPicLayout;

  @NonNull
  public final ImageView notifyPlay;

  @NonNull
  public final TextView notifySinger;

  @NonNull
  public final TextView notifyTitle;

  /**
   * Private so that bind, which has already null-checked each argument, is the only caller.
   */
  private NotificationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout controlBar,
      @NonNull ImageView notifyClose, @NonNull ImageView notifyFormmer,
      @NonNull ImageView notifyImg, @NonNull ImageView notifyLatter,
      @NonNull RelativeLayout notifyPicLayout, @NonNull ImageView notifyPlay,
      @NonNull TextView notifySinger, @NonNull TextView notifyTitle) {
    this.rootView = rootView;
    this.controlBar = controlBar;
    this.notifyClose = notifyClose;
    this.notifyFormmer = notifyFormmer;
    this.notifyImg = notifyImg;
    this.notifyLatter = notifyLatter;
    this.notifyPicLayout = notifyPicLayout;
    this.notifyPlay = notifyPlay;
    this.notifySinger = notifySinger;
    this.notifyTitle = notifyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no container layout params; the caller decides where getRoot
   * goes.
   */
  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it directly.
   */
  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which bind then searches.
    View root = inflater.inflate(R.layout.notification, parent, false);
    // Attaching separately keeps root the same view whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach comes first, so a missing id throws with the root already in parent.
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants for one id; the root must be a RelativeLayout.
   */
  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break jumps past the return to the throw, with id holding the failed lookup.
    missingId: {
      id = R.id.control_bar;
      LinearLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.notify_close;
      ImageView notifyClose = ViewBindings.findChildViewById(rootView, id);
      if (notifyClose == null) {
        break missingId;
      }

      id = R.id.notify_formmer;
      ImageView notifyFormmer = ViewBindings.findChildViewById(rootView, id);
      if (notifyFormmer == null) {
        break missingId;
      }

      id = R.id.notify_img;
      ImageView notifyImg = ViewBindings.findChildViewById(rootView, id);
      if (notifyImg == null) {
        break missingId;
      }

      id = R.id.notify_latter;
      ImageView notifyLatter = ViewBindings.findChildViewById(rootView, id);
      if (notifyLatter == null) {
        break missingId;
      }

      id = R.id.notify_pic_layout;
      RelativeLayout notifyPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyPicLayout == null) {
        break missingId;
      }

      id = R.id.notify_play;
      ImageView notifyPlay = ViewBindings.findChildViewById(rootView, id);
      if (notifyPlay == null) {
        break missingId;
      }

      id = R.id.notify_singer;
      TextView notifySinger = ViewBindings.findChildViewById(rootView, id);
      if (notifySinger == null) {
        break missingId;
      }

      id = R.id.notify_title;
      TextView notifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type throws ClassCastException only
      // after all nine lookups pass.
      return new NotificationBinding((RelativeLayout) rootView, controlBar, notifyClose,
          notifyFormmer, notifyImg, notifyLatter, notifyPicLayout, notifyPlay, notifySinger,
          notifyTitle);
    }
    // Gives a readable name for the failed id, for example package:id/notify_play when that lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so handlers for other exception types miss a layout
    // mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
