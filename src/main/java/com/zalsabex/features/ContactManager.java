/*
 * Imports phone contacts from the Android contacts provider, normalizes each number to E.164
 * digits without the plus, and reconciles them with the stored contacts. It then hands two pending
 * lists to ContactSendingQueue for upload. importContacts and loadPendingContacts fill
 * localContacts and accountContacts; uploadPendingContacts enqueues and clears them, so one of the
 * first two must run before an upload. syncState moves between importing, updating and silence,
 * and the sending queue resets it to silence once empty. The instance is a singleton dropped on
 * logout, and its two lifecycle listeners are scheduled only when the "contact" privacy flag is
 * set.
 */
package com.zalsabex.features;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.config2.AppContext;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.LifecycleListener;
import com.veltenex.session.LogoutListener;
import com.veltenex.session.LogoutManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.p.buddy.BuddyAccountHelper;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.prefs.PrefsBase;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.ArrayList;
import java.util.List;

public class ContactManager extends PrefsBase implements LogoutListener
{
    private static volatile ContactManager instance = null;
    public static ContactManager getInstance() 
    {
        if (instance == null)
        {
            synchronized (ContactManager.class)
            {
                if (instance == null)
                {
                    instance = new ContactManager();
                }
            }
        }
        
        return instance;
    }
    
    @Override
    protected String _getPrefix()
    {
        return "contact";
    }
    
    /**
     * Pending contacts uploaded with state "2" (added); filled from the import or from stored
     * state-"2" contacts.
     */
    private List<BBLocalContactInfo> localContacts;
    /**
     * Pending contacts uploaded with state "1", which the sending queue turns into removals;
     * filled from the import or from stored state-"1" contacts.
     */
    private List<BBLocalContactInfo> accountContacts;
    /**
     * Read by BackgroundEventListener when the app enters the background, to decide whether to run
     * a background import.
     */
    boolean importing = false;

    private ContactManager()
    {
        check();
        LogoutManager.getInstance().addListener(this);
        // Without the "contact" flag in the privacy store, neither listener is scheduled here;
        // with it, they are scheduled with delays of 10000 and 120000.
        if (PrivacyLocation.getInstance()._getBoolean("contact", false))
        {
            final long threshold = 10000;
            FileCacheManager.getInstance().scheduleListener(backgroundListener, threshold);
            final long delayPosting = 120000;
            FileCacheManager.getInstance().scheduleListener(contactsListener, delayPosting);
        }
    }
    
  
    
    private ContactSyncState syncState = ContactSyncState.silence;
    
