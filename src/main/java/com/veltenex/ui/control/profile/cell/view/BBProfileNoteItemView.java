/*
 * A profile row that shows a note. onCreate inflates the note layout into this view and keeps the
 * text view with id alert_text, and setNoteLabel fills it from a string resource.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.content.Context;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

/**
 * For displaying note messages, info, etc.
 * 
 */
public class BBProfileNoteItemView extends BBProfileBaseItemView {
    private BTextView noteTextView;

    public BBProfileNoteItemView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Context context) {
        inflate(context, Layout2.bt_profile_note_layout, this);
        noteTextView = (BTextView) findViewById(R.id.alert_text);
    }

    /**
     * Expects onCreate to have run first, because noteTextView is assigned only there.
     */
    public void setNoteLabel(int resId) {
        noteTextView.setText(ResourceUtils.getString(resId));
    }
}
