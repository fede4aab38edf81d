// Stand-in for com.youdao.sdk.common.NativeIndividualDownloadOptions (Youdao ad SDK, not served):
// download options of an ad, kept and never used since no ad is shown.
package com.youdao.sdk.common;

public class NativeIndividualDownloadOptions {
    private boolean confirmDialogEnabled;

    public void setConfirmDialogEnabled(boolean enabled) {
        confirmDialogEnabled = enabled;
    }
}
