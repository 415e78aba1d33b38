package com.zalsabex.ui.view.contact.publicaccount;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.BuddyManager;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.zalsabex.ui.view.webview.BTWebPreProxyActivity;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.zalsabex.ui.view.webview.BTWebViewPostProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The public-account list (P2) against the stand-in server's public accounts (132-135).
 */
@RunWith(RobolectricTestRunner.class)
public class BTContactPublicAccountActivityTest {
    private StandInUsers users;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    private static ListView openList() {
        BTContactPublicAccountActivity activity = Robolectric.buildActivity(BTContactPublicAccountActivity.class).setup().get();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return ((PublicAccountListView) content.getChildAt(0)).m_view;
    }

    private static int followed() {
        List<BBBuddyIdInfo> services = new ArrayList<BBBuddyIdInfo>();
        BuddyCache.getInstance().getServiceBuddies(services);
        return services.size();
    }

    /** The first view showing the text that takes a click, within the view given. */
    private static View clickable(View within, String text) {
        ArrayList<View> found = new ArrayList<View>();
        within.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Following (132, answered 133, then the list 134/135) shows the account; its row's menu opens
     * its chat and profile; unfollowing from its long press (133/134) drops it.
     */
    @Test
    public void theListShowsTheFollowedAccountUntilUnfollowed() throws Exception {
        final int news = users.server.addService("Daily News");
        users.server.addService("Weather");
        users.loginA("6591230011", "Alice");
        assertEquals(0, openList().getAdapter().getCount());

        BuddyManager.requestBuddy(news, null);
        await("the followed account", () -> followed() == 1
                && "Daily News".equals(AvatarManager.getInstance().getUserInfo(news).getDisplayName()));
        final ListView list = openList();
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        TextView name = (TextView) row.findViewById(R.id.nameID);
        assertEquals("Daily News", name.getText().toString());

        list.performItemClick(row, 0, 0);
        clickable(row, RuntimeEnvironment.getApplication().getString(R.string.bt_message)).performClick();
        Intent chat = started();
        assertEquals(BTChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(news, chat.getLongExtra("userid", 0));
        clickable(row, RuntimeEnvironment.getApplication().getString(R.string.bt_profile)).performClick();
        Intent profile = started();
        assertEquals(BTUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(news, profile.getIntExtra("user_id", 0));

        await("the row laid out", () -> list.getChildCount() == 1);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        clickable(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                RuntimeEnvironment.getApplication().getString(R.string.label_delete)).performClick();
        await("the account dropped", () -> followed() == 0 && list.getAdapter().getCount() == 0);
    }

    /** A public account's page, as a link of its post opens it, offers to follow it (132); followed, it is listed. */
    @Test
    public void anAccountFollowedFromItsPageIsListed() throws Exception {
        final int news = users.server.addService("Daily News");
        users.loginA("6591230013", "Alice");
        BTContactPublicAccountActivity screen = Robolectric.buildActivity(BTContactPublicAccountActivity.class).setup().get();
        BTWebPreProxyActivity.start(screen, "http://news.example/today", "Today", news);
        BTWebPreProxyActivity proxy = Robolectric.buildActivity(BTWebPreProxyActivity.class, started()).setup().get();
        await("the page", () -> shadowOf(proxy).peekNextStartedActivity() != null);
        BTWebViewActivity page = Robolectric.buildActivity(BTWebViewActivity.class, shadowOf(proxy).getNextStartedActivity()).setup().get();

        StandInUsers.clickItem(page, R.drawable.icon_menu);
        clickable(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                page.getString(R.string.label_follow)).performClick();
        Robolectric.buildActivity(BTWebViewPostProxy.class, shadowOf(page).getNextStartedActivityForResult().intent).setup();
        await("the account followed", () -> followed() == 1);
        assertEquals("Daily News", ((TextView) openList().getAdapter().getView(0, null, null).findViewById(R.id.nameID)).getText().toString());
    }
}
