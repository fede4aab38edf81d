/*
 * Shows the speaking circle as three SpeakCircleFragment pages (indices 0, 1 and 2) in a
 * ViewPager, with three tab labels kept in sync in both directions. Tapping a tab switches the
 * page through click(), and swiping to a page highlights its tab through onPageSelected. As in the
 * sign-in screen, the skin or night theme is chosen before super.onCreate. The activity also
 * registers itself with CrashApplication and supports swipe-back to close.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.ViewPagerAdapter;
import com.zaldenix.headnews.fragment.SpeakCircleFragment;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class SpeakCircleActivity extends SwipeBackActivity {
    private Context mContext;
    TextView titlebar_title;
    ImageButton iv_title_back;
    ImageButton titlebar_overflow_button;

    TextView tv_hot;
    TextView tv_recently;
    TextView tv_my;

    ViewPager viewPager;

    private SpeakCircleFragment speakCircleFragment0;
    private SpeakCircleFragment speakCircleFragment1;
    private SpeakCircleFragment speakCircleFragment2;

    /**
     * Static record of whether night theme was applied at the last onCreate.
     */
    private static boolean isNight;

    /**
     * Looks up the views and wires the three tabs to click(); it must run before initTitlebar and
     * initView, which use these fields.
     */
    private void initView1() {
        iv_title_back = (ImageButton) findViewById(R.id.iv_title_back);
        titlebar_title = (TextView) findViewById(R.id.titlebar_title);
        titlebar_overflow_button = (ImageButton) findViewById(R.id.titlebar_overflow_button);

        tv_hot = (TextView) findViewById(R.id.tv_hot);
        tv_recently = (TextView) findViewById(R.id.tv_recently);
        tv_my = (TextView) findViewById(R.id.tv_my);

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        tv_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);
            }
        });
        tv_recently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);
            }
        });
        tv_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!((boolean)SettingConfig.Instance().isNight())){
            String skinColor = ConfigManager.Instance().loadString("skinColor");
         switch (skinColor){
             case "blue":
                 setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                 isNight = false;
                 // Only the blue skin also sets the status bar colour here; the other skins rely
                 // on their theme.
                 getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                 break;
             case "red":
                 setTheme(com.zaldenix.lib.R.style.ThemeRed);
                 isNight = false;
                 break;
             case "green":
                 setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                 isNight = false;
                 break;
             case "black":
                 setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                 isNight = false;
                 break;
         }
        }else {
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        }

        // super.onCreate comes after setTheme so the chosen theme applies to the layout inflated
        // next.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_speak_circle);
        CrashApplication.getInstance().addActivity(this);
        initView1();
        initTitlebar();
        initView();
    }


    private void initTitlebar() {

        iv_title_back.setImageResource(R.drawable.return02);
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar_overflow_button.setVisibility(View.GONE);
        titlebar_title.setText("口语圈");
    }

    /**
     * Builds the fragments in tab order, so list index 0, 1 and 2 match hot, recently and my, and
     * click() and onPageSelected rely on that order.
     */
    private void initView() {
        List<Fragment> list=new ArrayList<>();
         speakCircleFragment0 = SpeakCircleFragment.instence( 0);
         speakCircleFragment1 = SpeakCircleFragment.instence( 1);
         speakCircleFragment2 = SpeakCircleFragment.instence( 2);
        list.add(speakCircleFragment0);
        list.add(speakCircleFragment1);
        list.add(speakCircleFragment2);

        ViewPagerAdapter stringVpFragmentAdapter =new ViewPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(stringVpFragmentAdapter);

        // The ViewPager opens on page 0 without firing onPageSelected, so the hot tab is
        // highlighted by hand.
        selectBtn(tv_hot);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Highlights the tab for the new page and calls onPause directly on the two
                // fragments not shown; for example, position 1 pauses fragments 0 and 2.
                switch (position) {
                    case 0:
                    selectBtn(tv_hot);
                        speakCircleFragment1.onPause();
                        speakCircleFragment2.onPause();
                        break;
                    case 1:
                    selectBtn(tv_recently);
                        speakCircleFragment0.onPause();
                        speakCircleFragment2.onPause();
                        break;
                    case 2:
                    selectBtn(tv_my);
                        speakCircleFragment0.onPause();
                        speakCircleFragment1.onPause();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }







    /**
     * Maps a tab id to its page index. selectBtn is also called here because ViewPager fires no
     * onPageSelected when the tapped page is already current.
     */
    void click(View v) {
    int id = v.getId();
   if (id == R.id.tv_hot) {
   viewPager.setCurrentItem(0);
   } else if (id == R.id.tv_recently) {
   viewPager.setCurrentItem(1);
   } else if (id == R.id.tv_my) {
   viewPager.setCurrentItem(2);
   }
        selectBtn((TextView) v);
    }

    /**
     * Clears the selected state and resets the text colour on all three tabs, then marks only v as
     * selected with white text, so exactly one tab stays highlighted.
     */
    private void selectBtn(TextView v) {
        tv_hot.setSelected(false);
        tv_recently.setSelected(false);
        tv_my.setSelected(false);
        tv_hot.setTextColor(0xff239BF0);
        tv_recently.setTextColor(0xff239BF0);
        tv_my.setTextColor(0xff239BF0);
        v.setSelected(true);
        v.setTextColor(Color.WHITE);
    }

}
