/*
 * Ties the activity_readstatistics layout, whose root is a LinearLayout, to eight typed view
 * references: a LoadingCircle with a RelativeLayout named loading_layout, four text views and two
 * WebViews. inflate loads the layout and passes the root to bind. bind finds each view by id under
 * that root and builds the instance only when all eight are found; otherwise it throws with the
 * first id not found.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.LoadingCircle;

public final class ActivityReadstatisticsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so both getRoot and the cast in bind require the layout root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingCircle loadingCircle;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView rankingTv;

  @NonNull
  public final TextView readedArticleSumTv;

  @NonNull
  public final TextView readedArticleWordSumTv;

  @NonNull
  public final TextView totalWpmTv;

  @NonNull
  public final WebView webviewLine;

  @NonNull
  public final WebView webviewPie;

  /**
   * Private; bind is the only caller, and it passes views it has already checked.
   */
  private ActivityReadstatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingCircle loadingCircle, @NonNull RelativeLayout loadingLayout,
      @NonNull TextView rankingTv, @NonNull TextView readedArticleSumTv,
      @NonNull TextView readedArticleWordSumTv, @NonNull TextView totalWpmTv,
      @NonNull WebView webviewLine, @NonNull WebView webviewPie) {
    this.rootView = rootView;
    this.loadingCircle = loadingCircle;
    this.loadingLayout = loadingLayout;
    this.rankingTv = rankingTv;
    this.readedArticleSumTv = readedArticleSumTv;
    this.readedArticleWordSumTv = readedArticleWordSumTv;
    this.totalWpmTv = totalWpmTv;
    this.webviewLine = webviewLine;
    this.webviewPie = webviewPie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadstatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is not in any view tree
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadstatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the LinearLayout root itself rather than the
    // parent. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_readstatistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadstatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a null result leaves the block with id naming the
    // view not found. If webview_line is absent, bind throws with package:id/webview_line even
    // when webview_pie is also absent, because the lookups stop at the first failure.
    missingId: {
      id = R.id.loading_circle;
      LoadingCircle loadingCircle = ViewBindings.findChildViewById(rootView, id);
      if (loadingCircle == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.ranking_tv;
      TextView rankingTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingTv == null) {
        break missingId;
      }

      id = R.id.readed_article_sum_tv;
      TextView readedArticleSumTv = ViewBindings.findChildViewById(rootView, id);
      if (readedArticleSumTv == null) {
        break missingId;
      }

      id = R.id.readed_article_word_sum_tv;
      TextView readedArticleWordSumTv = ViewBindings.findChildViewById(rootView, id);
      if (readedArticleWordSumTv == null) {
        break missingId;
      }

      id = R.id.total_wpm_tv;
      TextView totalWpmTv = ViewBindings.findChildViewById(rootView, id);
      if (totalWpmTv == null) {
        break missingId;
      }

      id = R.id.webview_line;
      WebView webviewLine = ViewBindings.findChildViewById(rootView, id);
      if (webviewLine == null) {
        break missingId;
      }

      id = R.id.webview_pie;
      WebView webviewPie = ViewBindings.findChildViewById(rootView, id);
      if (webviewPie == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups. A root of another type
      // throws ClassCastException rather than the exception below.
      return new ActivityReadstatisticsBinding((LinearLayout) rootView, loadingCircle, loadingLayout,
          rankingTv, readedArticleSumTv, readedArticleWordSumTv, totalWpmTv, webviewLine, webviewPie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
