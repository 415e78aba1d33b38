/*
 * Builds the sticker keyboard: a horizontal strip of package tabs along the bottom and, above it,
 * a content panel for the selected package. showPanel creates these views once and inserts a
 * synthetic "recent" package at index 0 of the installed package list. It then loads the package
 * at selectedIndex into the content panel. The content panel's page and package name are saved
 * when this panel leaves the window.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.StickerManager;
import com.veltenex.session.UiPrefs;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BTStickerMenuPanel extends RelativeLayout {
	private LinearLayout tabContainer;

	private MenuTabAdapter tabAdapter;

	OnClickListener tabClickListener = new MenuTabClickListener(this);

	List<BBStickerPackageInfo> packages;

	int selectedIndex;

	List<BTStickerMenuTab> tabs = new ArrayList<BTStickerMenuTab>();

	BTStickerContentPanel contentPanel;

	static void updateTabSelection(BTStickerMenuPanel panel, BTStickerMenuTab tab) {
		// A tab is marked selected only when its index equals selectedIndex.
		if (tab.tabIndex == panel.selectedIndex) {
			tab.updateSelection(true);
		} else {
			tab.updateSelection(false);
		}
	}

	public BTStickerMenuPanel(Context context) {
		super(context);
	}

	public BTStickerMenuPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void showPanel() {
		boolean isRecentPackage = false;

		// Views are built once. reset() removes them and clears tabContainer, so the next
		// showPanel builds them again.
		if (this.tabContainer == null) {
			Context context = this.getContext();
			this.tabContainer = new LinearLayout(context);
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.ABOVE, R.id.menu_panel);
			this.addView(this.tabContainer, params);

			HorizontalScrollView scroller = new HorizontalScrollView(context);
			scroller.setBackgroundDrawable(ResourceUtils.getDrawable(R.color.sticker_panel_bg));

			this.packages = StickerManager.getInstance().getInstalledPackages();
			List<BBStickerPackageInfo> packages = this.packages;
			BBStickerPackageInfo recentPackage = new BBStickerPackageInfo();
			recentPackage.setPackageName("recent");
			recentPackage.setDownloadState(com.veltenex.bean.BBStickerPackageInfo.DownloadStatus.DOWNLOADED);
			// The recent entry takes index 0, so the installed packages start at index 1.
			packages.add(0, recentPackage);
			this.selectedIndex = findDefaultIndex(this.packages);

			BBNoScrollListView listView = new BBNoScrollListView(context);
			listView.setOrientation(LinearLayout.HORIZONTAL);
			this.tabAdapter = new MenuTabAdapter(this);
			listView.setAdapter(this.tabAdapter);
			listView.refreshViews();

			scroller.setHorizontalScrollBarEnabled(false);

			int height = ConfigLimits.UNIT_SIZE * 5;
			scroller.addView(listView);
			scroller.setId(R.id.menu_panel);
			params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			this.addView(scroller, params);

			this.contentPanel = new BTStickerContentPanel(context);
			this.tabContainer.addView(this.contentPanel);
		}
		if (!this.packages.isEmpty()) {
			BBStickerPackageInfo info = this.packages.get(this.selectedIndex);
			// Every package other than the recent one at index 0 is loaded with the second
			// argument set to true.
			if (this.selectedIndex != 0) {
				isRecentPackage = true;
			}

			this.contentPanel.loadPackage(info, isRecentPackage);
		} else {
			this.contentPanel.clearStickers();
		}
	}

	public final void reset() {
		this.removeAllViews();
		this.tabs.clear();
		this.tabContainer = null;
	}

	public final void saveContentState() {
		if (this.contentPanel != null) {
			this.contentPanel.saveState();
		}
	}

	protected void onDetachedFromWindow() {
		// State is saved before the superclass detach runs, while contentPanel and its pager are
		// still in place.
		this.saveContentState();
		super.onDetachedFromWindow();
	}

	/**
	 * Picks the saved package name's index when that name is in infos, and 0 when it is not. With
	 * no saved name and a user database version other than the default, it picks index 1 if a real
	 * package exists. For [recent, A, B]: saved "B" gives 2, saved "C" gives 0, and no saved name
	 * with a changed version gives 1.
	 */
	private static int findDefaultIndex(List<BBStickerPackageInfo> infos) {
		int index = 0;
		String keyName = UiPrefs.getInstance()._getString("sticker_package_name", null);
		if (keyName != null) {
			for (int i = 0; i < infos.size(); i++)
				if (infos.get(i).getPackageName().equals(keyName)) {
					index = i;
					break;
				}
		} else if (UserDatabaseManager.getInstance().getVersion(4) != UserDatabaseManager.defaultVersion) {
			if (infos.size() > 1)
				index = 1;
		}
		return index;
	}
}
