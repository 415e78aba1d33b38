/*
 * Handles location update events for one BBChatTagContainer. When the event is a Pair whose second
 * element is a list of user ids containing the container's userId, it clears the row and calls
 * bindBuddy again with the stored updateTime, so the distance badge can now appear. Events for
 * other users, and events that arrive after the context has been collected, are ignored.
 */
package com.zalsabex.ui.view.chat.cell.view.tag;

import android.content.Context;
import android.util.Pair;

import com.veltenex.event.ActionHandler;
import com.veltenex.util.Logger;

import java.util.List;

final class TagContainerListener implements ActionHandler {
	
	final BBChatTagContainer container;
	
	TagContainerListener(BBChatTagContainer container) {
		this.container = container;
	}
	
	public final void fire(Object object) {
		Context context = null;
		
		if(container.contextRef!=null) {
			context = container.contextRef.get();
			if(context!=null && object!=null && object instanceof Pair) {
				try{
					// The generic cast is unchecked. If pair.second is not a List, the assignment
					// on the next line throws ClassCastException, which is logged and the event
					// dropped.
					Pair<Object, List<Integer>> pair = (Pair<Object, List<Integer>>) object;
					List<Integer> l = pair.second;
					if(l != null && l.contains(container.userId)) {
						container.removeAllViews();
						container.bindBuddy(container.userId, context, container.updateTime);
					}
				} catch(ClassCastException e) {
					Logger.logException(e);
				}
			}
		}
	}
	
}
