// Stand-in for com.zaldenix.sdk.nativeads.NativeEventListener (the maker's ad SDK, not available):
// impressions and clicks of the ads in a NativeRecyclerAdapter. No ad is shown, so never called.
package com.zaldenix.sdk.nativeads;

import android.view.View;

public interface NativeEventListener {
    void onNativeImpression(View view, NativeResponse nativeResponse);

    void onNativeClick(View view, NativeResponse nativeResponse);
}
