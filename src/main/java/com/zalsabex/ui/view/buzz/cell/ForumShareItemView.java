/*
 * Shows a shared forum thread in the daily feed. setData decodes the item's first media memo into
 * a ForumShareInfo, and bind fills the thumbnail, title and content from it and makes the
 * attachment open the post. ForumShareClickListener reads the ids from this shared forumShare
 * field on tap.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.util.Logger;

final class ForumShareItemView extends BBDLBaseDailyItemView
{
	private TextView urlTitle;
	private TextView urlContent;
	private BTBarThreadExternalImageView thumbView;
	private View attachmentView;

	ForumShareInfo forumShare;

	public ForumShareItemView(Context context)
	{
		super(context, 11);
		
		urlTitle   = (TextView) findViewById(R.id.bar_url_title);
		urlContent = (TextView) findViewById(R.id.bar_url_content);
		attachmentView = findViewById(R.id.forum_attachment_view);
		
		thumbView = (BTBarThreadExternalImageView) findViewById(R.id.forum_thread_thumb);
	}

	@Override
	public final void setData(BBDailyLifeItemInfo item)
	{
		super.setData(item);
		BBDailyMediaInfo media = null;
		try
		{
			if (dailyItem.getReadonlyMediaList() != null && dailyItem.getReadonlyMediaList().size() > 0)
			{	
				media = dailyItem.getReadonlyMediaList().iterator().next();
			}
		}
		catch (IllegalStateException e)
		{
			Logger.logException(e);
			// Returning here leaves forumShare as it was, so a recycled view keeps the previous
			// share until a later setData succeeds.
			return;
		}

		// An empty ForumShareInfo is created even without media, so bind still runs and sets the
		// title and content from that empty object.
		forumShare = new ForumShareInfo();
		
		if (media != null)
		{
			forumShare.fromTransferString(media.getMemo());
		}
	}

	@Override
	public final void bind()
	{
		super.bind();
		
		if (forumShare != null)
		{
			thumbView.setImageWithWithForumShareInfo(forumShare);
			
			urlTitle.setText(forumShare.getTitle());
			urlContent.setText(forumShare.getContent());
			
			attachmentView.setOnClickListener(new ForumShareClickListener(this));
		}
	}
}
