package com.veltenex.config2;

import java.util.Map;

/**
 * A group topic's icon: iconMap from the topic index to its drawable, iconIds back.
 */
public final class TopicIcons {
    public static final Map<Integer, Integer> iconMap = new TopicIconResMap();

    public static final Map<Integer, Integer> iconIds = new TopicIconIndexMap();

    private TopicIcons() {
    }
}
