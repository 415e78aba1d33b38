/*
 * Builds and fills one recent-chat list row for a group: group avatar, name with an optional muted
 * icon, member count in parentheses, time label, unread badge and a signature line. createView
 * builds the whole view tree and keeps the children in fields. The setters then write into those
 * fields, so they need createView to have run first. The tree is mirrored, with the avatar on the
 * right, when LocaleHelper reports a Persian locale. Children are placed with RelativeLayout rules
 * keyed on R.id values, so each id ties several children together.
 */
package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.session.LocaleHelper;
import com.veltenex.ui.control.BBBadgeView;
import com.veltenex.ui.control.BBGroupAvatarControl;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

public class BTRecentDiscussionUIView extends BTRecentBaseItemUIView
{
    /**
     * Horizontal padding and margin shared by all instances and both layout branches. It is
     * computed only once, in the static block below.
     */
    private static int cellPadding = 0;

    private BBGroupAvatarControl avatarView;
    private BBBadgeView badgeView;
    private BTEmojiTextView nameView;
    private ImageView mutedIconView;
    private BTextView memberNumberView;
    private BTextView timeLabelView;
    private BTEmojiTextView signatureView;

    /**
     * Inner container that holds every child and carries the row background. It stays null until
     * createView runs, and setBackgroundDrawable is redirected to it.
     */
    private RelativeLayout contentLayout;

    static
    {
        // This runs once, when the class loads, and is never recomputed, so a later change in what
        // ScreenDensity reports does not reach this padding.
        cellPadding = ScreenDensity.getInstance().dpToPx(10);
    }

    public BTRecentDiscussionUIView(Context context)
    {
        super(context);
    }

