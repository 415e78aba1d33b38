/*
 * Invite row that opens a popup menu of sharing channels when tapped and starts the chosen one.
 * onClick stores the context in contextRef before anything else, because isTwitterInstalled and
 * the menu listener both read it. The anchor view comes from viewRef, which createUI and
 * onBindData refresh. Menu items carry string keys that menuListener switches on. The Facebook
 * entry is delegated to ChatSessionManager, while SMS, email and Twitter are started as intents.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ShareCell extends ContactCell {
	
	/**
	 * Converted from dp once, at class initialization.
	 */
	protected final static int padding = ScreenDensity.getInstance().dpToPx(5);

	@Override
	public final boolean isRightView(View view) {
		return view instanceof ShareView;
	}

	@Override
	public final View createUI(Context context) {
		ShareView view = new ShareView(this, context);
		viewRef = new WeakReference<View>(view);
		return view;
	}
	
	/**
	 * Weak references, so the cell does not keep a row view or an activity alive. Their get()
	 * returns null once the referent is collected.
	 */
	WeakReference<View> viewRef;
	WeakReference<Context> contextRef;
	
	@Override
	public final void onClick(Context context) {
		contextRef = new WeakReference<Context>(context);
		PopupMenu menu = new PopupMenu(context, ResourceUtils.getString(R.string.label_tell_a_friend));
		menu.addItemWithIcon(R.string.bt_facebook, -999, "k.fb");
		// The Twitter entry is listed only when some ACTION_SEND handler comes from a package
		// starting with com.twitter.android.
		if (isTwitterInstalled())
		{
			menu.addItemWithIcon(R.string.bt_twitter, -999, "k.tw");			
		}
		menu.addItemWithIcon(R.string.bt_sms, -999, "k.sms");
		menu.addItemWithIcon(R.string.bt_email, -999, "k.em");
		
		menu.setCallback(menuListener);
		menu.buildFullscreenLayout();
		menu.showAt(viewRef.get());
	}
	
	@Override
	public final void onBindData(View view) {
		viewRef = new WeakReference<View>(view);
	}

	@Override
	public final int getItemViewType() {
		return 7;
	}
	
	MenuItemSelectionListener menuListener = new MenuItemSelectionListener() {
		@Override
		public final void onMenuItemClick(Object action) {
			String cmd = (String) action;
			switch (cmd) {
			case "k.sms":
			{
				
				// The invite text goes in the sms_body extra of an ACTION_VIEW on an empty sms:
				// URI, shown through a chooser.
				Uri smsUri = Uri.parse("sms:");
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsUri);
				sendIntent.putExtra("sms_body", ResourceUtils.getString(R.string.text_invite_join_zalsabex_message));
				contextRef.get().startActivity(Intent.createChooser(sendIntent,  ResourceUtils.getString(R.string.title_send_email)));
				break;
			}
			case "k.em":
			{
				// Email goes through ACTION_SEND with the message/rfc822 type and a chooser. The
				// subject and body text come from string resources.
				Intent Email = new Intent(Intent.ACTION_SEND);
				Email.setData(Uri.fromParts("mailto", "", null));
				Email.setType("message/rfc822");
				Email.putExtra(Intent.EXTRA_SUBJECT,  ResourceUtils.getString(R.string.LANGUAGE_APP_NAME_DASHBOARD));
				Email.putExtra(Intent.EXTRA_TEXT, ResourceUtils.getString(R.string.title_invite_join_zalsabex) + "\nhttp://chatapp.example");
				contextRef.get().startActivity(Intent.createChooser(Email,  ResourceUtils.getString(R.string.title_send_email)));
				break;
			}
			case "k.fb":
			{
				ChatSessionManager.getInstance().getFacebookShare().fire(null);
				break;
			}
			case "k.tw":
			{
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_TEXT, ResourceUtils.getString(R.string.title_invite_join_zalsabex) + "\nhttp://chatapp.example");
				intent.setType("*/*");
				// Same package-prefix scan as isTwitterInstalled, but the first match also becomes
				// the explicit target class. With no match, nothing is started.
				List<ResolveInfo> resInfo = contextRef.get().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
				boolean found = false;
				for (ResolveInfo info : resInfo)
				{
					if (info.activityInfo.packageName.startsWith("com.twitter.android"))
					{
						intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
						found = true;
						break;
					}
				}
				if(found)
				{
					contextRef.get().startActivity(intent);				
				}
				break;
			}
			}
		}
	};
	
	/**
	 * Queries every activity that handles ACTION_SEND for any type and returns true at the first
	 * whose package name starts with the Twitter prefix. contextRef must already be set.
	 */
	private boolean isTwitterInstalled()
	{
		PackageManager pm = contextRef.get().getPackageManager();
		Intent intent = new Intent(Intent.ACTION_SEND);

		intent.setType("*/*");
		List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo info : resInfo)
		{
			if (info.activityInfo.packageName.startsWith("com.twitter.android"))
			{
				return true;
			}
		}
		return false;		
	}
	
}
