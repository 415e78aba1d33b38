package com.zalsabex.ui.view.buzz.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.session.FileCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BTDoodleActivityTest {

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aStrokeIsExportedIntoTheSavedPicture() throws Exception {
        FileCacheManager.getInstance().setInitialized(true);
        File out = File.createTempFile("doodle", ".jpg");
        Intent intent = new Intent().putExtra("image_uri_intent", Uri.fromFile(out).toString());
        BTDoodleActivity activity = Robolectric.buildActivity(BTDoodleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View doodle = activity.findViewById(R.id.doodle_view);
        assertTrue(doodle.getWidth() > 120 && doodle.getHeight() > 120);

        // A horizontal stroke along y = 60 from x = 20 to x = 110.
        touch(doodle, MotionEvent.ACTION_DOWN, 20, 60);
        for (int x = 30; x <= 110; x += 10) {
            touch(doodle, MotionEvent.ACTION_MOVE, x, 60);
        }
        touch(doodle, MotionEvent.ACTION_UP, 110, 60);
        assertTrue(activity.findViewById(R.id.doodle_undo).isEnabled());

        activity.findViewById(R.id.doodle_done).performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Uri.fromFile(out), shadow.getResultIntent().getData());

        byte[] jpeg = Files.readAllBytes(out.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(doodle.getWidth(), saved.getWidth());
        int onStroke = saved.getPixel(60, 60);
        int offStroke = saved.getPixel(60, 100);
        assertTrue(Color.red(onStroke) < 60 && Color.green(onStroke) < 60 && Color.blue(onStroke) < 60);
        assertNotEquals(onStroke, offStroke);
    }
}
