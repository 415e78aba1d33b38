package com.veltenex.config2;

import com.zalsabex.TopicResIdsV2;

import java.util.Hashtable;

/**
 * Uses the same 0–7 indexes as TopicIconResMap, but with TopicResIdsV2 drawables. There is no
 * index 10 entry.
 */
final class TopicIconResMapV2 extends Hashtable<Integer, Integer> {
	TopicIconResMapV2() {
		put(0,	TopicResIdsV2.default_topic_icon);			
		put(1,	TopicResIdsV2.food_topic_icon);				
		put(2,	TopicResIdsV2.study_topic_icon);				
		put(3,	TopicResIdsV2.movie_topic_icon);				
		put(4,	TopicResIdsV2.work_topic_icon);				
		put(5,	TopicResIdsV2.shopping_topic_icon);			
		put(6,	TopicResIdsV2.sports_topic_icon);			
		put(7,	TopicResIdsV2.emotion_topic_icon);	
	}
}
