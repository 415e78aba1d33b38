/*
 * Maps the checked topic radio button to a drawable id and a label string, sets the panel's topic
 * from them, and moves the input cursor to the end. It acts only while the topic input is not
 * GONE; otherwise a check changes nothing.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.widget.RadioGroup;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.R;
import com.veltenex.config2.TopicIcons;
import com.veltenex.util.ResourceUtils;

final class TopicIconCheckListener implements RadioGroup.OnCheckedChangeListener {

    final BBTopicPanelView panel;

    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        if(panel.topicInput.getVisibility() != View.GONE) {
            // These defaults cover any id not matched below, such as -1 when the group's check is
            // cleared.
            int j = DrawableResourceIds.default_topic_icon;
            int k = R.string.label_group_topic_default;
            if(i == R.id.food_topic_icon) {
                j = DrawableResourceIds.food_topic_icon;
                k = R.string.label_group_topic_food;
            } else if(i == R.id.study_topic_icon) {
                j = DrawableResourceIds.study_topic_icon;
                k = R.string.label_group_topic_study;
            } else if(i == R.id.movie_topic_icon) {
                j = DrawableResourceIds.movie_topic_icon;
                k = R.string.label_group_topic_movie;
            } else if(i == R.id.work_topic_icon) {
                j = DrawableResourceIds.work_topic_icon;
                k = R.string.label_group_topic_work;
            } else if(i == R.id.shopping_topic_icon) {
                j = DrawableResourceIds.shopping_topic_icon;
                k = R.string.label_group_topic_shopping;
            } else if(i == R.id.sports_topic_icon) {
                j = DrawableResourceIds.sports_topic_icon;
                k = R.string.label_group_topic_sports;
            } else if(i == R.id.emotion_topic_icon) {
                j = DrawableResourceIds.emotion_topic_icon;
                k = R.string.label_group_topic_emotion;
            }
            // The drawable id is translated through TopicIcons.iconIds; an id missing from that
            // map gives null, and intValue then throws.
            panel.setTopic(ResourceUtils.getString(k), TopicIcons.iconIds.get(Integer.valueOf(j)).intValue());
            // Moves the cursor to the end of whatever text the input holds after setTopic.
            panel.topicInput.setSelection(panel.topicInput.getText().length());
        }
    }

    TopicIconCheckListener(BBTopicPanelView topicpanelview) {
        panel = topicpanelview;
    }
}