    /**
     * Returns an outer FrameLayout wrapping contentLayout. Both branches create the same children
     * with the same ids and differ only in which side each rule, margin and gravity uses. A change
     * made in one branch has to be mirrored in the other, or the two locales will lay out
     * differently.
     */
    @Override
    protected final View createView(Context context)
    {
        View layoutView;
        // Mirrored layout with the avatar on the right
        if (LocaleHelper.isPersianLocale()) {
            layoutView = new FrameLayout(context);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            // 16 is the value of Android's Gravity.CENTER_VERTICAL, the constant the normal item
            // row uses here by name.
            params1.gravity = 16;

            contentLayout = new RelativeLayout(context);
            contentLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
            // Horizontal padding is cellPadding on both sides. Vertical padding uses the inherited
            // refreshable value.
            contentLayout.setPadding(cellPadding, refreshable, cellPadding, refreshable);

            avatarView = new BBGroupAvatarControl(context);
            avatarView.setId(R.id.avatarID);
            // The avatar is a fixed square. The name container and the member count align their
            // tops to it.
            int groupAvatarIconSize = ScreenDensity.getInstance().dpToPx(50);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(groupAvatarIconSize, groupAvatarIconSize);
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params2.leftMargin = cellPadding;
            contentLayout.addView(avatarView, params2);

            // Despite its name, this is a RelativeLayout. It groups the name and the muted icon so
            // the icon stays beside the name whatever the name's width.
            RelativeLayout linearLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams paramsLinearLayout = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            linearLayout.setId(R.id.linearLayout);
            paramsLinearLayout.addRule(RelativeLayout.LEFT_OF, R.id.avatarID);
            paramsLinearLayout.addRule(RelativeLayout.ALIGN_TOP, R.id.avatarID);
            // The timeLabelID anchor refers to a sibling that is added last. RelativeLayout
            // resolves anchors among its children when it measures, so add order does not matter.
            // The time label must still stay a direct child of contentLayout with this id, or this
            // rule and the badge rules lose their anchor.
            paramsLinearLayout.addRule(RelativeLayout.RIGHT_OF, R.id.timeLabelID);
            contentLayout.addView(linearLayout, paramsLinearLayout);

            nameView = new BTEmojiTextView(context);
            nameView.setId(R.id.nameID);
            nameView.setSingleLine();
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            nameView.setTextAppearance(context, R.style.buddyitem_title);
            // Caps the name at half of ResourceUtils.getScreenWidth(): if that returns 1080, the
            // name gets at most 540 and longer names end in an ellipsis.
            nameView.setMaxWidth(ResourceUtils.getScreenWidth() / 2);
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
            linearLayout.addView(nameView, params5);

            mutedIconView = new ImageView(context);
            mutedIconView.setId(R.id.mutedIcon);
            RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // In this mirrored branch the icon sits to the left of the name inside the same
            // container. The margins come from the inherited actionBarMenu value.
            params7.topMargin = actionBarMenu;
            params7.rightMargin = actionBarMenu;
            params7.addRule(RelativeLayout.LEFT_OF, R.id.nameID);
            linearLayout.addView(mutedIconView, params7);

            memberNumberView = new BTextView(context);
            memberNumberView.setId(R.id.memberNumber);
            memberNumberView.setGravity(Gravity.RIGHT);
            memberNumberView.setSingleLine();
            RelativeLayout.LayoutParams memberNumberParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Sits between the time label and the name container, top-aligned with the avatar. Its
            // text comes only from setMemberNumber.
            memberNumberParams.addRule(RelativeLayout.RIGHT_OF, R.id.timeLabelID);
            memberNumberParams.addRule(RelativeLayout.LEFT_OF, R.id.linearLayout);
            memberNumberParams.addRule(RelativeLayout.ALIGN_TOP, R.id.avatarID);
            memberNumberView.setTextAppearance(context, R.style.buddynumber);
            memberNumberParams.rightMargin = cellPadding;
            contentLayout.addView(memberNumberView, memberNumberParams);

            badgeView = new BBBadgeView(context);
            badgeView.setMaxNumber(10);
            // Starts INVISIBLE rather than GONE so it keeps its space in the layout. The
            // signature, which is placed beside it, therefore keeps its width when setBadgeCount
            // shows or hides the badge.
            badgeView.setVisibility(View.INVISIBLE);
            // Minimum width is twice the inherited refreshable value, so a one-digit badge is not
            // narrower than that.
            badgeView.setMinWidth(refreshable * 2);
            badgeView.setId(R.id.badgeID);
            RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The badge hangs below the time label and lines up with its left edge, forming one
            // column at the row's left side in this branch.
            params6.addRule(RelativeLayout.BELOW, R.id.timeLabelID);
            params6.addRule(RelativeLayout.ALIGN_LEFT, R.id.timeLabelID);
            params6.topMargin = actionBarMenu;
            contentLayout.addView(badgeView, params6);

            signatureView = new BTEmojiTextView(context);
            signatureView.setSingleLine();
            signatureView.setEllipsize(TextUtils.TruncateAt.END);
            // Right gravity keeps the text against the avatar side in the mirrored layout.
            signatureView.setGravity(Gravity.RIGHT);
            signatureView.setTextColor(ResourceUtils.getColor(R.color.text_buddy_special));

            RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lParams.addRule(RelativeLayout.BELOW, R.id.linearLayout);
            lParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.linearLayout);
            // Spans from the badge to the name container's right edge, under that container, and
            // is pinned to the bottom of contentLayout.
            lParams.addRule(RelativeLayout.RIGHT_OF, R.id.badgeID);
            lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Here the margins are actionBarMenu on left, top and right and none at the bottom.
            lParams.setMargins(actionBarMenu, actionBarMenu, actionBarMenu, 0);
            contentLayout.addView(signatureView, lParams);

            timeLabelView = new BTextView(context);
            timeLabelView.setId(R.id.timeLabelID);
            // Left gravity matches the time label's position at the parent's left edge.
            timeLabelView.setGravity(Gravity.LEFT);
            timeLabelView.setTextAppearance(getContext(), R.style.timestamp_font_style);
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params4.addRule(RelativeLayout.ALIGN_TOP, R.id.linearLayout);
            // This is anchored to the parent and the name container rather than to a sibling the
            // other way round. Several children refer to this view by R.id.timeLabelID.
            params4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params4.leftMargin = cellPadding;
            contentLayout.addView(timeLabelView, params4);

            ((FrameLayout)layoutView).addView(contentLayout, params1);
        } else {
            // Left-to-right arrangement: the same children and ids as above, with the avatar at
            // parent left, the name container to its right and the time label at parent right.
            layoutView = new FrameLayout(context);
            FrameLayout.LayoutParams params1_ = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params1_.gravity = 16;

            contentLayout = new RelativeLayout(context);
            contentLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
            contentLayout.setPadding(cellPadding, refreshable, cellPadding, refreshable);

            avatarView = new BBGroupAvatarControl(context);
            avatarView.setId(R.id.avatarID);
            int groupAvatarIconSize = ScreenDensity.getInstance().dpToPx(50);
            RelativeLayout.LayoutParams params2_ = new RelativeLayout.LayoutParams(groupAvatarIconSize, groupAvatarIconSize);
            params2_.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params2_.rightMargin = cellPadding;
            contentLayout.addView(avatarView, params2_);

            RelativeLayout linearLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams paramsLinearLayout = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            linearLayout.setId(R.id.linearLayout);
            paramsLinearLayout.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
            paramsLinearLayout.addRule(RelativeLayout.ALIGN_TOP, R.id.avatarID);
            // The container ends at the time label's left edge, which is what the unit's width
            // bound depends on.
            paramsLinearLayout.addRule(RelativeLayout.LEFT_OF, R.id.timeLabelID);
            contentLayout.addView(linearLayout, paramsLinearLayout);

            nameView = new BTEmojiTextView(context);
            nameView.setId(R.id.nameID);
            nameView.setSingleLine();
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            nameView.setTextAppearance(context, R.style.buddyitem_title);
            nameView.setMaxWidth(ResourceUtils.getScreenWidth() / 2);
            RelativeLayout.LayoutParams params5_ = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The name starts at the left of its container, with the muted icon to its right.
            params5_.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
            linearLayout.addView(nameView, params5_);

            mutedIconView = new ImageView(context);
            mutedIconView.setId(R.id.mutedIcon);
            RelativeLayout.LayoutParams params7_ = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params7_.topMargin = actionBarMenu;
            params7_.leftMargin = actionBarMenu;
            params7_.addRule(RelativeLayout.RIGHT_OF, R.id.nameID);
            linearLayout.addView(mutedIconView, params7_);

            memberNumberView = new BTextView(context);
            memberNumberView.setId(R.id.memberNumber);
            memberNumberView.setGravity(Gravity.LEFT);
            memberNumberView.setSingleLine();
            RelativeLayout.LayoutParams memberNumberParams_ = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            memberNumberParams_.addRule(RelativeLayout.LEFT_OF, R.id.timeLabelID);
            // The member count sits between the name container and the time label, with a
            // cellPadding gap on its left.
            memberNumberParams_.addRule(RelativeLayout.RIGHT_OF, R.id.linearLayout);
            memberNumberParams_.addRule(RelativeLayout.ALIGN_TOP, R.id.avatarID);
            memberNumberView.setTextAppearance(context, R.style.buddynumber);
            memberNumberParams_.leftMargin = cellPadding;
            contentLayout.addView(memberNumberView, memberNumberParams_);

            badgeView = new BBBadgeView(context);
            badgeView.setMaxNumber(10);
            badgeView.setVisibility(View.INVISIBLE);
            badgeView.setMinWidth(refreshable * 2);
            badgeView.setId(R.id.badgeID);
            RelativeLayout.LayoutParams params6_ = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params6_.addRule(RelativeLayout.BELOW, R.id.timeLabelID);
            // The badge is right-aligned under the time label, mirroring the ALIGN_LEFT rule of
            // the other branch.
            params6_.addRule(RelativeLayout.ALIGN_RIGHT, R.id.timeLabelID);
            params6_.topMargin = actionBarMenu;
            contentLayout.addView(badgeView, params6_);

            signatureView = new BTEmojiTextView(context);
            signatureView.setSingleLine();
            signatureView.setEllipsize(TextUtils.TruncateAt.END);
            signatureView.setTextColor(ResourceUtils.getColor(R.color.text_buddy_special));

            RelativeLayout.LayoutParams lParams_ = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lParams_.addRule(RelativeLayout.BELOW, R.id.linearLayout);
            lParams_.addRule(RelativeLayout.ALIGN_LEFT, R.id.linearLayout);
            // The signature runs from the container's left edge up to the badge. Its margins are
            // actionBarMenu on top and right only.
            lParams_.addRule(RelativeLayout.LEFT_OF, R.id.badgeID);
            lParams_.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lParams_.setMargins(0, actionBarMenu, actionBarMenu, 0);
            contentLayout.addView(signatureView, lParams_);

            timeLabelView = new BTextView(context);
            timeLabelView.setId(R.id.timeLabelID);
            timeLabelView.setGravity(Gravity.RIGHT);
            timeLabelView.setTextAppearance(getContext(), R.style.timestamp_font_style);
            RelativeLayout.LayoutParams params4_ = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params4_.addRule(RelativeLayout.ALIGN_TOP, R.id.linearLayout);
            params4_.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The time label is anchored to the parent's right edge, with a cellPadding gap on its
            // left side.
            params4_.leftMargin = cellPadding;
            contentLayout.addView(timeLabelView, params4_);

            ((FrameLayout)layoutView).addView(contentLayout, params1_);
        }
        // Callers get the outer FrameLayout. The setters reach the children through the fields
        // assigned above, not through this returned view.
        return layoutView;
    }

    public void setName(String name)
    {
        nameView.setEmojiText(name);
    }

    public void setGroupAvatar(long groupId)
    {
        avatarView.setGroupId(groupId, true);
    }

    public void setSignature(String signature)
    {
        signatureView.setEmojiText(signature);
    }

    public void setTimeLabel(String timestamp)
    {
        timeLabelView.setText(timestamp);
    }

    /**
     * Only positive counts show the badge: 3 shows "3", 9 shows "9", and 10 or more shows "10+".
     * Zero or a negative count hides it with INVISIBLE, so its space stays reserved.
     */
    public void setBadgeCount(int count)
    {
        if (count > 0) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(count >= 10? "10+" : Integer.toString(count));
        } else {
            badgeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Wraps the number in parentheses with no range check: 12 becomes "(12)", 0 becomes "(0)" and
     * -1 becomes "(-1)".
     */
    public void setMemberNumber(int number)
    {
        memberNumberView.setText("(" + number + ")");
    }

    /**
     * -1 means no icon, and GONE frees the space beside the name. Any other value is loaded as a
     * drawable resource id through ResourceUtils.
     */
    public void setMutedIcon(int resId) {
        if (resId == -1) {
            mutedIconView.setVisibility(View.GONE);
        } else {
            mutedIconView.setVisibility(View.VISIBLE);
            mutedIconView.setImageDrawable(ResourceUtils.getDrawable(resId));
        }
    }

    /**
     * Delegates to the avatar control's own refresh. Being protected final, it can be called from
     * subclasses and this package but not overridden.
     */
    protected final void refreshAvatar()
    {
        avatarView.refresh();
    }

    /**
     * The drawable goes to contentLayout, replacing the cell background set in createView, and
     * super is never called, so this view's own background is untouched. Calls made before
     * createView has run find contentLayout null and are ignored.
     */
    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        if (contentLayout != null) {
            contentLayout.setBackgroundDrawable(drawable);
        }
    }
}
