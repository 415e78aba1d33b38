/*
 * Holds one doodle action with a level, a label and two points, its type set when constructed.
 */
package com.zalsabex.ui.view.doodle;

final class DoodleItem extends DoodleAction
{
	int level;
	String label;
	DoodlePoint leftItem;
	DoodlePoint rightItem;
	
	 public DoodleItem(int type) {
		 super();
         this.type = type;
     }
}
