package com.zalsabex.ui.view.settings.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.veltenex.session.FileCacheManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.ContentRootView;
import com.zalsabex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BTSettingAboutViewTest {

    /** A screen that opens About the way the settings list's About row does. */
    public static class SettingsScreen extends BBBaseActivity {
        ContentRootView view;

        @Override
        protected void _onUIBuild(Bundle savedInstanceState) {
            super._onUIBuild(savedInstanceState);
            view = new ContentRootView(this);
            setContentView(view);
        }
    }

    @Test
    public void aboutShowsTheAppNameAndVersionAndItsHomeActionCloses() {
        FileCacheManager.getInstance().setInitialized(true);
        SettingsScreen settings = Robolectric.buildActivity(SettingsScreen.class).setup().get();
        settings.view.startActivity(BTSettingsAboutActivity.class);
        Intent intent = shadowOf(settings).getNextStartedActivity();

        BTSettingsAboutActivity about = Robolectric.buildActivity(BTSettingsAboutActivity.class, intent).setup().get();
        View root = about.findViewById(android.R.id.content);
        TextView version = (TextView) root.findViewById(R.id.zalsabex_version);
        assertTrue(version.getText().toString().endsWith(" 4.1.7 (417)"));
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, about.getString(R.string.app_name), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        found.clear();
        root.findViewsWithText(found, about.getString(R.string.title_about), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        found.clear();
        root.findViewsWithText(found, about.getString(R.string.ui_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        assertFalse(about.isFinishing());
        found.get(0).performClick();
        assertTrue(about.isFinishing());
    }
}
