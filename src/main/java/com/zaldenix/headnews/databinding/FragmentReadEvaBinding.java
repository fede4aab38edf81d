/*
 * Binds the fragment_read_eva layout to typed final fields: a RelativeLayout root, a RecyclerView,
 * a SeekBar between two TextViews, two LinearLayouts and three more TextViews. Both inflate
 * overloads end in bind, and bind can also take a root that was inflated elsewhere. bind looks up
 * nine children by resource id and uses the root itself as reRoot. It throws at the first missing
 * child, so a returned binding never holds a null reference. getRoot returns the root, which is
 * kept in a private field.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class FragmentReadEvaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imvCurrentTime;

  @NonNull
  public final LinearLayout imvPlayStateInfo;

  @NonNull
  public final SeekBar imvSeekbarPlayer;

  @NonNull
  public final TextView imvTotalTime;

  /**
   * Set from the root view itself rather than by lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout reRoot;

  @NonNull
  public final LinearLayout readBottomLin;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvReadMix;

  @NonNull
  public final TextView tvReadShare;

  @NonNull
  public final TextView tvReadSore;

  /**
   * Private, so instances come only from bind, after each lookup has been checked.
   */
  private FragmentReadEvaBinding(@NonNull RelativeLayout rootView, @NonNull TextView imvCurrentTime,
      @NonNull LinearLayout imvPlayStateInfo, @NonNull SeekBar imvSeekbarPlayer,
      @NonNull TextView imvTotalTime, @NonNull RelativeLayout reRoot,
      @NonNull LinearLayout readBottomLin, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvReadMix, @NonNull TextView tvReadShare, @NonNull TextView tvReadSore) {
    this.rootView = rootView;
    this.imvCurrentTime = imvCurrentTime;
    this.imvPlayStateInfo = imvPlayStateInfo;
    this.imvSeekbarPlayer = imvSeekbarPlayer;
    this.imvTotalTime = imvTotalTime;
    this.reRoot = reRoot;
    this.readBottomLin = readBottomLin;
    this.recyclerview = recyclerview;
    this.tvReadMix = tvReadMix;
    this.tvReadShare = tvReadShare;
    this.tvReadSore = tvReadSore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadEvaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the root is then added to it with
   * addView.
   */
  @NonNull
  public static FragmentReadEvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root rather than the parent. Here parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_read_eva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root. A root of another type fails with ClassCastException at the
   * cast, unless an earlier lookup has already failed.
   */
  @NonNull
  public static FragmentReadEvaBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so when the block is left it still holds the id that failed.
      // The checks run in this order and stop at the first gap: with imv_total_time and
      // tv_read_sore both absent, only imv_total_time is reported.
      id = R.id.imv_current_time;
      TextView imvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (imvCurrentTime == null) {
        break missingId;
      }

      id = R.id.imv_play_state_info;
      LinearLayout imvPlayStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (imvPlayStateInfo == null) {
        break missingId;
      }

      id = R.id.imv_seekbar_player;
      SeekBar imvSeekbarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imvSeekbarPlayer == null) {
        break missingId;
      }

      id = R.id.imv_total_time;
      TextView imvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (imvTotalTime == null) {
        break missingId;
      }

      // There is no lookup and no exit here, because the root serves as reRoot.
      RelativeLayout reRoot = (RelativeLayout) rootView;

      id = R.id.read_bottom_lin;
      LinearLayout readBottomLin = ViewBindings.findChildViewById(rootView, id);
      if (readBottomLin == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_read_mix;
      TextView tvReadMix = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMix == null) {
        break missingId;
      }

      id = R.id.tv_read_share;
      TextView tvReadShare = ViewBindings.findChildViewById(rootView, id);
      if (tvReadShare == null) {
        break missingId;
      }

      id = R.id.tv_read_sore;
      TextView tvReadSore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSore == null) {
        break missingId;
      }

      return new FragmentReadEvaBinding((RelativeLayout) rootView, imvCurrentTime,
          imvPlayStateInfo, imvSeekbarPlayer, imvTotalTime, reRoot, readBottomLin, recyclerview,
          tvReadMix, tvReadShare, tvReadSore);
    }
    // Resolves the failed id to its full name in package:type/entry form, which ends in
    // id/imv_total_time in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
