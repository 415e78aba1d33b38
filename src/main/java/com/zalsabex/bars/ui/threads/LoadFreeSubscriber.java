/*
 * Base class for the three subscribers that handle thread-list replies: each fires for one
 * registered request id and carries the reload flag of the load it belongs to.
 */
package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.logic.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;

abstract class LoadFreeSubscriber
  extends BTBarEventFreeSubscriber
{
  /**
   * Set before each request; the details handlers read it when their posted runnable runs, not
   * when the reply arrives.
   */
  protected boolean reload;
  /**
   * Gives the anonymous subclasses the view whose Filter objects they update.
   */
  final BTBarThreadsView threadsView;
  
  public LoadFreeSubscriber(BTBarThreadsView threadsView)
  {
    super(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);
    this.threadsView = threadsView;
  }
  
  public void setReload(boolean reload)
  {
    this.reload = reload;
  }
}
