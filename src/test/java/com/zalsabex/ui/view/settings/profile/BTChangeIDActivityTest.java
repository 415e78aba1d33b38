package com.zalsabex.ui.view.settings.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.renvemex.network.dispatch.CommandHandler;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.LoginManager;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.model.ItemStatus;
import com.veltenex.model.LoginInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.RuntimeFlags;
import com.zalsabex.R;
import com.zalsabex.account.MyInfoChangedProcessor;
import com.zalsabex.buddy.login.LoginIdHandler;
import com.zalsabex.buddy.login.NeedFinishRegHandler;
import com.zalsabex.buddy.login.TcpConnectedHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubserver.chat.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class BTChangeIDActivityTest {
    private static final String ACCOUNT = "6591110001";

    private ChatServer server;
    private String address;

    @Before
    public void signUp() throws Exception {
        new AppContext(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e7c0de");
        FileCacheManager.getInstance().setInitialized(true);
        server = new ChatServer(0);
        address = AppConfig.serverAddress;
        AppConfig.serverAddress = "127.0.0.1:" + server.start();
        AddressFormatter.getInstance().initialize();
        AddressFormatter.getInstance().resetServerAddress();
        // the handlers the app registers at start (HandlerRegistry) for the sign-up and this job
        NetworkDispatcher.getInstance().register(new TcpConnectedHandler());
        NetworkDispatcher.getInstance().register((CommandHandler) new NeedFinishRegHandler());
        NetworkDispatcher.getInstance().register((CommandHandler) new LoginIdHandler());
        NetworkDispatcher.getInstance().register((CommandHandler) new MyInfoChangedProcessor());

        LoginInfo info = new LoginInfo();
        info.setProvider("mobile");
        info.setAccount(ACCOUNT);
        info.setPassword("secret");
        LoginManager.getInstance().setLoginInfo(info);
        AppConfig.counter = 0;
        MyInfoManager.getInstance().setAccount2(ACCOUNT);
        TcpClientManager.getInstance().connect();
        await(() -> AppConfig.counter != 0);
        int userId = AppConfig.counter;
        UserDatabaseManager.getInstance().switchUser(userId);
        ItemStatus profile = new ItemStatus();
        profile.setName("Rose");
        profile.setStatus(userId);
        profile.setIndex(1);
        ProtocolRequests.sendFinishRegistration(profile);
        await(() -> FileCacheManager.getInstance().isLoggedIn());
        // the login answer (command 2) turns the session into a synced one; its processor
        // (LoginAckProcessor) does not build yet
        RuntimeFlags.getInstance().setSyncEnabled(true);
    }

    @After
    public void stop() {
        TcpClientManager.getInstance().disconnect();
        server.stop();
        AppConfig.serverAddress = address;
        FileCacheManager.getInstance().release();
        UserDatabaseManager.getInstance().release();
    }

    @Test
    public void aChosenIdIsSentKeptAndShownAndOneOfDigitsOnlyIsRefused() throws Exception {
        BTChangeIDActivity screen = Robolectric.buildActivity(BTChangeIDActivity.class).setup().get();
        TextView id = (TextView) screen.findViewById(R.id.change_id_text);
        id.setText("123456");
        screen.findViewById(R.id.change_id_save).performClick();
        assertFalse(screen.isFinishing());

        id.setText("rose_garden");
        screen.findViewById(R.id.change_id_save).performClick();
        await(screen::isFinishing);
        assertEquals("rose_garden", server.getSetting(ACCOUNT, "unique_id"));
        assertEquals("rose_garden", MyInfoManager.getInstance().getCustomizedId2());
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }
}
