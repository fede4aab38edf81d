/*
 * Builds a sound dialog from a layout that tapping outside cannot close. It publishes the dialog's
 * image and text views through static fields so other code can update them. Taps on its container
 * are routed to the adapter's dismissal.
 */
package com.zaldenix.headnews.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldenix.core.widget.dialog.CustomDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.SearchWordAdapter;

public class SoundDialog {
    /**
     * Overwritten on each showDialog call, so it refers to the views of the most recently built
     * dialog.
     */
    public static ImageView soundImage;

    public static TextView soundText;
    public static CustomDialog showDialog(Context context, SearchWordAdapter adapter){
        View shareView = LayoutInflater.from(context).inflate(R.layout.sound_dialog, null);
        CustomDialog shareDia = new CustomDialog.Builder(context)
                .setContentView(shareView).create();
        soundImage=shareView.findViewById(R.id.im_sound);
        soundText=shareView.findViewById(R.id.tv_sound);
        RelativeLayout re_pc= shareView.findViewById(R.id.re_pc);
        shareDia.setCanceledOnTouchOutside(false);//设置点击外部按钮不让消失
        re_pc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.dismissDia();
            }
        });
        return shareDia;
    }

}
