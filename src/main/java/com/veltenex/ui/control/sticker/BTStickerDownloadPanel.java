/*
 * Shows the download state of one sticker package with its sample icon, a progress bar and a
 * status text. The constructor reads stored progress from StickerDownloader to choose the text and
 * bar value, and registers a progress listener that dispose unregisters. startDownload either
 * announces a package whose files are already complete or begins a download. requestPackageInfo
 * disables the bar and shows a loading text before asking StickerManager for the package list.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.DrawableResourceIds;
import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.event.ActionHandler;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.image.BitmapCache;
import com.veltenex.session.StickerDownloader;
import com.veltenex.session.StickerManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.session.tracking.ActionTracker;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

public class BTStickerDownloadPanel extends RelativeLayout {
	ProgressBar progressBar;
	BTextView statusText;
	Rect visibleRect;
	BBStickerPackageInfo packageInfo;
	private String logTag;
	private NetworkImageView iconView;

	static void startDownload(BTStickerDownloadPanel panel) {
		// A bar already at 100 means the files are complete, so the downloaded event is fired
		// instead of downloading again; a package that is already downloading is left alone.
		if (panel.progressBar.getProgress() == 100) {
			ChatSessionManager.getInstance().getStickerPackageDownloadedEvent().fire(panel.packageInfo);
		} else if (!StickerDownloader.getInstance().isDownloading(panel.packageInfo)) {
			panel.statusText.setText(ResourceUtils.getString(R.string.bt_downloading));
			panel.progressBar.setProgressDrawable(ResourceUtils.getDrawable(DrawableResourceIds.bt_progress_bar));
			// Uses the rect captured in the first onLayout, so a layout pass must have happened
			// before this runs.
			panel.progressBar.getProgressDrawable().setBounds(panel.visibleRect);
			panel.progressBar.setBackgroundDrawable(null);
			panel.progressBar.postInvalidate();
			StickerDownloader.getInstance().startDownload(panel.packageInfo);
		}
	}

	static void requestPackageInfo(BTStickerDownloadPanel panel) {
		int packageId = panel.packageInfo.getPackageId();
		String packageName = panel.packageInfo.getPackageName();
		PackageInfoCallback callback = new PackageInfoCallback(panel);
		panel.statusText.setText(ResourceUtils.getString(R.string.hud_loading));
		// The bar stays disabled while the package list request runs.
		panel.progressBar.setEnabled(false);
		StickerManager.getInstance();
		StickerManager.loadPackageList(packageName, packageId, callback);
	}

	public BTStickerDownloadPanel(Context context, BBStickerPackageInfo info) {
		super(context);
		inflate(context, Layout2.bt_sticker_download, this);
		this.packageInfo = info;
		this.progressBar = ((ProgressBar) findViewById(R.id.bt_sticker_progressbar));
		this.statusText = ((BTextView) findViewById(R.id.progress_status));
		this.iconView = ((NetworkImageView) findViewById(R.id.bt_sticker_loadimg));
		this.iconView.setAdjustViewBounds(true);
		this.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// downloadListener is a field initializer, which runs before this constructor body even
		// though it is declared further down.
		ChatSessionManager.getInstance().getStickerDownloadProgressEvent().register(this.downloadListener);
		this.iconView.setImageUrl(StickerManager.getIconUrl(this.packageInfo.getSampleIcon(), this.packageInfo.getPackageName()), BitmapCache.getInstance().getImageLoader());
		this.statusText.setText(ResourceUtils.getString(R.string.hud_loading));
		this.progressBar.setProgressDrawable(null);
		this.progressBar.setEnabled(false);
		// Key that dispose passes to ActionTracker.removeAction.
		this.logTag = ("action init sticker download panel" + info.getPackageName());
		this.progressBar.setOnClickListener(new DownloadClickListener(this));
		int[] temp = StickerDownloader.countProgress(this.packageInfo);
		// temp holds the done and total counts; with 3 of 12, both the text and the bar show 25. A
		// zero total skips the division and leaves the bar at 0.
		if (temp[1] > 0) {
			this.statusText.setText(temp[0] * 100 / temp[1] + "%");
			this.progressBar.setProgress(temp[0] * 100 / temp[1]);
		} else {
			this.progressBar.setProgress(0);
		}
		this.progressBar.setEnabled(true);

		// The state checks from here on override the percentage text set above.
		if (this.packageInfo.getDownloadState() == BBStickerPackageInfo.DownloadStatus.NOT_DOWNLOADED) {
			this.statusText.setText(ResourceUtils.getString(R.string.bt_download));
			this.progressBar.setProgressDrawable(null);
		}

		// A DOWNLOADING state with no active download shows a continue label instead of the
		// downloading label.
		if (this.packageInfo.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADING)
			if (!StickerDownloader.getInstance().isDownloading(this.packageInfo)) {
				this.statusText.setText(ResourceUtils.getString(R.string.bt_continue_download));
				this.progressBar.setProgressDrawable(null);
			} else {
				this.statusText.setText(ResourceUtils.getString(R.string.bt_downloading));
				this.progressBar.setBackgroundDrawable(null);
			}
		if (this.progressBar.getProgress() == 100) {
			this.progressBar.setProgress(100);
			this.statusText.setText(ResourceUtils.getString(R.string.bt_download));
		}
	}

	ActionHandler downloadListener = new DownloadPanelListener(this);

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Captured once, on the first layout, as the bar's visible area for the progress drawable
		// bounds.
		if (this.visibleRect == null) {
			this.visibleRect = new Rect();
			this.progressBar.getLocalVisibleRect(this.visibleRect);
		}
	}

	public final void dispose() {
		ActionTracker.getInstance();
		ActionTracker.removeAction(this.logTag);
		// Unregistering here stops this panel from receiving further download progress events.
		ChatSessionManager.getInstance().getStickerDownloadProgressEvent().unregister(this.downloadListener);
		removeAllViews();
		setVisibility(View.GONE);
	}
}
