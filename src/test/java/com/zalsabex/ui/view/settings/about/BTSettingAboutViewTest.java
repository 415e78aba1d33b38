package com.zalsabex.ui.view.settings.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltenex.config2.AppContext;
import com.veltenex.session.FileCacheManager;
import com.zalsabex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BTSettingAboutViewTest {

    @Test
    public void aboutShowsNameAndVersionAndHomeClosesIt() {
        new AppContext(RuntimeEnvironment.getApplication());
        FileCacheManager.getInstance().setInitialized(true);

        ActivityController<BTSettingsAboutActivity> controller =
                Robolectric.buildActivity(BTSettingsAboutActivity.class).setup();
        Activity activity = controller.get();

        View content = activity.findViewById(R.id.zalsabex_version).getRootView();
        assertTrue(shows(content, activity.getString(R.string.app_name)));
        assertTrue(shows(content, activity.getString(R.string.title_about)));
        assertEquals("ZalsaBex 1.0 (417)",
                ((TextView) activity.findViewById(R.id.zalsabex_version)).getText().toString());

        BTSettingAboutView about = (BTSettingAboutView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View home = about.m_actionBar.getChildAt(0);
        assertEquals(View.VISIBLE, home.getVisibility());
        assertFalse(activity.isFinishing());
        home.performClick();
        assertTrue(activity.isFinishing());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown()) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
