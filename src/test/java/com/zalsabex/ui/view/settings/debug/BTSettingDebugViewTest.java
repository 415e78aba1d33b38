package com.zalsabex.ui.view.settings.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.session.AddressFormatter;
import com.zalsabex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class BTSettingDebugViewTest {
    private String address;

    @Before
    public void app() throws Exception {
        address = AppConfig.serverAddress;
        ServerSocket unused = new ServerSocket(0);
        AppConfig.serverAddress = "127.0.0.1:" + unused.getLocalPort();
        unused.close();
        AddressFormatter.getInstance().initialize();
    }

    @After
    public void restore() {
        TcpClientManager.getInstance().disconnect();
        AppConfig.serverAddress = address;
    }

    @Test
    public void theTestServerSwitchIsKeptAndARegionChoiceTurnsItOff() {
        BTSettingDebugActivity screen = Robolectric.buildActivity(BTSettingDebugActivity.class).setup().get();
        CheckBox testServer = (CheckBox) screen.findViewById(R.id.debug_server);
        assertFalse(testServer.isChecked());
        testServer.performClick();
        assertTrue(AppSignatureChecker.offlineMode);
        assertTrue(AddressFormatter.getInstance().isTestServer());

        BTSettingDebugActivity again = Robolectric.buildActivity(BTSettingDebugActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.debug_server)).isChecked());

        again.findViewById(R.id.auth_server_spinner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(1).performClick();
        assertFalse(((CheckBox) again.findViewById(R.id.debug_server)).isChecked());
        assertFalse(AddressFormatter.getInstance().isTestServer());
        assertTrue(AddressFormatter.getInstance().getAuthServer().startsWith("TH"));
    }
}
