package com.veltenex.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

import com.veltenex.imagecache.ImageFileStore;

/**
 * An animated GIF: its frames drawn in turn, looping, scaled to the drawable's bounds.
 */
public class GifDrawable extends Drawable {
    private final Movie movie;
    private final long start = SystemClock.uptimeMillis();

    public GifDrawable(byte[] data) throws IOException {
        this.movie = Movie.decodeByteArray(data, 0, data.length);
        if (this.movie == null) {
            throw new IOException("not a GIF");
        }
    }

    public GifDrawable(File file) throws IOException {
        this(read(file));
    }

    private static byte[] read(File file) throws IOException {
        byte[] data = ImageFileStore.getInstance().readBytes(file.getPath());
        if (data == null) {
            throw new IOException("no file " + file);
        }
        return data;
    }

    @Override
    public void draw(Canvas canvas) {
        int duration = this.movie.duration();
        this.movie.setTime(duration > 0 ? (int) ((SystemClock.uptimeMillis() - this.start) % duration) : 0);
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        if (this.movie.width() > 0 && this.movie.height() > 0) {
            canvas.scale((float) getBounds().width() / this.movie.width(), (float) getBounds().height() / this.movie.height());
        }
        this.movie.draw(canvas, 0, 0);
        canvas.restore();
        if (duration > 0) {
            invalidateSelf();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return this.movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.movie.height();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
