/*
 * Offers three ways to find users. Typing a name hands it to FindFriendListActivity, while two
 * buttons load either suggested users or public accounts for the signed-in user. Both loaders
 * request page 1 through ExeProtocol and pass the result list, or null on failure, to show, which
 * replaces the list on the UI thread. The rows and taps reuse FindFriendListActivity's row and
 * openUser helpers.
 */
package com.zaldenix.core.discover.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.zaldenix.core.protocol.friends.RequestGuessFriendsList;
import com.zaldenix.core.protocol.friends.RequestPublicAccountsList;
import com.zaldenix.core.protocol.friends.ResponseGuessFriendsList;
import com.zaldenix.core.protocol.friends.ResponsePublicAccountsList;
import com.zaldenix.core.sqlite.mode.me.FindFriends;
import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Find friends: search users by name, or browse the people you may know and the public
 * accounts. A tap opens the user's home page.
 */
public class SearchFriend extends BasisActivity {

    /**
     * Kept in step with the adapter rows so that a tapped position maps to its user; show rebuilds
     * both lists together.
     */
    private final ArrayList<FindFriends> users = new ArrayList<FindFriends>();
    private ArrayAdapter<String> adapter;
    private TextView state;
    /**
     * Read once in onCreate and sent with both list requests.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = AccountManager.Instace(this).userId;
        LinearLayout body = SimpleScreen.page(this, "找朋友");
        final EditText input = new EditText(this);
        input.setHint("请输入用户名");
        input.setSingleLine(true);
        body.addView(input);
        Button search = new Button(this);
        search.setText("搜索");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchFriend.this, FindFriendListActivity.class);
                // The trimmed text is passed even when it is empty; in that case
                // FindFriendListActivity starts no search and waits for the user to type there.
                intent.putExtra("search", input.getText().toString().trim());
                startActivity(intent);
            }
        });
        body.addView(search);

        LinearLayout tabs = new LinearLayout(this);
        Button guess = new Button(this);
        guess.setText("可能认识的人");
        guess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGuess();
            }
        });
        tabs.addView(guess);
        Button publicAccounts = new Button(this);
        publicAccounts.setText("公众号");
        publicAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPublicAccounts();
            }
        });
        tabs.addView(publicAccounts);
        body.addView(tabs);

        state = new TextView(this);
        body.addView(state);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FindFriendListActivity.openUser(SearchFriend.this, users.get(position));
            }
        });
        body.addView(listView, SimpleScreen.fill());
        // The suggested users are loaded by default when the screen opens.
        loadGuess();
    }

    private void loadGuess() {
        state.setText("加载中...");
        // Only the first page is requested, because this screen has no paging.
        ExeProtocol.exe(new RequestGuessFriendsList(uid, 1), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                show(((ResponseGuessFriendsList) bhr).list);
            }

            @Override
            public void error() {
                // A failure is passed as null so that show can tell it apart from an empty answer.
                show(null);
            }
        });
    }

    private void loadPublicAccounts() {
        state.setText("加载中...");
        ExeProtocol.exe(new RequestPublicAccountsList(uid, 1), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                show(((ResponsePublicAccountsList) bhr).list);
            }

            @Override
            public void error() {
                show(null);
            }
        });
    }

    /** list null = the request failed. */
    private void show(final List<FindFriends> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing before the null check means a failed load also empties the list,
                // instead of leaving the other button's rows under an error message.
                users.clear();
                adapter.clear();
                if (list == null) {
                    state.setText("加载失败，请检查网络");
                    return;
                }
                for (FindFriends user : list) {
                    users.add(user);
                    adapter.add(FindFriendListActivity.row(user));
                }
                // An empty answer shows "暂无数据", while a failure has already shown the network
                // message, so the two cases stay distinct.
                state.setText(users.isEmpty() ? "暂无数据" : "");
            }
        });
    }
}
