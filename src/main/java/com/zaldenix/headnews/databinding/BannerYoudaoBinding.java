/*
 * Inflates a banner layout with a RelativeLayout root and resolves three required child views, two
 * images and a title text, into public final fields. Besides the private root, it exposes the same
 * root object through a second public field typed RelativeLayout, which is filled by a cast rather
 * than a search. Construction goes only through bind, reached directly or via either inflate
 * overload. A missing child stops it with a NullPointerException that names the view's ID.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class BannerYoudaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerIvPhotoImage;

  @NonNull
  public final ImageView bannerTvClose;

  @NonNull
  public final TextView bannerTvTitle;

  @NonNull
  public final RelativeLayout youdaoAd;

  private BannerYoudaoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerIvPhotoImage, @NonNull ImageView bannerTvClose,
      @NonNull TextView bannerTvTitle, @NonNull RelativeLayout youdaoAd) {
    this.rootView = rootView;
    this.bannerIvPhotoImage = bannerIvPhotoImage;
    this.bannerTvClose = bannerTvClose;
    this.bannerTvTitle = bannerTvTitle;
    this.youdaoAd = youdaoAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as the second public root field, already typed as RelativeLayout so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static BannerYoudaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerYoudaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_youdao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerYoudaoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own ID.
    int id;
    missingId: {
      id = R.id.banner_iv_photoImage;
      ImageView bannerIvPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerIvPhotoImage == null) {
        break missingId;
      }

      id = R.id.banner_tv_close;
      ImageView bannerTvClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerTvClose == null) {
        break missingId;
      }

      id = R.id.banner_tv_title;
      TextView bannerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTvTitle == null) {
        break missingId;
      }

      // The root is the view itself, not a child, so it is taken by casting rather than by
      // ViewBindings.findChildViewById. No null check is needed here, and a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout youdaoAd = (RelativeLayout) rootView;

      return new BannerYoudaoBinding((RelativeLayout) rootView, bannerIvPhotoImage, bannerTvClose,
          bannerTvTitle, youdaoAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the three child lookups can reach this line. The message ends in the name of whichever
    // of them failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
