// Stand-in for com.beizi.fusion.SplashAd (Beizi ad SDK, not served): no splash ad. SplashClickEye
// would show the small "click eye" window of a splash ad that just ended; there is none here.
package com.beizi.fusion;

import android.app.Activity;

public class SplashAd {
    public static class SplashClickEye {
        public SplashClickEye(Activity activity, String appId) {
        }
    }
}
