/*
 * Group notification for one club that shows the club's icon, name and content text. The
 * constructor turns the last item's id into a club id, fillBuilder lets the parent fill the
 * builder and then replaces those fields, and loadClubIcon supplies the icon from the avatar
 * cache, scaled down when too large, or a gray placeholder.
 */
package com.zalsabex.ui.view.notification.club;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;

import com.zalsabex.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.notification.NotificationItem;
import com.veltenex.notification.builder.group.GroupNotification;
import com.veltenex.session.AvatarCache;
import com.veltenex.prefs.GifUtils;
import com.veltenex.util.ResourceUtils;

import java.util.List;

public final class ClubIntentNotification extends GroupNotification {

	private final BTClubInfo clubInfo;

	public ClubIntentNotification(NotificationItem last, List<NotificationItem> items, int subCount) {
		super(last, items, subCount);

		// The id must be a decimal int; any other text throws NumberFormatException from the
		// constructor.
		final int clubId = Integer.parseInt(last.getId());
		clubInfo = new BTClubInfo(clubId);
	}

	@Override
	protected final Intent createIntent() {
		// The tap intent comes from actionBar.getIntent() rather than being built here.
		return actionBar.getIntent();
	}

	@Override
	protected final void fillBuilder(NotificationCompat.Builder builder, Context context) {
		// Parent fields are set first so the icon, title and text below replace them.
		super.fillBuilder(builder, context);
		
		final long clubIcon = clubInfo.getIcon();
		final Bitmap bitmap = loadClubIcon(clubIcon, context);
		
		builder.setLargeIcon(bitmap).setContentTitle(clubInfo.getName())
				.setContentText(getContentText());
	}

	private static Bitmap loadClubIcon(long clubIcon, Context context) {
		Bitmap bitmap = AvatarCache.getInstance().getNormalBitmap(
				Long.valueOf(clubIcon));
		// A cache miss, or a scaling failure below, yields the bee_gray drawable.
		if (bitmap == null) {
			bitmap = ResourceUtils.getBitmap(R.drawable.bee_gray);
		} else {
			// Get the notification icon size. This is a bit funny, as
			// the dimension operates in pixels, but we need to
			// express it in terms of density-independent pixels.
			final Resources resources = context.getResources();
			// Context must be non-null here since it is used directly; null resources or a
			// non-positive density leave the bitmap unscaled.
			if (resources != null) {
				final DisplayMetrics dm = resources.getDisplayMetrics();
				final float density = dm.density;
				if (density > 0f) {
					final float width = resources
							.getDimension(android.R.dimen.notification_large_icon_width);
					final float height = resources
							.getDimension(android.R.dimen.notification_large_icon_height);

					// Example: a 128 px dimension at density 2.0 gives a limit of 64; a bitmap
					// within both limits is returned as it is.
					final int newWidth = (int) (width / density);
					final int newHeigth = (int) (height / density);

					if (bitmap.getWidth() > newWidth
							|| bitmap.getHeight() > newHeigth) {
						try {
							bitmap = GifUtils.scaleBitmap(bitmap, newWidth,
									newHeigth);
						} catch (Exception e) {
							bitmap = ResourceUtils
									.getBitmap(R.drawable.bee_gray);
						}
					}
				}
			}
		}
		return bitmap;
	}
}
