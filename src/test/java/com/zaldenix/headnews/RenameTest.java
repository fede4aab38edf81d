/*
 * Adds a server user named "taken", logs in as demo, pauses the main screen and starts the rename
 * screen directly with the current name as its extra. A short name and the taken name must be
 * refused with their toasts, and a valid name must finish the screen. Resuming the main screen
 * then has to show the new name in the account, on the server's user 1001 and in the Me tab's
 * label.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.LoginTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldenix.core.activity.me.ModifyUserNameActivity;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ReplacementServer;

/** Job: change the user name (short names refused, a taken name refused); the Me tab shows the new name. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class RenameTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void renameShowsInTheMeTab() {
        // With uid 1500 holding "taken" in the users map, the server knows that name as used.
        server.getServer().users.put(1500, new ReplacementServer.User(1500, "taken", "x"));
        ActivityController<MainContainerActivity> controller = startToMainController();
        MainContainerActivity main = controller.get();
        logInAsDemo(main);
        // nothing in the app opens this screen: it is started as its extra says
        controller.pause();
        ModifyUserNameActivity rename = Robolectric.buildActivity(ModifyUserNameActivity.class,
                new Intent(main, ModifyUserNameActivity.class).putExtra("userName", "demo")).setup().get();
        EditText name = rename.findViewById(com.zaldenix.lib.R.id.user_new_name);
        shot(rename, "rename");

        // "abc" has three characters and is refused, while "newdemo" with seven is accepted.
        name.setText("abc");
        rename.findViewById(com.zaldenix.lib.R.id.editinfo_save_btn).performClick();
        assertTrue(toastShows("您的昵称太短啦"));
        name.setText("taken");
        rename.findViewById(com.zaldenix.lib.R.id.editinfo_save_btn).performClick();
        assertTrue(toastShows("该用户名已经被使用！"));
        name.setText("newdemo");
        rename.findViewById(com.zaldenix.lib.R.id.editinfo_save_btn).performClick();
        assertTrue(waitFor(rename::isFinishing, 10000));

        controller.resume();
        // Settling lets the work started on resume finish before the label is read.
        settle(300);
        assertEquals("newdemo", AccountManager.Instace(main).userName);
        assertEquals("newdemo", server.getServer().user("1001").name);
        // The label is read off the main screen, so the Me tab must have refreshed on resume.
        assertEquals("newdemo", ((TextView) main.findViewById(R.id.myspace_username11)).getText().toString());
    }
}
