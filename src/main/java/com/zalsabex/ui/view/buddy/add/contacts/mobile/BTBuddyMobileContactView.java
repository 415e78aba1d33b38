/*
 * Shows the device's mobile contacts in a searchable list, with an import prompt as the list's
 * empty view. Access is gated by the "contact" boolean in PrivacyLocation. When it is set,
 * onViewInit loads contacts and wires the search box to the ContactsController; otherwise the
 * prompt asks for access, and ImportClickListener sets the flag and starts a sync. Contact update
 * events arrive through the listener registered under "contract_upadte" between
 * onInstallBBNotification and onFreeBBNotification. onDestroy drops the controller, so later
 * reloads do nothing.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.features.ContactManager;
import com.zalsabex.features.ContactSyncState;
import com.zalsabex.ui.view.buddy.add.contacts.ContactsController;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceUtils;

public class BTBuddyMobileContactView extends BBBaseCloseActionView {

    /**
     * Prompt view inflated in onViewInit; it is null before that, which is why
     * showNoContactsMessage checks it.
     */
    View importView;
    /**
     * Owns the list data and search handling; it is set to null in onDestroy, so callers of
     * reloadContacts are guarded against a destroyed view.
     */
    ContactsController contactsController;
    private MainThreadListener contactUpdateListener;

    public BTBuddyMobileContactView(Context context) {
        super(context);
        // Built once per view so that the same instance is passed to both register and unregister.
        contactUpdateListener = new ContactUpdateListener(this);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buddy_look_around;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        setCaption(ResourceUtils.getString(R.string.label_source_mobile_contacts));
        ListView listView = (ListView) findViewById(R.id.user_list);

        contactsController = new ContactsController();
        contactsController.attach(listView, this);
        contactsController.setSourceType(0);

        // Contacts load and the search box appears only after the user has allowed access;
        // otherwise the list stays empty and the prompt shows instead.
        if (PrivacyLocation.getInstance()._getBoolean("contact", false)) {
            reloadContacts();

            // make search box visible
            m_actionBar.showSearchBox();
            m_actionBar.setQueryChangedListener(contactsController);
            m_actionBar.setSearchListener(contactsController);
        }

        listView.setFastScrollEnabled(true);

        // prompt shown while the contact list is empty
        importView = LayoutInflater.from(getActivity()).inflate(R.layout.bt_mobile_contacts_import, null);
        importView.setVisibility(View.GONE);

        TextView importText = (TextView) importView.findViewById(R.id.bb_mobile_contact_text);
        final Button importButton = (Button) importView.findViewById(R.id.bb_mobile_contact_button);

        importButton.setText(ResourceUtils.getString(R.string.bt_allow));

        // The prompt has three states: access not granted asks for access; access granted with
        // sync state silence shows the no-contacts text; any other sync state shows the updating
        // text and hides and disables the button.
        if (!PrivacyLocation.getInstance()._getBoolean("contact", false)) {
            importText.setText(ResourceUtils.getString(R.string.label_access_contacts));
        } else {
            if (ContactManager.getInstance().getSyncState() == ContactSyncState.silence) {
                showNoContactsMessage();
            } else {
                importText.setText(ResourceUtils.getString(R.string.text_update_contact));
                importButton.setEnabled(false);
                importButton.setVisibility(View.INVISIBLE);
            }
        }

        importButton.setOnClickListener(new ImportClickListener(this, importText, importButton));

        RelativeLayout.LayoutParams importLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The prompt is added as a sibling of the list in the same parent, so setEmptyView can
        // swap between the two.
        LinearLayout parent = (LinearLayout) listView.getParent();
        parent.addView(importView, importLayout);
        // Whenever the adapter has no rows, the ListView hides itself and shows importView.
        listView.setEmptyView(importView);

        listView.setOnItemClickListener(new ContactItemClickListener(this));
    }

    /**
     * Swaps the prompt to the no-contacts text and hides the button. It does nothing before
     * onViewInit or when either child view is missing; RefreshContactsRunnable also calls it after
     * an update.
     */
    final void showNoContactsMessage() {
        if (importView != null) {
            TextView importText = (TextView) importView.findViewById(R.id.bb_mobile_contact_text);
            Button importButton = (Button) importView.findViewById(R.id.bb_mobile_contact_button);

            if (importText != null && importButton != null) {
                importText.setText(ResourceUtils.getString(R.string.label_contact_no_title));
                importButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Asks the controller to rebuild the list; it is a no-op once onDestroy has cleared the
     * controller.
     */
    final void reloadContacts() {
        if (contactsController != null) {
            contactsController.refresh();
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // The key and bus type must match the unregister call exactly, or the listener stays
        // registered after the view is freed.
        register("contract_upadte", contactUpdateListener, EventBusType.DEFAULT);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("contract_upadte", contactUpdateListener, EventBusType.DEFAULT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, reloadContacts returns without doing anything.
        contactsController = null;
    }
}
