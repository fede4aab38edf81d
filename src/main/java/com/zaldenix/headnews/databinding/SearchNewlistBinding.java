/*
 * Binds the search_newlist layout to typed public fields: a LinearLayout root holding ten required
 * children (an ImageButton, a RoundTextView, a ClearEditText, an AutoNextLineLinearlayout, two
 * RelativeLayouts, three TextViews and a ListView). inflate inflates the layout without letting
 * the inflater attach it, optionally adds it to the parent, and passes the root to bind. bind
 * finds each child under the root in declaration order. It returns a binding only when all ten
 * were found, and otherwise throws, naming the first missing id.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.search.view.ClearEditText;
import com.zaldenix.headnews.view.AutoNextLineLinearlayout;

public final class SearchNewlistBinding implements ViewBinding {
    /**
     * The root LinearLayout passed to bind and returned by getRoot; unlike the fields below, it is
     * not looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RoundTextView buttonComplete;

    @NonNull
    public final ClearEditText editTextSearch;

    @NonNull
    public final AutoNextLineLinearlayout hotContent;

    @NonNull
    public final RelativeLayout relativeLayoutSearch;

    @NonNull
    public final TextView searchHistory;

    @NonNull
    public final RelativeLayout searchInfo;

    @NonNull
    public final ListView searchList;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textViewSearchInfo;

    /**
     * Stores references that bind has already null-checked; no other code can construct an
     * instance.
     */
    private SearchNewlistBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
            @NonNull RoundTextView buttonComplete, @NonNull ClearEditText editTextSearch,
            @NonNull AutoNextLineLinearlayout hotContent,
            @NonNull RelativeLayout relativeLayoutSearch, @NonNull TextView searchHistory,
            @NonNull RelativeLayout searchInfo, @NonNull ListView searchList,
            @NonNull TextView textView2, @NonNull TextView textViewSearchInfo) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buttonComplete = buttonComplete;
        this.editTextSearch = editTextSearch;
        this.hotContent = hotContent;
        this.relativeLayoutSearch = relativeLayoutSearch;
        this.searchHistory = searchHistory;
        this.searchInfo = searchInfo;
        this.searchList = searchList;
        this.textView2 = textView2;
        this.textViewSearchInfo = textViewSearchInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchNewlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment; the caller must
        // add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchNewlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it, while attach
        // false keeps the returned view as the layout root, so the bind call below binds the right
        // tree.
        View root = inflater.inflate(R.layout.search_newlist, parent, false);
        // Needs a non-null parent; a null parent here makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchNewlistBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id, looks it up, and on null breaks to the error path. A missing view
        // early in the list hides any later missing ones, so each call reports only one id.
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.button_complete;
            RoundTextView buttonComplete = ViewBindings.findChildViewById(rootView, id);
            if (buttonComplete == null) {
                break missingId;
            }

            id = R.id.editText_search;
            ClearEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearch == null) {
                break missingId;
            }

            id = R.id.hot_content;
            AutoNextLineLinearlayout hotContent = ViewBindings.findChildViewById(rootView, id);
            if (hotContent == null) {
                break missingId;
            }

            id = R.id.relativeLayout_search;
            RelativeLayout relativeLayoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSearch == null) {
                break missingId;
            }

            id = R.id.search_history;
            TextView searchHistory = ViewBindings.findChildViewById(rootView, id);
            if (searchHistory == null) {
                break missingId;
            }

            id = R.id.search_info;
            RelativeLayout searchInfo = ViewBindings.findChildViewById(rootView, id);
            if (searchInfo == null) {
                break missingId;
            }

            id = R.id.search_list;
            ListView searchList = ViewBindings.findChildViewById(rootView, id);
            if (searchList == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView_search_info;
            TextView textViewSearchInfo = ViewBindings.findChildViewById(rootView, id);
            if (textViewSearchInfo == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all ten lookups, so a layout with
            // another root type throws ClassCastException only once every child has been found.
            return new SearchNewlistBinding((LinearLayout) rootView, backButton, buttonComplete,
                    editTextSearch, hotContent, relativeLayoutSearch, searchHistory, searchInfo,
                    searchList, textView2, textViewSearchInfo);
        }
        // Example: if both search_list and textView2 are absent, the break happens at search_list,
        // so id is R.id.search_list and only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
