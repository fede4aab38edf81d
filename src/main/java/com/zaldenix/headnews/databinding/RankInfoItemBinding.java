/*
 * Gives typed access to the seven named children of the rank_info_item layout, whose root is a
 * LinearLayout. inflate builds the tree from R.layout.rank_info_item and hands it to bind. bind on
 * its own wraps a tree that already exists. bind resolves every id before constructing, so a
 * returned instance holds no null view, and an absent id ends in an exception that names it.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.CircleImageView;

/**
 * A view binding class for the view layout/rank_info_item.xml.
 */
public final class RankInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rankLogoImage;

  @NonNull
  public final TextView rankLogoText;

  @NonNull
  public final TextView rankUserInfo;

  @NonNull
  public final TextView rankUserName;

  @NonNull
  public final TextView rankUserWords;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userImageText;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private RankInfoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView rankLogoImage,
      @NonNull TextView rankLogoText, @NonNull TextView rankUserInfo,
      @NonNull TextView rankUserName, @NonNull TextView rankUserWords,
      @NonNull CircleImageView userImage, @NonNull TextView userImageText) {
    this.rootView = rootView;
    this.rankLogoImage = rankLogoImage;
    this.rankLogoText = rankLogoText;
    this.rankUserInfo = rankUserInfo;
    this.rankUserName = rankUserName;
    this.rankUserWords = rankUserWords;
    this.userImage = userImage;
    this.userImageText = userImageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching with a null parent throws NullPointerException, so attachToParent true needs a real
   * parent.
   */
  @NonNull
  public static RankInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root, which bind
    // expects. Attachment, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.rank_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched among the descendants of rootView. The class of the root is checked only
   * by the cast at construction.
   */
  @NonNull
  public static RankInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips construction and jumps to the throw. The variable id then still holds the id
    // that failed.
    missingId: {
      id = R.id.rank_logo_image;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails on assignment with ClassCastException instead of returning null.
      ImageView rankLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (rankLogoImage == null) {
        break missingId;
      }

      id = R.id.rank_logo_text;
      TextView rankLogoText = ViewBindings.findChildViewById(rootView, id);
      if (rankLogoText == null) {
        break missingId;
      }

      id = R.id.rank_user_info;
      TextView rankUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rankUserInfo == null) {
        break missingId;
      }

      id = R.id.rank_user_name;
      TextView rankUserName = ViewBindings.findChildViewById(rootView, id);
      if (rankUserName == null) {
        break missingId;
      }

      id = R.id.rank_user_words;
      TextView rankUserWords = ViewBindings.findChildViewById(rootView, id);
      if (rankUserWords == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_text;
      TextView userImageText = ViewBindings.findChildViewById(rootView, id);
      if (userImageText == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. A root that is not a LinearLayout fails
      // here.
      return new RankInfoItemBinding((LinearLayout) rootView, rankLogoImage, rankLogoText,
          rankUserInfo, rankUserName, rankUserWords, userImage, userImageText);
    }
    // Turns the numeric id back into its package:type/entry name, so the message points at the
    // layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
