/*
 * Maps the views of the activity_about layout onto final fields. These are a LinearLayout root, an
 * included title bar, a ScrollView, RelativeLayout containers, ImageViews, TextViews and a
 * RoundProgressBar. inflate builds the tree and passes the root to bind. bind resolves the sixteen
 * required children in a fixed order, aborting at the first missing id with a NullPointerException
 * that names it, and only then builds the instance. The included title bar is wrapped by
 * TitlebarBinding.bind, so it arrives as a nested binding.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.core.widget.RoundProgressBar;
import com.zaldenix.headnews.R;

/**
 * 关于我们页面
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The argument to bind, cast to LinearLayout at the constructor call; a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested TitlebarBinding over the included view rather than the view itself; its children are
   * reached through its own fields.
   */
  @NonNull
  public final TitlebarBinding aboutTitlebar;

  @NonNull
  public final TextView aboutTvRecord;

  @NonNull
  public final RelativeLayout feedback;

  @NonNull
  public final ImageView go;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final ImageView newApp;

  @NonNull
  public final RelativeLayout praise;

  @NonNull
  public final RoundProgressBar roundProgressBar;

  @NonNull
  public final ScrollView s1;

  @NonNull
  public final RelativeLayout update;

  @NonNull
  public final TextView version;

  @NonNull
  public final RelativeLayout weOfficial;

  @NonNull
  public final TextView weOfficialId;

  @NonNull
  public final TextView weOfficialName;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TitlebarBinding aboutTitlebar, @NonNull TextView aboutTvRecord,
      @NonNull RelativeLayout feedback, @NonNull ImageView go, @NonNull ImageView icon,
      @NonNull LinearLayout l1, @NonNull LinearLayout l2, @NonNull ImageView newApp,
      @NonNull RelativeLayout praise, @NonNull RoundProgressBar roundProgressBar,
      @NonNull ScrollView s1, @NonNull RelativeLayout update, @NonNull TextView version,
      @NonNull RelativeLayout weOfficial, @NonNull TextView weOfficialId,
      @NonNull TextView weOfficialName) {
    this.rootView = rootView;
    this.aboutTitlebar = aboutTitlebar;
    this.aboutTvRecord = aboutTvRecord;
    this.feedback = feedback;
    this.go = go;
    this.icon = icon;
    this.l1 = l1;
    this.l2 = l2;
    this.newApp = newApp;
    this.praise = praise;
    this.roundProgressBar = roundProgressBar;
    this.s1 = s1;
    this.update = update;
    this.version = version;
    this.weOfficial = weOfficial;
    this.weOfficialId = weOfficialId;
    this.weOfficialName = weOfficialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the new root is not attached anywhere and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is always the layout root
    // that bind expects. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.about_titlebar;
      // Read as a plain View and checked for null before TitlebarBinding.bind wraps it. If that
      // nested bind throws, none of the later lookups run.
      View aboutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitlebar == null) {
        break missingId;
      }
      TitlebarBinding binding_aboutTitlebar = TitlebarBinding.bind(aboutTitlebar);

      id = R.id.about_tv_record;
      TextView aboutTvRecord = ViewBindings.findChildViewById(rootView, id);
      if (aboutTvRecord == null) {
        break missingId;
      }

      id = R.id.feedback;
      RelativeLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.newApp;
      ImageView newApp = ViewBindings.findChildViewById(rootView, id);
      if (newApp == null) {
        break missingId;
      }

      id = R.id.praise;
      RelativeLayout praise = ViewBindings.findChildViewById(rootView, id);
      if (praise == null) {
        break missingId;
      }

      // The lookup result is cast to RoundProgressBar on assignment. A view of another class under
      // this id would therefore throw ClassCastException rather than take the missing-id path.
      id = R.id.roundProgressBar;
      RoundProgressBar roundProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressBar == null) {
        break missingId;
      }

      id = R.id.s1;
      ScrollView s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.update;
      RelativeLayout update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.we_official;
      RelativeLayout weOfficial = ViewBindings.findChildViewById(rootView, id);
      if (weOfficial == null) {
        break missingId;
      }

      id = R.id.we_official_id;
      TextView weOfficialId = ViewBindings.findChildViewById(rootView, id);
      if (weOfficialId == null) {
        break missingId;
      }

      id = R.id.we_official_name;
      TextView weOfficialName = ViewBindings.findChildViewById(rootView, id);
      if (weOfficialName == null) {
        break missingId;
      }

      // All sixteen children are known to be non-null here, so the single cast of rootView to
      // LinearLayout decides whether construction succeeds.
      return new ActivityAboutBinding((LinearLayout) rootView, binding_aboutTitlebar,
          aboutTvRecord, feedback, go, icon, l1, l2, newApp, praise, roundProgressBar, s1, update,
          version, weOfficial, weOfficialId, weOfficialName);
    }
    // Reached only by a break, with id still holding the first id that failed. For example, if go
    // and version were both missing, the message names go, because go is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
