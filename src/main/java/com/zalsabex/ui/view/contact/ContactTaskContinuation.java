/*
 * Runs after a bolts Task without inspecting it. It resets the list adapter when one exists. When
 * the contact adapter exists, it posts "contact_information_obtained" on EventBus2, the event
 * BTContactView listens for, and then notifies that adapter of changed data. It returns null, so a
 * continued task gets a null result.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;

import bolts.Continuation;
import bolts.Task;

final class ContactTaskContinuation implements Continuation<Object, Object> {

	final ContactController controller;

	ContactTaskContinuation(final ContactController controller) {
		this.controller = controller;
	}

	@Override
	public Object then(Task<Object> task) {
        if (controller.listAdapter != null) {
            controller.listAdapter.reset();
        }

        // inform others that contact information is available
        if (controller.contactAdapter != null) {
            EventBus2.getInstance().post("contact_information_obtained", new Event2());
            controller.contactAdapter.notifyDataSetChanged();
        }
        return null;
    }
}
