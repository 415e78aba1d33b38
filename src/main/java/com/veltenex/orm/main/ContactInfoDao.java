/*
 * Data access for BBLocalContactInfo rows keyed by a string id, filtered by type, state, version
 * and number. Batch saves run as Callable tasks through callBatchTasks, with ContactStateSaveTask
 * also stamping each contact's state. Errors are logged and swallowed; some reads return an empty
 * list on failure and others null.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public final class ContactInfoDao extends BaseDao<BBLocalContactInfo, String> {

   public ContactInfoDao(BBDatabaseHelper db) {
      super(db, BBLocalContactInfo.class);
   }

   /**
    * Save all contacts in one batch
    */
   public void saveAllContacts(List<BBLocalContactInfo> contactList) {
      try {
         Dao contactDao = getDao();
         // Exceptions from the batch are logged, not rethrown, so the caller cannot tell whether
         // the contacts were saved.
         contactDao.callBatchTasks(new ContactSaveTask(this, contactList, contactDao));
      } catch (Exception e) {
         Logger.error("load outdated contact info -> saveInBatch:%s", e);
      }
   }

   /**
    * Save all contacts with provided state
    */
   public void saveContactsWithState(List<BBLocalContactInfo> contactList, boolean state) {
      try {
         Dao contactDao = getDao();
         contactDao.callBatchTasks(new ContactStateSaveTask(this, contactList, state, contactDao));
      } catch (Exception e) {
         Logger.error("load outdated contact info -> saveInBatch:%s", e);
      }
   }

   /**
    * Find contacts of the given type with version lower than specified version
    */
   public List<BBLocalContactInfo> findOutdatedContacts(long timestamp, int type) {
      // Compares version with the timestamp passed as its decimal string; the empty list is
      // returned on failure.
      List<BBLocalContactInfo> contacts = new ArrayList<>();
      try {
         contacts = getDao().queryBuilder()
               .where()
               .lt("version", String.valueOf(timestamp))
               .and()
               .eq("type", type)
               .query();
      } catch (Exception e) {
         Logger.error("load outdated contact info:%s", e);
      }
      return contacts;
   }

   /**
    * Find contacts with particular state and type
    */
   public List<BBLocalContactInfo> findContactsByState(String state, int type) {
      // Returns null when the query fails, unlike findOutdatedContacts.
      List<BBLocalContactInfo> result = null;
      try {
         QueryBuilder queryBuilder = getDao().queryBuilder();
         queryBuilder.where().eq("state", state)
               .and().eq("type", type);
         result = queryBuilder.query();
      } catch (Exception e) {
         Logger.error("load contact info:%s", e);
      }
      return result;
   }

   public void deleteContacts(List<BBLocalContactInfo> safeToBeDeleted) {
      try {
         getDao().delete(safeToBeDeleted);
      } catch (Exception e) {
         Logger.error("delete outdated contact info:%s", e);
      }
   }

   /**
    * Returns every row of the table in no requested order, or null on failure.
    */
   public List<BBLocalContactInfo> findAllContacts(boolean isBusybee) {
      List<BBLocalContactInfo> result = null;
      try {
         result = getDao()
               .queryBuilder()
               .query();
      } catch (Exception e) {
         Logger.error("load contact info:%s", e);
      }
      return result;
   }

   /**
    * Both name lookups use this; it returns null on failure, which they treat like no match.
    */
   private List<BBLocalContactInfo> findContactsByNumber(String number, int type) {
      List<BBLocalContactInfo> contacts = null;
      try {
         contacts =
               getDao().queryBuilder().where().eq("number", number)
                     .and()
                     .eq("type", type)
                     .query();
      } catch (Exception e) {
         Logger.error("load contact info:%s", e);
      }
      return contacts;
   }

   /**
    * Sorted by number ascending; the empty list is returned on failure.
    */
   public List<BBLocalContactInfo> findContactsByType(int contactType) {
      List<BBLocalContactInfo> contacts = new ArrayList<>();
      try {
         contacts = getDao().queryBuilder().orderBy("number", true).where().eq("type", contactType).query();
      } catch (Exception e) {
         Logger.error("load contact info:%s", e);
      }
      return contacts;
   }

   /**
    * Loads the matching rows and checks the list is non-empty; false also when the query fails.
    */
   public boolean existsContactByNumber(String number, int type) {
      try {
         List<BBLocalContactInfo> contacts =
               getDao().queryBuilder().where().eq("number", number)
                     .and()
                     .eq("type", type)
                     .query();
         return contacts != null && contacts.size() > 0;
      } catch (Exception e) {
         Logger.error("load contact info:%s", e);
         return false;
      }
   }

   /**
    * Returns the longest display name among type 1 contacts with this number; ties keep the first
    * seen, and no match or a failed lookup gives the empty string. Example: names "Al", "Alice",
    * "Bobby" give "Alice", since "Bobby" is not longer.
    */
   public String getNameForType1(String number) {
      List<BBLocalContactInfo> contacts = findContactsByNumber(number, 1);
      String name = "";
      if (contacts != null) {
         for (BBLocalContactInfo c : contacts) {
            if (c.getDisplayname().length() > name.length()) {
               name = c.getDisplayname();
            }
         }
      }
      return name;
   }

   /**
    * Same longest-name rule as getNameForType1, over type 0 contacts.
    */
   public String getNameForType0(String number) {
      List<BBLocalContactInfo> contacts = findContactsByNumber(number, 0);
      String name = "";
      if (contacts != null) {
         for (BBLocalContactInfo c : contacts) {
            if (c.getDisplayname().length() > name.length()) {
               name = c.getDisplayname();
            }
         }
      }
      return name;
   }
}
