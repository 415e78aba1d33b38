/*
 * Reverse lookup from a topic's drawable ID to its index 0–7, the inverse of TopicIconResMap
 * except for its index 10. An unknown drawable ID gets null.
 */
package com.veltenex.config2;

import com.zalsabex.DrawableResourceIds;

import java.util.Hashtable;

final class TopicIconIndexMap extends Hashtable<Integer, Integer> {
	TopicIconIndexMap() {
		put(DrawableResourceIds.default_topic_icon,		0);			
		put(DrawableResourceIds.food_topic_icon,		1);				
		put(DrawableResourceIds.study_topic_icon,		2);				
		put(DrawableResourceIds.movie_topic_icon,		3);				
		put(DrawableResourceIds.work_topic_icon,		4);				
		put(DrawableResourceIds.shopping_topic_icon,	5);			
		put(DrawableResourceIds.sports_topic_icon,		6);			
		put(DrawableResourceIds.emotion_topic_icon,		7);
	}
}
