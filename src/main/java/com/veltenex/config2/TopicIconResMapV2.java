/*
 * Maps topic indexes 0–7 to view IDs of the topic icons; TopicIconIndexMapV2 is its inverse.
 */
package com.veltenex.config2;

import com.zalsabex.R;

import java.util.Hashtable;

final class TopicIconResMapV2 extends Hashtable<Integer, Integer> {
	TopicIconResMapV2() {
		put(0,	R.id.default_topic_icon);			
		put(1,	R.id.food_topic_icon);				
		put(2,	R.id.study_topic_icon);				
		put(3,	R.id.movie_topic_icon);				
		put(4,	R.id.work_topic_icon);				
		put(5,	R.id.shopping_topic_icon);			
		put(6,	R.id.sports_topic_icon);			
		put(7,	R.id.emotion_topic_icon);	
	}
}
