/*
 * Single notification for a club that sets the club's icon and name after the parent builder fills
 * the rest. The club id is parsed from the item id in the constructor, and loadClubIcon takes the
 * icon from the avatar cache, shrinking it to the platform's large-icon size, or falls back to a
 * gray placeholder.
 */
package com.zalsabex.ui.view.notification.club;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;

import com.zalsabex.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.notification.NotificationItem;
import com.veltenex.notification.builder.single.SingleNotification;
import com.veltenex.session.AvatarCache;
import com.veltenex.prefs.GifUtils;
import com.veltenex.util.ResourceUtils;

public final class ClubNotification extends SingleNotification {
	private final BTClubInfo clubInfo;
	
	public ClubNotification(NotificationItem item) {
		super(item);
		// A non-numeric item id throws NumberFormatException here.
		final int clubId = Integer.parseInt(item.getId());
		clubInfo = new BTClubInfo(clubId);
	}

	@Override
	protected final void fillBuilder(NotificationCompat.Builder builder, Context context) {
		super.fillBuilder(builder, context);
		
		final long clubIcon = clubInfo.getIcon();
		final Bitmap bitmap = loadClubIcon(clubIcon, context);
		
		// Only icon and title are replaced; the content text stays as the parent set it.
		builder.setLargeIcon(bitmap)
				.setContentTitle(clubInfo.getName());
	}

	private static Bitmap loadClubIcon(long clubIcon, Context context) {
		Bitmap bitmap = AvatarCache.getInstance().getNormalBitmap(Long.valueOf(clubIcon));
		if (bitmap == null) {
			bitmap = ResourceUtils.getBitmap(R.drawable.bee_gray);
		} else if (context != null) {
			final Resources resources = context.getResources();
			if (resources != null) {
				final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
				final float density = displayMetrics.density;
				// Density is only checked for being positive; it does not enter the limit.
				if (density > 0f) {
					// Get the notification icon size. The dimension is already in pixels, the same unit as the bitmap size.
					final float width = resources
							.getDimension(android.R.dimen.notification_large_icon_width);
					final float height = resources
						.getDimension(android.R.dimen.notification_large_icon_height);

					// Example: a dimension of 128 px gives a limit of 128.
					final int newWidth = (int) width;
					final int newHeigth = (int) height;

					// Only bitmaps larger than the limit are scaled, and a failed scale falls back
					// to bee_gray.
					if (bitmap.getWidth() > newWidth || bitmap.getHeight() > newHeigth) {
						try {
							bitmap = GifUtils.scaleBitmap(bitmap, newWidth, newHeigth);
						} catch (Exception e) {
							bitmap =ResourceUtils.getBitmap(R.drawable.bee_gray);
						}
					}
				}
			}
		}
		return bitmap;
	}
}
