package com.zalsabex.ui.view.boarding;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.widget.EditText;

import com.veltenex.session.MyInfoManager;
import com.veltenex.session.MyInfoStore;
import com.veltenex.util.ResourceUtils;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.verification.VerificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * S4: a new user signs up by phone from the welcome screen against the stand-in chat server. The
 * app-signature check stays in force: the test begins behind it, where boarding's sign-up starts
 * the registration for a copy that passes.
 */
@RunWith(RobolectricTestRunner.class)
public class BTRegistrationActivityTest {
    private static final String ACCOUNT = "6591230041";

    private StandInUsers users;
    private ActivityController<BTRegistrationActivity> controller;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        users.stop();
    }

    /** A click on the step's button shows the toast and goes no further. */
    private void refused(int toast) {
        ShadowToast.reset();
        controller.get().findViewById(R.id.continueBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ResourceUtils.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    /** The view showing the text in the popup last shown. */
    private static View inLatestPopup(String text) {
        ArrayList<View> found = new ArrayList<View>();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void aNewUserSignsUpThroughNumberCodeAndProfileAndReachesHome() throws Exception {
        // a fresh install of a foreign-signed copy
        assertEquals("", MyInfoManager.getInstance().getAccount());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.zalsabex").signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        ActivityController<BTBoardingActivity> boarding = Robolectric.buildActivity(BTBoardingActivity.class).setup();
        boarding.get().startRegistration(false);
        Intent next = shadowOf(boarding.get()).getNextStartedActivity();
        controller = Robolectric.buildActivity(BTRegistrationActivity.class, next).setup();
        boarding.pause().stop().destroy();
        final BTRegistrationActivity activity = controller.get();

        // the number: none, then one too short, is refused
        refused(R.string.label_link_phone_hint);
        EditText number = (EditText) activity.findViewById(R.id.phone_number);
        number.setText("9123");
        refused(R.string.label_link_phone_hint);
        assertNull(VerificationManager.getPhoneNumber());
        activity.findViewById(R.id.country_spinner).performClick();
        ((View) inLatestPopup("Singapore (+65)").getParent()).performClick();
        number.setText("9123 0041");
        activity.findViewById(R.id.continueBtn).performClick();
        assertEquals(ACCOUNT, VerificationManager.getPhoneNumber());
        await("the code by SMS", () -> users.server.getSentCode(ACCOUNT) != null);

        // the code: none is refused, a wrong one refused by the server, then the one sent
        refused(R.string.label_invalid_verification_code_format);
        String code = users.server.getSentCode(ACCOUNT);
        EditText codeField = (EditText) activity.findViewById(R.id.sms_code);
        codeField.setText(code.equals("000001") ? "000002" : "000001");
        activity.findViewById(R.id.continueBtn).performClick();
        await("the refusal", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ok_btn) != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ok_btn).performClick();
        codeField.setText(code);
        activity.findViewById(R.id.continueBtn).performClick();
        await("the profile step", () -> activity.findViewById(R.id.nick_name) != null);

        // the profile, without an avatar
        ((EditText) activity.findViewById(R.id.nick_name)).setText("Carol");
        activity.findViewById(R.id.continueBtn).performClick();
        inLatestPopup(ResourceUtils.getString(R.string.bt_continue_next_step)).performClick();
        await("home", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BTHomeMenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(users.server.getUserId(ACCOUNT), MyInfoStore.getMyInfo().getUserId().intValue());
        assertEquals("Carol", MyInfoStore.getMyInfo().getNickname());
    }
}
