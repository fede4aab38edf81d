package com.zaldenix.headnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The committed R ids resolve to the app's resources in the linked resource APK (anim and attr included). */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void committedIdsReachTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("HeadNews", context.getString(R.string.app_name));
        assertTrue(AnimationUtils.loadAnimation(context, com.zaldenix.lib.R.anim.loading_rotate) instanceof RotateAnimation);
    }
}
