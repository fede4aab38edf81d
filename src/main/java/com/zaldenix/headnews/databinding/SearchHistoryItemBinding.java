/*
 * Binds the search_history_item layout, a RelativeLayout root with a TextView, two ImageViews and
 * a nested RelativeLayout, to typed public fields. Either inflate overload inflates the layout and
 * delegates to bind. bind requires all four child ids to be present and throws otherwise, so a
 * returned binding never holds a null field.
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

public final class SearchHistoryItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView historyContent;

    @NonNull
    public final ImageView historyDelete;

    @NonNull
    public final RelativeLayout historyDeleteLayout;

    @NonNull
    public final ImageView imgHistory;

    /**
     * Private; bind is its only caller and passes only views it has already null-checked.
     */
    private SearchHistoryItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView historyContent, @NonNull ImageView historyDelete,
            @NonNull RelativeLayout historyDeleteLayout, @NonNull ImageView imgHistory) {
        this.rootView = rootView;
        this.historyContent = historyContent;
        this.historyDelete = historyDelete;
        this.historyDeleteLayout = historyDeleteLayout;
        this.imgHistory = imgHistory;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes that need a parent are not
        // applied; the caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_history_item, parent, false);
        // Attaching happens here rather than in the inflater, so bind receives the inflated root
        // and not parent; parent must be non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHistoryItemBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in the order content, delete, delete layout, image; the first absent one
        // ends the block with id set to it.
        missingId: {
            id = R.id.history_content;
            TextView historyContent = ViewBindings.findChildViewById(rootView, id);
            if (historyContent == null) {
                break missingId;
            }

            id = R.id.history_delete;
            ImageView historyDelete = ViewBindings.findChildViewById(rootView, id);
            if (historyDelete == null) {
                break missingId;
            }

            id = R.id.history_delete_layout;
            RelativeLayout historyDeleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyDeleteLayout == null) {
                break missingId;
            }

            id = R.id.img_history;
            ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
            if (imgHistory == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; any other root type throws ClassCastException
            // here.
            return new SearchHistoryItemBinding((RelativeLayout) rootView, historyContent,
                    historyDelete, historyDeleteLayout, imgHistory);
        }
        // For an absent img_history, id is R.id.img_history, and the message reads Missing
        // required view with ID: followed by its package:id/img_history name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
