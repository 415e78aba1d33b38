package com.veltenex.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.veltenex.config2.AppConfig;
import com.veltenex.model.AvatarImage;
import com.veltenex.prefs.ImagePicker;
import com.veltenex.session.AvatarCache;
import com.veltenex.session.AvatarUploader;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.ui.base.BBBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.file.FileServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileAvatarUploadTest {
    private FileServer server;
    private final List<String> outcome = new ArrayList<String>();

    @Before
    public void startServer() throws Exception {
        server = new FileServer().start(0);
        AppConfig.fileStoreHost = server.getAddress();
        AppConfig.counter = 4711;
        FileCacheManager.getInstance().setInitialized(true);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private Uri picture() throws Exception {
        File file = File.createTempFile("avatar", ".png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private void runUntil(int size) throws InterruptedException {
        for (int i = 0; i < 1000 && outcome.size() < size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPickedAvatarIsUploadedAndItsThumbnailReadBackFromTheCache() throws Exception {
        BBBaseActivity activity = Robolectric.buildActivity(BBBaseActivity.class).setup().get();
        BBProfileImagesControl control = new BBProfileImagesControl(activity);
        control.showAvatarPicker();
        control.editIndex = -2;
        ImagePicker.getInstance().notifyImageSelected(picture());

        assertEquals(1, control.getAvatarImages().size());
        AvatarImage added = control.getAvatarImages().get(0);
        assertTrue(added.needsUpload);
        assertEquals(MyInfoManager.getInstance().getUserIdValue(), (added.id >> 8) & 0xFFFFFFFFL);

        AvatarUploader.getInstance().upload(Collections.singletonList(added.id), new Runnable() {
            public void run() {
                outcome.add("uploaded");
            }
        }, new Runnable() {
            public void run() {
                outcome.add("failed");
            }
        });
        runUntil(1);
        assertEquals("[uploaded]", outcome.toString());
        assertNotNull(server.getFile(String.valueOf(added.id)));
        assertNotNull(server.getFile(added.id + "-large"));

        // Another device: nothing local, the thumbnail comes from the file server into the cache.
        AvatarCache.getInstance().evict(added.id);
        assertFalse(AvatarCache.getInstance().hasSquare(added.id));
        assertNotNull(AvatarCache.getInstance().decodeSquare(added.id));
        Bitmap thumbnail = AvatarCache.getInstance().getSquareBitmap(added.id);
        assertEquals(100, thumbnail.getWidth());
    }

    @Test
    public void anAvatarMissingFromTheCacheFailsTheUpload() throws Exception {
        AvatarUploader.getInstance().upload(Collections.singletonList(777L << 8), new Runnable() {
            public void run() {
                outcome.add("uploaded");
            }
        }, new Runnable() {
            public void run() {
                outcome.add("failed");
            }
        });
        runUntil(1);
        assertEquals("[failed]", outcome.toString());
    }
}
