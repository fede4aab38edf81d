/*
 * Builds a search bar of an input and a button above a result text. Each tap checks the key
 * against the one configured group and rewrites the result line.
 */
package personal.iyuba.personalhomelibrary.ui.search;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.configation.Constant;
import com.zaldenix.module.toolbox.Screens;

import personal.iyuba.personalhomelibrary.ui.groupChat.GroupChatManageActivity;

/**
 * Finds the app's user group by name or number; a tap on the hit opens it.
 */
public class SearchGroupActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = SimpleScreen.page(this, "搜索群组");
        LinearLayout bar = new LinearLayout(this);
        final EditText input = new EditText(this);
        input.setHint("群名称或群号");
        input.setSingleLine(true);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button go = new Button(this);
        go.setText("搜索");
        bar.addView(go);
        root.addView(bar);
        final TextView result = Screens.hint(this, root, "");
        go.setOnClickListener(v -> {
            String key = input.getText().toString().trim();
            // The key is trimmed and must not be empty. It hits when it is any part of the group
            // name, ignoring case, or equals the whole group number, so part of the number alone
            // misses.
            boolean hit = key.length() > 0 && (Constant.GROUP_NAME.toLowerCase().contains(key.toLowerCase())
                    || String.valueOf(Constant.GROUP_ID).equals(key));
            result.setText(hit ? Constant.GROUP_NAME + " (" + Constant.GROUP_ID + ")" : "没有找到相关群组");
            // The listener is replaced on every tap, so only the current hit opens the group,
            // always with isMember false.
            result.setOnClickListener(hit ? w -> GroupChatManageActivity.start(this, Constant.GROUP_ID,
                    Constant.GROUP_NAME, false) : null);
        });
    }
}
