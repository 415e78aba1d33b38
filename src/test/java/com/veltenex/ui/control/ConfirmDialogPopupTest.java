package com.veltenex.ui.control;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zalsabex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogPopupTest {

    @Test
    public void confirmReportsFalseAndCancelTrueAsEveryCallbackReadsIt() {
        // The callbacks (logout, delete buddy, clear history...) go ahead on false.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Boolean> answers = new ArrayList<Boolean>();
        ConfirmBoxCallback callback = new ConfirmBoxCallback() {
            public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
                answers.add(cancelled);
            }
        };
        ConfirmDialogPopup popup = new ConfirmDialogPopup(activity, "Delete?");
        popup.setCallback(callback);
        popup.m_rootView.findViewById(R.id.confirm_btn).performClick();
        popup.m_rootView.findViewById(R.id.cancel_btn).performClick();
        assertEquals("[false, true]", answers.toString());
    }
}
