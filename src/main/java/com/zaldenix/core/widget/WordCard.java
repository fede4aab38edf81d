/*
 * Builds its whole layout in code: the word line, the definition, then a row holding the collect
 * and close buttons. searchWord resets the card, shows it and enqueues a lookup. The reply is
 * posted to the view's thread and shown only if no newer search has started since. show stores the
 * found word, and collectWord later saves it to the local word table for the logged-in user. Close
 * only hides the view.
 */
package com.zaldenix.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.entity.WordEntity;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.sqlite.HeadNewsWordHelper;
import com.zaldenix.core.util.DateFormat;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A rounded white card that looks a word up (searchWord) and shows it: the word with its
 * pronunciation, the definition, a button that collects it into the word notebook and one that
 * closes the card.
 */
public class WordCard extends LinearLayout {

    private final TextView key;
    private final TextView def;
    private final TextView collect;
    /**
     * Set only after a reply that has a definition; while it is null, collect does nothing.
     */
    private WordEntity currentWord;
    /**
     * Increased by every searchWord. A reply whose captured number no longer matches is dropped,
     * so a slow answer for an earlier word cannot overwrite a later one.
     */
    private int requestSeq;

    public WordCard(Context context) {
        this(context, null);
    }

    public WordCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(radius);
        bg.setStroke(1, Color.LTGRAY);
        // The code-built background is used only when none came from XML attributes.
        if (getBackground() == null) {
            setBackground(bg);
        }
        // The cast truncates radius before doubling; at density 2.625, 8 dp gives a 21 px radius
        // and 42 px padding.
        int pad = (int) radius * 2;
        setPadding(pad, pad, pad, pad);
        key = text(context, 20, Color.BLACK);
        def = text(context, 16, Color.DKGRAY);
        LinearLayout buttons = new LinearLayout(context);
        collect = text(context, 16, Color.rgb(0x1e, 0x88, 0xe5));
        TextView close = text(context, 16, Color.GRAY);
        close.setText("关闭");
        close.setOnClickListener(v -> setVisibility(View.GONE));
        collect.setOnClickListener(v -> collectWord());
        // text() has already added collect and close to the card itself. They must be detached
        // before going into the button row, because a view that has a parent cannot be added to
        // another.
        removeView(collect);
        removeView(close);
        // Zero width with weight 1 gives collect all spare width, which pushes close to the row's
        // end.
        buttons.addView(collect, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(close);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each call appends its view to the card, so the call order in the constructor sets the
     * vertical order: word, definition, then the button row.
     */
    private TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        // These paddings are raw pixels, not dp.
        view.setPadding(0, 8, 0, 8);
        addView(view);
        return view;
    }

    /** Shows the card and fills it with the word from the word service. */
    public void searchWord(String word) {
        // Cleared first, so tapping collect while the lookup is running saves nothing.
        currentWord = null;
        key.setText(word);
        def.setText("...");
        collect.setText("收藏");
        setVisibility(View.VISIBLE);
        String userId = AccountManager.Instace(getContext()).userId;
        final int seq = ++requestSeq;
        // A missing user id is sent as an empty string.
        LibRequestFactory.getWordApi().getWordApi(word, userId == null ? "" : userId, "240", "3")
                .enqueue(new Callback<WordEntity>() {
                    @Override
                    public void onResponse(Call<WordEntity> call, Response<WordEntity> response) {
                        // post moves the UI update onto the thread that owns the view.
                        post(() -> {
                            if (seq == requestSeq) {
                                show(response.body());
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<WordEntity> call, Throwable t) {
                        post(() -> {
                            if (seq == requestSeq) {
                                def.setText("网络错误");
                            }
                        });
                    }
                });
    }

    private void show(WordEntity entity) {
        // A null body, or an entry without a definition, shows the not-found text and leaves
        // currentWord null.
        if (entity == null || TextUtils.isEmpty(entity.def)) {
            def.setText("未找到该单词");
            return;
        }
        currentWord = entity;
        // The pronunciation is appended in brackets only when it is present.
        key.setText(TextUtils.isEmpty(entity.pron) ? entity.key : entity.key + "  [" + entity.pron + "]");
        def.setText(entity.def);
    }

    /** Saves the shown word in the user's word notebook; asks for a login first. */
    private void collectWord() {
        AccountManager account = AccountManager.Instace(getContext());
        if (currentWord == null) {
            return;
        }
        // Without a login, posts a LoginEventbus for whichever subscriber handles logins, and
        // saves nothing.
        if (!account.checkUserLogin()) {
            EventBus.getDefault().post(new LoginEventbus());
            return;
        }
        HeadNewsWordHelper helper = HeadNewsWordHelper.getInstance(getContext());
        // Saves only when this user has no entry for the word yet, so repeated taps add no
        // duplicates; the label changes to collected in either case.
        if (helper.findDataByName(currentWord.key, account.userId) == null) {
            currentWord.userid = account.userId;
            currentWord.createDate = DateFormat.formatTime(Calendar.getInstance().getTime());
            currentWord.viewCount = "1";
            currentWord.isDelete = "-1";
            helper.saveData(currentWord);
        }
        collect.setText("已收藏");
    }
}
