/*
 * Raw Comparator that orders BBDiscussionChat objects by ascending getTimestamp, returning -1, 1
 * or 0. It casts both arguments, so any other element type throws ClassCastException.
 */
package com.veltenex.discussion;

import com.veltenex.bean.BBDiscussionChat;

import java.util.Comparator;

final class TimestampComparator implements Comparator {
   final DiscussionChatManager owner;

   TimestampComparator(DiscussionChatManager owner) {
      this.owner = owner;
   }

   @Override
   public final int compare(Object object, Object object1) {
      BBDiscussionChat item1 = (BBDiscussionChat) object;
      BBDiscussionChat item2 = (BBDiscussionChat) object1;
      if (item1.getTimestamp() < item2.getTimestamp()) {
         return -1;
      } else if (item1.getTimestamp() > item2.getTimestamp()) {
         return 1;
      } else {
         return 0;
      }
   }
}
