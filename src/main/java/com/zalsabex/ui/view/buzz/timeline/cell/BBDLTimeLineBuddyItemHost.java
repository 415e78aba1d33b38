package com.zalsabex.ui.view.buzz.timeline.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.zalsabex.buzz.ui.post.BBBuzzTimeLineImageView;
import com.zalsabex.ui.view.buzz.control.BBVoiceNoteView;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.SettingsManager;
import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;

import java.util.List;

/**
 * One post in a user's timeline: its day on the left, then its text, its first picture, voice
 * note, link or forum thread, where it was posted, and its privacy, time and actions (the owner
 * may delete a posted one or send a failed one again; others may report it).
 */
public final class BBDLTimeLineBuddyItemHost extends BBBaseListItem<BBDailyLifeItemInfo> {

    /**
     * The views of a timeline row, kept as its tag.
     */
    public static final class BBTimeLineBuddyItemView {
        TextView dayText;
        TextView monthText;
        BTEmojiTextView memoText;
        BBBuzzTimeLineImageView photoView;
        public BBVoiceNoteView voiceView;
        TextView shareText;
        TextView addressText;
        ImageView privacyIcon;
        TextView timeText;
        View failedView;
        ImageButton moreButton;
        ImageButton deleteButton;
    }

    ItemDeleteConfirmListener deleteCallback;

    @Override
    protected final int _getViewResId() {
        return 0;
    }

    @Override
    public final View createUI(Context context) {
        BBTimeLineBuddyItemView holder = new BBTimeLineBuddyItemView();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(ConfigLimits.limit10, ConfigLimits.limit5, ConfigLimits.limit10, ConfigLimits.limit5);
        LinearLayout date = new LinearLayout(context);
        date.setOrientation(LinearLayout.VERTICAL);
        holder.dayText = new TextView(context);
        holder.dayText.setTextSize(20);
        date.addView(holder.dayText);
        holder.monthText = new TextView(context);
        date.addView(holder.monthText);
        row.addView(date, new LinearLayout.LayoutParams(ConfigLimits.limit50, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        holder.memoText = new BTEmojiTextView(context);
        content.addView(holder.memoText);
        holder.photoView = new BBBuzzTimeLineImageView(context);
        content.addView(holder.photoView, new LinearLayout.LayoutParams(ConfigLimits.limit50 * 2, ConfigLimits.limit50 * 2));
        holder.voiceView = new BBVoiceNoteView(context);
        content.addView(holder.voiceView);
        holder.shareText = new TextView(context);
        content.addView(holder.shareText);
        holder.addressText = new TextView(context);
        content.addView(holder.addressText);
        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        holder.privacyIcon = new ImageView(context);
        bottom.addView(holder.privacyIcon);
        holder.timeText = new TextView(context);
        bottom.addView(holder.timeText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        holder.failedView = new ImageView(context);
        ((ImageView) holder.failedView).setImageResource(R.drawable.fail_btn);
        bottom.addView(holder.failedView);
        holder.moreButton = new ImageButton(context);
        holder.moreButton.setImageResource(R.drawable.icon_menu);
        bottom.addView(holder.moreButton);
        holder.deleteButton = new ImageButton(context);
        holder.deleteButton.setImageResource(R.drawable.menu_delete);
        bottom.addView(holder.deleteButton);
        content.addView(bottom);
        row.addView(content, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.setTag(holder);
        return row;
    }

    @Override
    public final boolean isRightView(View view) {
        return view.getTag() instanceof BBTimeLineBuddyItemView;
    }

    @Override
    public final void onBindData(View view) {
        BBTimeLineBuddyItemView holder = (BBTimeLineBuddyItemView) view.getTag();
        BBDailyLifeItemInfo item = m_data;
        holder.dayText.setText(TimeUtil.format("dd", item.getTimeStamp()));
        holder.monthText.setText(TimeUtil.format("MMM", item.getTimeStamp()));
        holder.timeText.setText(TimeUtil.formatTime(item.getTimeStamp()));
        holder.memoText.enableURL();
        holder.memoText.setOnLinkClickListener(new LinkWebViewOpener(this));
        holder.memoText.setEmojiText(item.getMemo());
        holder.memoText.setVisibility(TextUtils.isEmpty(item.getMemo()) ? View.GONE : View.VISIBLE);
        bindMedia(holder, item);
        String address = item.getLocationInfo().address;
        holder.addressText.setText(address);
        holder.addressText.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        holder.addressText.setOnClickListener(new ItemLocationClickListener(this));
        boolean mine = MyInfoManager.getInstance().isCurrentUser(item.getUserId());
        holder.privacyIcon.setVisibility(mine ? View.VISIBLE : View.GONE);
        holder.privacyIcon.setImageResource(item.getShareMode() == 1 ? R.drawable.label_private_icon
                : item.getShareMode() == 2 ? R.drawable.label_circle_icon : R.drawable.label_public_icon);
        holder.privacyIcon.setOnClickListener(item.getShareMode() == 2 ? new ItemPrivacyClickListener(this) : null);
        holder.failedView.setVisibility(mine && item.isFailed() ? View.VISIBLE : View.GONE);
        holder.failedView.setOnClickListener(new ItemShareClickListener(this));
        holder.deleteButton.setVisibility(mine && item.getItemState() == 0 ? View.VISIBLE : View.GONE);
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this));
        holder.moreButton.setVisibility(mine ? View.GONE : View.VISIBLE);
        holder.moreButton.setOnClickListener(new ItemOptionClickListener(this));
    }

    private void bindMedia(BBTimeLineBuddyItemView holder, BBDailyLifeItemInfo item) {
        holder.photoView.setVisibility(View.GONE);
        holder.voiceView.setVisibility(View.GONE);
        holder.shareText.setVisibility(View.GONE);
        List<BBDailyMediaInfo> medias = item.getReadonlyMediaList();
        if (medias.isEmpty()) {
            return;
        }
        BBDailyMediaInfo media = medias.get(0);
        switch (item.getItemType()) {
            case 1:
                holder.photoView.setPhotoInfo(media);
                holder.photoView.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.voiceView.reset();
                holder.voiceView.setVoiceInfo(media.getFileId(), item.getVoiceLength());
                holder.voiceView.setVisibility(View.VISIBLE);
                if (item.getVoiceLength() == 0) {
                    SettingsManager.getInstance().loadVoiceFile(media.getFileId(), new VoiceLengthLoader(this, media.getFileId(), holder));
                }
                break;
            case 8: {
                ForumShareInfo forum = new ForumShareInfo();
                forum.fromTransferString(media.getMemo());
                holder.shareText.setText(forum.getTitle());
                holder.shareText.setVisibility(View.VISIBLE);
                holder.shareText.setOnClickListener(new ItemPostViewClickListener(this, forum));
                break;
            }
            default:
                holder.shareText.setText(ResourceUtils.getString(R.string.label_shared_link));
                holder.shareText.setVisibility(View.VISIBLE);
                holder.shareText.setOnClickListener(null);
                break;
        }
    }

    /**
     * Asks before deleting the post; the answer goes to ItemDeleteConfirmListener.
     */
    final void showDeleteConfirm(View anchor) {
        if (deleteCallback == null) {
            deleteCallback = new ItemDeleteConfirmListener(this);
        }
        ConfirmDialogPopup popup = new ConfirmDialogPopup(anchor.getContext(), ResourceUtils.getString(R.string.text_confirm_delete_buzz));
        popup.setCallback(deleteCallback);
        popup.showAtCenter(anchor);
    }
}
