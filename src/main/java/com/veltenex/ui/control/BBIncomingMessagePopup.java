/*
 * Shows a one-line banner for an incoming chat message along the bottom of a given FrameLayout.
 * setInfo turns the message into a short label, and setText writes it after the sender name. show
 * adds the popup to the parent and hide removes it, with the shown flag keeping the two in step. A
 * tap fires the session's popup click event and posts a PopupUpdateTask to the main loop. After
 * detachParent, both show and hide do nothing.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.R;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.veltenex.data.message.ChatMessage;
import com.veltenex.data.message.ContactInfoMessage;
import com.veltenex.data.message.ImageMessage;
import com.veltenex.data.message.LocationMessage;
import com.veltenex.data.message.StickerMessage;
import com.veltenex.data.message.TextMessage;
import com.veltenex.data.message.VoiceNoteMessage;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.prefs.GifUtils;
import com.ixtefen.android.widget.BTextView;

public class BBIncomingMessagePopup extends LinearLayout implements View.OnClickListener
{
	/**
	 * The container this popup adds itself to; it is null after detachParent.
	 */
	private FrameLayout parentLayout;
	private ImageView icon;
	private TextView textView;
	
	/**
	 * True while the popup is a child of parentLayout. It keeps show from adding the view twice
	 * and hide from removing a view that is not there.
	 */
	private boolean shown;
	
	public BBIncomingMessagePopup(Context context, FrameLayout parentLayout)
	{
		super(context);
				
		this.parentLayout = parentLayout;
		setOrientation(HORIZONTAL);
		setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_common_popup_bg));
		setPadding(ConfigLimits.limit10, ConfigLimits.limit10, ConfigLimits.limit10, ConfigLimits.limit10);
		setClickable(true);
		setFocusable(true);
		setOnClickListener(this);
		
		icon = new ImageView(context);
		// The leading icon is the back-button drawable passed through GifUtils.getRotatedDrawable
		// with 270.
		icon.setImageDrawable(GifUtils.getRotatedDrawable(DrawableResourceIds.back_btn_left, 270));
		icon.setPadding(0, 0, ConfigLimits.limit10, 0);
		addView(icon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		textView = new BTextView(context);
		textView.setTextColor(Color.WHITE);
		textView.setSingleLine(true);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
	
	public final void show(int marginBottom)
	{
		// Android throws when a view that already has a parent is added again, so the flag stops a
		// second add.
		if(parentLayout != null && !shown)
		{
			shown = true;
			
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.BOTTOM;
			// Places the banner marginBottom pixels above the bottom edge of the parent, spanning
			// its full width.
			params.bottomMargin = marginBottom;
			parentLayout.addView(this, params);
		}
	}
	
	public final void hide()
	{
		if(parentLayout != null && shown)
		{
			shown = false;
			
			parentLayout.removeView(this);
		}
	}
	
	public Boolean getIsShown()
	{
		return shown;
	}
	
	public void setText(String title, String text)
	{
		// Produces text such as "Sender : [label]". The text view is single line and cut with an
		// ellipsis at the end.
		textView.setText(title + " : " + text);
	}
	
	public final void detachParent()
	{
		parentLayout = null;
	}
	
	@Override
	public void onClick(View view)
	{
		// The event carries no payload; what the tap means is left to its listeners.
		ChatSessionManager.getInstance().getPopupClickEvent().fire(null);
		MainLoop.getInstance().post(new PopupUpdateTask(this));
	}
	
	public void setInfo(String senderName, ChatMessage message)
	{
		String messageLabel = "";

		// Whisper mode is checked first, so a whispered text or image shows only the whisper label
		// and never its content.
		if (message.inWhisperMode())
		{
			messageLabel = "[" + ResourceUtils.getString(R.string.label_whisper) + "]";
		}
		else if (message instanceof TextMessage)
		{
			messageLabel = ((TextMessage) message).getText();
		}
		else if (message instanceof ContactInfoMessage)
		{
			messageLabel = "[" + ResourceUtils.getString(R.string.text_chat_history_contact_info) + "]";
		}
		else if (message instanceof ImageMessage)
		{
			// Image messages whose type is "doodle" get their own label; every other type is
			// labelled as an image.
			String payload = ((ImageMessage) message).getImageInfo().getType();
			
			if (payload.equals("doodle"))
			{
				messageLabel = "[" + ResourceUtils.getString(R.string.text_chat_history_doodle) + "]";
			}
			else
			{
				messageLabel = "[" + ResourceUtils.getString(R.string.text_chat_history_image) + "]";
			}
		}
		else if (message instanceof LocationMessage)
		{
			messageLabel = "[" + ResourceUtils.getString(R.string.title_location) + "]";
		}
		else if (message instanceof StickerMessage)
		{
			messageLabel = "[" + ResourceUtils.getString(R.string.text_chat_history_sticker) + "]";
		}
		else if (message instanceof VoiceNoteMessage)
		{
			messageLabel = "[" + ResourceUtils.getString(R.string.text_chat_history_voice_note) + "]";
		}
		else
		{
			// Any message class not matched above gets the generic message label.
			messageLabel = "[" + ResourceUtils.getString(R.string.bt_message) + "]";
		}
		
		setText(senderName, messageLabel);
	}
}
