// Stand-in for cn.sharesdk.tencent.qzone.QZone (MobTech ShareSDK QZone platform, not served).
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
