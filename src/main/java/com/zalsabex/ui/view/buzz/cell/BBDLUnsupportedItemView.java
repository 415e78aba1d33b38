/*
 * Fallback row for a daily-life item whose media this screen does not display; after the shared
 * binding it fills the description with a fixed unsupported label.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

final class BBDLUnsupportedItemView extends BBDLBaseDailyItemView {

    /**
     * Looked up after the superclass constructor has built the layout.
     */
    TextView descriptionView = (TextView)findViewById(R.id.dl_item_desc);

    public BBDLUnsupportedItemView(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public final void bind() {
        super.bind();
        this.descriptionView.setText(ResourceUtils.getString(R.string.label_buzz_media_item_unsupported));
    }
}
