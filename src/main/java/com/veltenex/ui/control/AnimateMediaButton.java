/*
 * An image button that stops taking clicks while a view animation runs. When the animation ends,
 * it clears it, becomes clickable again and swaps its picture to one of two drawables chosen by
 * the reset flag.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsabex.DrawableResourceIds;
import com.veltenex.util.ResourceUtils;

public class AnimateMediaButton extends ImageView {

    private boolean reset;

    public AnimateMediaButton(Context context) {
        super(context);
    }

    public AnimateMediaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimateMediaButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        // Blocks repeated taps while the animation is still running.
        this.setClickable(false);
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        this.clearAnimation();
        this.setClickable(true);
        // reset true restores the media button drawable; false shows the rotated plus drawable.
        if (this.reset) {
            this.setImageDrawable(ResourceUtils.getDrawable(
                    DrawableResourceIds.zalsabex_chat_view_media_btn));
        } else {
            this.setImageDrawable(ResourceUtils.getDrawable(
                    DrawableResourceIds.plus_btn_rotated));
        }
    }

    /**
     * Read only in onAnimationEnd, so it must be set before the animation finishes.
     */
    public void setReset(boolean reset) {
        this.reset = reset;
    }
}