    final void importContacts() 
    {
        Logger.debug("Import Phone Contacts");
        syncState = ContactSyncState.importing;
        // The import is skipped if the last one ran within 3600 s (1200 s in debug builds). For
        // example, last_import 5000 and now 7000 give 2000, which is not over 3600, so pending
        // lists are loaded from the database instead. A missing value of 0 makes the first call
        // import.
        final int lastImport = _getInt("last_import", 0);
        boolean shouldImport = TimeUtil.nowSeconds() - lastImport > (AppSignatureChecker.debugBuild ?  1200 :3600);

        if (!shouldImport)
        {
            loadPendingContacts();
            return;
        }
        // Fresh empty lists that filterDuplicated fills below; they replace any pending lists that
        // had not yet been uploaded.
        localContacts = new ArrayList<BBLocalContactInfo>();
        accountContacts = new ArrayList<BBLocalContactInfo>();
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        String[] projection = new String[] { 
                ContactsContract.Contacts._ID, 
                ContactsContract.Contacts.DISPLAY_NAME, 
                ContactsContract.Contacts.HAS_PHONE_NUMBER };
        String selection = ContactsContract.Contacts.HAS_PHONE_NUMBER+"='1'";
        ContentResolver cr = AppContext.getApplication().getContentResolver();
        Cursor cursor = cr.query(uri, projection, selection, null, null);

        // One millisecond timestamp is stamped on every contact from this import and then passed
        // to findOutdatedContacts.
        long version = TimeUtil.nowMillis();
        List<BBLocalContactInfo> localImportedContacts = new ArrayList<BBLocalContactInfo>();
        // Country calling code of the user's own account, prepended by normalizeNumber when a
        // number is not valid on its own.
        String ccode2 = getCountryCode(MyInfoManager.getInstance().getAccount());
        while (cursor.moveToNext())
        {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            Cursor p_cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { id }, null);
            while (p_cursor.moveToNext()) 
            {
                String phoneRaw = p_cursor.getString(p_cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Keeps only digits, then restores a leading plus if the raw number had one. For
                // example, "+65 9123-4567" becomes "6591234567" and then "+6591234567".
                phoneRaw = phoneRaw.replaceAll("[^\\d]", "");
                if (p_cursor.getString(p_cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).startsWith("+"))
                {
                    phoneRaw = "+"+phoneRaw;
                }
                
                String normalizedNumber = normalizeNumber(phoneRaw, ccode2);
                if (normalizedNumber != null)
                {
                    BBLocalContactInfo localContact = new BBLocalContactInfo();
                    localContact.setDisplayname(displayName);
                    localContact.setNumber(normalizedNumber);
                    localContact.setVersion(version);
                    localContact.setType(0);
                    
                    // The user's own number is left out of the import list but is still used for
                    // the alias lookup below.
                    if (!MyInfoManager.getInstance().getAccount().equals(normalizedNumber)) {
                        localImportedContacts.add(localContact);
                    }
                    
                    // When the number belongs to a known mobile account, the contact's display
                    // name is saved as that user's alias.
                    BBAccountInfo b = BuddyAccountHelper.getInstance().getAccountInfoByAccount(normalizedNumber, BBAccountInfo.ACCOUNT_TYPE_MOBILE.intValue());
                    if (b!=null)
                    {
                        BuddyCache.getInstance().saveAlias(b.getUserId(), displayName, 1);
                    }
                    
                }
            }
            // Each per-contact phone cursor is closed before moving to the next contact.
            p_cursor.close();
        }
        cursor.close();
        List<BBLocalContactInfo> currentContacts = UserDatabaseManager.getFlakeManager().findOutdatedContacts(version, 0);
        List<BBLocalContactInfo> updateContacts = new ArrayList<BBLocalContactInfo>();
        // Compares the imported contacts with the stored ones and fills localContacts,
        // updateContacts and accountContacts, which are saved below.
        BBLocalContactInfo.filterDuplicated(localImportedContacts, currentContacts, localContacts, updateContacts, accountContacts);
        UserDatabaseManager.getFlakeManager().saveAllContacts(updateContacts);
        UserDatabaseManager.getFlakeManager().saveAllContacts(localContacts);
        
        // Each pending list is saved again with its state flag, false for localContacts and true
        // for accountContacts, only when it has entries.
        if (! localContacts.isEmpty())
        {
            UserDatabaseManager.getFlakeManager().saveContactsWithState(localContacts, false);
        }
        
        
        if (! accountContacts.isEmpty())
        {
            UserDatabaseManager.getFlakeManager().saveContactsWithState(accountContacts, true);
        }

        // Recorded only after the import completes, which starts the skip window checked at the
        // top of this method.
        _setInt("last_import", TimeUtil.nowSeconds());
    
        Event2 event2 = new Event2();
        event2.data = "LOCAL_IMPORTED";
        // Listeners must subscribe to this exact topic string, "contract_upadte", to hear about
        // finished imports.
        EventBus2.getInstance().post("contract_upadte", event2);
        syncState = ContactSyncState.silence;
        
    }
    
    public final void setSyncState(ContactSyncState syncState1)
    {
        syncState = syncState1;
    }
    
    public final ContactSyncState getSyncState()
    {
        return syncState;
    }
    
    /**
     * A manual sync with no stored contact version does a full import and upload and clears
     * importing. A manual sync with an existing version uploads the stored pending contacts and
     * sets importing, so the next background entry runs an import. A non-manual sync imports,
     * uploads and clears importing.
     */
    public final void syncContacts(boolean manual)
    {
        if (manual)
        {
            final int version = UserDatabaseManager.getInstance().getVersion(3);
            if (version == UserDatabaseManager.defaultVersion)
            {
                importing = false;
                importContacts();
                uploadPendingContacts();
            } else {
                importing = true;
                loadPendingContacts();
                uploadPendingContacts();
            }
            
        }
        else
        {
            importContacts();
            uploadPendingContacts();
            importing = false;
        }
    }
    
