package com.veltenex.session;

import com.veltenex.bean.BBBuddyChat;

import java.util.Comparator;

final class TimestampComparator implements Comparator<BBBuddyChat> {

	final ChatManager manager;
	 
	TimestampComparator(final ChatManager manager) {
		this.manager = manager;
	}
	
	@Override
	public int compare(BBBuddyChat i1, BBBuddyChat i2) {
		return i1.getTimestamp() < i2.getTimestamp() ? -1 : i1.getTimestamp() > i2.getTimestamp() ? 1 : 0;
	}
}
