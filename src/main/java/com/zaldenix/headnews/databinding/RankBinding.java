/*
 * Wraps the rank layout so callers get typed references to its sixteen named child views plus the
 * root LinearLayout, all held in one object. Control enters through inflate, which builds the view
 * tree from R.layout.rank and passes its root to bind. Callers that already hold an inflated root
 * can call bind directly. bind looks up each child id in turn and either returns a fully populated
 * instance or throws, so no instance exists with a view left unset. Every field is final and is
 * set once in the private constructor.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.CircleImageView;

/**
 * A view binding class for the view layout/rank.xml.
 */
public final class RankBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout, so a root of another class
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView championReadWords;

  @NonNull
  public final CircleImageView myImage;

  @NonNull
  public final TextView rankInfo;

  @NonNull
  public final ListView rankList;

  @NonNull
  public final TextView rankListen;

  @NonNull
  public final TextView rankNote;

  @NonNull
  public final ImageView rankOlive;

  @NonNull
  public final TextView rankRead;

  @NonNull
  public final TextView rankSpeak;

  @NonNull
  public final TextView rankStudy;

  @NonNull
  public final TextView rankTest;

  @NonNull
  public final CircleImageView rankUserImage;

  @NonNull
  public final TextView rankUserImageText;

  @NonNull
  public final TextView rankUserName;

  @NonNull
  public final TextView username;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes here.
   */
  private RankBinding(@NonNull LinearLayout rootView, @NonNull TextView championReadWords,
      @NonNull CircleImageView myImage, @NonNull TextView rankInfo, @NonNull ListView rankList,
      @NonNull TextView rankListen, @NonNull TextView rankNote, @NonNull ImageView rankOlive,
      @NonNull TextView rankRead, @NonNull TextView rankSpeak, @NonNull TextView rankStudy,
      @NonNull TextView rankTest, @NonNull CircleImageView rankUserImage,
      @NonNull TextView rankUserImageText, @NonNull TextView rankUserName,
      @NonNull TextView username, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.championReadWords = championReadWords;
    this.myImage = myImage;
    this.rankInfo = rankInfo;
    this.rankList = rankList;
    this.rankListen = rankListen;
    this.rankNote = rankNote;
    this.rankOlive = rankOlive;
    this.rankRead = rankRead;
    this.rankSpeak = rankSpeak;
    this.rankStudy = rankStudy;
    this.rankTest = rankTest;
    this.rankUserImage = rankUserImage;
    this.rankUserImageText = rankUserImageText;
    this.rankUserName = rankUserName;
    this.username = username;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the root
   * as its real class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, the inflater has nothing to build
   * the root's LayoutParams from.
   */
  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false and attaches manually below, so the value returned is the layout's own
    // root and not parent. A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.rank, parent, false);
    // parent is marked nullable but is dereferenced here, so attachToParent set to true requires a
    // non-null parent or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable without inflate when the tree already exists. Each lookup searches only the views under
   * rootView.
   */
  @NonNull
  public static RankBinding bind(@NonNull View rootView) {
    // Keeps the id most recently looked up, so after any break the exception below names exactly
    // the view that was absent.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw. Reaching the return means all sixteen lookups succeeded.
    missingId: {
      id = R.id.champion_read_words;
      // Lookups run in alphabetical order of field name. The first absent id stops the search, so
      // only one missing view is reported even when several are gone.
      TextView championReadWords = ViewBindings.findChildViewById(rootView, id);
      if (championReadWords == null) {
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
      ListView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.rank_listen;
      TextView rankListen = ViewBindings.findChildViewById(rootView, id);
      if (rankListen == null) {
        break missingId;
      }

      id = R.id.rank_note;
      TextView rankNote = ViewBindings.findChildViewById(rootView, id);
      if (rankNote == null) {
        break missingId;
      }

      id = R.id.rank_olive;
      ImageView rankOlive = ViewBindings.findChildViewById(rootView, id);
      if (rankOlive == null) {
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

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root cast is the only check of the root's
      // class.
      return new RankBinding((LinearLayout) rootView, championReadWords, myImage, rankInfo,
          rankList, rankListen, rankNote, rankOlive, rankRead, rankSpeak, rankStudy, rankTest,
          rankUserImage, rankUserImageText, rankUserName, username, viewPager);
    }
    // getResourceName returns the package:type/entry form. For example, a missing rank_list yields
    // a message ending in id/rank_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
