/*
 * Two helpers that set an activity's status bar colour directly. Each first enables system-bar
 * backgrounds and clears the translucent flag that would otherwise take over.
 */
package personal.iyuba.personalhomelibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring.
 */
public class StatusBarUtil {

    /** Colours the status bar; alpha 0..255 darkens the colour. */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // a is the share of the colour that is kept: alpha 0 leaves the colour as it is, 255 makes
        // it black, and alpha 51 turns a red of 200 into 160. The colour's own alpha is dropped by
        // Color.rgb.
        float a = 1 - alpha / 255f;
        int r = (int) (Color.red(color) * a);
        int g = (int) (Color.green(color) * a);
        int b = (int) (Color.blue(color) * a);
        window.setStatusBarColor(Color.rgb(r, g, b));
    }

    /** Lets the content draw under a transparent status bar. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
