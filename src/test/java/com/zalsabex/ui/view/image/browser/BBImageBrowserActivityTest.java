package com.zalsabex.ui.view.image.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zalsabex.StandInUsers.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import Auth.Buddy.C2S.ChatInfo2$Builder;
import LocalApp.AuthCache.LocalMediaNetInfo$Builder;

import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;
import com.veltenex.config2.AppConfig;
import com.veltenex.imagecache.DownloadManager;
import com.veltenex.prefs.GifUtils;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.model.MediaRecord;
import com.veltenex.model.TransferMedia;
import com.veltenex.session.ChatManager;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.ui.control.BBPinchImageView;
import com.veltenex.util.ResourceUtils;
import com.zalsabex.R;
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
import java.io.File;

import stubserver.file.FileServer;

/** The pictures B sent in a buddy chat, paged through in the chat image browser. */
@RunWith(RobolectricTestRunner.class)
public class BBImageBrowserActivityTest {
    private StandInUsers users;
    private FileServer files;

    @Before
    public void setUp() throws Exception {
        files = new FileServer().start(0);
        AppConfig.fileStoreHost = files.getAddress();
        users = new StandInUsers();
        users.loginB("6591230021", "Bob");
        users.loginA("6591230022", "Alice");
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
        files.stop();
    }

    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private void pictureFromB(long msgId, String name) throws Exception {
        byte[] message = new LocalMediaNetInfo$Builder().Path(name).Thumb(ByteString.of(jpeg(4, 4))).build().toByteArray();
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

    /** Opens the browser on the first picture of B's chat, as the chat screen does on a tap. */
    private View browse(int pictures) throws Exception {
        await("the pictures", () -> ChatManager.getInstance().getMessages(users.userB).size() == pictures);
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
        return activity.getWindow().getDecorView();
    }

    @Test
    public void theBrowserPagesThroughTheChatsPicturesNewestFirst() throws Exception {
        pictureFromB(910001L, "picture-one");
        pictureFromB(910002L, "picture-two");
        View root = browse(2);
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

    /** The page fetches the full picture from the file server; saving puts that picture in the album. */
    @Test
    public void theShownPictureIsFetchedAndSavedToTheAlbum() throws Exception {
        byte[] picture = jpeg(40, 30);
        assertTrue(DownloadManager.getInstance().uploadSync("picture-full", picture));
        pictureFromB(910003L, "picture-full");
        View root = browse(1);
        final BBImageBrowserView browser = find(root, BBImageBrowserView.class, null);
        final BBPinchImageView page = find(browser.mViewPager, BBPinchImageView.class, null);
        await("the full picture", () -> {
            Drawable shown = page.getDrawable();
            return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 40;
        });

        browser.popupMenuListener.onMenuItemClick(1);
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                ResourceUtils.getString(R.string.album_default_name));
        assertArrayEquals(picture, GifUtils.readFile(new File(album, "picture-full.jpg").getPath()));
        assertArrayEquals(picture, GifUtils.readFile(ImagePathResolver.getInstance().getImageFile("picture-full")));
    }
}
