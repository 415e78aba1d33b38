/*
 * Edit field that attaches an EmojiTextWatcher in every constructor when
 * PlayServicesUtil.isSdkAtLeast16() returns false, and intercepts paste from the context menu.
 * When ClipboardHelper holds a current item but reports an empty clipboard, the paste first fires
 * the chat session clipboard with null. It is then passed to the base widget only if the helper's
 * current tag is 0; otherwise it is swallowed and false is returned.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.device.PlayServicesUtil;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.session.ClipboardHelper;
import com.ixtefen.android.widget.BEditText;

public class BTEmojiEditText extends BEditText
{
    public BTEmojiEditText(Context context)
    {
        super(context);
        addEmojiWatcher();
	}

	public BTEmojiEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		addEmojiWatcher();
	}

	public BTEmojiEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		addEmojiWatcher();
	}
	
	private void addEmojiWatcher()
    {
        if (!PlayServicesUtil.isSdkAtLeast16()) addTextChangedListener(new EmojiTextWatcher(this));
    }

	@Override
    public boolean onTextContextMenuItem(int id)
    {
        boolean result = true;
        switch (id)
        {
            // Cut is not intercepted: result stays true, so the base widget handles it as usual.
            case android.R.id.cut:
            {
                break;
            }
            case android.R.id.paste:
            {
            	boolean pasteFromBTem = 
            			ClipboardHelper.getInstance().getCurrentItem() != null &&
            			ClipboardHelper.getInstance().isClipboardEmpty();
            	
            	// Defaults to true so an ordinary paste from the system clipboard goes through
            	// unchanged.
            	boolean isBtemType = true;
            	if (pasteFromBTem)
            	{
                    ChatSessionManager.getInstance().getClipboard().fire((Object) null);
					isBtemType = (ClipboardHelper.getInstance().getCurrentTag() == 0);
            	}
            	
            	// The paste is handed on only when the current tag is 0
            	result = isBtemType;
                break;

            }
        }
        // Short-circuit: the base handler runs only while result is still true, so a rejected
        // paste never reaches it, and false from the base handler also makes the method return
        // false.
        if (!result || !super.onTextContextMenuItem(id))
        {
            result = false;
        }

        return result;
    }
	
}
