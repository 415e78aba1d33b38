package com.veltenex.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import com.veltenex.config.BBITransferable;
import com.veltenex.config2.AppConfig;
import com.veltenex.prefs.GifUtils;
import com.veltenex.ui.base.EditSuccessCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.file.FileServer;

@RunWith(RobolectricTestRunner.class)
public class ImageUploaderTest {
    private FileServer server;
    private final Object[] result = new Object[2];

    @Before
    public void startServer() throws Exception {
        server = new FileServer().start(0);
        AppConfig.fileStoreHost = server.getAddress();
        AppConfig.counter = 4711;
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private Uri picture() throws Exception {
        File file = File.createTempFile("clip", ".png");
        Bitmap bitmap = Bitmap.createBitmap(640, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private void importInto(Uri uri) throws InterruptedException {
        ClipboardHelper.getInstance().importImage(uri, "holiday", new EditSuccessCallback() {
            @Override
            public void run(int code, Object data) {
                result[0] = code;
                result[1] = data;
            }
        }, 2);
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anImportedPictureIsUploadedWithItsThumbnailAndWaitsToBeSent() throws Exception {
        importInto(picture());
        assertEquals(0, result[0]);
        assertEquals("holiday", ClipboardHelper.getInstance().getPendingLabel());
        String[] names = ((BBITransferable) ClipboardHelper.getInstance().getPendingItem()).toTransferString().split(";");

        byte[] image = server.getFile(names[0]);
        Bitmap uploaded = BitmapFactory.decodeByteArray(image, 0, image.length);
        assertEquals(640, uploaded.getWidth());
        byte[] thumb = server.getFile(names[1]);
        assertTrue(thumb.length <= 7000);
        assertEquals(160, BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getWidth());
        assertArrayEquals(image, GifUtils.readFile(ImagePathResolver.getInstance().getImageFile(names[0])));
    }
}
