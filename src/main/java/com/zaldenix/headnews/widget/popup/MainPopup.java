package com.zaldenix.headnews.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;

import com.zaldenix.headnews.databinding.MainbarPopupBinding;

/** Menu of an article row's "more" button (favourite, share): the title bar's menu in its own layout. */
public class MainPopup extends TitlePopup {

    public MainPopup(Context context, int width, int height) {
        super(context, width, height, MainbarPopupBinding.inflate(LayoutInflater.from(context)).getRoot());
    }
}
