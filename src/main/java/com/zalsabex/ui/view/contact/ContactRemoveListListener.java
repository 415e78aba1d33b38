/*
 * Given a Pair whose second element is a List, it deletes stored geo info for each id in the
 * controller's contactIds that the list lacks, then refreshes the controller's list. Null or
 * non-Pair payloads are ignored. A second element that is not a List throws ClassCastException,
 * which is logged and skips both steps.
 */
package com.zalsabex.ui.view.contact;

import android.util.Pair;

import com.veltenex.event.ActionHandler;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

final class ContactRemoveListListener implements ActionHandler {

	final ContactController controller;

	ContactRemoveListListener(final ContactController controller) {
		this.controller = controller;
	}
	
    @Override
    public void fire(Object data) {
        if (data != null && data instanceof Pair<?, ?>) {
            try {
                final Pair<?, ?> pair = (Pair<?, ?>) data;
                List<?> element = (List<?>) pair.second;
                // Works on a copy so contactIds itself is unchanged. For example, contactIds [1,
                // 2, 3] with pair.second [2] leaves [1, 3], whose geo infos are deleted.
                List tempList = new ArrayList(controller.contactIds);
                tempList.removeAll(element);
                // An empty remainder skips the delete call, but the list is still refreshed.
                if (tempList.size() > 0) {
                    UserDatabaseManager.getInstance().dailyCircleVersionManager.deleteGeoInfos(tempList);
                }
                controller.refreshList();

            } catch (ClassCastException e) {
                Logger.logException(e);
            }
        }
    }
}
