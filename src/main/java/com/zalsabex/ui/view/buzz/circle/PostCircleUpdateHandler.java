/*
 * Main-thread listener that, for any event, null included, just calls access$2600 on the
 * post-circle view it was built with.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class PostCircleUpdateHandler
  extends MainThreadListener
{
  final BTBuzzPostCircleView postView;
  
  PostCircleUpdateHandler(BTBuzzPostCircleView paramBTBuzzPostCircleView)
  {
    postView = paramBTBuzzPostCircleView;
  }
  
  @Override
  public final void onEvent(Event2 paramBusEvent)
  {
    BTBuzzPostCircleView.access$2600(postView);
  }
}
