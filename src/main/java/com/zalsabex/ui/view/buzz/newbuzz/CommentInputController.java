/*
 * Runs the popup comment box for the buzz list: bindViews inflates the input view into a focusable
 * popup, keyboard layout changes move the popup above the keyboard or dismiss it, and a touch
 * outside it posts a reload. Static helpers let the listener classes open the image browser, show
 * a copy menu or scroll to a post through the controller's list view. register and unregister
 * attach and detach one fixed set of listener objects on the chat bridge notifiers and the event
 * bus, and the registered flag they set decides whether keyboard changes are handled at all.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalsabex.R;
import com.zalsabex.buzz.ui.post.BTBuzzCommentView;
import com.zalsabex.ui.view.buzz.image.BBBuzzImageBrowserSimpleActivity;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.util.ConfigLimits;
import com.veltenex.model.RequestId;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.KeyboardUtil;
import com.veltenex.ui.control.PopupMenu;

import java.util.Iterator;

public final class CommentInputController {
	
	BBDailyLifeItemInfo itemInfo;
	int targetPosition;
	int anchorIndex;
	int selectedPosition = -1;
	
	RequestId userId;
	
	/**
	 * Set by register and cleared by unregister; while false, onKeyboardChanged returns at once.
	 */
	private boolean registered;
	
	BTEmojiEditText editText;
	
	PopupWindow popupWindow;
	
	View anchorView;
	
	private ImageButton sendButton;
	
	/**
	 * Taken from the constructor argument, or from AppConfig.channelId when the two-argument
	 * constructor is used.
	 */
	int mode;
	
	MenuItemClickListener copyMenuListener;
	
	CommentMenuHelper commentMenuHelper;
	
	/**
	 * Supplies the Context for every static helper and for the popup input view, so it must be set
	 * before bindViews runs.
	 */
	ListView listView;

	/**
	 * Finds where mediaInfo sits in its item's media list using equals, then opens the image
	 * browser on that item at that index. A media not found in the list opens at 0. For example,
	 * the third of four media gives index 2.
	 */
	static void openImageBrowser(CommentInputController controller, BBDailyMediaInfo mediaInfo) {
		BBDailyLifeItemInfo info = mediaInfo.getItemInfo();
		Iterator<BBDailyMediaInfo> iterator = info.getReadonlyMediaList().iterator();
		// Position of the media in its item, 0 when it is not found
		int index = 0;
		while(true) {
			if(!iterator.hasNext()) {
				index = 0;
				break;
			}
			if(iterator.next().equals(mediaInfo)) {
				break;
			}
			index++;
		}
		BBBuzzImageBrowserSimpleActivity.start(controller.listView.getContext(), info.getItemId(), index);
	}
	
	/**
	 * Shows a fullscreen popup menu over the list with one copy entry. The listener is kept in
	 * copyMenuListener and holds the text to act on.
	 */
	static void showCopyMenu(CommentInputController controller, String text) {
		PopupMenu menu = new PopupMenu(controller.listView.getContext());
		controller.copyMenuListener = new MenuItemClickListener(controller, text);
		menu.setCallback(controller.copyMenuListener);
		menu.addItemWithIcon(
				R.string.bt_copy, 
				-999, 
				Integer.valueOf(1004));
		menu.buildFullscreenLayout();
		menu.showAt(controller.listView);
	}
	
	static Context getContext(CommentInputController controller) {
		return controller.listView.getContext();
	}

	static Activity getActivity(CommentInputController controller) {
		// Throws ClassCastException when the list's Context is not an Activity.
		return (Activity) controller.listView.getContext();
	}

	/**
	 * Scrolls the list to the row of the post, when the list shows it.
	 */
	static void scrollToItem(CommentInputController controller, long itemId) {
		// Linear search over the list's item ids; only the first matching row is scrolled to, and
		// when no row matches nothing moves.
		for (int i = 0; i < controller.listView.getCount(); i++) {
			if (controller.listView.getItemIdAtPosition(i) == itemId) {
				controller.listView.smoothScrollToPosition(i);
				return;
			}
		}
	}
	
	/**
	 * listView is assigned before bindViews because bindViews reads its Context to inflate the
	 * input view.
	 */
	public CommentInputController(View anchorView, ListView listView, int mode) {
		this.listView = listView;
		bindViews(anchorView, listView);
		this.mode = mode;
	}
	
	public CommentInputController(View anchorView, ListView listView) {
		this.listView = listView;
		bindViews(anchorView, listView);
		this.mode = AppConfig.channelId;
	}
	
	private void bindViews(View anchorView, ListView listView) {
		
		this.anchorView = anchorView;
		
		BTBuzzCommentView inputView = new BTBuzzCommentView(this.listView.getContext());
		this.editText = (BTEmojiEditText)inputView.findViewById(R.id.comment_content);
		this.sendButton = (ImageButton)inputView.findViewById(R.id.comment_btn_send);
		// The last argument makes the popup focusable so the edit text can take keyboard input.
		// Outside touch plus a background drawable let a tap elsewhere dismiss it.
		this.popupWindow = new PopupWindow(inputView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		this.popupWindow.setOutsideTouchable(true);
		this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		this.listView = listView;
		
		if(this.sendButton != null) {
			this.sendButton.setOnClickListener(new CommentSendClickListener(this));
		}
		
	}
	
	public final void focusInput() {
		this.editText.requestFocus();
        KeyboardUtil.showKeyboard(this.editText);
	}
	
	public final void dismissPopup() {
		this.popupWindow.dismiss();
		KeyboardUtil.hideKeyboard(this.editText);
	}
	
	/**
	 * Handled only when top is positive and bottom and top differ by more than 250. When bottom is
	 * below top, the popup's bottom is set at the anchor's visible bottom (moved down by limit50
	 * when uploadEnabled is off), then the input is focused and the list scrolled. When bottom is
	 * above top, the popup is dismissed. For example, bottom 900 and top 1500 differ by 600, so
	 * the popup opens.
	 */
	public final void onKeyboardChanged(int left, int bottom, int right, int top) {
		if(!registered) {
			return;
		}
		if(Math.abs(bottom - top) > 250 && top > 0) {
			if(bottom < top) {
				Rect rc = new Rect();
				this.anchorView.getGlobalVisibleRect(rc);
	            
				if(AppConfig.uploadEnabled)
					this.popupWindow.update(0, rc.bottom - popupWindow.getContentView().getMeasuredHeight(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				else
					this.popupWindow.update(0, (rc.bottom - popupWindow.getContentView().getMeasuredHeight()) + ConfigLimits.limit50, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

				this.popupWindow.getContentView().setVisibility(View.VISIBLE);
				this.editText.requestFocus();
				// Posted so the scroll runs on a later pass of the list's message queue, after
				// this update.
				this.listView.post(new ScrollToInputRunnable(this, bottom));
			} else if(bottom > top) {
				popupWindow.dismiss();
			} else {
				// do nothing
			}
		} else {
			// do nothing
		}
	}
	
	/**
	 * On a down event outside the showing popup's screen rectangle, posts a ReloadRunnable on the
	 * popup content and returns true; otherwise returns hasShown unchanged. For example, a popup
	 * at (0,1200) sized 1080x200 treats a raw y of 1000 as outside.
	 */
	public final boolean handleTouch(MotionEvent event, boolean hasShown) {
		if(popupWindow.isShowing() && event.getActionMasked() == MotionEvent.ACTION_DOWN) {						
			int[] loc = new int[2];
			popupWindow.getContentView().getLocationOnScreen(loc);
			int contentLeft = loc[0];
			int contentTop = loc[1];
			if(event.getRawX() < contentLeft
					|| event.getRawX() > contentLeft + popupWindow.getContentView().getWidth()
					|| event.getRawY() < contentTop
					|| event.getRawY() > contentTop + popupWindow.getContentView().getHeight()) {

				// touch outside the popup window: handled after the current event
				popupWindow.getContentView().post(new ReloadRunnable(this));

				hasShown = true;
			}
        }
		return hasShown;
	}
	
	/**
	 * Every registration here must have a matching unregister in unregister; the flag gates
	 * onKeyboardChanged.
	 */
	public final void register() {
		ChatBridge.getInstance().getVisibleNotifier().register(visibleListener);
		ChatBridge.getInstance().notifiers.getTimelineNotifier().register(timelineListener);
		ChatBridge.getInstance().notifiers.getDetailNotifier().register(detailListener);
		ChatBridge.getInstance().notifiers.getReplyNotifier().register(replyOpener);
		ChatBridge.getInstance().notifiers.getCommentNotifier().register(commentOpener);
		ChatBridge.getInstance().notifiers.getResultNotifier().register(resultListener);
		EventBus2.getInstance().register("BAN_CLICK", banClickSubscriber);
		EventBus2.getInstance().register("event_acked", ackListener);
		registered = true;
	}
	
	public final void unregister() {
		ChatBridge.getInstance().getVisibleNotifier().unregister(visibleListener);
		ChatBridge.getInstance().notifiers.getTimelineNotifier().unregister(timelineListener);
		ChatBridge.getInstance().notifiers.getDetailNotifier().unregister(detailListener);
		ChatBridge.getInstance().notifiers.getReplyNotifier().unregister(replyOpener);
		ChatBridge.getInstance().notifiers.getCommentNotifier().unregister(commentOpener);
		ChatBridge.getInstance().notifiers.getResultNotifier().unregister(resultListener);
		EventBus2.getInstance().unregister("BAN_CLICK", banClickSubscriber);
		EventBus2.getInstance().unregister("event_acked", ackListener);
		registered = false;
	}
	
	/**
	 * Listener fields are created once per controller, so register and unregister always pass
	 * the same instances.
	 */
	private MainThreadListener ackListener = new BlacklistResultHandler(this);
	
	private MainThreadListener banClickSubscriber = new BlacklistRequestSubscriber(this);
	
	private ActionHandler visibleListener = new VisibleUpdateListener(this);
	
	private ActionHandler detailListener = new DetailOpenListener(this);
	
	private ActionHandler timelineListener = new TimelineOpenListener(this);
	
	private ActionHandler resultListener = new ResultCodeListener(this);
	
	private ActionHandler replyOpener = new ReplyPopupOpener(this);
	
	private ActionHandler commentOpener = new CommentPopupOpener(this); 

}
