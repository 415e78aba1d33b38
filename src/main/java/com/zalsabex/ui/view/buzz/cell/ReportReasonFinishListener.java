package com.zalsabex.ui.view.buzz.cell;

import com.veltenex.event.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.ui.control.EditCallback;

/**
 * Sends a post report once the user finishes typing a reason, and a report of its author, which
 * carries no transcript of the user's chat.
 */
final class ReportReasonFinishListener implements EditCallback
{
	final int reportType;
	final String extraText;
	final BBDLBaseDailyItemView itemView;
	
	ReportReasonFinishListener(final BBDLBaseDailyItemView itemView, final String extra, final int type)
	{
		this.itemView = itemView;
		extraText = extra;
		reportType = type;
	}

	@Override
	public final void onFinish(String text)
	{
		// The event fires before the request is built.
		EventBus2.getInstance().fire("REPORT_BUZZ", null);

		// Example: text "spam" and extra "x" produce "User input reasons:spam\nx". The long club
		// id is narrowed with intValue(), so ids outside int range lose their high bits.
		ProtocolRequests.getInstance().reportBuzz(itemView.dailyItem.getUserId(), reportType,
		"User input reasons:" + text + "\n" + extraText, new RequestId(), itemView.dailyItem.getItemId(),
		Long.valueOf(itemView.dailyItem.getClubId()).intValue());
		// the report of the user carries no transcript of the user's chat
		ProtocolRequests.reportChatHistory(itemView.dailyItem.getUserId(), reportType,
		null, null, new RequestId());
	}

	/**
	 * Cancelling sends nothing and fires no event.
	 */
	@Override
	public final void onCancel()
	{
	}
}
