package com.zaldenix.headnews.manager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zaldenix.core.setting.SettingConfig;

import java.util.ArrayList;

/**
 * Dims the app for night mode by adding a half-transparent black view over the window through the
 * given WindowManager, and removes it for day mode. checkMode reads SettingConfig and calls night
 * or day; isAdd stops a second overlay from being added while one is shown. Each added view is
 * kept in myView so remove can take out the last one.
 */
public class NightModeManager {
	
	private ArrayList<View> myView;
	private Context mContext;
	private WindowManager mWindowManager;
	
	private boolean isAdd;
	
	public NightModeManager(WindowManager windowManager,Context context){
		mContext = context;
		mWindowManager = windowManager;
		myView = new ArrayList<View>();	
	}
	
	public void checkMode(){
		
		// Adds an overlay only when night mode is on and none is shown; in day mode it removes one
		// if any exists.
		if(SettingConfig.Instance().isNight()&&!isAdd){
			night();
		}else if(!SettingConfig.Instance().isNight()){
			day();
		}
		
		
		
	}


	
	
	public void night() {
        // Full-screen overlay that takes neither focus nor touches, so input still reaches the app
        // beneath; -3 is passed as the pixel format.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, -3);

        lp.gravity = Gravity.BOTTOM;
        lp.y = 10;

        final View view = new View(mContext);
        // ARGB color: alpha 0x80, about half opacity, over black.
        view.setBackgroundColor(0x80000000);

        // If addView throws, the view is not recorded and isAdd stays false, so a later checkMode
        // tries again.
        try {
            mWindowManager.addView(view, lp);
            myView.add(view);
            isAdd = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
	
	
	public void day() {
    	remove();
    }
	
	public void remove() {
        // Removes only the most recently added overlay; with none shown, the call does nothing.
        int length = myView.size();
        if (myView != null && length != 0) {
            mWindowManager.removeView(myView.get(length - 1));
            myView.remove(length - 1);
            isAdd = false;
        }
    }

	
	
	
}
