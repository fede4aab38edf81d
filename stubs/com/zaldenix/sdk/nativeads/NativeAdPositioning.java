// Stand-in for com.zaldenix.sdk.nativeads.NativeAdPositioning (the maker's ad SDK, not available):
// where ads would go in a list.
package com.zaldenix.sdk.nativeads;

import java.util.ArrayList;
import java.util.List;

public class NativeAdPositioning {
    public static class ClientPositioning {
        private final List<Integer> fixedPositions = new ArrayList<>();
        private int repeatInterval;

        public ClientPositioning addFixedPosition(int position) {
            fixedPositions.add(position);
            return this;
        }

        public ClientPositioning enableRepeatingPositions(int interval) {
            repeatInterval = interval;
            return this;
        }
    }
}
