// Stand-in for com.zaldenix.sdk.nativeads.NativeResponse (the maker's ad SDK, not available): one
// loaded ad. No ad is ever loaded here.
package com.zaldenix.sdk.nativeads;

public interface NativeResponse {
}
