/*
 * Maps relationship codes 0 through 11 to localized labels. The labels are looked up through
 * ResourceUtils once, at construction, so they reflect the locale active then; a later locale
 * change needs a new map. Codes outside 0–11 get null from get. Hashtable rejects null values, so
 * a missing label would throw during construction.
 */
package com.veltenex.config2;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

import java.util.Hashtable;

final class RelationshipLabelMap extends Hashtable<Integer, String> {
	RelationshipLabelMap() {
		put(0, ResourceUtils.getString(R.string.label_relationship_undefine));
		put(1, ResourceUtils.getString(R.string.label_relationship_single));
		put(2, ResourceUtils.getString(R.string.label_relationship_related));
		put(3, ResourceUtils.getString(R.string.label_relationship_engaged));
		put(4, ResourceUtils.getString(R.string.label_relationship_married));
		put(5, ResourceUtils.getString(R.string.label_relationship_union));
		put(6, ResourceUtils.getString(R.string.label_relationship_domestic));
		put(7, ResourceUtils.getString(R.string.label_relationship_open));
		put(8, ResourceUtils.getString(R.string.label_relationship_complicate));
		put(9, ResourceUtils.getString(R.string.label_relationship_separate));
		put(10, ResourceUtils.getString(R.string.label_relationship_divorce));
		put(11, ResourceUtils.getString(R.string.label_relationship_widow));
	}
}
