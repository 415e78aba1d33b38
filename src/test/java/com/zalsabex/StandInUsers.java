package com.zalsabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import Auth.Buddy.C2S.MobileFeatureAction$Builder;
import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;

import com.ixtefen.android.gpns.GNotificationService;
import com.renvemex.network.client.NetworkClient;
import com.renvemex.network.client.PacketListener;
import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.event.AnyThreadListener;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.model.ItemStatus;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.LogoutManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.MyInfoStore;
import com.veltenex.session.ReconnectPolicy;
import com.veltenex.ui.control.BBImageThumbView;
import com.veltenex.ui.control.BadgeItem;
import com.zalsabex.verification.VerificationManager;
import com.zalsabex.session.SessionStateManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.chat.ChatServer;

/**
 * Test helper: two users of the stand-in chat server. A is this app, registering as a new user's
 * first start does; B is a second client speaking the same frames.
 */
public final class StandInUsers {
    public final ChatServer server;
    public final int port;
    public final LinkedBlockingQueue<TcpPacket> toB = new LinkedBlockingQueue<TcpPacket>();
    public NetworkClient clientB;
    public int userA;
    public int userB;
    /** B's gender at registration, when set. */
    public Integer genderB;

    /** Starts a stand-in chat server on a free port of this machine and points the app at it. */
    public StandInUsers() throws Exception {
        // a device has an id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // the app binds its push service at login; the host hands it a binder that takes its messages
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(
                RuntimeEnvironment.getApplication(), GNotificationService.class), new Messenger(new Handler(Looper.getMainLooper())).getBinder());
        server = new ChatServer(0);
        port = server.start();
        AddressFormatter.getInstance().initialize();
        AddressFormatter.getInstance().resetServerAddress();
        AppConfig.serverAddress = "127.0.0.1:" + port;
    }

    /** Runs the main loop until the condition holds: 400 turns of 50 ms, and at least 20 s of real time. */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        for (int i = 0; i < 400 || System.currentTimeMillis() < end; i++) {
            if (condition.call()) {
                return;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Whether a row of the list shows the text (rows past the screen included). */
    public static boolean listed(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ArrayList<View> found = new ArrayList<View>();
            list.getAdapter().getView(i, null, list).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the action bar's item that shows the picture, once it is there. */
    public static void clickItem(Activity activity, int drawable) throws Exception {
        await("the action bar's item", () -> itemView(activity.getWindow().getDecorView(), drawable) != null);
        itemView(activity.getWindow().getDecorView(), drawable).findViewById(R.id.myactionbar_item_btn).performClick();
    }

    private static View itemView(View view, int drawable) {
        if (view.getTag() instanceof BadgeItem && ((BadgeItem) view.getTag()).getDrawable() == drawable) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = itemView(((ViewGroup) view).getChildAt(i), drawable);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of the type in the tree, the root included, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or the nearest of its parents that takes clicks. */
    public static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View entry = found.get(0);
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
    }

    /** Taps the entry of the menu shown last. */
    public static void choose(String entry) {
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry);
    }

    /** The texts the view's tree shows, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<String>();
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Long-presses the row counted from the list's end, on its picture if it has one, scrolled to as
     * the user does: the texts of the menu it shows.
     */
    public static List<String> longPress(ListView list, int fromEnd) {
        int position = list.getCount() - fromEnd;
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        View picture = find(row, BBImageThumbView.class);
        (picture != null ? picture : row).performLongClick();
        return texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /** The first list in the view's tree. */
    public static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** The next packet of a command B gets; the main loop runs meanwhile. */
    public TcpPacket nextToB(int command) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            TcpPacket p = toB.poll(50, TimeUnit.MILLISECONDS);
            if (p == null) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            } else if (p.getCommand() == command) {
                return p;
            }
        }
        throw new AssertionError("no packet " + command + " for B");
    }

    /** The client is at the place; its query for where it is (144) tells the place is kept. */
    public void submitPlace(NetworkClient client, float latitude, float longitude) throws Exception {
        client.send(new TcpPacket(121, new MobileFeatureAction$Builder().RequestId(new RequestId().toDecimalString())
                .Action("submit").Latitude(latitude).Longitude(longitude).build().toByteArray()));
        client.send(new TcpPacket(121, new MobileFeatureAction$Builder().RequestId(new RequestId().toDecimalString())
                .Action("queryloc").build().toByteArray()));
        nextToB(144);
    }

    /** B logs in with its own client, registering the first time. */
    public void loginB(String account, String name) throws Exception {
        clientB = new NetworkClient();
        clientB.initialize("127.0.0.1:" + port, false);
        clientB.setListener(new PacketListener() {
            @Override
            public void onReceivePacket(int command, byte[] data, int length) {
                toB.add(new TcpPacket(command, Arrays.copyOf(data, length)));
            }
        });
        clientB.start();
        nextToB(235);
        OAuthRawInfo$Builder raw = new OAuthRawInfo$Builder().Account(account).Provider("mobile");
        clientB.send(new TcpPacket(4, new OAuthLogin$Builder().Password(ByteString.of(new byte[] {1}))
                .OAuthInfo(ByteString.of(raw.build().toByteArray())).build().toByteArray()));
        if (userB == 0) {
            nextToB(4);
            userB = server.getUserId(account);
            clientB.send(new TcpPacket(5, new FillFinishReg$Builder().UserId(userB).NickName(name).Gender(genderB).build().toByteArray()));
        }
        nextToB(254);
    }

    /** The stored user, as the splash screen logs him in. */
    public static void splashLogin(String account, String password) {
        BBMyInfo info = new BBMyInfo();
        info.setProvider("mobile");
        info.setAccount(account);
        info.setPassword(password);
        MyInfoStore.save(info);
        MyInfoManager.getInstance().setAccount(account);
        SessionStateManager.getInstance().setReady(true);
        ReconnectPolicy.getInstance().enableReconnect();
        VerificationManager.onLoggedIn(info);
    }

    /** A registers through the app, as the registration screens do, and waits for authed_event. */
    public void loginA(final String account, String name) throws Exception {
        final LinkedBlockingQueue<Event2> authed = new LinkedBlockingQueue<Event2>();
        AnyThreadListener listener = new AnyThreadListener() {
            @Override
            public void onEvent(Event2 event) {
                authed.add(event);
            }
        };
        EventBus2.getInstance().register("authed_event", listener);
        try {
            splashLogin(account, "secret");
            await("A's account", () -> server.getUserId(account) != 0 && AppConfig.counter == server.getUserId(account));
            ItemStatus status = new ItemStatus();
            status.setStatus(AppConfig.counter);
            status.setName(name);
            ProtocolRequests.sendFinishRegistration(status);
            await("authed_event", () -> !authed.isEmpty());
            userA = server.getUserId(account);
        } finally {
            EventBus2.getInstance().unregister("authed_event", listener);
        }
    }

    /** Both leave and the server stops; what the background thread still has to do is done first. */
    public void stop() throws Exception {
        ReconnectPolicy.getInstance().disableReconnect();
        TcpClientManager.getInstance().releaseClient();
        if (clientB != null) {
            clientB.release();
        }
        server.stop();
        drainBackground();
        // A leaves as the app logs out: the next test starts with no user
        LogoutManager.getInstance().performLogout();
        // what the logout left the background thread (the push token's removal) is done here too
        drainBackground();
        FileCacheManager.getInstance().release();
        UserDatabaseManager.getInstance().release();
    }

    /** Until the background thread has nothing left to do, tasks that its tasks posted included. */
    private static void drainBackground() throws InterruptedException {
        final boolean[] idle = new boolean[1];
        while (!idle[0]) {
            final CountDownLatch drained = new CountDownLatch(1);
            BackgroundExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    idle[0] = Looper.myQueue().isIdle();
                    drained.countDown();
                }
            });
            if (!drained.await(60, TimeUnit.SECONDS)) {
                return;
            }
        }
    }
}