    private void loadPendingContacts()
    {
        // The 0 argument selects the contacts that enqueueStoredContacts pairs with "mobile".
        localContacts = UserDatabaseManager.getFlakeManager().findContactsByState("2", 0);
        accountContacts = UserDatabaseManager.getFlakeManager().findContactsByState("1", 0);
        // Loading from the database is quick, so the state goes straight back to silence;
        // uploadPendingContacts sets updating if anything is queued.
        syncState = ContactSyncState.silence;
    }
    
    final void uploadPendingContacts()
    {
        // Each list is set to null after it is enqueued, so a second call does not queue the same
        // contacts again until another import or load.
        if (localContacts != null && ! localContacts.isEmpty())
        {
            syncState = ContactSyncState.updating;
            ContactSendingQueue.getInstance().enqueueContacts(localContacts, "2", "mobile");
            localContacts = null;
        }
        
        if (accountContacts != null && ! accountContacts.isEmpty())
        {
            syncState = ContactSyncState.updating;
            ContactSendingQueue.getInstance().enqueueContacts(accountContacts, "1", "mobile");
            accountContacts = null;
        }
    }

    public static List<BBLocalContactInfo> getContacts()
    {
        return UserDatabaseManager.getFlakeManager().findAllContacts(true);
    }

    /**
     * @see com.veltenex.session.LogoutManager
     */
    @Override
    public void logout()
    {
        localContacts = null;
        accountContacts = null;
        // Clears the pending lists and the static reference; the next getInstance call builds a
        // new manager and re-registers it for logout.
        instance = null;
    }
    
    /**
     * Returns a new list of the contacts whose type equals the given type; null input gives an
     * empty list.
     */
    public static List<BBLocalContactInfo> filterContactsByType(List<BBLocalContactInfo> allContacts, int type)
    {
        List<BBLocalContactInfo> result = new ArrayList<BBLocalContactInfo>();
        if (allContacts != null)
        {
            for (BBLocalContactInfo c : allContacts)
            {
                if (c.getType() == type)
                {
                    result.add(c);
                }
            }
        }
        
        return result;
    }

    
    
    private static String getCountryCode(String phoneWithCountryCode)
    {
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        int code;
        try
        {
            // Parses the account as an international number with no default region. For example,
            // account "6591234567" gives calling code 65 and returns "65".
            code = phoneUtil.parse("+"+phoneWithCountryCode, "").getCountryCode();
        }
        catch (NumberParseException e)
        {
            Logger.error(e);
            // On a parse failure the error is logged and an empty string is returned.
            return "";
        }
        return String.valueOf(code);
    }
    
    /**
     * Returns null for empty input. Otherwise it first treats the number as international by
     * ensuring a leading plus. If that fails to parse or is not valid, it strips the plus and
     * retries with the user's calling code in front; for example, "91234567" with code "65" is
     * retried as "+6591234567". A valid result is formatted as E.164 and returned without the
     * plus; otherwise it returns null.
     */
    private static String normalizeNumber(String dirtyNumber, String ccode2)
    {
        if (!TextUtils.isEmpty(dirtyNumber))
        {
            final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            boolean error = false;
            if (!dirtyNumber.startsWith("+"))
            {
                dirtyNumber = "+"+dirtyNumber;
            }
            PhoneNumber p;
            try
            {
                p = phoneUtil.parse(dirtyNumber, "");
            }
            catch (NumberParseException e)
            {
                p = null;
                error = true;
            }
            
            if (! error && phoneUtil.isValidNumber(p))
            {
                String n = phoneUtil.format(p, PhoneNumberFormat.E164);
                return n.replace("+", "");
            } else {
                
                // retry with the user's own country code prepended
                dirtyNumber = dirtyNumber.replace("+", "");
                try
                {
                    p = phoneUtil.parse("+" + ccode2 + dirtyNumber, "");
                }
                catch (NumberParseException e)
                {
                    return null;
                }
                if (!phoneUtil.isValidNumber(p))
                {
                    Logger.debug("number invalid %s", dirtyNumber);
                    return null;
                } 
                
                String n = phoneUtil.format(p, PhoneNumberFormat.E164);
                return n.replace("+", "");
            }
            
        }
        return null;
    }
    
    
    /**
     * Field initializers run before the constructor body, so both listeners already exist when the
     * constructor schedules them.
     */
    public LifecycleListener contactsListener = new ContactEventListener(this);
    public LifecycleListener backgroundListener = new BackgroundEventListener(this);
    
}
