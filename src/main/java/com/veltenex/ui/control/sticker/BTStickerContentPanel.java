/*
 * Pages through one sticker package in a ViewPager, with a circle indicator below it and eight
 * stickers per page in two rows of four. loadPackage sets one of two states: a single page for a
 * package not yet downloaded, or pages worked out from the package's stickers, with the saved page
 * restored. clearStickers sets a third, empty state. saveState writes the page and package name
 * back, so loadPackage must run first. A listener registered at construction reloads the panel
 * when its package finishes downloading.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.event.ActionHandler;
import com.veltenex.bean.BBStickerInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.bean.BBStickerPackageInfo.DownloadStatus;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.StickerManager;
import com.veltenex.session.UiPrefs;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.control.BBCirclePageIndicator;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BTStickerContentPanel extends RelativeLayout {

	private ViewPager viewPager;

	private ContentPagerAdapter adapter;

	private BBCirclePageIndicator indicator;

	/**
	 * A quarter of the screen width, matching the four stickers in a row.
	 */
	int iconWidth;

	/**
	 * itemsPerPage is itemsPerRow times two, except after clearStickers sets it to zero.
	 */
	int itemCount;
	int pageCount;
	int itemsPerRow;
	int itemsPerPage;

	String packageName;
	boolean notRecent;
	BBStickerPackageInfo packageInfo;

	List<BBStickerInfo> stickers;

	/**
	 * These flags record the panel's state. loadPackage sets both, and clearStickers sets only
	 * cleared, each before notifying the adapter.
	 */
	boolean cleared = false;
	boolean notDownloaded = false;

	public BTStickerContentPanel(Context context) {
		super(context);
		this.init(context);
	}

	public BTStickerContentPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}

	/**
	 * Field initializers run right after the superclass constructor, so this listener already
	 * exists when init registers it.
	 */
	ActionHandler downloadListener = new PackageDownloadListener(this);

	private void init(Context context) {
		this.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_sticker_panel_bg));
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		this.setGravity(Gravity.CENTER_HORIZONTAL);

		// initialize
		this.iconWidth = (ResourceUtils.getScreenWidth() / 4);

		this.viewPager = new ViewPager(context);

		this.stickers = new ArrayList<BBStickerInfo>();
		this.itemCount = this.stickers.size();
		this.itemsPerRow = 4;
		this.itemsPerPage = this.itemsPerRow * 2;
		this.pageCount = 0;
		ChatSessionManager.getInstance().getStickerPackageDownloadedEvent().register(this.downloadListener);

		this.adapter = new ContentPagerAdapter(this);
		this.viewPager.setAdapter(this.adapter);

		// create layout
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ABOVE, R.id.indicatorID);
		this.addView(this.viewPager, params);

		this.indicator = new BBCirclePageIndicator(context, null, R.style.circle_pager_indicator);
		this.indicator.setViewPager(this.viewPager, 0);
		this.indicator.setFillColor(ResourceUtils.getColor(R.color.zalsabex_common_grey_bg));
		int padding = ConfigLimits.UNIT_SIZE;
		this.indicator.setPadding(padding, padding, padding, padding);

		params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		this.indicator.setId(R.id.indicatorID);
		this.addView(this.indicator, params);
	}

	public final void loadPackage(BBStickerPackageInfo info, boolean notRecent) {
		this.packageInfo = info;
		this.packageName = info.getPackageName();
		this.notRecent = notRecent;

		if ((info.getDownloadState() == DownloadStatus.NOT_DOWNLOADED) ||
				(info.getDownloadState() == DownloadStatus.DOWNLOADING)) {
			// A package that is still missing or still downloading gets one page and no indicator.
			this.pageCount = 1;
			this.notDownloaded = true;
			this.indicator.setVisibility(View.GONE);
			this.cleared = false;
			this.adapter.notifyDataSetChanged();
		} else {
			if (info.getPackageName().equals("recent")) {
				this.stickers = UserDatabaseManager.getInstance().lookAroundManager.getRecentStickers();
				// An empty recent list hides the indicator, and the visibility check further down
				// keeps it hidden.
				if ((this.stickers != null) && (this.stickers.size() == 0))
					this.indicator.setVisibility(View.INVISIBLE);
			} else {
				StickerManager.getInstance();
				this.stickers = StickerManager.getStickerInfos(info.getPackageName());
			}

			if (this.stickers == null) {
				this.stickers = new ArrayList<BBStickerInfo>();
			}

			// Restored here because clearStickers sets it to zero, which would otherwise make the
			// page division below divide by zero.
			this.itemsPerPage = (this.itemsPerRow * 2);

			this.itemCount = this.stickers.size();

			this.viewPager.removeAllViews();
			// Kept hidden until the saved page has been selected, then shown again at the end of
			// this branch.
			this.viewPager.setVisibility(View.INVISIBLE);

			int pages = 1;
			if (this.itemCount != 0) {
				// Ceiling division: 13 stickers at 8 per page give 1 + 1 = 2 pages, and 16 give
				// exactly 2; an empty list still gets one page.
				pages = (this.itemCount / this.itemsPerPage) + (this.itemCount % this.itemsPerPage == 0 ? 0 : 1);
			}

			this.pageCount = pages;

			this.notDownloaded = false;
			this.cleared = false;

			if (!info.getPackageName().equals("recent") || (this.itemCount != 0))
				this.indicator.setVisibility(View.VISIBLE);
			this.indicator.setPageCount(this.pageCount);
			this.adapter.notifyDataSetChanged();

			// pageCount is at least one here, and the modulo brings the stored value into
			// 0..pageCount-1; for example, a stored 11 with 2 pages gives 1.
			int index = UiPrefs.getInstance()._getInt("sticker_position/" + this.packageName, 0) % this.pageCount;
			// Starts five whole page cycles in, so with 2 pages and index 1 the pager is set to
			// item 11, without animation.
			this.viewPager.setCurrentItem(index + (this.pageCount * 5), false);
			this.viewPager.setVisibility(View.VISIBLE);
		}
	}

	public final void saveState() {
		// The recent package always saves position zero; every other package saves the raw pager
		// item, offset included.
		if (this.packageName.equals("recent")) {
			UiPrefs.getInstance().setStickerPosition(0, this.packageName);
		} else
			UiPrefs.getInstance().setStickerPosition(this.viewPager.getCurrentItem(), this.packageName);
		UiPrefs.getInstance()._setString("sticker_package_name", this.packageName);
	}

	public final void clearStickers() {
		this.stickers.clear();
		this.itemCount = 0;
		this.itemsPerPage = 0;
		this.pageCount = 1;
		this.indicator.setVisibility(View.GONE);
		this.cleared = true;
		this.adapter.notifyDataSetChanged();
	}

}
