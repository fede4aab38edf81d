/*
 * Binds the sec_verify_demo_common_progress_dialog layout, a RelativeLayout root holding one
 * ProgressBar, to typed fields. inflate inflates the layout and hands its root to bind, which
 * looks up the progress bar and either wraps both views or throws, naming the missing id.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class SecVerifyDemoCommonProgressDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    private SecVerifyDemoCommonProgressDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecVerifyDemoCommonProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecVerifyDemoCommonProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so that the returned view is the layout root, which bind
        // needs. The optional addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.sec_verify_demo_common_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecVerifyDemoCommonProgressDialogBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a failure always reports R.id.progress_bar; a root that is not a
        // RelativeLayout throws ClassCastException at the cast below.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new SecVerifyDemoCommonProgressDialogBinding((RelativeLayout) rootView,
                    progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
