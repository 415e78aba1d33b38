/*
 * Update-text row whose text is the raw content bytes decoded with the platform default charset,
 * kept after the first call.
 */
package com.zalsabex.ui.view.chat.cell.update;

import com.veltenex.cache.ChatItem;

public class PlainTextCell extends UpdateTextCell {

    @Override
    protected final String getText() {
        if (this.text == null) {
            this.text = new String(((ChatItem) m_data).getContent());
        }
        return this.text;
    }

}
