package com.zalsabex.ui.view.contact.model;

/**
 * The data of one row of the contact list; its type names the cell that shows it (see
 * ContactCellRegistry).
 */
public abstract class ContactItem {

	public abstract String getItemType();
}
