package com.zalsabex.ui.view.buddy.selection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.cell.BuddyCell;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.cell.IconBadgeCellHost;
import com.zalsabex.ui.view.contact.model.BuddyItem;
import com.zalsabex.ui.view.contact.publicaccount.BTContactPublicAccountActivity;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.ui.base.ListViewController;
import com.veltenex.util.ResourceUtils;

public final class BuddySelectionController extends ListViewController
{
    private EditSuccessCallback resultCallback = new PublicAccountResultCallback(this);
    
    public BuddySelectionController()
    {
        m_adapter = new BuddySelectionAdapter(this);
        m_section = new BuddySelectionSection();
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    	ContactCell cell = ((ContactCell)m_section.getItem(position));
    	
    	//When a Buddy was clicked
    	if(cell instanceof BuddyCell)
		{
    		Activity parentActivity = _getHostView().getActivity();
    		Intent resultIntent = new Intent();
    		resultIntent.putExtra( BTBuddySelectActivity.KEY_SELECTED_USER_ID, 
    				((BuddyItem)cell.getData()).getBuddyInfo().getUserId() );
    		parentActivity.setResult(Activity.RESULT_OK, resultIntent);
    		parentActivity.finish();
		}
    	
    	//When "Public Account" is clicked
    	if(cell instanceof IconBadgeCellHost && ((IconBadgeCellHost)cell).getTitle().equals(ResourceUtils.getString(R.string.label_public_accounts)))
        {
        	_getHostView().registerActivityForResultCallback(1, resultCallback);
        	BTContactPublicAccountActivity.startForResult(_getHostView().getActivity(), 1);
        }
    }
}
