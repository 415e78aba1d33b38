package com.zalsabex.ui.view.lookaround;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.renvemex.network.client.NetworkClient;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.LookAroundUserItemHost;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The Look Around tab (P5) lists the users near the device, B and C being clients of the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BTLookAroundViewTest {
    private StandInUsers users;
    private NetworkClient clientC;
    private int userC;
    private ActivityController<BTHomeMenuActivity> home;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        users.loginB("6591230052", "Carol");
        clientC = users.clientB;
        userC = users.userB;
        users.userB = 0;
        users.loginB("6591230051", "Bob");
        users.loginA("6591230050", "Alice");
    }

    @After
    public void tearDown() throws Exception {
        if (home != null) {
            home.pause().stop().destroy();
        }
        LocationService.getInstance().setSelectedIndex(0);
        clientC.release();
        users.stop();
    }

    /** The user rows as shown: user id and status text. */
    private static List<String> rows(BTLookAroundView view) {
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < view.listView.getChildCount(); i++) {
            View row = view.listView.getChildAt(i);
            Object item = view.listView.getItemAtPosition(view.listView.getFirstVisiblePosition() + i);
            if (item instanceof LookAroundUserItemHost) {
                shown.add(((LookAroundUserItemHost) item).getData().getUserId() + " " + ((TextView) row.findViewById(R.id.distance)).getText());
            }
        }
        return shown;
    }

    @Test
    public void twoUsersNearbyAreListedNearestFirstWithTheirDistances() throws Exception {
        // the device is at Singapore (1.2897, 103.8501): C about 1.1 km north, B about 35 m away
        users.submitPlace(clientC, 1.3000f, 103.8500f);
        users.submitPlace(users.clientB, 1.2900f, 103.8500f);
        LocationService.getInstance().setSelectedIndex(1);

        BTLookAroundView view = lookAround();
        // each distance is followed by the time the place was submitted
        assertEquals("[" + users.userB + " 35 m, " + userC + " 1.1 km]", rows(view).toString().replaceAll(" \\| [^,\\]]*", ""));
    }

    /** Home opened on Look Around, once both users are shown. */
    private BTLookAroundView lookAround() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class).putExtra("_nav", 0);
        home = Robolectric.buildActivity(BTHomeMenuActivity.class, intent).setup();
        final BTLookAroundView view = find(home.get().findViewById(android.R.id.content));
        await("both users with their distances", () -> {
            view.listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            view.listView.layout(0, 0, 480, 800);
            return rows(view).size() == 2 && !rows(view).get(1).endsWith(" ");
        });
        return view;
    }

    /** "Turn off" hides A: the hidden hint shows, and its "Turn on" shows the loading panel until the users come. */
    @Test
    public void turnedOffTheHiddenHintShowsAndTurningOnLoadsAgain() throws Exception {
        users.submitPlace(clientC, 1.3000f, 103.8500f);
        users.submitPlace(users.clientB, 1.2900f, 103.8500f);
        LocationService.getInstance().setSelectedIndex(1);
        final BTLookAroundView view = lookAround();

        view.listView.findViewById(R.id.action_bar_item1_button).performClick();
        View hint = view.findViewById(R.id.look_around_invisible_view);
        assertTrue(hint.isShown());
        hint.findViewById(R.id.lookaround_visible_btn).performClick();
        assertFalse(hint.isShown());
        assertTrue(view.loadingView.isShown());
        await("the users", () -> !view.loadingView.isShown() && view.listView.isShown());
        // each once, though turning on asked for the device's place twice
        await("B and C", () -> users(view) >= 2);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(2, users(view));
    }

    private static int users(BTLookAroundView view) {
        int users = 0;
        for (int i = 0; i < view.listView.getAdapter().getCount(); i++) {
            users += view.listView.getAdapter().getItem(i) instanceof LookAroundUserItemHost ? 1 : 0;
        }
        return users;
    }

    private static BTLookAroundView find(View view) {
        if (view instanceof BTLookAroundView) {
            return (BTLookAroundView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BTLookAroundView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
