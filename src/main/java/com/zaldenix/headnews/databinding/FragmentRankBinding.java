/*
 * Collects the views of the fragment_rank layout, a LinearLayout root with ten required children,
 * into final typed fields for caller code to fill. Inflation goes through inflate, which hands the
 * new root to bind. bind looks the children up in alphabetical id order and throws naming the
 * first absent one; otherwise it calls the private constructor with all of them. Two children use
 * the project's CircleImageView, and one is a ListView whose rows depend entirely on an adapter
 * the caller sets.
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

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.CircleImageView;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView championReadWords;

  @NonNull
  public final CircleImageView myImage;

  @NonNull
  public final TextView rankInfo;

  /**
   * No adapter is attached by this class; the list shows no rows until the caller sets one.
   */
  @NonNull
  public final ListView rankList;

  @NonNull
  public final TextView rankNote;

  @NonNull
  public final ImageView rankOlive;

  @NonNull
  public final CircleImageView rankUserImage;

  @NonNull
  public final TextView rankUserImageText;

  @NonNull
  public final TextView rankUserName;

  @NonNull
  public final TextView username;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentRankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView championReadWords, @NonNull CircleImageView myImage,
      @NonNull TextView rankInfo, @NonNull ListView rankList, @NonNull TextView rankNote,
      @NonNull ImageView rankOlive, @NonNull CircleImageView rankUserImage,
      @NonNull TextView rankUserImageText, @NonNull TextView rankUserName,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.championReadWords = championReadWords;
    this.myImage = myImage;
    this.rankInfo = rankInfo;
    this.rankList = rankList;
    this.rankNote = rankNote;
    this.rankOlive = rankOlive;
    this.rankUserImage = rankUserImage;
    this.rankUserImageText = rankUserImageText;
    this.rankUserName = rankUserName;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a parent only supplies LayoutParams; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.champion_read_words;
      TextView championReadWords = ViewBindings.findChildViewById(rootView, id);
      if (championReadWords == null) {
        break missingId;
      }

      id = R.id.my_image;
      // The generic return is cast on assignment, so a different view class under my_image or
      // rank_user_image throws ClassCastException, not the missing-view exception.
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

      // username sorts after every rank_ id, so it is checked only once all the others exist.
      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast here rather than checked; a root that is not a LinearLayout throws
      // ClassCastException only after all ten children were found.
      return new FragmentRankBinding((LinearLayout) rootView, championReadWords, myImage, rankInfo,
          rankList, rankNote, rankOlive, rankUserImage, rankUserImageText, rankUserName, username);
    }
    // With rank_note and username both absent, rank_note is reached first, so the message names
    // rank_note and the later absence stays unreported until that view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
