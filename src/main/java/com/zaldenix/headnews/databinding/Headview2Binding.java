/*
 * Binds the R.layout.headview2 tree, which has two text views, an image view and a nested
 * ReadViedoViewBinding, all under a RelativeLayout root. Both inflate overloads funnel into bind,
 * which checks each child in a fixed order and throws on the first one absent, so a returned
 * instance never carries a null field.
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

public final class Headview2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articleDesc;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final ImageView nwiHead;

  /**
   * Holds a nested binding built from the re_video child, not the child view itself.
   */
  @NonNull
  public final ReadViedoViewBinding reVideo;

  private Headview2Binding(@NonNull RelativeLayout rootView, @NonNull TextView articleDesc,
      @NonNull TextView articleTitle, @NonNull ImageView nwiHead,
      @NonNull ReadViedoViewBinding reVideo) {
    this.rootView = rootView;
    this.articleDesc = articleDesc;
    this.articleTitle = articleTitle;
    this.nwiHead = nwiHead;
    this.reVideo = reVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Headview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Headview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching even when a parent is given. The manual addView below
    // does the attaching, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.headview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Headview2Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.article_desc;
      TextView articleDesc = ViewBindings.findChildViewById(rootView, id);
      if (articleDesc == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.nwi_head;
      ImageView nwiHead = ViewBindings.findChildViewById(rootView, id);
      if (nwiHead == null) {
        break missingId;
      }

      id = R.id.re_video;
      // Found as a plain View and then passed to ReadViedoViewBinding.bind; the null check here
      // only covers the child being absent from this tree.
      View reVideo = ViewBindings.findChildViewById(rootView, id);
      if (reVideo == null) {
        break missingId;
      }
      ReadViedoViewBinding binding_reVideo = ReadViedoViewBinding.bind(reVideo);

      return new Headview2Binding((RelativeLayout) rootView, articleDesc, articleTitle, nwiHead,
          binding_reVideo);
    }
    // For a tree missing nwi_head, the message names that ID in package:type/entry form, and
    // re_video, checked after it, is never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
