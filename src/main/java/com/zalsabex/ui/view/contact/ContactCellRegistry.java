/*
 * A singleton registry mapping contact-list item type keys to the cell host classes that render
 * them. The private constructor fills the inherited HOST_MAPPING once, and getInstance hands out
 * that one shared registry.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.ui.view.contact.cell.BuddyCell;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.cell.LetterHeaderCellHost;
import com.zalsabex.ui.view.contact.cell.PublicAccountCellHost;
import com.zalsabex.ui.view.contact.cell.RecentChatCellHost;
import com.zalsabex.ui.view.contact.cell.SeparatorCell;
import com.veltenex.ui.base.BaseHostRegistry;

/**
 * The Class ContactCellRegistry.
 */
public final class ContactCellRegistry extends BaseHostRegistry<ContactCell>{

	/** The Constant instance. */
	private static final ContactCellRegistry instance = new ContactCellRegistry();

	/**
	 * Instantiates a new contact cell registry.
	 */
	private ContactCellRegistry() {
		// buddy_i, online_buddy_i and newBuddy_i all map to BuddyCell, so those three item types
		// render with the same cell class; a new item type needs its own put here to get a cell.
		HOST_MAPPING.put("buddy_i", BuddyCell.class);
		HOST_MAPPING.put("online_buddy_i", BuddyCell.class);
		HOST_MAPPING.put("group_i", RecentChatCellHost.class);
		HOST_MAPPING.put("sep_i", SeparatorCell.class);
		HOST_MAPPING.put("index_i", LetterHeaderCellHost.class);
		HOST_MAPPING.put("user_i", PublicAccountCellHost.class);
		HOST_MAPPING.put("newBuddy_i", BuddyCell.class);
		
	}
	
	/**
	 * Gets the single instance of ContactCellRegistry.
	 *
	 * @return single instance of ContactCellRegistry
	 */
	public static ContactCellRegistry getInstance() {
		// The instance is built eagerly when the class loads, so every caller sees the same
		// mapping.
		return instance;
	}

}
