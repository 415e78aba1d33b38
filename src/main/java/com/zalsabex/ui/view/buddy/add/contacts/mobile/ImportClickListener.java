/*
 * Handles the prompt's allow button. It records consent in PrivacyLocation, reloads the list,
 * switches the prompt to the updating text, posts a contact sync to the background executor, and
 * then hides the button and disables the prompt.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.util.ResourceUtils;

final class ImportClickListener implements View.OnClickListener {

    final BTBuddyMobileContactView contactView;
    final TextView statusText;
    final Button importButton;

    ImportClickListener(BTBuddyMobileContactView contactView, TextView statusText, Button importButton) {
        this.contactView = contactView;
        this.statusText = statusText;
        this.importButton = importButton;
    }

    @Override
    public final void onClick(View v) {
        // The flag is set first so that onViewInit, on later visits, takes the access-granted
        // path.
        PrivacyLocation.getInstance()._setBoolean("contact", true);

        contactView.reloadContacts();

        statusText.setText(ResourceUtils.getString(R.string.text_update_contact));

        // start the contact sync on a background thread
        BackgroundExecutor.getInstance().post(new ResetContactFlagRunnable(this));

        // Hiding the button stops a second tap from posting another sync while the first one runs.
        importButton.setVisibility(View.INVISIBLE);
        contactView.importView.setEnabled(false);
    }
}
