/*
 * Maps topic indexes 0 through 7 to drawable IDs for their icon colors. There is no entry for
 * index 10, which TopicIconResMap does have, so that index gets null here.
 */
package com.veltenex.config2;

import com.zalsabex.DrawableResourceIds;

import java.util.Hashtable;

final class TopicColorResMap extends Hashtable<Integer, Integer> {
	TopicColorResMap() {
		put(0,	DrawableResourceIds.default_topic_icon_color);			
		put(1,	DrawableResourceIds.food_topic_icon_color);				
		put(2,	DrawableResourceIds.study_topic_icon_color);				
		put(3,	DrawableResourceIds.movie_topic_icon_color);				
		put(4,	DrawableResourceIds.work_topic_icon_color);				
		put(5,	DrawableResourceIds.shopping_topic_icon_color);			
		put(6,	DrawableResourceIds.sports_topic_icon_color);			
		put(7,	DrawableResourceIds.emotion_topic_icon_color);
	}
}
