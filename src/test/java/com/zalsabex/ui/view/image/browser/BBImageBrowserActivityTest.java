package com.zalsabex.ui.view.image.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.zalsabex.StandInUsers.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import Auth.Buddy.C2S.ChatInfo2$Builder;
import LocalApp.AuthCache.LocalMediaNetInfo$Builder;

import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.model.MediaRecord;
import com.veltenex.model.TransferMedia;
import com.veltenex.session.ChatManager;
import com.veltenex.ui.control.BBImageBrowserImageView;
import com.zalsabex.StandInUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.List;

/** The pictures B sent in a buddy chat, paged through in the chat image browser. */
@RunWith(RobolectricTestRunner.class)
public class BBImageBrowserActivityTest {
    private StandInUsers users;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        users.loginB("6591230021", "Bob");
        users.loginA("6591230022", "Alice");
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    private void pictureFromB(long msgId, String name) throws Exception {
        ByteArrayOutputStream thumb = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, thumb);
        byte[] message = new LocalMediaNetInfo$Builder().Path(name).Thumb(ByteString.of(thumb.toByteArray())).build().toByteArray();
        users.clientB.send(new TcpPacket(129, new ChatInfo2$Builder().UserId(users.userA).MsgId(msgId).type(0)
                .MetaTag("img").Message(ByteString.of(message)).build().toByteArray()));
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(String.valueOf(((TextView) root).getText())))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theBrowserPagesThroughTheChatsPicturesNewestFirst() throws Exception {
        pictureFromB(910001L, "picture-one");
        pictureFromB(910002L, "picture-two");
        await("both pictures", () -> ChatManager.getInstance().getMessages(users.userB).size() == 2);
        MediaRecord tapped = ChatManager.getInstance().getMessages(users.userB).get(0);
        TransferMedia media = new TransferMedia();
        media.setImageName(tapped.getImageId());
        media.setThumbName(tapped.getThumbId());
        media.setTimestamp(tapped.getCreateTime());

        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        BBImageBrowserActivity.show(chat, AvatarUrls.chatKey(users.userB), media);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        BBImageBrowserActivity activity = Robolectric.buildActivity(BBImageBrowserActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        BBImageBrowserView browser = find(root, BBImageBrowserView.class, null);

        // the tapped picture, the older one, is the last page
        assertEquals(2, browser.getTotalItemCount());
        assertEquals("picture-one", ((TransferMedia) browser.getCurrentItem()).getImageName());
        assertNotNull(find(root, TextView.class, "2/2"));
        assertNotNull(find(browser.mViewPager, BBImageBrowserImageView.class, null));

        browser.mViewPager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals("picture-two", ((TransferMedia) browser.getCurrentItem()).getImageName());
        assertNotNull(find(root, TextView.class, "1/2"));
    }
}
