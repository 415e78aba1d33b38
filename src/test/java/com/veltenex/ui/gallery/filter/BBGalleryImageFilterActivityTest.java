package com.veltenex.ui.gallery.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.renvemex.imagefilter.controls.BBImageFilterControl;
import com.veltenex.session.FileCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BBGalleryImageFilterActivityTest {

    private static void collect(View root, List<FilterItemView> cells) {
        if (root instanceof FilterItemView) {
            cells.add((FilterItemView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), cells);
            }
        }
    }

    @Test
    public void theChosenFilterIsSavedIntoANewPicture() throws Exception {
        FileCacheManager.getInstance().setInitialized(true);
        File source = File.createTempFile("filter", ".png");
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(90, 160, 90));
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent intent = new Intent().putExtra("image_path", source.getPath());
        BBGalleryImageFilterActivity activity = Robolectric.buildActivity(BBGalleryImageFilterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<FilterItemView> cells = new ArrayList<FilterItemView>();
        collect(activity.getWindow().getDecorView(), cells);
        assertTrue(cells.size() > 6);
        cells.get(6).performClick();
        BBImageFilterControl preview = (BBImageFilterControl) activity.findViewById(com.zalsabex.R.id.image);
        for (int i = 0; i < 500 && preview.isBusy(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(com.zalsabex.R.id.save).performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String filtered = shadowOf(activity).getResultIntent().getStringExtra("filtered_image_path");
        assertNotEquals(source.getPath(), filtered);
        byte[] bytes = Files.readAllBytes(new File(filtered).toPath());
        int pixel = BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(32, 32);
        assertNotEquals(picture.getPixel(32, 32), pixel);
    }

    @Test
    public void aNewPictureStaysWhenTheFilterOfTheOldOneFinishes() throws Exception {
        BBImageFilterControl preview = new BBImageFilterControl(RuntimeEnvironment.getApplication());
        preview.setImageBitmap(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        preview.setFilter(6);
        Bitmap next = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        preview.setImageBitmap(next);
        for (int i = 0; i < 500 && preview.isBusy(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertSame(next, ((BitmapDrawable) preview.getDrawable()).getBitmap());
    }

    @Test
    public void aFilterStoppedBeforeItsResultRunsAgainWhenChosenAgain() throws Exception {
        BBImageFilterControl preview = new BBImageFilterControl(RuntimeEnvironment.getApplication());
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        preview.setImageBitmap(picture);
        preview.setFilter(6);
        preview.stop();
        preview.setFilter(6);
        for (int i = 0; i < 500 && preview.isBusy(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotSame(picture, ((BitmapDrawable) preview.getDrawable()).getBitmap());
    }
}
