// Stand-in for com.yd.saas.base.interfaces.AdViewSpreadListener (YD SaaS ad SDK, not served): the
// events of a splash ad.
package com.yd.saas.base.interfaces;

import com.yd.saas.config.exception.YdError;

public interface AdViewSpreadListener {
    void onAdDisplay();

    void onAdClose();

    void onAdClick(String clickInfo);

    void onAdFailed(YdError ydError);
}
