/*
 * Shows the followed users' posts a page at a time and, on tap, fetches one post in full and shows
 * it in a dialog. load asks ExeProtocol for a page of the circle list and, on the UI thread,
 * appends it to two parallel lists: the Doing objects and the row strings. "更多" calls load for
 * page + 1. showDoing makes a separate request by the post's doid and uses nothing else from the
 * list.
 */
package com.zaldenix.core.discover.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.friends.RequestFriendCircleList;
import com.zaldenix.core.protocol.friends.ResponseFriendCircleList;
import com.zaldenix.core.protocol.message.RequestDoingById;
import com.zaldenix.core.protocol.message.ResponseDoingById;
import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;

/**
 * The newest posts of the people the user follows; a tap shows the whole post.
 */
public class FriendCircFreshListActivity extends BasisActivity {

    /**
     * Index-matched with the adapter rows, so a tapped position finds its post's doid here; it is
     * only ever appended to.
     */
    private final ArrayList<ResponseFriendCircleList.Doing> doings = new ArrayList<ResponseFriendCircleList.Doing>();
    private ArrayAdapter<String> adapter;
    private TextView state;
    private Button more;
    /**
     * The last page applied. It is updated only on success, so after a failed request "更多" asks
     * again for the same next page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = SimpleScreen.page(this, "朋友圈");
        state = new TextView(this);
        body.addView(state);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showDoing(doings.get(position).doid);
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
        // The first page is requested as soon as the screen is built, and the state text shows
        // progress until the answer arrives.
        load(1);
    }

    private void load(final int pageNumber) {
        state.setText("加载中...");
        // Disabling "更多" while a request is out keeps repeated taps from requesting and appending
        // the same page twice; both callbacks enable it again.
        more.setEnabled(false);
        ExeProtocol.exe(new RequestFriendCircleList(AccountManager.Instace(this).userId, pageNumber),
                new ProtocolResponse() {
                    @Override
                    public void finish(BaseHttpResponse bhr) {
                        final ResponseFriendCircleList response = (ResponseFriendCircleList) bhr;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                page = pageNumber;
                                more.setEnabled(true);
                                for (ResponseFriendCircleList.Doing doing : response.list) {
                                    doings.add(doing);
                                    // Each row shows the poster's name and time on the first line
                                    // and the message beneath, in the same order as doings.
                                    adapter.add(doing.username + "  " + doing.dateline + "\n" + doing.message);
                                }
                                // Fewer than 20 posts or the server's last-page flag ends paging;
                                // a full page of 20 leaves "更多" visible in case more posts exist.
                                boolean last = response.isLastPage || response.list.size() < 20;
                                more.setVisibility(last ? View.GONE : View.VISIBLE);
                                // When nothing has been loaded the state shows the empty message;
                                // otherwise the state text is cleared.
                                state.setText(doings.isEmpty() ? "还没有朋友动态" : "");
                            }
                        });
                    }

                    @Override
                    public void error() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                state.setText("加载失败，请检查网络");
                                more.setEnabled(true);
                            }
                        });
                    }
                });
    }

    /**
     * Asks the server for the single post by id and shows its author, content, time and reply
     * count in a dialog. A failure only shows a short toast and leaves the list as it is.
     */
    private void showDoing(String doid) {
        ExeProtocol.exe(new RequestDoingById(doid), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final ResponseDoingById doing = (ResponseDoingById) bhr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(FriendCircFreshListActivity.this)
                                .setTitle(doing.username)
                                .setMessage(doing.content + "\n\n" + doing.dateline + "  回复 " + doing.replynum)
                                .setPositiveButton("确定", null)
                                .show();
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(FriendCircFreshListActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
