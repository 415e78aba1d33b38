/*
 * Turns an Integer menu action code into navigation from the controller's host view. Code 1 opens
 * BTContactPublicAccountActivity, 2 opens BTBuddyAddActivity, 3 opens BTBuddyInviteActivity, 4
 * goes to the club screen through ClubAPI, and 5 opens BTDiscussionContactActivity. Any other code
 * does nothing.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.club.ClubAPI;
import com.zalsabex.ui.view.buddy.add.relate.invite.BTBuddyInviteActivity;
import com.zalsabex.ui.view.buddy.add.relate.recommend.BTBuddyAddActivity;
import com.zalsabex.ui.view.contact.publicaccount.BTContactPublicAccountActivity;
import com.veltenex.event.ActionHandler;

final class ContactMenuListener implements ActionHandler {

	final ContactController controller;

	ContactMenuListener(final ContactController controller) {
		this.controller = controller;
	}

	@Override
    public void fire(Object data) {
        // Unboxing a null payload throws NullPointerException before the switch is reached.
        int action = (Integer) data;
        switch (action) {
        	case 1:
        		controller._getHostView().navigateTo(BTContactPublicAccountActivity.class, null);
                break;
	        case 2:
	            controller._getHostView().navigateTo(BTBuddyAddActivity.class, null);
	            break;
	            
            case 3:
                controller._getHostView().navigateTo(BTBuddyInviteActivity.class, null);
                break;

            case 4:
                // Code 4 is the only case that uses ClubAPI with the host activity rather than
                // navigateTo.
                new ClubAPI().navigateToActivity(controller._getHostView().getActivity(), 0);
                break;
            
            case 5:
            	controller._getHostView().navigateTo(BTDiscussionContactActivity.class, null);
            	break;

            default:
                break;
        }
    }
}
