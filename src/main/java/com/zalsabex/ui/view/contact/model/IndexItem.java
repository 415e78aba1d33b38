/*
 * Contact list item that holds an index label, tagged "index_i".
 */
package com.zalsabex.ui.view.contact.model;

public final class IndexItem extends ContactItem {
	private String label;
	
	public IndexItem(String label) {
		this.label = label;
	}
	
	public final String getLabel() {
		return this.label;
	}
	
	@Override
	public final String getItemType() {
		return "index_i";
	}
}
