/*
 * Batch body for ContactInfoDao.saveAllContacts: each list element is cast to BBLocalContactInfo
 * and created or updated in list order.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBLocalContactInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class ContactSaveTask implements Callable {
   final ContactInfoDao owner;
   final List contacts;
   final Dao dao;

   ContactSaveTask(ContactInfoDao owner, List contacts, Dao dao) {
      this.owner = owner;
      this.contacts = contacts;
      this.dao = dao;
   }

   @Override
   public final Object call() throws SQLException {
      for (Object e : contacts) {
         // An element of another type throws ClassCastException and stops the remaining writes.
         BBLocalContactInfo info = (BBLocalContactInfo) e;
         dao.createOrUpdate(info);
      }
      return null;
   }
}
