/*
 * Base row for update notices shown as a single styled line of text. getText builds the text once
 * and keeps it in text. onBindData then applies it with the color, a fixed size of 12 and the
 * background, which subclasses can replace by overriding getTextColor and getBackgroundRes. The
 * check-in, plain and content cells override getText and share this binding.
 */
package com.zalsabex.ui.view.chat.cell.update;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.item.ChatItemCell;
import com.zalsabex.ui.view.chat.cell.view.BBUpdateTextItemUIView;
import com.veltenex.cache.ChatItem;
import com.veltenex.session.MessageContentParser;
import com.veltenex.util.ResourceUtils;

public class UpdateTextCell extends ChatItemCell {

    /**
     * Result of getText: null until the first call and never reset here, so a cell keeps its first
     * text.
     */
    protected String text;

    protected String getText() {
        if (this.text == null) {
            ChatItem item = (ChatItem) m_data;
            byte[] content = item.getContent();
            // Items tagged "screenshot.r" show the screenshot notice with the sender's display
            // name; all others parse the content bytes as update text.
            if ("screenshot.r".equals(item.getMetaTag())) {
                this.text = String.format(ResourceUtils.getString(R.string.s_screenshot),
                        item.getUserInfo().getDisplayName());
            } else {
                this.text = MessageContentParser.parseUpdateText(content);
            }
        }
        return this.text;
    }

    @Override
    public void onBindData(View targetView) {
        super.onBindData(targetView);
        BBUpdateTextItemUIView view = (BBUpdateTextItemUIView) targetView;
        view.setTitle(this.getText());
        view.setTitleColor(this.getTextColor());
        view.setTitleSize(12);
        view.setTextBackgroundResource(this.getBackgroundRes());
        // Passes null for all four drawables on every bind.
        view.setDrawable(null, null, null, null);
    }

    protected int getBackgroundRes() {
        return R.drawable.zalsabex_chat_update_item_bg;
    }

    protected int getTextColor() {
        return ResourceUtils.getColor(R.color.text_font_style_color);
    }

    @Override
    public View createUI(Context context) {
        return new BBUpdateTextItemUIView(context);
    }

    @Override
    public int getItemViewType() {
        return 11;
    }

    @Override
    public boolean isRightView(View targetView) {
        return (targetView instanceof BBUpdateTextItemUIView);
    }
}
