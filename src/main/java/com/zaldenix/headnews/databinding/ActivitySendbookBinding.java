/*
 * Wraps one inflated view tree in an object with a typed, final reference to each required child,
 * so callers reach those views without their own lookups. Either inflate method builds the tree
 * from R.layout.activity_sendbook and hands its root to bind. bind finds every id, throws if one
 * is absent, and otherwise calls the private constructor. bind can also be called alone on a tree
 * that already exists. A binding is only created complete, so no field is null once an instance
 * exists.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ActivitySendbookBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it is given to RelativeLayout to fill this, so a
     * root of any other type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton buttonBack;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView commit;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView playTitleInfo;

    @NonNull
    public final RelativeLayout relativeLayoutTitleAndBack;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView view;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private ActivitySendbookBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton buttonBack,
            @NonNull TextView cancel, @NonNull TextView commit, @NonNull ImageView ivContent,
            @NonNull LinearLayout llBottom, @NonNull TextView playTitleInfo,
            @NonNull RelativeLayout relativeLayoutTitleAndBack, @NonNull TextView text,
            @NonNull TextView view) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.cancel = cancel;
        this.commit = commit;
        this.ivContent = ivContent;
        this.llBottom = llBottom;
        this.playTitleInfo = playTitleInfo;
        this.relativeLayoutTitleAndBack = relativeLayoutTitleAndBack;
        this.text = text;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySendbookBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the tree is inflated on its own and the root gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySendbookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so the inflater returns the
        // layout's own root rather than the parent, and that root is what bind needs. A parent
        // given here still supplies the layout parameters.
        View root = inflater.inflate(R.layout.activity_sendbook, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySendbookBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in order of id name, so when several views are missing the earliest is
        // reported. With both cancel and view absent, the break at cancel leaves id as
        // R.id.cancel, and the later checks never run.
        missingId: {
            id = R.id.button_back;
            ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.commit;
            TextView commit = ViewBindings.findChildViewById(rootView, id);
            if (commit == null) {
                break missingId;
            }

            id = R.id.iv_content;
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.play_title_info;
            TextView playTitleInfo = ViewBindings.findChildViewById(rootView, id);
            if (playTitleInfo == null) {
                break missingId;
            }

            id = R.id.relativeLayout_title_and_back;
            RelativeLayout relativeLayoutTitleAndBack = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutTitleAndBack == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.view;
            TextView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view. The locals above are scoped to this
            // block, so only id survives a break.
            return new ActivitySendbookBinding((RelativeLayout) rootView, buttonBack, cancel,
                    commit, ivContent, llBottom, playTitleInfo, relativeLayoutTitleAndBack, text,
                    view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message holds the full resource name, for example "Missing required view with ID:
        // com.zaldenix.headnews:id/cancel" when cancel is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
