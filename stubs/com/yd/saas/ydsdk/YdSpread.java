// Stand-in for com.yd.saas.ydsdk.YdSpread (YD SaaS splash ad, not served): no ad is shown;
// requestSpread() reports onAdFailed on the main thread.
package com.yd.saas.ydsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.yd.saas.base.interfaces.AdViewSpreadListener;
import com.yd.saas.config.exception.YdError;

/**
 * The stub keeps only the key and the listener. It accepts and drops the context, container,
 * countdown and skip settings, and each requestSpread queues one onAdFailed, which destroy
 * cancels.
 */
public class YdSpread {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String key;
    private AdViewSpreadListener listener;

    private YdSpread(Builder builder) {
        key = builder.key;
        listener = builder.listener;
    }

    public void requestSpread() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed(new YdError(-1, "no ad for key " + key));
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public static class Builder {
        private String key;
        private AdViewSpreadListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCountdownSeconds(int seconds) {
            return this;
        }

        public Builder setSkipViewVisibility(boolean visible) {
            return this;
        }

        public YdSpread build() {
            return new YdSpread(this);
        }
    }
}
