/*
 * Shows a user's page from the intent built by buildIntent: the name in larger text, then the id.
 * When the id is that of the user stored in PersonalHome, it also adds a membership-status line
 * and a button opening MySpeechActivity, which lists the recordings of that same stored user.
 */
package personal.iyuba.personalhomelibrary.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.module.toolbox.Screens;

import personal.iyuba.personalhomelibrary.PersonalHome;
import personal.iyuba.personalhomelibrary.ui.my.MySpeechActivity;

/**
 * A user's home page: name and id; for the signed-in user also the VIP state and the recordings.
 */
public class PersonalHomeActivity extends FragmentActivity {

    public static Intent buildIntent(Context context, int uid, String name, int tab) {
        return new Intent(context, PersonalHomeActivity.class)
                .putExtra("uid", uid).putExtra("name", name).putExtra("tab", tab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int uid = getIntent().getIntExtra("uid", 0);
        String name = getIntent().getStringExtra("name");
        LinearLayout root = SimpleScreen.page(this, "个人主页");
        Screens.hint(this, root, name == null ? "" : name).setTextSize(20);
        Screens.hint(this, root, "ID: " + uid);
        // A uid of 0 never counts as the own page, even though PersonalHome also holds 0 until a
        // user is set.
        if (uid != 0 && uid == PersonalHome.getUserId()) {
            // Only the status "0" gives the first label; any other value, such as "1" or "2",
            // gives the second.
            Screens.hint(this, root, "0".equals(PersonalHome.getVipStatus()) ? "普通用户" : "VIP会员");
            Button speech = new Button(this);
            speech.setText("我的配音");
            speech.setOnClickListener(v -> startActivity(new Intent(this, MySpeechActivity.class)));
            root.addView(speech);
        }
    }
}
