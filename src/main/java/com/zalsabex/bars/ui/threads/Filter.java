/*
 * Holds the state of one thread-list filter between switches: threads shown, pagination cursor,
 * loading status, scroll position, and the ids and request id of the page being fetched.
 */
package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView;
import com.veltenex.model.RequestId;

import java.util.List;

class Filter
{
  /**
   * Copied into the view's shared loading status when this filter becomes current.
   */
  BTBarPRPullRefreshLoadMoreListView.LoadingStatus mStatus;
  public FilterType type;
  /**
   * Start index from the last list reply; it is not updated when the reply marks the end.
   */
  public int mCursorStart;
  /**
   * First visible list position, saved when the user switches away from this filter.
   */
  public int mPosition;
  /**
   * Null until the first page arrives, which is how updateFilter tells that a reload is needed.
   */
  public List<BTBarThreadInfo> mThreads;
  /**
   * Ids from the latest list reply, in server order; replaced on each page.
   */
  public List<Long> responseThreadIds;
  /**
   * Id of the thread-details request for the latest page, which onGetThreadsInfo matches replies
   * against.
   */
  public RequestId threadReqId;
  
  /**
   * Forces a reload of only the first thread with this id; a null list is skipped.
   */
  public void reloadThread(long threadId)
  {
    if (this.mThreads != null)
    {
      for (BTBarThreadInfo info : this.mThreads) {
        if (info.getThreadId() == threadId)
        {
          info.forceReload();
          break;
        }
      }
    }
  }
  
  public void removeThread(long threadId)
  {
    if (this.mThreads != null)
    {
      for (BTBarThreadInfo info : this.mThreads) {
        if (info.getThreadId() == threadId)
        {
          // The loop breaks right after the remove, so the iterator is not advanced over the
          // changed list.
          this.mThreads.remove(info);
          break;
        }
      }
    }
  }
}
