package com.veltenex.config2;

import com.zalsabex.TopicResIdsV2;

import java.util.Hashtable;

/**
 * Reverse of TopicIconResMapV2. Keep both maps in step when adding a topic type.
 */
final class TopicIconIndexMapV2 extends Hashtable<Integer, Integer> {
	TopicIconIndexMapV2() {
		put(TopicResIdsV2.default_topic_icon,	0);			
		put(TopicResIdsV2.food_topic_icon,		1);				
		put(TopicResIdsV2.study_topic_icon,		2);				
		put(TopicResIdsV2.movie_topic_icon,		3);				
		put(TopicResIdsV2.work_topic_icon,		4);				
		put(TopicResIdsV2.shopping_topic_icon,	5);			
		put(TopicResIdsV2.sports_topic_icon,	6);			
		put(TopicResIdsV2.emotion_topic_icon,	7);	
	}
}
