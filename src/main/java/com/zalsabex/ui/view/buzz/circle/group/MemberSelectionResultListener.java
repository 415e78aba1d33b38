/*
 * Handles the result of the buddy multi-selection screen that the import view opens: on RESULT_OK
 * it reads the "member_list" ids from the returned intent, drops non-buddies and the current user
 * from that list in place, and adds the rest to the import view's member grid.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Intent;

import com.veltenex.session.MyInfoManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.ui.base.EditSuccessCallback;

import java.util.ArrayList;
import java.util.Iterator;
import android.app.Activity;

final class MemberSelectionResultListener
  implements EditSuccessCallback
{
  final BTBuzzGroupImportView importView;
  
  MemberSelectionResultListener(BTBuzzGroupImportView paramBTBuzzGroupImportView)
  {
    importView = paramBTBuzzGroupImportView;
  }
  
  @Override
  public final void run(int paramInt, Object paramObject)
  {
    // A result other than RESULT_OK leaves the grid unchanged.
    if (paramInt == Activity.RESULT_OK)
    {
      ArrayList<Integer> localArrayList = ((Intent)paramObject).getIntegerArrayListExtra("member_list");
      Iterator localIterator = localArrayList.iterator();
      while (localIterator.hasNext())
      {
        // paramInt is reused for each member id, so the result code is no longer held once the
        // loop starts.
        paramInt = ((Integer)localIterator.next()).intValue();
        // Non-buddies and the current user are removed before adding, matching the import view's
        // own filter.
        if ((!BuddyCache.getInstance().isBuddy(paramInt)) || (MyInfoManager.getInstance().isCurrentUser(paramInt))) {
          // Iterator.remove shrinks the list during the loop without a
          // ConcurrentModificationException.
          localIterator.remove();
        }
      }
      importView.memberGrid.addUsers(localArrayList);
    }
  }
}
