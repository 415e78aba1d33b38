/*
 * Shows a shared-avatar entry in the daily feed. setData reads the item's first media attachment,
 * decodes its memo into an AvatarInfo and caches the name, description, avatar id and club id in
 * fields. bind later copies those fields into the views, so setData must run before bind.
 * ClubProfileClickListener reads the cached club id when the share panel is tapped.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.dailylife.AvatarInfo;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.Logger;

final class AvatarShareItemView extends BBDLBaseDailyItemView
{
	TextView titleView;
	TextView descriptionView;
	BBAvatarControl2 avatarView;
	ViewGroup sharePanel;

	String title = "";
	String description = "";
	long avatarId;
	int clubId;
	Context context;

	public AvatarShareItemView(Context context, int type)
	{
		super(context, type);
		this.context = context;

		sharePanel = (ViewGroup) this.findViewById(R.id.dl_content_share_panel);

		titleView = (TextView) this.findViewById(R.id.item_title);
		descriptionView = (TextView) this.findViewById(R.id.item_description);
		avatarView = (BBAvatarControl2) this.findViewById(R.id.avatar_preview);
		// The preview is made visible once here, because bind only sets the avatar id and never
		// changes its visibility.
		avatarView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void setData(BBDailyLifeItemInfo item)
	{
		super.setData(item);
		// These are reset first so a recycled view does not show the previous item's values when
		// this item has no media or reading the list throws.
		title = "";
		description = "";
		avatarId = 0;
		clubId = 0;
		BBDailyMediaInfo media = null;
		try
		{
			if (dailyItem.getReadonlyMediaList().iterator() != null && dailyItem.getReadonlyMediaList().size() > 0)
			{	
				media = dailyItem.getReadonlyMediaList().iterator().next();
			}
		}
		catch (IllegalStateException e)
		{
			Logger.logException(e);
			// On this exception the fields keep their empty defaults.
			return;
		}

		AvatarInfo info = new AvatarInfo();
		
		// Without media, the title, description, avatar id and club id keep their empty defaults.
		if (media != null)
		{
			info.fromTransferString(media.getMemo());
			title = info.getName();
			avatarId = info.getAvatarId();
			description = info.getDescription();
			clubId = info.getClubId();
		}
	}

	@Override
	public final void bind()
	{
		super.bind();
		sharePanel.setVisibility(View.VISIBLE);
		titleView.setText(title);
		descriptionView.setText(description);
		avatarView.setAvatarId(avatarId);
		
		sharePanel.setOnClickListener(new ClubProfileClickListener(this));
	}
}
