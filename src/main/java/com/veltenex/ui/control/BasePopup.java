/*
 * Builds a confirm/cancel popup from one inflated layout whose message, button labels, title and
 * icon are set through the final setters before show. The constructor wires the cancel, confirm
 * and check-panel views to listener objects that receive this popup, and show wraps the content in
 * a BasePopupHolder anchored to a view. Subclasses implement onConfirm.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

import java.lang.ref.WeakReference;

public abstract class BasePopup
{
	protected BasePopupHolder dialog;
	/**
	 * Held weakly so the popup does not keep the listener alive; readers must check both the
	 * reference and its target.
	 */
	protected WeakReference<ActionBarListener> listener;
	protected View contentView;
	
	public BasePopup(final Context context) {
		contentView = LayoutInflater.from(context).inflate(Layout2.bt_popup_base, null);
		ViewUtils.setOnClick(contentView, R.id.bt_base_popup_btn_cancel, 
				new BasePopupCancelListener(this));
		ViewUtils.setOnClick(contentView, R.id.bt_base_popup_btn_confirm, 
				new BasePopupConfirmListener(this));
		ViewUtils.setOnClick(contentView, R.id.bt_base_popup_check_panel, 
				new CheckPanelClickListener(this));
	}
	
	public final void setCancelButtonText(final int resId) {
		ViewUtils.setText(contentView, R.id.bt_base_popup_btn_cancel, resId);
	}
	
	public final void setCancelButtonTextString(final String txt) {
		ViewUtils.setText(contentView, R.id.bt_base_popup_btn_cancel, txt);
	}
	
	public final void setMessageText(final int resId) {
		ViewUtils.setText(contentView, R.id.bt_base_popup_text, resId);
	}
	
	public final void setMessageTextString(final String text) {
		ViewUtils.setText(contentView, R.id.bt_base_popup_text, text);
	}
	
	public final void setConfirmButtonText(final int resId) {
		ViewUtils.setText(contentView, R.id.bt_base_popup_btn_confirm, resId);
	}
	
	public final void setConfirmButtonTextString(final String text) {
		ViewUtils.setText(contentView, R.id.bt_base_popup_btn_confirm, text);
	}
	
	/**
	 * Passing -1 hides the icon view; any other value is loaded as a drawable resource into it.
	 */
	public final void setIcon(final int drawableResId) {
		if (drawableResId == -1) {
			ViewUtils.setVisibility(contentView, R.id.bt_base_popup_icon, View.GONE);
		} else {
			ViewUtils.setVisibility(contentView, R.id.bt_base_popup_icon, View.VISIBLE);
			View progress = contentView.findViewById(R.id.bt_base_popup_icon);
	    	if (progress != null) {
	    		((ImageView)progress).setImageDrawable(ResourceUtils.getDrawable(drawableResId));
	    	}
		}
		// Showing or hiding the icon changes the content size, so a new layout pass is requested.
		contentView.requestLayout();
	}
	
	public final boolean isShowing() {
		// False before the first show and after the holder reports it is no longer shown.
		return (dialog!=null) && dialog.isShowing();
	}
	
	public final void setTitle(final int titltResId) {
		ViewUtils.setVisibility(contentView, R.id.base_popup_title, View.VISIBLE);
		ViewUtils.setText(contentView, R.id.base_popup_title, titltResId);
		contentView.requestLayout();
	}
	
	public final void setListener(final ActionBarListener listener) {
		this.listener = new WeakReference<ActionBarListener>(listener);
	}
	
	/**
	 * A new holder is made only when none is visible, so repeated calls do not stack popups; the
	 * same contentView is reused each time.
	 */
	public final void show(final View anchor)
	{
		if (!isShowing()) {
			dialog = new BasePopupHolder(contentView);
			dialog.show(anchor);
		}
	}
	
	public final void hideCheckPanel(final int visibility)
	{
		ViewUtils.setVisibility(contentView, R.id.bt_base_popup_check_panel, View.GONE);
	}
	
	public final void dismiss() {
		if(dialog != null){
			dialog.dismiss();
		}
	}
	
	public abstract void onConfirm();
}
