package com.zaldenix.core.activity.me;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.VOABaseJsonRequest;
import com.zaldenix.core.sqlite.mode.me.Emotion;
import com.zaldenix.core.sqlite.op.UserInfoOp;
import com.zaldenix.core.teacher.protocol.ResponsePublishMood;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.zaldenix.lib.R;

/**
 * Writes the user's mood (the line shown under the name on the "me" tab), with emoticons, and
 * publishes it (protocol 30006; result "351" = published).
 */
public class WriteState extends BasisActivity {

    private static final int[] EMOTIONS = {R.drawable.image1, R.drawable.image2, R.drawable.image3,
            R.drawable.image4, R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8,
            R.drawable.image9, R.drawable.image10, R.drawable.image11, R.drawable.image12, R.drawable.image13,
            R.drawable.image14, R.drawable.image15, R.drawable.image16, R.drawable.image17, R.drawable.image18,
            R.drawable.image19, R.drawable.image20, R.drawable.image21, R.drawable.image22, R.drawable.image23,
            R.drawable.image24, R.drawable.image25, R.drawable.image26, R.drawable.image27, R.drawable.image28,
            R.drawable.image29, R.drawable.image30};

    private EditText content;
    private Button publish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = SimpleScreen.page(this, "写心情");
        content = SimpleScreen.add(body, SimpleScreen.edit(this, "说点什么吧…",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        content.setSingleLine(false);
        content.setMinLines(3);
        if (AccountManager.Instace(this).userInfo != null && AccountManager.Instace(this).userInfo.text != null) {
            content.setText(AccountManager.Instace(this).userInfo.text);
        }
        publish = SimpleScreen.add(body, SimpleScreen.button(this, "发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        }));
        GridView grid = new GridView(this);
        grid.setNumColumns(6);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return EMOTIONS.length;
            }

            @Override
            public Object getItem(int position) {
                return EMOTIONS[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView == null ? new ImageView(WriteState.this) : (ImageView) convertView;
                int size = SimpleScreen.dp(WriteState.this, 40);
                view.setLayoutParams(new AdapterView.LayoutParams(size, size));
                view.setImageResource(EMOTIONS[position]);
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The emoticon goes in as its text code at the cursor.
                content.getText().insert(Math.max(content.getSelectionStart(), 0), Emotion.code(position + 1));
            }
        });
        body.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    private void publish() {
        final String text = content.getText().toString().trim();
        final String uid = AccountManager.Instace(this).userId;
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast(this, "心情不能为空");
            return;
        }
        if (uid == null) {
            ToastUtil.showToast(this, "请先登录");
            return;
        }
        publish.setEnabled(false);
        ExeProtocol.exe(new RequestPublishMood(uid, AccountManager.Instace(this).userName, text),
                new ProtocolResponse() {
                    @Override
                    public void finish(BaseHttpResponse bhr) {
                        final ResponsePublishMood response = (ResponsePublishMood) bhr;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                publish.setEnabled(true);
                                if ("351".equals(response.result)) {
                                    if (AccountManager.Instace(WriteState.this).userInfo != null) {
                                        AccountManager.Instace(WriteState.this).userInfo.text = text;
                                        new UserInfoOp(WriteState.this).saveData(AccountManager.Instace(WriteState.this).userInfo);
                                    }
                                    ToastUtil.showToast(WriteState.this, "发布成功");
                                    WriteState.this.finish();
                                } else {
                                    ToastUtil.showToast(WriteState.this, response.message == null
                                            ? "发布失败" : response.message);
                                }
                            }
                        });
                    }

                    @Override
                    public void error() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                publish.setEnabled(true);
                                ToastUtil.showToast(WriteState.this, "发布失败，请检查网络");
                            }
                        });
                    }
                });
    }

    /**
     * Publishes a mood of uid (protocol 30006).
     */
    public static class RequestPublishMood extends VOABaseJsonRequest {
        public static final String protocolCode = "30006";

        public RequestPublishMood(String uid, String userName, String status) {
            super(protocolCode);
            setRequestParameter("uid", uid);
            setRequestParameter("username", userName);
            setRequestParameter("status", status);
            setRequestParameter("form", "android");
            setRequestParameter("sign", MD5.getMD5ofStr(protocolCode + uid + "zaldenixV2"));
        }

        @Override
        public BaseHttpResponse createResponse() {
            return new ResponsePublishMood();
        }
    }
}
