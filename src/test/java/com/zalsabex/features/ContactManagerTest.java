package com.zalsabex.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;

import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;

import com.renvemex.network.client.NetworkClient;
import com.renvemex.network.client.PacketListener;
import com.renvemex.network.dispatch.CommandHandler;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.renvemex.network.dispatch.TimeoutListener;
import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.model.ItemStatus;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.p.buddy.BuddyAccountHelper;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.BuddyManager;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.MyInfoManager2;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.session.ReconnectPolicy;
import com.veltenex.session.RuntimeFlags;
import com.veltenex.session.UnreadCountManager;
import com.zalsabex.accountbind.ContactListResponseHandler;
import com.zalsabex.accountbind.ContactUpdateResponseHandler;
import com.zalsabex.buddy.login.DisconnectHandler;
import com.zalsabex.buddy.login.ErrorInfoHandler;
import com.zalsabex.buddy.login.LoginIdHandler;
import com.zalsabex.buddy.login.NeedFinishRegHandler;
import com.zalsabex.buddy.login.RequestAckHandler;
import com.zalsabex.buddy.login.TcpConnectedHandler;
import com.zalsabex.session.SessionStateManager;
import com.zalsabex.verification.VerificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.chat.ChatServer;

/**
 * The phone book of A holds B (a user of the stand-in server) and C (not a user): the contacts are
 * uploaded (65) and the users among them listed (68).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactManagerTest {
    private static final String ACCOUNT_A = "6591230001";
    public static final String ACCOUNT_B = "6591230002";
    private static final String NUMBER_C = "6591230003";

    /** The phone book: contacts and their numbers, as the contacts provider serves them. */
    public static class PhoneBook extends ContentProvider {
        static final List<String[]> rows = new ArrayList<String[]>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                for (String[] row : rows) {
                    c.addRow(new Object[] {row[0], row[1], "1"});
                }
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] row : rows) {
                if (row[0].equals(args[0])) {
                    c.addRow(new Object[] {row[2]});
                }
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final LinkedBlockingQueue<TcpPacket> toB = new LinkedBlockingQueue<TcpPacket>();
    private NetworkClient clientB;
    private int port;
    public ChatServer server;
    public int userB;

    @Before
    public void setUp() throws Exception {
        new AppContext(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        PhoneBook.rows.clear();
        PhoneBook.rows.add(new String[] {"1", "Bob", "+65 9123-0002"});
        PhoneBook.rows.add(new String[] {"2", "Carol", "+65 9123 0003"});
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        server = new ChatServer(0);
        port = server.start();
        AddressFormatter.getInstance().initialize();
        AddressFormatter.getInstance().resetServerAddress();
        AppConfig.serverAddress = "127.0.0.1:" + port;
        // the handlers of login and contacts, as HandlerRegistry.registerHandlers registers them
        NetworkDispatcher dispatcher = NetworkDispatcher.getInstance();
        dispatcher.register(new TcpConnectedHandler());
        dispatcher.register(new DisconnectHandler());
        dispatcher.register((CommandHandler) new ErrorInfoHandler());
        dispatcher.register((CommandHandler) new NeedFinishRegHandler());
        RequestAckHandler requestAckHandler = new RequestAckHandler();
        dispatcher.register((CommandHandler) requestAckHandler);
        dispatcher.register((TimeoutListener) requestAckHandler);
        dispatcher.register((CommandHandler) new LoginIdHandler());
        dispatcher.register((CommandHandler) new ContactUpdateResponseHandler());
        dispatcher.register((CommandHandler) new ContactListResponseHandler());

        registerB();
        loginA();
    }

    @After
    public void tearDown() {
        ReconnectPolicy.getInstance().disableReconnect();
        TcpClientManager.getInstance().releaseClient();
        FileCacheManager.getInstance().release();
        server.stop();
        UserDatabaseManager.getInstance().release();
    }

    public static void await(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            if (condition.call()) {
                return;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private TcpPacket nextToB(int command) throws InterruptedException {
        while (true) {
            TcpPacket p = toB.poll(20, TimeUnit.SECONDS);
            assertNotNull("no packet " + command + " for B", p);
            if (p.getCommand() == command) {
                return p;
            }
        }
    }

    /** B registers with its own client, then leaves. */
    private void registerB() throws Exception {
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
        OAuthRawInfo$Builder raw = new OAuthRawInfo$Builder().Account(ACCOUNT_B).Provider("mobile");
        clientB.send(new TcpPacket(4, new OAuthLogin$Builder().Password(ByteString.of(new byte[] {1}))
                .OAuthInfo(ByteString.of(raw.build().toByteArray())).build().toByteArray()));
        nextToB(4);
        userB = server.getUserId(ACCOUNT_B);
        clientB.send(new TcpPacket(5, new FillFinishReg$Builder().UserId(userB).NickName("Bob").build().toByteArray()));
        nextToB(254);
        clientB.release();
    }

    /** A registers through the app, as the splash and registration screens do. */
    private void loginA() throws Exception {
        BBMyInfo info = new BBMyInfo();
        info.setProvider("mobile");
        info.setAccount(ACCOUNT_A);
        info.setPassword("secret");
        MyInfoManager2.save(info);
        MyInfoManager.getInstance().setAccount2(ACCOUNT_A);
        SessionStateManager.getInstance().setReady(true);
        ReconnectPolicy.getInstance().enableReconnect();
        VerificationManager.onLoggedIn(info);
        await("A's account", () -> server.getUserId(ACCOUNT_A) != 0 && AppConfig.counter == server.getUserId(ACCOUNT_A));
        ItemStatus status = new ItemStatus();
        status.setStatus(AppConfig.counter);
        status.setName("Alice");
        ProtocolRequests.sendFinishRegistration(status);
        await("A's login", () -> FileCacheManager.getInstance().isLoggedIn());
        RuntimeFlags.getInstance().setSyncEnabled(true);
        UserDatabaseManager.getInstance().switchUser(server.getUserId(ACCOUNT_A));
    }

    private static BBAccountInfo mobileAccount(String number) {
        return BuddyAccountHelper.getAccountInfoByAccount(number, BBAccountInfo.ACCOUNT_TYPE_MOBILE);
    }

    @Test
    public void phoneBookContactsAreUploadedAndTheUsersAmongThemListed() throws Exception {
        // the user allows the phone book to be read, as the contacts tab's banner does
        PrivacyLocation.getInstance()._setBoolean("contact", true);
        ContactManager.getInstance().syncContacts(true);

        await("the upload's answer", () -> UserDatabaseManager.getInstance().getVersion(3) > 0
                && ContactManager.getInstance().getSyncState() == ContactSyncState.silence);
        List<BBLocalContactInfo> uploaded = UserDatabaseManager.getFlakeManager().findContactsByState("0", 0);
        assertEquals(2, uploaded.size());
        await("B's account", () -> mobileAccount(ACCOUNT_B) != null);
        assertEquals(userB, mobileAccount(ACCOUNT_B).getUserId());
        assertNull(mobileAccount(NUMBER_C));
        assertTrue(UnreadCountManager.getInstance().hasSession("buddy_recommend" + userB));

        // the list of users among the contacts, as asked for after login
        BuddyManager.isSourceImported("mobile");
        await("the list", () -> UserDatabaseManager.getInstance().getVersion(10) == UserDatabaseManager.getInstance().getVersion(3));
    }
}
