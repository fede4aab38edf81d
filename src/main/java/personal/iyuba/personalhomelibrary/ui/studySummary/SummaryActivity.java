/*
 * Lists the name and value rows of a study summary for one mode at a time, with one button per
 * mode name that reloads the list for that mode. The mode sent is the button's position in the
 * modes array, so with three modes the second button requests mode=1.
 */
package personal.iyuba.personalhomelibrary.ui.studySummary;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zaldenix.configation.Constant;

import org.json.JSONObject;

import personal.iyuba.personalhomelibrary.PersonalHome;
import personal.iyuba.personalhomelibrary.ui.JsonListActivity;

/**
 * The user's study summary, one mode at a time (e.g. listening, speaking, reading):
 * {"result":1,"data":[{"name","value"}]}.
 */
public class SummaryActivity extends JsonListActivity {

    private String[] modes;
    private int index;

    public static Intent getIntent(Context context, String app, String[] modes, int index) {
        return new Intent(context, SummaryActivity.class)
                .putExtra("app", app).putExtra("modes", modes).putExtra("index", index);
    }

    @Override
    protected String title() {
        // onCreate calls title() first, so this is where modes and index are read from the intent,
        // before load and url use them.
        modes = getIntent().getStringArrayExtra("modes");
        if (modes == null) modes = new String[0];
        index = getIntent().getIntExtra("index", 0);
        return "学习报告";
    }

    @Override
    protected void load() {
        // The buttons are built only while root holds exactly three children; inserting them at
        // position 1 raises the count, so a second call to load does not add them again.
        if (root.getChildCount() == 3) {
            LinearLayout tabs = new LinearLayout(this);
            for (int i = 0; i < modes.length; i++) {
                final int mode = i;
                Button tab = new Button(this);
                tab.setText(modes[i]);
                tab.setOnClickListener(v -> {
                    index = mode;
                    hint.setText("加载中...");
                    // Calling super.load skips this override, so a tap never rebuilds the buttons.
                    super.load();
                });
                tabs.addView(tab);
            }
            root.addView(tabs, 1);
        }
        super.load();
    }

    @Override
    protected String url() {
        String app = getIntent().getStringExtra("app");
        return "http://api." + Constant.ZALDENIX_COM + "intelligence/studySummary.jsp?uid="
                + PersonalHome.getUserId() + "&app=" + app + "&mode=" + index + "&appId=240";
    }

    @Override
    protected String rowTitle(JSONObject row) {
        return row.optString("name");
    }

    @Override
    protected String rowSubtitle(JSONObject row) {
        return row.optString("value");
    }
}
