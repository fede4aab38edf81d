package com.zaldenix.core.util;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaldenix.configation.Constant;

/** Whether sharing to a WeChat mini program is possible on this device. */
public class GroundShare {

    public static boolean isWXSmallAvailable(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.WX_KEY);
        return api.isWXAppInstalled();
    }
}
