/*
 * Transparent dialog with a loading image that spins on a 600 ms animation. LoadingInterpolator
 * splits each turn into six jumps of about 100 ms.
 */
package com.veltenex.ui.control;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zalsabex.AnimResources;
import com.zalsabex.Layout2;
import com.zalsabex.R;

public final class LoadingDialog extends Dialog {
    private final Animation spinAnimation;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_transparent);
        this.spinAnimation = AnimationUtils.loadAnimation(context, AnimResources.progress_anim);
        this.spinAnimation.setDuration(600);
        this.spinAnimation.setInterpolator(new LoadingInterpolator(this));
        // The content view must be set before findViewById, which looks up the loading image
        // inside it.
        setContentView(Layout2.operation_view);
        ((ImageView) findViewById(R.id.loading_image)).startAnimation(this.spinAnimation);
    }
}
