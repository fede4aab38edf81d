/*
 * Binds the fragment_read_rank layout, whose root is a LinearLayout, to fifteen typed final
 * fields. These include two CircleImageView views, a RecyclerView, a SmartRefreshLayout, a Button,
 * and several TextViews and layouts. Both inflate overloads end in bind, and bind can also take a
 * root inflated elsewhere. bind looks up each child by resource id in a fixed order and throws at
 * the first one that is absent, so every field of a returned binding is non-null. getRoot returns
 * the root held in a private field.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentReadRankBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot. Unlike the children, it is
   * not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRankRefreshRank;

  @NonNull
  public final TextView championReadWords;

  @NonNull
  public final RelativeLayout failRelaRank;

  @NonNull
  public final TextView failText;

  /**
   * The lookup result is cast to CircleImageView on assignment. If the view under my_image is of
   * another type, bind throws ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final CircleImageView myImage;

  @NonNull
  public final TextView rankInfo;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final ImageView rankOlive;

  @NonNull
  public final CircleImageView rankUserImage;

  @NonNull
  public final TextView rankUserImageText;

  @NonNull
  public final TextView rankUserName;

  @NonNull
  public final RelativeLayout reMyself;

  @NonNull
  public final LinearLayout rrLlHead;

  /**
   * Same rule as the CircleImageView fields: the view under swipe_refresh_widget must be a
   * SmartRefreshLayout, or bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshWidget;

  @NonNull
  public final TextView username;

  /**
   * Private, so instances are built only by bind, once all fifteen lookups have succeeded.
   */
  private FragmentReadRankBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRankRefreshRank, @NonNull TextView championReadWords,
      @NonNull RelativeLayout failRelaRank, @NonNull TextView failText,
      @NonNull CircleImageView myImage, @NonNull TextView rankInfo,
      @NonNull RecyclerView rankList, @NonNull ImageView rankOlive,
      @NonNull CircleImageView rankUserImage, @NonNull TextView rankUserImageText,
      @NonNull TextView rankUserName, @NonNull RelativeLayout reMyself, @NonNull LinearLayout rrLlHead,
      @NonNull SmartRefreshLayout swipeRefreshWidget, @NonNull TextView username) {
    this.rootView = rootView;
    this.btnRankRefreshRank = btnRankRefreshRank;
    this.championReadWords = championReadWords;
    this.failRelaRank = failRelaRank;
    this.failText = failText;
    this.myImage = myImage;
    this.rankInfo = rankInfo;
    this.rankList = rankList;
    this.rankOlive = rankOlive;
    this.rankUserImage = rankUserImage;
    this.rankUserImageText = rankUserImageText;
    this.rankUserName = rankUserName;
    this.reMyself = reMyself;
    this.rrLlHead = rrLlHead;
    this.swipeRefreshWidget = swipeRefreshWidget;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes produce no container layout
   * parameters and the view is left unattached.
   */
  @NonNull
  public static FragmentReadRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the root is then added to it with
   * addView.
   */
  @NonNull
  public static FragmentReadRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root that bind needs instead of
    // the parent.
    View root = inflater.inflate(R.layout.fragment_read_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Otherwise the final cast throws ClassCastException, and that
   * happens only after all fifteen lookups pass.
   */
  @NonNull
  public static FragmentReadRankBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      // id holds the id of the current lookup, so after a break it names the missing view. Lookups
      // stop at the first gap: with fail_text and username both absent, only fail_text is
      // reported.
      id = R.id.btn_rank_refresh_rank;
      Button btnRankRefreshRank = ViewBindings.findChildViewById(rootView, id);
      if (btnRankRefreshRank == null) {
        break missingId;
      }

      id = R.id.champion_read_words;
      TextView championReadWords = ViewBindings.findChildViewById(rootView, id);
      if (championReadWords == null) {
        break missingId;
      }

      id = R.id.fail_rela_rank;
      RelativeLayout failRelaRank = ViewBindings.findChildViewById(rootView, id);
      if (failRelaRank == null) {
        break missingId;
      }

      id = R.id.fail_text;
      TextView failText = ViewBindings.findChildViewById(rootView, id);
      if (failText == null) {
        break missingId;
      }

      id = R.id.my_image;
      CircleImageView myImage = ViewBindings.findChildViewById(rootView, id);
      if (myImage == null) {
        break missingId;
      }

      id = R.id.rank_info;
      TextView rankInfo = ViewBindings.findChildViewById(rootView, id);
      if (rankInfo == null) {
        break missingId;
      }

      id = R.id.rank_list;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.rank_olive;
      ImageView rankOlive = ViewBindings.findChildViewById(rootView, id);
      if (rankOlive == null) {
        break missingId;
      }

      id = R.id.rank_user_image;
      CircleImageView rankUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rankUserImage == null) {
        break missingId;
      }

      id = R.id.rank_user_image_text;
      TextView rankUserImageText = ViewBindings.findChildViewById(rootView, id);
      if (rankUserImageText == null) {
        break missingId;
      }

      id = R.id.rank_user_name;
      TextView rankUserName = ViewBindings.findChildViewById(rootView, id);
      if (rankUserName == null) {
        break missingId;
      }

      id = R.id.re_myself;
      RelativeLayout reMyself = ViewBindings.findChildViewById(rootView, id);
      if (reMyself == null) {
        break missingId;
      }

      id = R.id.rr_ll_head;
      LinearLayout rrLlHead = ViewBindings.findChildViewById(rootView, id);
      if (rrLlHead == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_widget;
      SmartRefreshLayout swipeRefreshWidget = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshWidget == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view.
      return new FragmentReadRankBinding((LinearLayout) rootView, btnRankRefreshRank,
          championReadWords, failRelaRank, failText, myImage, rankInfo, rankList, rankOlive,
          rankUserImage, rankUserImageText, rankUserName, reMyself, rrLlHead, swipeRefreshWidget,
          username);
    }
    // getResourceName gives the name in package:type/entry form, one ending in id/fail_text in
    // that example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
