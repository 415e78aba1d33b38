package com.veltenex.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.prefs.ImagePicker;
import com.veltenex.session.AvatarCache;
import com.veltenex.session.FileCacheManager;
import com.veltenex.ui.base.BBBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BBAvatarEditControlTest {

    @Test
    public void aPickedImageBecomesTheShownAvatarAndIsKeptInTheCache() throws Exception {
        FileCacheManager.getInstance().setInitialized(true);
        BBBaseActivity activity = Robolectric.buildActivity(BBBaseActivity.class).setup().get();
        BBAvatarEditControl control = new BBAvatarEditControl(activity);
        control.initView();

        File file = File.createTempFile("avatar", ".png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImagePicker.getInstance().notifyImageSelected(Uri.fromFile(file));

        long avatarId = control.getAvatarId();
        assertNotEquals(1L, avatarId);
        assertEquals(100, AvatarCache.getInstance().getSquareBitmap(avatarId).getWidth());
        assertEquals(300, AvatarCache.getInstance().getLargeBitmap(avatarId).getWidth());
        assertTrue(AvatarCache.getInstance().hasLarge(avatarId));
    }
}
