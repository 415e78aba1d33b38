/*
 * One tab in the sticker package strip, 65 dp wide, with a selectable background and a centered
 * icon. Index 0 is the recent tab and uses local drawables; every other index loads normal or
 * disabled package icons over the network. The tab takes a "new" flag from UnreadCountManager and
 * draws a badge while it is set. It clears the unread sessions when a downloaded tab that was
 * selected gets deselected.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.DrawableResourceIds;
import com.zalsabex.R;
import com.veltenex.bean.BBStickerInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.image.BitmapCache;
import com.veltenex.session.StickerManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

public class BTStickerMenuTab extends RelativeLayout {
	protected int tabIndex;
	protected BBStickerPackageInfo packageInfo;
	protected boolean isNew;
	protected boolean selected;
	private ImageView backgroundView;
	private ImageView iconView;

	public BTStickerMenuTab(Context context, int position, BBStickerPackageInfo info) {
		super(context);
		this.isNew = false;
		this.selected = false;

		ScreenDensity.getInstance();
		LayoutParams params = new LayoutParams(ScreenDensity.dpToPx(65), LayoutParams.MATCH_PARENT);
		this.setLayoutParams(params);

		this.tabIndex = position;
		this.packageInfo = info;
		// The package counts as new while an unread session keyed sticker_package.<name> exists.
		this.isNew = UnreadCountManager.getInstance().hasSession(new StringBuilder("sticker_package.").append(info.getPackageName()).toString());

		Context tabContext = this.getContext();

		// add background image
		this.backgroundView = new ImageView(tabContext);
		this.backgroundView.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.keyboard_tab_indicator_bg));
		params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.backgroundView.setAdjustViewBounds(true);
		this.backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
		this.addView(this.backgroundView, params);

		// add icon in the center
		if (this.tabIndex == 0) {
			tabContext = this.getContext();
			this.iconView = new ImageView(tabContext);
		} else {
			tabContext = this.getContext();
			this.iconView = new NetworkImageView(tabContext);
		}
		this.iconView.setTag(this.packageInfo);
		this.iconView.setAdjustViewBounds(true);
		this.iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		int height = ConfigLimits.UNIT_SIZE * 4;
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		params.leftMargin = ConfigLimits.SMALL_MARGIN;
		params.rightMargin = ConfigLimits.SMALL_MARGIN;
		this.addView(this.iconView, params);
	}

	protected final void updateSelection(boolean select) {
		if (select) {
			this.backgroundView.setSelected(true);
			if (this.tabIndex == 0)
				this.iconView.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.recent_btn_highlighted));
			else {
				((NetworkImageView) this.iconView).setImageUrl(StickerManager.getNormalIconUrl(this.packageInfo), BitmapCache.getInstance().getImageLoader());
			}
		} else {
			this.backgroundView.setSelected(false);
			if (this.tabIndex == 0)
				this.iconView.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.recent_btn));
			else {
				((NetworkImageView) this.iconView).setImageUrl(StickerManager.getDisabledIconUrl(this.packageInfo), BitmapCache.getInstance().getImageLoader());
			}
			// selected still holds the previous state here. So the sessions for the package and
			// for each of its stickers are cleared only when a new, downloaded, selected tab is
			// deselected.
			if ((this.isNew) && (this.selected) && (this.packageInfo.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED)) {
				UnreadCountManager.getInstance().clearSession(new StringBuilder("sticker_package.").append(this.packageInfo.getPackageName()).toString());
				for (BBStickerInfo sticker : UserDatabaseManager.getInstance().lookAroundManager.getStickers(this.packageInfo.getPackageName()))
					UnreadCountManager.getInstance().clearSession(new StringBuilder("sticker_info.").append(sticker.getStickerName()).toString());
				this.isNew = false;
			}
		}
		// Written last so that the check above sees the old value.
		this.selected = select;
	}

	protected void dispatchDraw(Canvas canvas) {
		// The badge is drawn after the children so it lies on top of the icon.
		super.dispatchDraw(canvas);
		if (this.isNew) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			ScreenDensity.getInstance();
			paint.setTextSize(ScreenDensity.dpToPx(10));
			// Style 1 is Typeface.BOLD.
			paint.setTypeface(Typeface.defaultFromStyle(1));
			String text = ResourceUtils.getString(R.string.label_new_sticker);
			Rect copyOfIcon = new Rect();
			paint.getTextBounds(text, 0, text.length(), copyOfIcon);
			// Places the text 7 px in from the icon's top right corner. With icon left 10, width
			// 100 and text 30 by 12, left is 10 + 100 - 30 - 7 = 73, and the baseline is 19 px
			// below the icon top.
			float left = this.iconView.getLeft() + this.iconView.getWidth() - copyOfIcon.width() - 7.0F;
			float bottom = this.iconView.getTop() + copyOfIcon.height() + 7.0F;
			paint.setColor(ResourceUtils.getColor(R.color.zalsabex_sticker_panel_new));
			// The rounded rect pads the text by 7 px on each side; in that example it spans 66 to
			// 110 horizontally and runs from the icon top to 26 px below it.
			canvas.drawRoundRect(new RectF(left - 7.0F, bottom - 7.0F - copyOfIcon.height(), left + copyOfIcon.width() + 7.0F, bottom + 7.0F), 15.0F, 15.0F, paint);
			paint.setColor(ResourceUtils.getColor(R.color.zalsabex_chat_menu_bg));
			Logger.d("showBuldge");
			canvas.drawText(text, left, bottom, paint);
		}
	}
}
