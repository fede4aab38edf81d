/*
 * Binds R.layout.headview, a LinearLayout root holding three text views and an image view, into
 * final public fields. The inflate overloads create the tree and pass it to bind. bind can also
 * wrap a tree inflated elsewhere, as long as it holds every required ID.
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

public final class HeadviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleSource;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView articleUpdatetime;

  @NonNull
  public final ImageView nwiHead;

  /**
   * Private, so instances only come out of bind after every child has been found.
   */
  private HeadviewBinding(@NonNull LinearLayout rootView, @NonNull TextView articleSource,
      @NonNull TextView articleTitle, @NonNull TextView articleUpdatetime,
      @NonNull ImageView nwiHead) {
    this.rootView = rootView;
    this.articleSource = articleSource;
    this.articleTitle = articleTitle;
    this.articleUpdatetime = articleUpdatetime;
    this.nwiHead = nwiHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params, and
    // the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.article_source;
      TextView articleSource = ViewBindings.findChildViewById(rootView, id);
      if (articleSource == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.article_updatetime;
      TextView articleUpdatetime = ViewBindings.findChildViewById(rootView, id);
      if (articleUpdatetime == null) {
        break missingId;
      }

      // Headview2Binding reads the same ID. Lookups only search under the given root, so sharing
      // the ID across layouts does not mix their views up.
      id = R.id.nwi_head;
      ImageView nwiHead = ViewBindings.findChildViewById(rootView, id);
      if (nwiHead == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the tree passed to bind has another
      // root type.
      return new HeadviewBinding((LinearLayout) rootView, articleSource, articleTitle,
          articleUpdatetime, nwiHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
