package com.zalsabex.ui.view.boarding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veltenex.session.ImagePathResolver;

/**
 * The ad: its title image above its body image, both read from the files the splash screen
 * downloaded. The ad is ready once both could be read; a tap leaves it.
 */
final class AdsView extends LinearLayout implements View.OnClickListener {
    private final BTAdsActivity activity;

    AdsView(Context context, BTAdsActivity activity) {
        super(context);
        this.activity = activity;
        setOrientation(VERTICAL);
        Bitmap title = BitmapFactory.decodeFile(ImagePathResolver.getInstance().getWebFile(activity.imageTitle));
        Bitmap body = BitmapFactory.decodeFile(ImagePathResolver.getInstance().getWebFile(activity.imageBody));
        addImage(context, title, LayoutParams.WRAP_CONTENT, 0f);
        addImage(context, body, 0, 1f);
        activity.adReady = title != null && body != null;
        setOnClickListener(this);
    }

    private void addImage(Context context, Bitmap bitmap, int height, float weight) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        }
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, height, weight));
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
