/*
 * Renders one BBDailyNotificationInfo as a list row. createUI inflates the row and caches its
 * children in a CellViewHolder tag, and onBindData fills them from the notification. A type 1
 * notification uses its notification id as an item id looked up through DailyLifeManager; every
 * other type is read as a comment, shown either as a like icon or as reply text. After that
 * branch, the sender's name, time and avatar are set, and the item's preview is chosen by item
 * type. A long press opens a delete menu whose choice fires notificationId, and compareTo orders
 * cells newest first.
 */
package com.zalsabex.ui.view.buzz.notification.cell;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.buzz.ui.comment.BBLikeIconManager;
import com.zalsabex.buzz.ui.post.BBBuzzTimeLineImageView;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.zalsabex.buzz.orm.bean.BBDailyNotificationInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.ui.control.ActionType;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.StringUtil;
import com.veltenex.util.TimeUtil;

import java.util.Collection;
import java.util.Iterator;

public final class NotificationCell extends BBBaseListItem<BBDailyNotificationInfo> implements Comparable {
    /**
     * Copied from the data at the start of each onBindData; CellMenuListener reads it when delete
     * is chosen.
     */
    long notificationId;
    /**
     * Created once per cell and handed to each PopupMenu by CellLongClickListener.
     */
    MenuItemSelectionListener menuListener;

    public NotificationCell() {
        menuListener = new CellMenuListener(this);
    }

    @Override
    protected final int _getViewResId() {
        return R.layout.bt_buzz_comment_item_wiz_avatar_view;
    }

    @Override
    public final View createUI(final Context context) {
        // Each child below is looked up in the view returned by the base class and cast to the
        // type the layout is expected to hold.
        View view = super.createUI(context);
        CellViewHolder holder = new CellViewHolder();
        holder.userNameView = (TextView) view.findViewById(R.id.dl_item_comment_user_name);
        holder.titleView = (BTEmojiTextView) view.findViewById(R.id.dl_item_comment_title);
        holder.timeView = (TextView) view.findViewById(R.id.dl_item_comment_time);
        holder.avatarView = (BBUserAvatarControl) view.findViewById(R.id.dl_item_avatar);
        holder.photoView = (BBBuzzTimeLineImageView) view.findViewById(R.id.dl_item_photo);
        holder.likeIconView = (ImageView) view.findViewById(R.id.dl_item_like);
        holder.messageView = (BTEmojiTextView) view.findViewById(R.id.dl_item_message);
        holder.avatarView.setShowMode(ActionType.BUZZ);
        holder.barImageView = (BTBarThreadExternalImageView) view.findViewById(R.id.dl_bar_image_view);
        // onBindData binds only when this tag is present and reads the holder back from it.
        view.setTag(holder);
        return view;
    }

