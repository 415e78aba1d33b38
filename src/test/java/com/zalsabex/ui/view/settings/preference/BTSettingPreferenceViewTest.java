package com.zalsabex.ui.view.settings.preference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.FileCacheManager;
import com.zalsabex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BTSettingPreferenceViewTest {

    @Before
    public void session() {
        UserDatabaseManager.getInstance().switchUser(7);
        FileCacheManager.getInstance().setInitialized(true);
    }

    @After
    public void release() {
        BBSettingsConfigManager.getInstance().logout();
        UserDatabaseManager.getInstance().release();
    }

    @Test
    public void theChosenFontSizeIsKeptAndApplied() {
        BTSettingPreferenceActivity screen = Robolectric.buildActivity(BTSettingPreferenceActivity.class).setup().get();
        TextView font = (TextView) screen.findViewById(R.id.font_spinner);
        assertEquals(screen.getString(R.string.label_medium), font.getText().toString());

        font.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup rows = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        rows.getChildAt(2).performClick();
        assertEquals(screen.getString(R.string.label_large), font.getText().toString());

        // kept in the user's database: read again as the app starts anew
        BBSettingsConfigManager.getInstance().logout();
        assertEquals(R.style.large_font_style, BBSettingsConfigManager.getInstance().getFontStyle(null));
        BTSettingPreferenceActivity again = Robolectric.buildActivity(BTSettingPreferenceActivity.class).setup().get();
        assertEquals(screen.getString(R.string.label_large),
                ((TextView) again.findViewById(R.id.font_spinner)).getText().toString());
    }
}
