package com.renvemex.imagefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ImageFiltersTest {

    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                bitmap.setPixel(x, y, Color.argb(255, 40 + 50 * x, 200 - 40 * y, 90));
            }
        }
        return bitmap;
    }

    @Test
    public void eachNamedFilterChangesThePixelsAndNormalKeepsThem() {
        Bitmap source = picture();
        assertSame(source, ImageFilters.applyFilter(source, 0));
        Set<Integer> results = new HashSet<Integer>();
        for (int filter = 1; filter < ImageFilters.FILTER_COUNT; filter++) {
            Bitmap filtered = ImageFilters.applyFilter(source, filter);
            assertEquals(4, filtered.getWidth());
            assertNotEquals("filter " + filter, source.getPixel(1, 1), filtered.getPixel(1, 1));
            results.add(filtered.getPixel(1, 1));
        }
        assertEquals(ImageFilters.FILTER_COUNT - 1, results.size());

        // Sepia of (90, 160, 90): r = .393*90 + .769*160 + .189*90 = 175, g = 156, b = 121.
        int sepia = ImageFilters.applyFilter(source, 6).getPixel(1, 1);
        assertEquals(Color.rgb(175, 156, 121), sepia);
        assertEquals(255, Color.alpha(sepia));
    }
}
