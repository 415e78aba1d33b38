package com.zalsabex.ui.view.settings.account.setphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltenex.model.RequestId;
import com.veltenex.util.ResourceUtils;
import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.StandInUsers;
import com.zalsabex.features.ContactManagerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A links a phone number to its account against the stand-in server that ContactManagerTest
 * starts, where B is registered under 6591230002.
 */
@RunWith(RobolectricTestRunner.class)
public class BTLinkPhoneNumberActivityTest {
    private final ContactManagerTest session = new ContactManagerTest();

    @Before
    public void setUp() throws Exception {
        session.setUp();
    }

    @After
    public void tearDown() throws Exception {
        session.tearDown();
    }

    private static void link(BTLinkPhoneNumberActivity activity, String country, String number) {
        ((TextView) activity.findViewById(R.id.link_phone_country)).setText(country);
        ((TextView) activity.findViewById(R.id.link_phone_number)).setText(number);
        activity.findViewById(R.id.link_phone_save).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup content = (ViewGroup) confirm.getContentView();
        content.getChildAt(content.getChildCount() - 1).performClick();
    }

    @Test
    public void aNumberHeldByAnotherUserIsRefusedAndAFreeOneLinkedThenUnlinked() throws Exception {
        final BTLinkPhoneNumberActivity activity = Robolectric.buildActivity(BTLinkPhoneNumberActivity.class).setup().get();

        link(activity, "+65", "9123 0002");
        StandInUsers.await("the refusal", () -> ResourceUtils.getString(R.string.label_link_phone_taken).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        link(activity, "+65", "9123 0009");
        StandInUsers.await("the link", () -> activity.isFinishing()
                && ResourceUtils.getString(R.string.label_configuration_saved).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6591230009", AccountBindingManager.getInstance().getBinding("mobile").getAccountName());
        assertEquals(1, AccountBindingManager.getInstance().getBinding("mobile").getBindStatus());

        // a mobile binding has no token: its unbind goes out all the same
        assertTrue(AccountBindingManager.getInstance().unbindAccount("mobile", new RequestId()));
    }
}
