// Stand-in for cn.sharesdk.onekeyshare.ShareContentCustomizeCallback (MobTech OnekeyShare, not
// served): changes the parameters for the platform the user picked, just before sharing.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
