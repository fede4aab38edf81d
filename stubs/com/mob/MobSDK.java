// Stand-in for com.mob.MobSDK (MobTech core SDK, not served): records the app key it is given; the
// SMS stand-in needs nothing more.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
        Log.i("MobSDK", "init " + appKey);
    }
}
