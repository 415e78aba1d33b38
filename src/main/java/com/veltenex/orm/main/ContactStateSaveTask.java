/*
 * Batch body for ContactInfoDao.saveContactsWithState: each contact gets its state set from the
 * flag, then is created or updated.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBLocalContactInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class ContactStateSaveTask implements Callable {
   final ContactInfoDao owner;
   final List contacts;
   final boolean state;
   final Dao dao;

   ContactStateSaveTask(ContactInfoDao owner, List contacts, boolean state, Dao dao) {
      this.owner = owner;
      this.contacts = contacts;
      this.state = state;
      this.dao = dao;
   }

   @Override
   public final Object call() throws SQLException {
      for (Object e : contacts) {
         BBLocalContactInfo info = (BBLocalContactInfo) e;
         // true maps to state 1 and false to 2; the caller's objects are changed in place before
         // saving.
         info.setState(state ? 1 : 2);
         dao.createOrUpdate(info);
      }
      return null;
   }
}
