/*
 * Inflates the book_detail layout, whose root is a RelativeLayout, and resolves twenty-nine
 * required child views into public final fields. These are text views, images, a LinearLayout, a
 * ScrollView and an image button. One more public field, reRoot, holds the root itself and is
 * filled by a cast, not a search. bind is the only path to the private constructor and the source
 * of both inflate results. It walks the views in the alphabetical order of their field names and
 * stops at the first one it cannot find, throwing a NullPointerException that names it, so no
 * binding is ever built with a null view.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class BookDetailBinding implements ViewBinding {
  /**
   * The private root is the same object as the public reRoot field. getRoot returns it already
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addGoods;

  @NonNull
  public final TextView app;

  @NonNull
  public final ImageView appImg;

  @NonNull
  public final TextView appIntroduction;

  @NonNull
  public final ImageView authorImg;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final LinearLayout backGround;

  @NonNull
  public final TextView book;

  @NonNull
  public final TextView bookIntroduction;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ScrollView bookScroll;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final ImageView classImg;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final TextView contentInfo;

  @NonNull
  public final TextView courierFee;

  @NonNull
  public final ImageView customerService;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView editImg;

  @NonNull
  public final TextView editInfo;

  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final TextView microClass;

  @NonNull
  public final TextView microClassIntroduction;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView pressName;

  @NonNull
  public final RelativeLayout reRoot;

  @NonNull
  public final TextView salesVolume;

  @NonNull
  public final ImageView shopCart;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView totalPrice;

  /**
   * Takes thirty-one views in the same alphabetical order bind passes them. Most are TextView or
   * ImageView, so swapping two arguments of one type would still compile but wire a field to the
   * wrong view.
   */
  private BookDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView addGoods,
      @NonNull TextView app, @NonNull ImageView appImg, @NonNull TextView appIntroduction,
      @NonNull ImageView authorImg, @NonNull TextView authorName, @NonNull LinearLayout backGround,
      @NonNull TextView book, @NonNull TextView bookIntroduction, @NonNull TextView bookName,
      @NonNull ScrollView bookScroll, @NonNull TextView buyNow, @NonNull ImageView classImg,
      @NonNull ImageView contentImg, @NonNull TextView contentInfo, @NonNull TextView courierFee,
      @NonNull ImageView customerService, @NonNull TextView desc, @NonNull ImageView editImg,
      @NonNull TextView editInfo, @NonNull ImageButton ivTitleBack, @NonNull TextView microClass,
      @NonNull TextView microClassIntroduction, @NonNull TextView originPrice,
      @NonNull TextView pressName, @NonNull RelativeLayout reRoot, @NonNull TextView salesVolume,
      @NonNull ImageView shopCart, @NonNull TextView textView, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.addGoods = addGoods;
    this.app = app;
    this.appImg = appImg;
    this.appIntroduction = appIntroduction;
    this.authorImg = authorImg;
    this.authorName = authorName;
    this.backGround = backGround;
    this.book = book;
    this.bookIntroduction = bookIntroduction;
    this.bookName = bookName;
    this.bookScroll = bookScroll;
    this.buyNow = buyNow;
    this.classImg = classImg;
    this.contentImg = contentImg;
    this.contentInfo = contentInfo;
    this.courierFee = courierFee;
    this.customerService = customerService;
    this.desc = desc;
    this.editImg = editImg;
    this.editInfo = editInfo;
    this.ivTitleBack = ivTitleBack;
    this.microClass = microClass;
    this.microClassIntroduction = microClassIntroduction;
    this.originPrice = originPrice;
    this.pressName = pressName;
    this.reRoot = reRoot;
    this.salesVolume = salesVolume;
    this.shopCart = shopCart;
    this.textView = textView;
    this.totalPrice = totalPrice;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This is a shortcut for inflating with no parent. The root is detached and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static BookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters during inflation, because attachToRoot is passed as false.
   * When attachToParent is true, the view is added afterwards with addView, which needs parent to
   * be non-null.
   */
  @NonNull
  public static BookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own ID.
    int id;
    // The labeled block acts as a jump target. Each failed lookup breaks to the throw below with
    // id still set, while full success returns from inside and never reaches it.
    missingId: {
      id = R.id.add_goods;
      TextView addGoods = ViewBindings.findChildViewById(rootView, id);
      if (addGoods == null) {
        break missingId;
      }

      id = R.id.app;
      TextView app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.app_img;
      ImageView appImg = ViewBindings.findChildViewById(rootView, id);
      if (appImg == null) {
        break missingId;
      }

      id = R.id.app_introduction;
      TextView appIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (appIntroduction == null) {
        break missingId;
      }

      id = R.id.author_img;
      ImageView authorImg = ViewBindings.findChildViewById(rootView, id);
      if (authorImg == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.back_ground;
      LinearLayout backGround = ViewBindings.findChildViewById(rootView, id);
      if (backGround == null) {
        break missingId;
      }

      id = R.id.book;
      TextView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.book_introduction;
      TextView bookIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (bookIntroduction == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_scroll;
      // findChildViewById is generic, so if the view under book_scroll is not a ScrollView, this
      // assignment throws ClassCastException rather than breaking to the missing-ID message.
      ScrollView bookScroll = ViewBindings.findChildViewById(rootView, id);
      if (bookScroll == null) {
        break missingId;
      }

      id = R.id.buy_now;
      TextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.class_img;
      ImageView classImg = ViewBindings.findChildViewById(rootView, id);
      if (classImg == null) {
        break missingId;
      }

      id = R.id.content_img;
      ImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.content_info;
      TextView contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
        break missingId;
      }

      id = R.id.courier_fee;
      TextView courierFee = ViewBindings.findChildViewById(rootView, id);
      if (courierFee == null) {
        break missingId;
      }

      id = R.id.customer_service;
      ImageView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edit_img;
      ImageView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.edit_info;
      TextView editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      // ArticleListActivityBinding also uses this ID. The search here runs only under this
      // rootView, so the match is the back button inside book_detail.
      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.micro_class;
      TextView microClass = ViewBindings.findChildViewById(rootView, id);
      if (microClass == null) {
        break missingId;
      }

      id = R.id.micro_class_introduction;
      TextView microClassIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (microClassIntroduction == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.press_name;
      TextView pressName = ViewBindings.findChildViewById(rootView, id);
      if (pressName == null) {
        break missingId;
      }

      // The root is cast at the place reRoot holds in the alphabetical field order, between
      // press_name and sales_volume. The cast has no null check and throws ClassCastException if
      // the root of book_detail is not a RelativeLayout.
      RelativeLayout reRoot = (RelativeLayout) rootView;

      id = R.id.sales_volume;
      TextView salesVolume = ViewBindings.findChildViewById(rootView, id);
      if (salesVolume == null) {
        break missingId;
      }

      id = R.id.shop_cart;
      ImageView shopCart = ViewBindings.findChildViewById(rootView, id);
      if (shopCart == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // All twenty-nine found views plus reRoot reach the constructor here, in the same positional
      // order as its parameters. The first argument is a separate cast of the same object as
      // reRoot.
      return new BookDetailBinding((RelativeLayout) rootView, addGoods, app, appImg, appIntroduction,
          authorImg, authorName, backGround, book, bookIntroduction, bookName, bookScroll, buyNow,
          classImg, contentImg, contentInfo, courierFee, customerService, desc, editImg, editInfo,
          ivTitleBack, microClass, microClassIntroduction, originPrice, pressName, reRoot,
          salesVolume, shopCart, textView, totalPrice);
    }
    // With many views in one layout, only the first missing one is reported. For example, if both
    // buy_now and desc are absent, id holds R.id.buy_now when the block breaks. The message then
    // ends in id/buy_now, and desc goes unmentioned until buy_now is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
