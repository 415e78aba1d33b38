/*
 * Renders one text comment as a single BTEmojiTextView that holds the author's name, an optional
 * reply target and the comment text, with each name a tappable link. createUI builds and styles
 * the empty view. onBindData fills it from the bound comment and stores it in textView for the
 * click listener. A tap goes to CommentCellClickListener and a long press to
 * CommentCellLongClickListener; setLimitLines controls whether the text is capped at 13 lines.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.LocaleHelper;
import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.StringUtil;

public final class CommentCell extends BBBaseListItem<BBDailyCommentInfo>
{
    /**
     * Set on every bind; CommentCellClickListener reads it for the on-screen position, so it
     * refers to the view bound last.
     */
    public BTEmojiTextView textView;
    /**
     * Created lazily by CommentCellClickListener and kept for later delete prompts.
     */
    DeleteCommentCallback deleteCallback;
    /**
     * Set by CommentCellList from its collapsible flag.
     */
    private boolean limitLines = true;

    public CommentCell()
    {
    }

    public final void setLimitLines(boolean limitLines)
    {
        this.limitLines = limitLines;
    }

    /**
     * Returns 0; createUI builds the view in code.
     */
    @Override
    protected final int _getViewResId()
    {
        return 0;
    }

    @Override
    public final View createUI(Context context)
    {
        // Each call makes a new text view; autolink turns web addresses and email addresses in the
        // text into links.
        BTEmojiTextView result = new BTEmojiTextView(context);
        result.setPadding(ConfigLimits.limit3, ConfigLimits.limit2*4, ConfigLimits.limit3, ConfigLimits.limit2*4);
        result.setFocusable(false);
        result.setTextAppearance(context, R.style.normal_text_style);
        result.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        result.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_common_buzz_transparent_bg));
        result.setGravity(Gravity.CENTER_VERTICAL);

        return result;
    }



    // Builds "name @ replied-name: comment", mirrored for right-to-left locales.
    @Override
    public final void onBindData(View view)
    {
        textView = (BTEmojiTextView)view;


        // Set on every bind, because a recycled view may still carry the other limit from a
        // previous cell.
        if (this.limitLines)
            textView.setMaxLines(13);
        else
            textView.setMaxLines(Integer.MAX_VALUE);

        String content = StringUtil.asString(this.m_data.getComment());
        String displayName = this.m_data.getUserInfo().getDisplayName();
        final int userId = this.m_data.getUserId();
        // A reply target of 0 means no reply mention, and a nonzero id whose user lookup returns
        // null also gets none.
        final int toUserId = this.m_data.getReplyUserId();

        // In this branch the text is built in reverse order: the comment, then ": ", then the
        // optional " @ " and reply name, then the author's name, with the view right-aligned.
        if (LocaleHelper.isPersianLocale())
        {
            textView.setGravity(Gravity.RIGHT);
            textView.setText(BTEmojiTextView.transformEmoji(textView.getContext(), content));
            textView.append(": ");

            String toDisplayName;

            BBUserInfo userInfo;
            if (toUserId !=0 &&
                    (userInfo = UserDatabaseManager.getNotificationManager().getUserById(toUserId))!=null)
            {
                toDisplayName = userInfo.getDisplayName();
                SpannableString usernameSpan = BTEmojiTextView.makeLinkSpan(toDisplayName, new RtlReplyUserLinkListener(this, toUserId));
                usernameSpan.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.text_highlight)), 0, toDisplayName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                usernameSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, toDisplayName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(" @ ");
                textView.append(usernameSpan);
            }

            // A transparent highlight keeps a tapped link span from being tinted.
            textView.setHighlightColor(ResourceUtils.getColor(R.color.zalsabex_common_transparent));

            // Each name span is colored and bolded over its whole length and opens through its own
            // link listener with the user id.
            SpannableString usernameSpan = BTEmojiTextView.makeLinkSpan(displayName, new RtlUserLinkListener(this, userId));
            usernameSpan.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.text_highlight)), 0, displayName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            usernameSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, displayName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.append(usernameSpan);

            // Applied only after every span has been appended.
            BTEmojiTextView.makeLinksFocusable(textView);

        }
        else
        {
            this.textView.setHighlightColor(ResourceUtils.getColor(R.color.zalsabex_common_transparent));

            // Here the order is the author's name, then the optional " @ " and reply name, then ":
            // ", then the comment with its emoji transformed.
            SpannableString usernameSpan = BTEmojiTextView.makeLinkSpan(displayName, new UserLinkListener(this, userId));
            usernameSpan.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.text_highlight)), 0, displayName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            usernameSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, displayName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(usernameSpan);

            BBUserInfo userInfo;
            String toDisplayName;
            if (toUserId !=0 &&
                    (userInfo = UserDatabaseManager.getNotificationManager().getUserById(toUserId))!=null)
            {
                toDisplayName = userInfo.getDisplayName();
                SpannableString toUsernameSpan = BTEmojiTextView.makeLinkSpan(toDisplayName, new ReplyUserLinkListener(this, toUserId));
                toUsernameSpan.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.text_highlight)), 0, toDisplayName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                toUsernameSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, toDisplayName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(" @ ");
                textView.append(toUsernameSpan);
            }


            textView.append(": ");
            textView.append(BTEmojiTextView.transformEmoji(textView.getContext(), content));

            BTEmojiTextView.makeLinksFocusable(textView);
        }

        // A new click listener is attached on each bind, and the long-click listener goes on the
        // same view.
        this.textView.setOnClickListener(new CommentCellClickListener(this));

        view.setOnLongClickListener(new CommentCellLongClickListener(this));
    }
}
