/*
 * Contact list item that holds a separator label, tagged "sep_i". SeparatorCell reads this label.
 */
package com.zalsabex.ui.view.contact.model;

public final class SeparatorItem extends ContactItem {
	private String label;
	
	public SeparatorItem(String label) {
		this.label = label;
	}
	
	public final String getLabel() {
		return this.label;
	}
	
	@Override
	public final String getItemType() {
		return "sep_i";
	}
}
