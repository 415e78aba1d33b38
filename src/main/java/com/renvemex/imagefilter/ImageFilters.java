package com.renvemex.imagefilter;

import android.graphics.Bitmap;

/**
 * The photo filters by index: 0 Normal (the picture as it is), 1 Contrast, 2 Greenish, 3 Vintage,
 * 4 Light, 5 Sunset, 6 Sepia, 7 Enhance, 8 Morning. Each maps every pixel through a colour matrix
 * (rows R, G, B: three factors and an offset); Vintage also darkens the corners.
 */
public final class ImageFilters {
    public static final int FILTER_COUNT = 9;

    private static final float[][] MATRICES = {
            null,
            // Contrast: 1.3 around mid grey
            {1.3f, 0, 0, -38.4f, 0, 1.3f, 0, -38.4f, 0, 0, 1.3f, -38.4f},
            // Greenish
            {0.85f, 0.1f, 0, 0, 0.05f, 1.1f, 0.05f, 10, 0, 0.1f, 0.85f, 0},
            // Vintage: faded warm grey
            {0.6f, 0.3f, 0.1f, 30, 0.2f, 0.6f, 0.1f, 20, 0.2f, 0.3f, 0.4f, 10},
            // Light
            {0.9f, 0, 0, 45, 0, 0.9f, 0, 45, 0, 0, 0.9f, 45},
            // Sunset: warm
            {1.2f, 0.05f, 0, 10, 0, 1.0f, 0, 0, 0, 0, 0.75f, 0},
            // Sepia
            {0.393f, 0.769f, 0.189f, 0, 0.349f, 0.686f, 0.168f, 0, 0.272f, 0.534f, 0.131f, 0},
            // Enhance: more saturation and a little contrast
            {1.436f, -0.393f, -0.043f, -5, -0.107f, 1.150f, -0.043f, -5, -0.107f, -0.393f, 1.500f, -5},
            // Morning: cool and bright
            {0.95f, 0, 0, 5, 0, 1.02f, 0, 12, 0, 0, 1.15f, 20},
    };

    private ImageFilters() {
    }

    /**
     * A new bitmap with the filter applied; filter 0 or an unknown index gives the source itself.
     */
    public static Bitmap applyFilter(Bitmap source, int filter) {
        if (source == null || filter <= 0 || filter >= MATRICES.length) {
            return source;
        }
        float[] m = MATRICES[filter];
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean vignette = filter == 3;
        float cx = width / 2f;
        float cy = height / 2f;
        float maxDistance = cx * cx + cy * cy;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int color = pixels[i];
                int r = (color >> 16) & 0xff;
                int g = (color >> 8) & 0xff;
                int b = color & 0xff;
                float scale = 1f;
                if (vignette) {
                    float dx = x - cx;
                    float dy = y - cy;
                    scale = 1f - 0.5f * (dx * dx + dy * dy) / maxDistance;
                }
                int nr = clamp((m[0] * r + m[1] * g + m[2] * b + m[3]) * scale);
                int ng = clamp((m[4] * r + m[5] * g + m[6] * b + m[7]) * scale);
                int nb = clamp((m[8] * r + m[9] * g + m[10] * b + m[11]) * scale);
                pixels[i] = (color & 0xff000000) | (nr << 16) | (ng << 8) | nb;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(float value) {
        return value < 0 ? 0 : (value > 255 ? 255 : (int) value);
    }
}
