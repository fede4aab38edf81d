/*
 * Runs a paged user search by name. search resets the state and asks for page 1; load sends the
 * request through ExeProtocol and appends each answered page to two parallel lists; the "更多"
 * button asks for the following page of the same keyword. Results are applied on the UI thread,
 * and a counter makes sure only the newest request's answer is used. Tapping a row opens that
 * user's home page, and the two static helpers are shared with SearchFriend.
 */
package com.zaldenix.core.discover.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.friends.RequestSearchFriend;
import com.zaldenix.core.protocol.friends.ResponseGuessFriendsList;
import com.zaldenix.core.sqlite.mode.me.FindFriends;
import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;

import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;

/**
 * Search users by name (extra "search" = a first keyword); a tap opens the user's home page,
 * "更多" loads the next page.
 */
public class FindFriendListActivity extends BasisActivity {

    /**
     * Kept index for index with the adapter's rows, so a tapped list position picks its user from
     * here; both must be cleared and filled together.
     */
    private final ArrayList<FindFriends> users = new ArrayList<FindFriends>();
    private ArrayAdapter<String> adapter;
    private EditText input;
    private TextView state;
    private Button more;
    /**
     * The keyword of the current search, reused by "更多" so that later pages stay on the same
     * query.
     */
    private String keyword;
    /**
     * The last page whose results were applied; "更多" requests page + 1.
     */
    private int page = 1;
    /**
     * Counts the requests sent. A response is applied only if its number still equals this field,
     * so an older answer that arrives after a newer search is dropped.
     */
    private int requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = SimpleScreen.page(this, "查找用户");
        input = new EditText(this);
        input.setHint("请输入用户名");
        input.setSingleLine(true);
        body.addView(input);
        Button search = new Button(this);
        search.setText("搜索");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(input.getText().toString().trim());
            }
        });
        body.addView(search);
        state = new TextView(this);
        body.addView(state);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openUser(FindFriendListActivity.this, users.get(position));
            }
        });
        body.addView(listView, SimpleScreen.fill());
        more = new Button(this);
        more.setText("更多");
        more.setVisibility(View.GONE);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(page + 1);
            }
        });
        body.addView(more);

        // A non-empty "search" extra fills the box and starts searching at once; this is how
        // SearchFriend hands over the name typed there.
        String first = getIntent().getStringExtra("search");
        if (!TextUtils.isEmpty(first)) {
            input.setText(first);
            search(first);
        }
    }

    /**
     * user.userid is a string. If it is not a whole number, the parse throws, the stack trace is
     * printed and no screen opens.
     */
    static void openUser(BasisActivity activity, FindFriends user) {
        try {
            activity.startActivity(PersonalHomeActivity.buildIntent(activity,
                    Integer.parseInt(user.userid), user.userName, 0));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the row text: the user name, followed by the user's "doing" text on a second line
     * when that text is not empty.
     */
    static String row(FindFriends user) {
        String doing = TextUtils.isEmpty(user.doing) ? "" : "\n" + user.doing;
        return user.userName + doing;
    }

    private void search(String word) {
        // An empty entry only shows a prompt and keeps the previous results. The click handler
        // trims first, so blank input counts as empty.
        if (TextUtils.isEmpty(word)) {
            state.setText("请输入用户名");
            return;
        }
        keyword = word;
        // Clearing both lists before loading page 1 makes a new keyword replace the earlier
        // results instead of extending them.
        users.clear();
        adapter.clear();
        load(1);
    }

    private void load(final int pageNumber) {
        state.setText("搜索中...");
        // The pre-incremented value is captured so that the callback can compare it with the field
        // when the answer arrives.
        final int request = ++requestId;
        String uid = AccountManager.Instace(this).userId;
        ExeProtocol.exe(new RequestSearchFriend(uid, keyword, pageNumber), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final ResponseGuessFriendsList response = (ResponseGuessFriendsList) bhr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (request != requestId) {
                            return;
                        }
                        page = pageNumber;
                        for (FindFriends user : response.list) {
                            users.add(user);
                            adapter.add(row(user));
                        }
                        // A page counts as the last when the server says so or when it holds fewer
                        // than 20 users; for example, 20 results keep "更多" visible and 13 hide it.
                        boolean last = response.isLastPage || response.list.size() < 20;
                        more.setVisibility(last ? View.GONE : View.VISIBLE);
                        state.setText(users.isEmpty() ? "没有找到该用户" : "");
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        state.setText("搜索失败，请检查网络");
                    }
                });
            }
        });
    }
}