    @Override
    public final void onBindData(final View view) {
        if (view.getTag() != null) {
            CellViewHolder holder = (CellViewHolder) view.getTag();

            BBDailyLifeItemInfo itemInfo = null;
            long itemid;

            // Set before the type branch, so the id is updated even when the comment lookup below
            // returns early.
            notificationId = m_data.getNotificationId();

            // bind the text to this object
            if (m_data.getType() == 1) {

                // this should be a post notification
                itemid = m_data.getNotificationId();
                itemInfo = DailyLifeManager.getInstance().getItemInfo(itemid);
                view.setOnClickListener(new NotificationClickListener(this, itemid));

                // prepare the data
                holder.titleView.setText(R.string.label_buzz_tagged_post);
                holder.titleView.setVisibility(View.VISIBLE);
                holder.likeIconView.setVisibility(View.GONE);
            } else {
                // Any type other than 1 is treated as a comment keyed by the notification id.
                BBDailyCommentInfo comment = UserDatabaseManager.getStickerPackManager().getComment(m_data.getNotificationId());
                // With the comment or its item missing, debug builds throw. Release builds return
                // before any child view, click listener or long-click listener is set, so the row
                // keeps what it showed before.
                if (comment == null || comment.getItemInfo() == null) {
                    // can't find the comment id! at least item is gone
                    if (AppSignatureChecker.debugBuild) {
                        throw new NullPointerException("BBDLNotification nothing to display");
                    }
                    return;
                }

                // itemInfo comes from the comment here, so the preview switch below always runs
                // for bound comment cells.
                itemInfo = comment.getItemInfo();
                // parse info for comments
                itemInfo.parseInfo();

                // this is a comment notification
                itemid = itemInfo.getItemId();
                // Comment clicks go to ItemClickListener with the comment's item id rather than
                // the notification id.
                view.setOnClickListener(new ItemClickListener(this, itemid));
                // prepare the data
                if ("like".equals(comment.getAction())) {
                    holder.titleView.setVisibility(View.GONE);
                    // extract the number
                    String data = StringUtil.decodeComment(comment.getComment());
                    // get the image for this number
                    holder.likeIconView.setImageDrawable(BBLikeIconManager.getInstance().getLikeIcon(view.getContext(), Integer.parseInt(data)));
                    holder.likeIconView.setVisibility(View.VISIBLE);
                } else {
                    holder.likeIconView.setVisibility(View.GONE);
                    holder.titleView.setVisibility(View.VISIBLE);
                    String data = StringUtil.decodeComment(comment.getComment());
                    int replyUserId = comment.getReplyUserId();
                    // The title is built with append calls, so it is emptied first; otherwise the
                    // new text would be added after earlier text.
                    holder.titleView.setText("");
                    // A reply user id of 0 means no reply prefix is added.
                    if (replyUserId != 0) {
                        // add in the user name we are replying to
                        BBUserInfo info = UserDatabaseManager.getNotificationManager().getUserById(replyUserId);
                        if (info != null) {
                            String userDisplayName = info.getDisplayName();
                            SpannableString boldNickName = new SpannableString(userDisplayName);
                            // Both spans cover the whole name. For the name "Ann" and the comment
                            // "hi", the title reads "@Ann: hi", with only "Ann" highlighted and
                            // bold.
                            boldNickName.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.text_highlight)), 0, userDisplayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            boldNickName.setSpan(new StyleSpan(Typeface.BOLD), 0, userDisplayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.titleView.append(TextUtils.concat("@", boldNickName, ": "));
                        }
                    }
                    // The decoded comment is passed through transformEmoji before it is appended
                    // after any reply prefix.
                    holder.titleView.append(BTEmojiTextView.transformEmoji(holder.titleView.getContext(), data));
                }
            }

            // Every cell that gets past the missing-comment check becomes long-pressable for
            // deletion.
            view.setOnLongClickListener(new CellLongClickListener(this));
            // bind the rest of the data
            BBUserInfo info = AvatarManager.getInstance().getUserInfo(m_data.getUserID());
            holder.userNameView.setText(info.getDisplayName());
            holder.timeView.setText(TimeUtil.formatTimestamp(m_data.getTimestamp()));
            holder.avatarView.setUserId(m_data.getUserID());

            // For type 1, itemInfo is null when DailyLifeManager has no such item, and then the
            // preview views keep their previous visibility and content.
            if (itemInfo != null) {
                // Each case sets the visibility of messageView, photoView and barImageView so that
                // a reused row never shows a stale preview. Item types 1, 2, 5 and 8 get media
                // previews, and all other types show the memo text.
                switch (itemInfo.getItemType()) {
                    case 1: {
                        holder.messageView.setVisibility(View.GONE);
                        holder.barImageView.setVisibility(View.GONE);
                        // Only the first media entry is shown; an empty or null list hides the
                        // photo.
                        Collection<BBDailyMediaInfo> mediaList = itemInfo.getReadonlyMediaList();
                        if (mediaList == null || mediaList.isEmpty()) {
                            holder.photoView.setVisibility(View.GONE);
                            break;
                        }
                        Iterator<BBDailyMediaInfo> iterator = mediaList.iterator();
                        if (iterator.hasNext()) {
                            BBDailyMediaInfo photoInfo = iterator.next();
                            holder.photoView.setPhotoInfo(photoInfo);
                        }
                        holder.photoView.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 2: {
                        holder.messageView.setVisibility(View.GONE);
                        // Type 2 always shows the fixed voice_thumb drawable instead of item
                        // media.
                        holder.photoView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.voice_thumb));
                        holder.photoView.setVisibility(View.VISIBLE);
                        holder.barImageView.setVisibility(View.GONE);
                        break;
                    }
                    case 5: {
                        holder.messageView.setVisibility(View.GONE);
                        holder.photoView.setVisibility(View.GONE);
                        Collection<BBDailyMediaInfo> infoList = itemInfo.getReadonlyMediaList();
                        if (infoList == null || infoList.isEmpty()) {
                            holder.barImageView.setVisibility(View.GONE);
                            holder.barImageView.setFullImageWithImageId("");
                            break;
                        }
                        BBDailyMediaInfo linkInfo1 = infoList.iterator().next();
                        LinkShareInfo linkInfo = new LinkShareInfo();
                        // The first media entry's memo is parsed as a LinkShareInfo. The preview
                        // is shown only when that yields a non-empty image URL.
                        linkInfo.fromTransferString(linkInfo1.getMemo());
                        if (TextUtils.isEmpty(linkInfo.getImageUrl())) {
                            holder.barImageView.setVisibility(View.GONE);
                            holder.barImageView.setFullImageWithImageId("");
                            break;
                        }
                        holder.barImageView.setVisibility(View.VISIBLE);
                        holder.barImageView.setImageUrl(linkInfo.getImageUrl());
                        break;
                    }
                    case 8: {
                        holder.messageView.setVisibility(View.GONE);
                        holder.photoView.setVisibility(View.GONE);
                        Collection<BBDailyMediaInfo> infoList = itemInfo.getReadonlyMediaList();
                        if (infoList == null || infoList.isEmpty()) {
                            holder.barImageView.setVisibility(View.GONE);
                            holder.barImageView.setFullImageWithImageId("");
                            break;
                        }
                        // Made visible before parsing, because any non-empty media list yields a
                        // forum preview.
                        holder.barImageView.setVisibility(View.VISIBLE);

                        BBDailyMediaInfo info1 = infoList.iterator().next();
                        ForumShareInfo shareInfo = new ForumShareInfo();
                        // The first media entry's memo is parsed as a ForumShareInfo and passed
                        // directly to the bar image view.
                        shareInfo.fromTransferString(info1.getMemo());
                        holder.barImageView.setImageWithWithForumShareInfo(shareInfo);
                        break;
                    }
                    default:
                        // Any other item type shows the item's memo as emoji text and hides both
                        // image previews.
                        holder.messageView.setVisibility(View.VISIBLE);
                        holder.messageView.setEmojiText(itemInfo.getMemo());
                        holder.photoView.setVisibility(View.GONE);
                        holder.barImageView.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    public final int compareTo(final Object another) {
        // Returns the other timestamp minus this one, so larger timestamps sort first. With this
        // cell at 100 and the other at 200, the result is 100, which is positive, so this cell is
        // placed after the newer one.
        return ((NotificationCell) another).getData().getTimestamp() - getData().getTimestamp();
    }
}
