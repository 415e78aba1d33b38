package com.veltenex.cache;

import com.sellevel.discussion.local.MessageTag;

import java.util.Comparator;

/**
 * Mention tags by ascending offset in their text.
 */
final class TagOffsetComparator implements Comparator<MessageTag> {
	final WireContentParser parser;

	TagOffsetComparator(WireContentParser parser) {
		this.parser = parser;
	}

	@Override
	public int compare(MessageTag a, MessageTag b) {
		return a.Offset.compareTo(b.Offset);
	}
}
