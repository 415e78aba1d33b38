/*
 * Maps view IDs of the topic icons back to indexes 0–7, the inverse of TopicIconResMapV2.
 */
package com.veltenex.config2;

import com.zalsabex.R;

import java.util.Hashtable;

final class TopicIconIndexMapV2 extends Hashtable<Integer, Integer> {
	TopicIconIndexMapV2() {
		put(R.id.default_topic_icon,	0);			
		put(R.id.food_topic_icon,		1);				
		put(R.id.study_topic_icon,		2);				
		put(R.id.movie_topic_icon,		3);				
		put(R.id.work_topic_icon,		4);				
		put(R.id.shopping_topic_icon,	5);			
		put(R.id.sports_topic_icon,	6);			
		put(R.id.emotion_topic_icon,	7);	
	}
}
