/*
 * Collects the gravity and layout params for a BBChatTagContainer, then creates one in build. The
 * defaults are left gravity, null params (which makes the container apply its own full-width
 * default) and a right margin of one spacing unit, which no setter changes. The setters return the
 * builder so calls can be chained.
 */
package com.zalsabex.ui.view.chat.cell.view.tag;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.veltenex.util.ConfigLimits;

public final class TagContainerBuilder {
	
	private int gravity = Gravity.LEFT;
	private ViewGroup.LayoutParams layoutParams;
	private int margin = ConfigLimits.spacing;
	
	public final TagContainerBuilder setLayoutParams(ViewGroup.LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
		return this;
	}
	
	public final TagContainerBuilder setGravity(int gravity) {
		this.gravity = gravity;
		return this;
	}
	
	public final BBChatTagContainer build(Context context) {
		return new BBChatTagContainer(context, this.gravity, this.layoutParams, this.margin);
	}

}
