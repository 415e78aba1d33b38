package com.veltenex.app;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The relationship statuses a profile shows, by their code (the codes the Facebook profile maps
 * to; 0 is not set).
 */
public final class RelationTypes {
    public static final Map<Integer, String> LABELS = new LinkedHashMap<Integer, String>();

    static {
        int[] labels = {
            R.string.label_relationship_undefine, R.string.label_relationship_single, R.string.label_relationship_related,
            R.string.label_relationship_engaged, R.string.label_relationship_married, R.string.label_relationship_union,
            R.string.label_relationship_domestic, R.string.label_relationship_open, R.string.label_relationship_complicate,
            R.string.label_relationship_separate, R.string.label_relationship_divorce, R.string.label_relationship_widow
        };
        for (int i = 0; i < labels.length; i++) {
            LABELS.put(Integer.valueOf(i), ResourceUtils.getString(labels[i]));
        }
    }

    private RelationTypes() {
    }
}
