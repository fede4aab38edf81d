/*
 * Binds the thirteen required views of activity_word_detail, one of them a nested TitlebarBinding,
 * to typed fields. inflate builds the view tree and hands its root to bind. bind finds the title
 * bar view and binds it through TitlebarBinding.bind, then checks the other twelve children in a
 * fixed order. If a child is absent, it throws a NullPointerException naming the first missing id;
 * otherwise it returns a binding that holds only final references.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

@SuppressWarnings("all")
public final class ActivityWordDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding for the title bar, not a View; its child views are reached through it.
     */
    @NonNull
    public final TitlebarBinding aboutTitlebar;

    @NonNull
    public final ImageView imgNoData;

    @NonNull
    public final ImageView imgProAm;

    @NonNull
    public final ImageView imgProEn;

    @NonNull
    public final LinearLayout llPronAm;

    @NonNull
    public final LinearLayout llPronEn;

    /**
     * A child found under ll_root, separate from the LinearLayout root returned by getRoot.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RelativeLayout reNoData;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDef;

    @NonNull
    public final TextView tvPronAm;

    @NonNull
    public final TextView tvPronEn;

    @NonNull
    public final TextView tvWord;

    /**
     * Only bind calls this, after the nested title bar binding is built and every other child has
     * been found.
     */
    private ActivityWordDetailBinding(@NonNull LinearLayout rootView,
                                      @NonNull TitlebarBinding aboutTitlebar, @NonNull ImageView imgNoData,
                                      @NonNull ImageView imgProAm, @NonNull ImageView imgProEn,
                                      @NonNull LinearLayout llPronAm, @NonNull LinearLayout llPronEn,
                                      @NonNull LinearLayout llRoot, @NonNull RelativeLayout reNoData,
                                      @NonNull RecyclerView recyclerView, @NonNull TextView tvDef,
                                      @NonNull TextView tvPronAm, @NonNull TextView tvPronEn,
                                      @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.aboutTitlebar = aboutTitlebar;
        this.imgNoData = imgNoData;
        this.imgProAm = imgProAm;
        this.imgProEn = imgProEn;
        this.llPronAm = llPronAm;
        this.llPronEn = llPronEn;
        this.llRoot = llRoot;
        this.reNoData = reNoData;
        this.recyclerView = recyclerView;
        this.tvDef = tvDef;
        this.tvPronAm = tvPronAm;
        this.tvPronEn = tvPronEn;
        this.tvWord = tvWord;
    }

    @Override
            @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is neither attached nor given a
        // parent's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWordDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root; when attachToParent is true, the addView below does
        // it and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_word_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds about_titlebar first, then checks img_no_data through tv_word in the order written.
     * For example, if only tv_pron_en and tv_word are missing, the block exits at tv_pron_en and
     * the message names that id alone.
     */
    @NonNull
    public static ActivityWordDetailBinding bind(@NonNull View rootView) {
        // On a missing child view, id keeps its resource id for the error below.
        int id;
        // A failed lookup breaks from here to the error lines; success returns from inside the
        // block.
        missingId: {
            id = R.id.about_titlebar;
            // Kept as a plain View because it is passed to TitlebarBinding.bind and not stored
            // itself.
            View aboutTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (aboutTitlebar == null) {
                break missingId;
            }
            // The nested binding is built before any other lookup runs. Nothing here catches an
            // exception thrown from it, so such an exception passes out of this bind.
            TitlebarBinding binding_aboutTitlebar = TitlebarBinding.bind(aboutTitlebar);

            id = R.id.img_no_data;
            ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
            if (imgNoData == null) {
                break missingId;
            }

            id = R.id.img_pro_am;
            ImageView imgProAm = ViewBindings.findChildViewById(rootView, id);
            if (imgProAm == null) {
                break missingId;
            }

            id = R.id.img_pro_en;
            ImageView imgProEn = ViewBindings.findChildViewById(rootView, id);
            if (imgProEn == null) {
                break missingId;
            }

            id = R.id.ll_pron_am;
            LinearLayout llPronAm = ViewBindings.findChildViewById(rootView, id);
            if (llPronAm == null) {
                break missingId;
            }

            id = R.id.ll_pron_en;
            LinearLayout llPronEn = ViewBindings.findChildViewById(rootView, id);
            if (llPronEn == null) {
                break missingId;
            }

            // Unlike in the container binding, llRoot here is searched for among the descendants,
            // so a layout with ll_root on its root view alone would fail this check.
            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.re_no_data;
            RelativeLayout reNoData = ViewBindings.findChildViewById(rootView, id);
            if (reNoData == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_def;
            TextView tvDef = ViewBindings.findChildViewById(rootView, id);
            if (tvDef == null) {
                break missingId;
            }

            id = R.id.tv_pron_am;
            TextView tvPronAm = ViewBindings.findChildViewById(rootView, id);
            if (tvPronAm == null) {
                break missingId;
            }

            id = R.id.tv_pron_en;
            TextView tvPronEn = ViewBindings.findChildViewById(rootView, id);
            if (tvPronEn == null) {
                break missingId;
            }

            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all thirteen references are in hand.
            return new ActivityWordDetailBinding((LinearLayout) rootView, binding_aboutTitlebar, imgNoData,
                    imgProAm, imgProEn, llPronAm, llPronEn, llRoot, reNoData, recyclerView, tvDef,
                    tvPronAm, tvPronEn, tvWord);
        }
        // The numeric id is converted to its package:id/entry name, which ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
