/*
 * Inflates the ay_code layout and resolves three required child views, one list and two text
 * views, into public final fields, with the root typed as LinearLayout. Instances come only from
 * bind, reached directly or through either inflate overload. bind fails with a
 * NullPointerException naming the first absent view rather than leaving a field null.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class AyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView newsClassList;

  @NonNull
  public final TextView newsDomestic;

  @NonNull
  public final TextView newsInternational;

  private AyCodeBinding(@NonNull LinearLayout rootView, @NonNull ListView newsClassList,
      @NonNull TextView newsDomestic, @NonNull TextView newsInternational) {
    this.rootView = rootView;
    this.newsClassList = newsClassList;
    this.newsDomestic = newsDomestic;
    this.newsInternational = newsInternational;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is left detached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ay_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AyCodeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own ID.
    int id;
    // Lookups run in the fixed order news_class_list, news_domestic, news_international. If both
    // text views were missing, the message would name news_domestic, the first one checked.
    missingId: {
      id = R.id.news_class_list;
      ListView newsClassList = ViewBindings.findChildViewById(rootView, id);
      if (newsClassList == null) {
        break missingId;
      }

      id = R.id.news_domestic;
      TextView newsDomestic = ViewBindings.findChildViewById(rootView, id);
      if (newsDomestic == null) {
        break missingId;
      }

      id = R.id.news_international;
      TextView newsInternational = ViewBindings.findChildViewById(rootView, id);
      if (newsInternational == null) {
        break missingId;
      }

      // The cast needs the root of ay_code to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new AyCodeBinding((LinearLayout) rootView, newsClassList, newsDomestic,
          newsInternational);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
