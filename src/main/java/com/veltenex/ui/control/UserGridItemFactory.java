/*
 * Grid element for one member. It builds a BBUserGridItemView from AvatarManager's info for the
 * stored user id and attaches the stored delete callback. Only a weak reference to the last built
 * view is kept, so the delete-mode calls do nothing before getView runs or once that view is
 * collected. The setters affect only views built afterwards.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

import com.veltenex.session.AvatarManager;
import com.veltenex.ui.control.elementgrid.GridElement;

final class UserGridItemFactory implements GridElement {
    final BBUserGridView gridView;

    UserGridItemFactory(BBUserGridView usergridview) {
        gridView = usergridview;
    }

    private WeakReference itemViewRef;
    private int userId;
    private android.view.View.OnClickListener deleteCallback;

    public final View getView(Context context) {
        BBUserGridItemView useritemview = new BBUserGridItemView(context);
        useritemview.setUserInfo(AvatarManager.getInstance().getUserInfo(userId));
        useritemview.setDeleteMemberCallback(deleteCallback);
        // Each call replaces the reference, so only the most recently built view follows delete
        // mode.
        itemViewRef = new WeakReference(useritemview);
        return useritemview;
    }

    public final void enterDeleteMode() {
        if(itemViewRef != null && itemViewRef.get() != null) {
            ((BBUserGridItemView) itemViewRef.get()).addDeleteButton();
        }
    }

    public final void leaveDeleteMode() {
        if(itemViewRef != null && itemViewRef.get() != null) {
            ((BBUserGridItemView) itemViewRef.get()).removeDeleteButton();
        }
    }

    public final void setDeleteCallback(android.view.View.OnClickListener onclicklistener) {
        deleteCallback = onclicklistener;
    }

    public final void setUserId(int i) {
        userId = i;
    }
}
