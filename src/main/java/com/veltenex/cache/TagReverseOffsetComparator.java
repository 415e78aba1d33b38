package com.veltenex.cache;

import com.sellevel.discussion.local.MessageTag;

import java.util.Comparator;

/**
 * Mention tags by descending offset, the exact reverse of TagOffsetComparator.
 */
final class TagReverseOffsetComparator implements Comparator<MessageTag> {
	final WireContentParser parser;

	TagReverseOffsetComparator(WireContentParser parser) {
		this.parser = parser;
	}

	@Override
	public int compare(MessageTag a, MessageTag b) {
		return b.Offset.compareTo(a.Offset);
	}
}
