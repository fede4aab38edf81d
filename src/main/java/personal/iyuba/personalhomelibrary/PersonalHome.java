package personal.iyuba.personalhomelibrary;

/**
 * Settings the app hands to the personal-home module: the signed-in user, the main screen to
 * return to, and whether sharing is offered.
 */
public class PersonalHome {

    private static int userId;
    private static String userName = "";
    private static String vipStatus = "0";
    private static String mainPath = "";
    private static boolean enableShare = true;

    public static void setSaveUserinfo(int uid, String name, String vip) {
        userId = uid;
        userName = name == null ? "" : name;
        vipStatus = vip == null ? "0" : vip;
    }

    public static void setMainPath(String path) {
        mainPath = path;
    }

    public static void setEnableShare(boolean enable) {
        enableShare = enable;
    }

    public static int getUserId() {
        return userId;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getVipStatus() {
        return vipStatus;
    }
}
