/*
 * Builds a full-screen popup that shows itself once the parent view has been laid out. Cancel and
 * commit both store true under "firstSendbook" in ConfigManager before closing. Commit also opens
 * the app's page through a market: link. The back button only closes the popup and leaves the flag
 * unset.
 */
package com.zaldenix.headnews.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.headnews.databinding.ActivitySendbookBinding;

/**
 * The "review us, get a book" offer shown over the main screen. Reviewing opens the app's page in
 * the app market; either way the offer is not shown again once the user has acted on it.
 */
public class SendBookPop extends PopupWindow {

    public SendBookPop(final Activity activity, View parent) {
        super(activity);
        ActivitySendbookBinding binding = ActivitySendbookBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A background drawable lets the window handle outside touches and the Back key on older
        // platforms; a colour of 0 keeps it transparent.
        setBackgroundDrawable(new ColorDrawable(0));

        binding.buttonBack.setOnClickListener(v -> dismiss());
        binding.cancel.setOnClickListener(v -> {
            ConfigManager.Instance().putBoolean("firstSendbook", true);
            dismiss();
        });
        binding.commit.setOnClickListener(v -> {
            // The flag is stored before the launch, so it stays set even when no market app is
            // found.
            ConfigManager.Instance().putBoolean("firstSendbook", true);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName()));
                // Starts the market in a new task rather than on top of this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                // Reached when no installed app handles market: links, or the launch fails in some
                // other way.
                Toast.makeText(activity, "未找到应用市场", Toast.LENGTH_SHORT).show();
            }
            dismiss();
        });
        // Posting waits until the parent is attached and laid out, which showAtLocation needs. The
        // finishing check skips showing over an Activity that is closing.
        parent.post(() -> {
            if (!activity.isFinishing()) {
                showAtLocation(parent, Gravity.CENTER, 0, 0);
            }
        });
    }
}
