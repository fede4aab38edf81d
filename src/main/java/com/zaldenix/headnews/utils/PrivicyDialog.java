/*
 * Shows the first-launch personal-information consent dialog, whose text carries two clickable
 * links that open the user agreement and the privacy policy in an in-app web page.
 * initPrivicyDialog shows it only when ConfigManager reports a first launch, and passes no
 * handler. showFirstOpenAlertDialog can also be called directly with a Handler that learns the
 * user's choice. Agreeing records consent in ConfigManager and initialises the application before
 * the handler is notified, while declining only closes the dialog.
 */
package com.zaldenix.headnews.utils;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.imooclib.ui.web.Web;

/**
 * 弹出提示框-主要就是关于第一次启动弹出防止个人信息保护
 */
public class PrivicyDialog {
    /**
     * Used to inflate the layout, build the dialog, read the link colour and start the web pages
     * when a link is clicked.
     */
    private Context mContext;
    private String url;

    public PrivicyDialog(Context context) {
        this.mContext = context;
    }

    public void initPrivicyDialog() {
        if (ConfigManager.Instance().isFirst()) {
            showFirstOpenAlertDialog(null);
        }
    }

    /**
     * mHandler may be null; when given, it receives message 0 after agreement or 10001 after
     * refusal.
     */
    public void showFirstOpenAlertDialog(Handler mHandler) {
        final String clickText = "用户协议及隐私政策";
        final String text = "1.为了更方便您使用我们的软件，我们会根据您使用具体功能时，申请必要的权限，如相机，位置，麦克风，存储权限等；获取用户的软件安装列表及收集您的设备Mac地址以提供统计分析服务，可以点击下面的链接了解详情。\n" +
                "2.使用本app需要您了解并同意" + clickText + "，点击同意即代表您已阅读并同意该协议。";
        final int start = text.indexOf(clickText);
        final View dialog_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy, null);
        TextView remindTextView = (TextView) dialog_view.findViewById(R.id.remindText);  //主要提示
        // These padding values are in pixels, while the text size set next is in sp.
        remindTextView.setPadding(30, 0, 30, 0);  //左右上下间距值
        remindTextView.setTextSize(15);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                mContext.startActivity(Web.buildIntent(mContext, "http://api.example:9001/api/protocolpri.jsp?company=1&apptype=EnglishDaily", "用户隐私协议"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.colorPrimary));  //设置颜色
                ds.setUnderlineText(true);  //设置下划线
            }
        };
        SpannableString ss = new SpannableString(text);
        if ("隐私权政策".equalsIgnoreCase("隐私权政策")) {
            // The first match of the four-character 隐私政策 lies inside clickText, so this span makes
            // only the privacy-policy half of the phrase clickable.
            int start2 = text.indexOf("隐私政策");
            ss.setSpan(clickableSpan, start2, start2 + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);  //部分点击
            //第二个点击事件
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    mContext.startActivity(Web.buildIntent(mContext, "http://api.example:9001/api/protocoluse666.jsp?company=1&apptype=EnglishDaily", "用户协议"));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mContext.getResources().getColor(R.color.colorPrimary));  //设置颜色
                    ds.setUnderlineText(true);  //设置下划线
                }
            };
            String text1 = "1.为了更方便您使用我们的软件，我们会根据您使用具体功能时，申请必要的权限，如相机，位置，麦克风，存储权限等；获取用户的软件安装列表及收集您的设备Mac地址以提供统计分析服务，可以点击下面的链接了解详情。\n" +
                    "2.使用本app需要您了解并同意" + clickText + "，点击同意即代表您已阅读并同意该协议。";
            // text1 holds the same characters as text, so this index is valid for ss; 用户协议 first
            // appears at the start of clickText, which gives the agreement its own span next to
            // the privacy span.
            int start3 = text1.indexOf("用户协议");
            ss.setSpan(clickableSpan2, start3, start3 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(clickableSpan, start, start + 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        remindTextView.setText(ss);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        remindTextView.setMovementMethod(LinkMovementMethod.getInstance());
        //创建　AlertDialog
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("个人信息保护政策")
                .setView(dialog_view)
                .setCancelable(false)
                .create();
        //同意并继续
        dialog_view.findViewById(R.id.text_agree).setOnClickListener(v -> {
            // The dialog cannot be cancelled by back or by an outside touch, so these two buttons
            // are the only ways to close it.
            dialog.dismiss();
            // The first-launch flag is cleared and consent is saved before
            // HeadNewsApplication.init(), so initialisation runs with consent already recorded.
            ConfigManager.Instance().setFirstNot();
            ConfigManager.Instance().setCheckAgree(true);
            //初始化关键信息(无需重启 同意之后直接创建)
            HeadNewsApplication.init();
            if (mHandler != null) {
                mHandler.sendEmptyMessage(0);
            }
        });
        //暂不使用
        dialog_view.findViewById(R.id.text_no_agree).setOnClickListener(v -> {
            // Refusal writes nothing to ConfigManager; only the handler, if there is one, hears
            // about it.
            dialog.dismiss();
            if (mHandler != null) {
                mHandler.sendEmptyMessage(10001);
            }
        });
        dialog.show();
    }
}
