/*
 * Shows a group from the values that start() packs into the intent: the name in larger text, then
 * the number, then a membership line only when isMember is true.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.module.toolbox.Screens;

/**
 * The app's user group: its name and number.
 */
public class GroupChatManageActivity extends FragmentActivity {

    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static void start(Context context, int groupId, String groupName, boolean isMember) {
        context.startActivity(new Intent(context, GroupChatManageActivity.class)
                .putExtra("groupId", groupId)
                .putExtra("groupName", groupName)
                .putExtra("isMember", isMember));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to an empty name, group number 0 and no membership line.
        String name = getIntent().getStringExtra("groupName");
        LinearLayout root = SimpleScreen.page(this, "群聊");
        Screens.hint(this, root, name == null ? "" : name).setTextSize(20);
        Screens.hint(this, root, "群号: " + getIntent().getIntExtra("groupId", 0));
        if (getIntent().getBooleanExtra("isMember", false)) {
            Screens.hint(this, root, "您已在群中");
        }
    }
}
