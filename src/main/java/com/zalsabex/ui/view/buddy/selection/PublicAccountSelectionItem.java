/*
 * A selection-list cell for public accounts, showing a fixed string-resource title and a drawable
 * icon and keeping a reference to its owning section; clicking it does nothing.
 */
package com.zalsabex.ui.view.buddy.selection;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.cell.IconBadgeCellHost;
import com.veltenex.util.ResourceUtils;

final class PublicAccountSelectionItem extends IconBadgeCellHost 
{
    /**
     * Set once in the constructor and never reassigned.
     */
    final BuddySelectionSection owner;

    PublicAccountSelectionItem(BuddySelectionSection section)
    {
        super();
        owner = section;
    }

    @Override
    public final void onClick(Context context)
    {
    }
    
    @Override
    public final String getTitle()
    {
        return ResourceUtils.getString(R.string.label_public_accounts);
    }

    @Override
    public final int getIconRes()
    {
        return R.drawable.icon_public_account;
    }
}
