/*
 * Binds the views of the activity_top layout to typed fields so callers can reach them without
 * their own lookups. A caller either inflates the layout through one of the inflate methods, which
 * pass the new root to bind, or passes an already inflated root straight to bind. bind checks that
 * each of the fourteen required child views exists, in a fixed order, and builds the binding only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id. The
 * binding holds no state beyond these final view references.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldenix.headnews.R;

/**
 * The constructor is private, so instances come only from bind, and every field points at a view
 * that bind has already found.
 */
@SuppressWarnings("all")
public final class ActivityTopBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind supplies the same View it was given, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton buttonShowSearchlayout;

    @NonNull
    public final ImageButton ibSortNews;

    @NonNull
    public final ImageButton ibSortNewsUp;

    @NonNull
    public final LinearLayout llIndicator;

    @NonNull
    public final LinearLayout llSrotView;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RelativeLayout rlTitlebar;

    @NonNull
    public final RecyclerView rvSortList;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageButton titlebarOverflowButton;

    @NonNull
    public final Spinner titlebarSpinner;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the references as given and checks nothing, which is why only bind calls it, after
     * every lookup has succeeded.
     */
    private ActivityTopBinding(@NonNull RelativeLayout rootView,
                               @NonNull ImageButton buttonShowSearchlayout, @NonNull ImageButton ibSortNews,
                               @NonNull ImageButton ibSortNewsUp, @NonNull LinearLayout llIndicator,
                               @NonNull LinearLayout llSrotView, @NonNull LinearLayout llTop,
                               @NonNull RelativeLayout rlTitlebar, @NonNull RecyclerView rvSortList,
                               @NonNull TabLayout tabs, @NonNull TextView title,
                               @NonNull ImageButton titlebarOverflowButton,
                               @NonNull Spinner titlebarSpinner, @NonNull TextView tvLine,
                               @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.buttonShowSearchlayout = buttonShowSearchlayout;
        this.ibSortNews = ibSortNews;
        this.ibSortNewsUp = ibSortNewsUp;
        this.llIndicator = llIndicator;
        this.llSrotView = llSrotView;
        this.llTop = llTop;
        this.rlTitlebar = rlTitlebar;
        this.rvSortList = rvSortList;
        this.tabs = tabs;
        this.title = title;
        this.titlebarOverflowButton = titlebarOverflowButton;
        this.titlebarSpinner = titlebarSpinner;
        this.tvLine = tvLine;
        this.viewPager = viewPager;
    }

    /**
     * Returns the View that was passed to bind, which is what a caller hands to setContentView or
     * adds to a parent.
     */
    @Override
            @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
     * from a parent and is attached nowhere.
     */
    @NonNull
    public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false, so attaching happens only through the explicit
        // addView below; the parent still supplies layout parameters for the root. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view still throws even though the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Looks up each child by id under rootView, in the order of the statements below, and stops at
     * the first one that is absent. For example, if button_show_searchlayout and ib_sort_news
     * exist but ib_sort_news_up does not, the block is left with id equal to R.id.ib_sort_news_up,
     * and the later lookups never run.
     */
    @NonNull
    public static ActivityTopBinding bind(@NonNull View rootView) {
        // On a missing child view, id keeps its resource id for the error below.
        int id;
        // The labeled block lets any failed lookup skip the return and go straight to the error
        // lines. Leaving the block normally is impossible because it ends in a return.
        missingId: {
            id = R.id.button_show_searchlayout;
            // ViewBindings.findChildViewById searches the descendants of rootView. The generic
            // result is cast to the declared type on assignment, so a view of another class under
            // this id throws ClassCastException instead of being reported as missing.
            ImageButton buttonShowSearchlayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowSearchlayout == null) {
                break missingId;
            }

            id = R.id.ib_sort_news;
            ImageButton ibSortNews = ViewBindings.findChildViewById(rootView, id);
            if (ibSortNews == null) {
                break missingId;
            }

            id = R.id.ib_sort_news_up;
            ImageButton ibSortNewsUp = ViewBindings.findChildViewById(rootView, id);
            if (ibSortNewsUp == null) {
                break missingId;
            }

            id = R.id.ll_indicator;
            LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
            if (llIndicator == null) {
                break missingId;
            }

            id = R.id.ll_srot_view;
            LinearLayout llSrotView = ViewBindings.findChildViewById(rootView, id);
            if (llSrotView == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.rl_titlebar;
            RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitlebar == null) {
                break missingId;
            }

            id = R.id.rv_sort_list;
            RecyclerView rvSortList = ViewBindings.findChildViewById(rootView, id);
            if (rvSortList == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titlebar_overflow_button;
            ImageButton titlebarOverflowButton = ViewBindings.findChildViewById(rootView, id);
            if (titlebarOverflowButton == null) {
                break missingId;
            }

            id = R.id.titlebar_spinner;
            Spinner titlebarSpinner = ViewBindings.findChildViewById(rootView, id);
            if (titlebarSpinner == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after every child is found, so a root
            // of another type fails with ClassCastException and not with the missing-view error.
            return new ActivityTopBinding((RelativeLayout) rootView, buttonShowSearchlayout, ibSortNews,
                    ibSortNewsUp, llIndicator, llSrotView, llTop, rlTitlebar, rvSortList, tabs,
                    title, titlebarOverflowButton, titlebarSpinner, tvLine, viewPager);
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry;
        // for a missing tabs view, the message ends in ":id/tabs".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
