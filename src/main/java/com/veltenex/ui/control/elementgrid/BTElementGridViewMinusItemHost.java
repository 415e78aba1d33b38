package com.veltenex.ui.control.elementgrid;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import com.zalsabex.DrawableResourceIds;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BButton;

/**
 * The grid's minus button cell; a tap runs clickListener.
 */
public class BTElementGridViewMinusItemHost implements GridElement {

    public View.OnClickListener clickListener;

    @Override
    public View getView(Context context) {
        return new BTElementGridMinusItemView(this, context);
    }

    @Override
    public void enterDeleteMode() {
    }

    @Override
    public void leaveDeleteMode() {
    }

    public static class BTElementGridMinusItemView extends RelativeLayout {
        final BTElementGridViewMinusItemHost host;
        private BButton button;

        public BTElementGridMinusItemView(BTElementGridViewMinusItemHost host, Context context) {
            super(context);
            this.host = host;
            this.button = new BButton(context);
            this.button.setBackgroundDrawable(ResourceUtils.getDrawable(DrawableResourceIds.chat_settings_remove_btn));
            ScreenDensity.getInstance();
            // 60 dp square button, centred.
            int size = ScreenDensity.dpToPx(60);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.addView(this.button, layoutParams);
            // The listener is read once here. A null listener leaves the button without one, and a
            // later change to host.clickListener is not picked up.
            if(this.host.clickListener != null) {
                this.button.setOnClickListener(this.host.clickListener);
            }
        }
    }
}
