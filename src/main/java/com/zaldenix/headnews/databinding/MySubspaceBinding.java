/*
 * Holds typed references to the views of the my_subspace layout: a LinearLayout root plus 23 child
 * views found by id. Callers either inflate the layout with one of the two inflate methods or pass
 * an existing view tree to bind. Both paths end in bind, which looks up every child and builds the
 * instance through the private constructor. All fields are final and set once, so an instance
 * always reflects the tree it was bound to, and getRoot returns that same root. If any child is
 * missing, bind throws instead of returning a partly filled binding.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class MySubspaceBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgSpeak;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSummary;

  /**
   * Typed as ImageButton, unlike the ImageView icon fields. The layout must declare an ImageButton
   * (or a subclass) under iv_title_back, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final RelativeLayout myspaceCircle;

  @NonNull
  public final LinearLayout myspaceFavor;

  @NonNull
  public final LinearLayout myspaceHasread;

  @NonNull
  public final RelativeLayout myspaceMe;

  @NonNull
  public final RelativeLayout myspaceRank;

  @NonNull
  public final LinearLayout myspaceReadstatistics;

  @NonNull
  public final LinearLayout myspaceWordcollection;

  @NonNull
  public final ImageView personIcon;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final RelativeLayout reSpeak;

  @NonNull
  public final RelativeLayout readTitlebar;

  @NonNull
  public final RelativeLayout rlMyspaceTransCircle;

  @NonNull
  public final RelativeLayout rrClock;

  @NonNull
  public final RelativeLayout rrDownload;

  @NonNull
  public final RelativeLayout rrSummary;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final ImageView transIcon;

  /**
   * Private, so instances come only from bind, after every view has been found non-null. The
   * arguments map one to one onto the fields in declaration order.
   */
  private MySubspaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView imgSpeak, @NonNull ImageView ivClock, @NonNull ImageView ivDownload,
      @NonNull ImageView ivSummary, @NonNull ImageButton ivTitleBack,
      @NonNull RelativeLayout myspaceCircle, @NonNull LinearLayout myspaceFavor,
      @NonNull LinearLayout myspaceHasread, @NonNull RelativeLayout myspaceMe,
      @NonNull RelativeLayout myspaceRank, @NonNull LinearLayout myspaceReadstatistics,
      @NonNull LinearLayout myspaceWordcollection, @NonNull ImageView personIcon,
      @NonNull ImageView rankIcon, @NonNull RelativeLayout reSpeak,
      @NonNull RelativeLayout readTitlebar, @NonNull RelativeLayout rlMyspaceTransCircle,
      @NonNull RelativeLayout rrClock, @NonNull RelativeLayout rrDownload,
      @NonNull RelativeLayout rrSummary, @NonNull TextView titlebarTitle,
      @NonNull ImageView transIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.imgSpeak = imgSpeak;
    this.ivClock = ivClock;
    this.ivDownload = ivDownload;
    this.ivSummary = ivSummary;
    this.ivTitleBack = ivTitleBack;
    this.myspaceCircle = myspaceCircle;
    this.myspaceFavor = myspaceFavor;
    this.myspaceHasread = myspaceHasread;
    this.myspaceMe = myspaceMe;
    this.myspaceRank = myspaceRank;
    this.myspaceReadstatistics = myspaceReadstatistics;
    this.myspaceWordcollection = myspaceWordcollection;
    this.personIcon = personIcon;
    this.rankIcon = rankIcon;
    this.reSpeak = reSpeak;
    this.readTitlebar = readTitlebar;
    this.rlMyspaceTransCircle = rlMyspaceTransCircle;
    this.rrClock = rrClock;
    this.rrDownload = rrDownload;
    this.rrSummary = rrSummary;
    this.titlebarTitle = titlebarTitle;
    this.transIcon = transIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's XML layout parameters are not
   * resolved against any container. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static MySubspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the parent can supply layout parameters, but always with
   * attachToRoot false, then adds the root itself when attachToParent is true. This keeps the
   * inflater returning the inflated layout rather than the parent. Passing attachToParent true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static MySubspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_subspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView in a fixed order and stops at the first one not found.
   * rootView must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static MySubspaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump straight to the error code with id still
    // holding the id that was missing, so one shared message serves all 23 lookups.
    missingId: {
      // id is assigned before each lookup, never after, so a break always reports the view being
      // searched for. Swapping the assignment and the lookup would report the previous id instead.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_speak;
      ImageView imgSpeak = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeak == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_summary;
      ImageView ivSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivSummary == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.myspace_circle;
      RelativeLayout myspaceCircle = ViewBindings.findChildViewById(rootView, id);
      if (myspaceCircle == null) {
        break missingId;
      }

      id = R.id.myspace_favor;
      LinearLayout myspaceFavor = ViewBindings.findChildViewById(rootView, id);
      if (myspaceFavor == null) {
        break missingId;
      }

      id = R.id.myspace_hasread;
      LinearLayout myspaceHasread = ViewBindings.findChildViewById(rootView, id);
      if (myspaceHasread == null) {
        break missingId;
      }

      id = R.id.myspace_me;
      RelativeLayout myspaceMe = ViewBindings.findChildViewById(rootView, id);
      if (myspaceMe == null) {
        break missingId;
      }

      id = R.id.myspace_rank;
      RelativeLayout myspaceRank = ViewBindings.findChildViewById(rootView, id);
      if (myspaceRank == null) {
        break missingId;
      }

      id = R.id.myspace_readstatistics;
      LinearLayout myspaceReadstatistics = ViewBindings.findChildViewById(rootView, id);
      if (myspaceReadstatistics == null) {
        break missingId;
      }

      id = R.id.myspace_wordcollection;
      LinearLayout myspaceWordcollection = ViewBindings.findChildViewById(rootView, id);
      if (myspaceWordcollection == null) {
        break missingId;
      }

      id = R.id.person_icon;
      ImageView personIcon = ViewBindings.findChildViewById(rootView, id);
      if (personIcon == null) {
        break missingId;
      }

      id = R.id.rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.re_speak;
      RelativeLayout reSpeak = ViewBindings.findChildViewById(rootView, id);
      if (reSpeak == null) {
        break missingId;
      }

      id = R.id.read_titlebar;
      RelativeLayout readTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (readTitlebar == null) {
        break missingId;
      }

      id = R.id.rl_myspace_trans_circle;
      RelativeLayout rlMyspaceTransCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlMyspaceTransCircle == null) {
        break missingId;
      }

      id = R.id.rr_clock;
      RelativeLayout rrClock = ViewBindings.findChildViewById(rootView, id);
      if (rrClock == null) {
        break missingId;
      }

      id = R.id.rr_download;
      RelativeLayout rrDownload = ViewBindings.findChildViewById(rootView, id);
      if (rrDownload == null) {
        break missingId;
      }

      id = R.id.rr_summary;
      RelativeLayout rrSummary = ViewBindings.findChildViewById(rootView, id);
      if (rrSummary == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      id = R.id.trans_icon;
      ImageView transIcon = ViewBindings.findChildViewById(rootView, id);
      if (transIcon == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views.
      return new MySubspaceBinding((LinearLayout) rootView, icon, imgSpeak, ivClock, ivDownload,
          ivSummary, ivTitleBack, myspaceCircle, myspaceFavor, myspaceHasread, myspaceMe,
          myspaceRank, myspaceReadstatistics, myspaceWordcollection, personIcon, rankIcon, reSpeak,
          readTitlebar, rlMyspaceTransCircle, rrClock, rrDownload, rrSummary, titlebarTitle,
          transIcon);
    }
    // Turns the int id into its full resource name. For example, a layout lacking person_icon
    // gives a message ending in com.zaldenix.headnews:id/person_icon. Because lookups run in
    // order, only the first missing view is named even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout reaches callers as a NullPointerException; no binding object is returned
    // in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
