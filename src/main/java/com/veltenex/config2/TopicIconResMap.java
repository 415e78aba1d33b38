/*
 * Maps topic indexes to their icon drawable IDs. It covers 0 through 7 and also 10; indexes 8 and
 * 9 are absent and get null from get.
 */
package com.veltenex.config2;

import com.zalsabex.DrawableResourceIds;

import java.util.Hashtable;

final class TopicIconResMap extends Hashtable<Integer, Integer> {
	TopicIconResMap() {
		put(0,	DrawableResourceIds.default_topic_icon);			
		put(1,	DrawableResourceIds.food_topic_icon);				
		put(2,	DrawableResourceIds.study_topic_icon);				
		put(3,	DrawableResourceIds.movie_topic_icon);				
		put(4,	DrawableResourceIds.work_topic_icon);				
		put(5,	DrawableResourceIds.shopping_topic_icon);			
		put(6,	DrawableResourceIds.sports_topic_icon);			
		put(7,	DrawableResourceIds.emotion_topic_icon);
		put(10,	DrawableResourceIds.vote_topic_icon);	
	}
}
