/*
 * Walks phone-number login from the Me tab. The number is placed on the shadow telephony manager,
 * the user-area tap opens the permission screen, and the permission is granted. The number screen
 * then shows a masked number, and tapping login signs in the matching account. openPhoneLogin is
 * static so other tests can reach the number screen the same way.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.LoginTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.login.LoginNumberEquipmentActivity;
import com.zaldenix.headnews.activity.login.LoginPermissionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: log in with this phone's number: the permission screen, then the number screen; a known number logs in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PhoneLoginTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /** From the Me tab's user area through the permission screen (granted) to the number screen. */
    static LoginNumberEquipmentActivity openPhoneLogin(MainContainerActivity main, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        // The line number is set before anything else, so it is in place whenever the number
        // screen reads it.
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(phone);
        main.findViewById(R.id.altv_table_me).performClick();
        settle(200);
        meView(main, R.id.user_display).performClick();
        // Robolectric records started activities instead of creating them, so the intent is taken
        // from the shadow application and the permission screen is built from it by hand.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginPermissionActivity.class.getName(), ask.getComponent().getClassName());
        LoginPermissionActivity permission = Robolectric.buildActivity(LoginPermissionActivity.class, ask).setup().get();
        shot(permission, "phone-permission");
        permission.findViewById(R.id.p_tv_confirm).performClick();
        // Robolectric shows no permission dialog and delivers no result, so the permission is
        // granted on the shadow and the callback is called directly with request code 0 and a
        // granted result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
        permission.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_PHONE_NUMBERS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        return follow(permission, LoginNumberEquipmentActivity.class);
    }

    @Test
    public void knownNumberLogsIn() {
        MainContainerActivity main = startToMain();
        LoginNumberEquipmentActivity login = openPhoneLogin(main, "13800000001");
        // The masked form keeps the first three and last four digits: 13800000001 becomes
        // 138****0001.
        assertEquals("138****0001", ((TextView) login.findViewById(R.id.lne_tv_phone)).getText().toString());
        shot(login, "phone-login");
        // The two rows are tapped in this order, and the login is expected to finish the screen.
        login.findViewById(R.id.lne_ll_pri).performClick();
        login.findViewById(R.id.lne_ll_login).performClick();
        assertTrue(waitFor(login::isFinishing, 10000));
        AccountManager account = AccountManager.Instace(main);
        assertTrue(account.checkUserLogin());
        // User id 1001 is the demo account that the server ties to this number.
        assertEquals("1001", account.userId);
        // The Me tab's user name changes only after the login completes, so it is polled.
        assertTrue(waitFor(() -> "demo".equals(((TextView) meView(main, R.id.myspace_username11)).getText().toString()), 5000));
    }
}
