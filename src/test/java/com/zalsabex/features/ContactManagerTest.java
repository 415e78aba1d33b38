package com.zalsabex.features;

import static com.zalsabex.StandInUsers.await;
import com.zalsabex.StandInUsers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;

import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.p.buddy.BuddyAccountHelper;
import com.veltenex.session.BuddyManager;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.session.UnreadCountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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
        public static final List<String[]> rows = new ArrayList<String[]>();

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

    private StandInUsers users;
    public ChatServer server;
    public int userB;

    @Before
    public void setUp() throws Exception {
        PhoneBook.rows.clear();
        PhoneBook.rows.add(new String[] {"1", "Bob", "+65 9123-0002"});
        PhoneBook.rows.add(new String[] {"2", "Carol", "+65 9123 0003"});
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        users = new StandInUsers();
        server = users.server;
        // B registers with its own client, then leaves
        users.loginB(ACCOUNT_B, "Bob");
        users.clientB.release();
        userB = users.userB;
        users.loginA(ACCOUNT_A, "Alice");
    }

    @After
    public void tearDown() throws Exception {
        // the next login in this process would sync the phone book again
        PrivacyLocation.getInstance()._setBoolean("contact", false);
        users.stop();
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
