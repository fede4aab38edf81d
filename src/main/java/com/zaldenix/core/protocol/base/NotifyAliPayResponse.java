package com.zaldenix.core.protocol.base;

import com.google.gson.annotations.SerializedName;

public class NotifyAliPayResponse {
    public String code;

    public String msg;
    // Filled from whichever of alipayTradeStr, signInfo or signFlag the endpoint returns
    @SerializedName(value = "alipayTradeStr", alternate = {"signInfo", "signFlag"})
    public String signFlag;
}
