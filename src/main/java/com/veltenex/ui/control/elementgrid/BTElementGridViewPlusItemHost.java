package com.veltenex.ui.control.elementgrid;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import com.zalsabex.DrawableResourceIds;
import com.veltenex.ui.control.BBUserGridItemView;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BButton;

/**
 * The grid's plus button cell; a tap runs clickListener.
 */
public class BTElementGridViewPlusItemHost implements GridElement {

    public View.OnClickListener clickListener;

    @Override
    public View getView(Context context) {
        return new BTElementGridAddItemView(this, context);
    }

    @Override
    public void enterDeleteMode() {
    }

    @Override
    public void leaveDeleteMode() {
    }

    public static class BTElementGridAddItemView extends RelativeLayout {
        final BTElementGridViewPlusItemHost host;
        private BButton button;

        public BTElementGridAddItemView(BTElementGridViewPlusItemHost host, Context context) {
            super(context);
            this.host = host;
            this.button = new BButton(context);
            this.button.setBackgroundDrawable(ResourceUtils.getDrawable(DrawableResourceIds.chat_settings_add_btn));
            // Avatar-sized button, aligned to the top and centred horizontally,
            // matching the user grid items.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(BBUserGridItemView.AVATAR_SIZE, BBUserGridItemView.AVATAR_SIZE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.addView(this.button, layoutParams);
            // The listener is read once here. A null listener leaves the button without one, and later
            // changes are not picked up.
            if(this.host.clickListener != null) {
                this.button.setOnClickListener(this.host.clickListener);
            }
        }
    }
}
