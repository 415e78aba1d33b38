/*
 * Update-text row whose text is the message content passed through
 * MessageContentParser.parseRawContent, computed once and kept in the inherited text field.
 */
package com.zalsabex.ui.view.chat.cell.update;

import com.veltenex.cache.ChatItem;
import com.veltenex.session.MessageContentParser;

public class ContentTextCell extends UpdateTextCell {

    @Override
    protected final String getText() {
        if (this.text == null) {
            ((ChatItem) m_data).getContent();
            this.text = MessageContentParser.parseRawContent(((ChatItem) m_data).getContent());
        }
        return this.text;
    }

}
