/*
 * Binds the activity_word_answer layout to typed fields, one of which is a nested
 * ToolbarCommonBinding rather than a view. inflate builds the tree and calls bind. bind first
 * finds the toolbar view and binds it through ToolbarCommonBinding.bind, then checks the seven
 * other required views in order. The first missing id is reported in a NullPointerException.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

@SuppressWarnings("all")
public final class ActivityWordAnswerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding, not a View; the toolbar's own views are reached through it.
     */
    @NonNull
    public final ToolbarCommonBinding toolbar;

    @NonNull
    public final Button waButAnalysis;

    @NonNull
    public final Button waButNext;

    @NonNull
    public final LinearLayout waLlButton;

    @NonNull
    public final ProgressBar waPbIndex;

    @NonNull
    public final RecyclerView waRvAnswers;

    @NonNull
    public final TextView waTvIndex;

    @NonNull
    public final TextView waTvQuestion;

    /**
     * Takes the already built nested binding, so the toolbar has been bound before this object
     * exists.
     */
    private ActivityWordAnswerBinding(@NonNull LinearLayout rootView,
                                      @NonNull ToolbarCommonBinding toolbar, @NonNull Button waButAnalysis,
                                      @NonNull Button waButNext, @NonNull LinearLayout waLlButton,
                                      @NonNull ProgressBar waPbIndex, @NonNull RecyclerView waRvAnswers,
                                      @NonNull TextView waTvIndex, @NonNull TextView waTvQuestion) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.waButAnalysis = waButAnalysis;
        this.waButNext = waButNext;
        this.waLlButton = waLlButton;
        this.waPbIndex = waPbIndex;
        this.waRvAnswers = waRvAnswers;
        this.waTvIndex = waTvIndex;
        this.waTvQuestion = waTvQuestion;
    }

    @Override
            @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWordAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWordAnswerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; when attachToParent is true, addView attaches the
        // root, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_word_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the toolbar first and then wa_but_analysis through wa_tv_question, in the order
     * written. Whichever absent id comes first is the one reported; the lookups after it do not
     * run.
     */
    @NonNull
    public static ActivityWordAnswerBinding bind(@NonNull View rootView) {
        // On a missing child view, id keeps its resource id for the error below.
        int id;
        missingId: {
            id = R.id.toolbar;
            // Fetched as a plain View because it is passed to ToolbarCommonBinding.bind rather
            // than stored directly; if it is absent, it is reported like any other missing view.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups. Nothing here catches an
            // exception thrown from it, so such an exception leaves this bind unchanged.
            ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

            id = R.id.wa_but_analysis;
            Button waButAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (waButAnalysis == null) {
                break missingId;
            }

            id = R.id.wa_but_next;
            Button waButNext = ViewBindings.findChildViewById(rootView, id);
            if (waButNext == null) {
                break missingId;
            }

            id = R.id.wa_ll_button;
            LinearLayout waLlButton = ViewBindings.findChildViewById(rootView, id);
            if (waLlButton == null) {
                break missingId;
            }

            id = R.id.wa_pb_index;
            ProgressBar waPbIndex = ViewBindings.findChildViewById(rootView, id);
            if (waPbIndex == null) {
                break missingId;
            }

            id = R.id.wa_rv_answers;
            RecyclerView waRvAnswers = ViewBindings.findChildViewById(rootView, id);
            if (waRvAnswers == null) {
                break missingId;
            }

            id = R.id.wa_tv_index;
            TextView waTvIndex = ViewBindings.findChildViewById(rootView, id);
            if (waTvIndex == null) {
                break missingId;
            }

            id = R.id.wa_tv_question;
            TextView waTvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (waTvQuestion == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast runs only after every lookup has
            // succeeded.
            return new ActivityWordAnswerBinding((LinearLayout) rootView, binding_toolbar, waButAnalysis,
                    waButNext, waLlButton, waPbIndex, waRvAnswers, waTvIndex, waTvQuestion);
        }
        // getResourceName gives the id in package:id/entry form; for example, a missing
        // wa_but_next gives a message ending in ":id/wa_but_next".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
