/*
 * Shows the app version and checks for a newer one both when the screen opens and on every tap of
 * the update row. VersionManager reports through AppUpdateCallBack, and each result is moved to
 * the UI thread before it touches views. A found version shows the new-version mark and a dialog
 * whose OK opens the download address through ACTION_VIEW. Otherwise the mark is hidden and an
 * up-to-date toast appears. Feedback and market rating are plain intents.
 */
package com.zaldenix.headnews.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.databinding.ActivityAboutBinding;
import com.zaldenix.headnews.listener.AppUpdateCallBack;
import com.zaldenix.headnews.manager.VersionManager;

/**
 * About the app: its version, a check for a newer one (downloaded in the browser), feedback and
 * a link to rate it in the market.
 */
public class AboutActivity extends FragmentActivity {

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.aboutTitlebar.titlebarTitle.setText(R.string.about_title);
        binding.aboutTitlebar.ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both start hidden; newApp becomes visible only when a check finds a newer version.
        binding.roundProgressBar.setVisibility(View.GONE);
        binding.newApp.setVisibility(View.GONE);
        binding.version.setText("v" + VersionManager.version_name);
        binding.update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });
        binding.feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AboutActivity.this, FeedbackActivity.class));
            }
        });
        binding.praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Asks any app that handles the market scheme to show this package. If none
                    // can, startActivity throws and the catch turns that into a toast instead of a
                    // crash.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (Exception e) {
                    ToastUtil.showToast(AboutActivity.this, getString(R.string.about_market_error));
                }
            }
        });
        // Runs the same check as the update row, so simply opening the screen can already show the
        // dialog or the up-to-date toast.
        checkUpdate();
    }

    private void checkUpdate() {
        VersionManager.getInstance().checkNewVersion(new AppUpdateCallBack() {
            @Override
            public void appUpdateSave(final String version, final String url) {
                // The callback may arrive off the main thread, so the view change and the dialog
                // are posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.newApp.setVisibility(View.VISIBLE);
                        showUpdateDialog(version, url);
                    }
                });
            }

            @Override
            public void appUpdateFaild() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.newApp.setVisibility(View.GONE);
                        ToastUtil.showToast(AboutActivity.this, getString(R.string.about_update_isnew));
                    }
                });
            }
        });
    }

    private void showUpdateDialog(String version, final String url) {
        // The check is asynchronous and can finish after the user has left; no dialog is shown on
        // a finishing activity.
        if (isFinishing()) {
            return;
        }
        // The message is the two alert strings with the version placed between them.
        new AlertDialog.Builder(this)
                .setTitle(R.string.about_update)
                .setMessage(getString(R.string.about_update_alert_1) + version + getString(R.string.about_update_alert_2))
                .setPositiveButton(com.zaldenix.lib.R.string.alert_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton(com.zaldenix.lib.R.string.alert_btn_cancel, null)
                .show();
    }
}
