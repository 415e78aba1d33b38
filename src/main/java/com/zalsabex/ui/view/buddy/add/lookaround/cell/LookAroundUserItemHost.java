/*
 * List row host for a nearby user. createUI stores a UserItemViewHolder on the row under
 * TAG_LIST_ITEM_A. onBindData tags the row with the user id, draws it with whatever userInfo is
 * currently held, and, if none is held, posts a LoadUserInfoTask to the BackgroundExecutor. That
 * task's callback chain stores the fetched info in userInfo and calls updateView again, which
 * fills in name, gender and age badge, icons, signature and the distance/time status line. If
 * userInfo is still null at that point, updateView shows placeholder content.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import com.veltenex.ui.base.BBBaseListItem;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.GeoDistance;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.config2.AppConfig;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBTrimmedTextView;
import com.veltenex.util.ProfileUtils;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import android.text.Spanned;

public class LookAroundUserItemHost extends BBBaseListItem<BBUserGeoInfo>{
    /**
     * Holds the last distance and timestamp text written to the row, or null before the first full
     * render.
     */
    public String statusText;
    /**
     * When true, the status line shows distance only, even if a valid timestamp exists.
     */
    protected boolean hideTimeStamp = false;
    /**
     * Package-visible so ApplyUserInfoTask can store fetched info here before calling updateView.
     */
    BBUserInfo userInfo = null;
    /**
     * When true, a small friend label is appended after the display name.
     */
    private boolean showFriendLabel = false;

    @Override
    protected int _getViewResId() {
        return R.layout.bt_look_around_item;
    }

    public final void setUserInfo(BBUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public final void setShowFriendLabel(final boolean flag) {
        showFriendLabel = flag;
    }

    @Override
    public View createUI(Context context) {

        View view = super.createUI(context);

        UserItemViewHolder holder = new UserItemViewHolder();
        holder.avatar = (BBAvatarControl2) view.findViewById(R.id.userAvatar);
        holder.signature = (TextView) view.findViewById(R.id.userSignature);
        holder.username = (BBTrimmedTextView) view.findViewById(R.id.username);
        holder.distance = (TextView) view.findViewById(R.id.distance);
        holder.genderText = (TextView) view.findViewById(R.id.gender);
        holder.clubIcon = (ImageView) view.findViewById(R.id.club);
        holder.forumIcon = (ImageView) view.findViewById(R.id.bt_forum_status);
        holder.likeIcon = (ImageView) view.findViewById(R.id.like_status);
        holder.buzzIcon = (ImageView) view.findViewById(R.id.public_buzz_status);
        view.setTag(R.id.TAG_LIST_ITEM_A, holder);
        return view;
    }

    @Override
    public boolean isRightView(View view) {
        return true;
    }

    @Override
    public void onBindData(View view) {
        final int userId = m_data.getUserId();
        // The plain tag is the user id. updateView compares against it, so a late fetch result is
        // dropped if the row has been rebound to another user since.
        view.setTag(Integer.valueOf(userId));
        updateView(view, userId);
        // A fetch is started only when no info is held yet. Once userInfo is set, later binds
        // redraw from it directly.
        if (userInfo == null) {
            BackgroundExecutor.getInstance().post(new LoadUserInfoTask(this, userId, view));
        }
        bindClickListener(view);
    }

    protected void bindClickListener(View view) {
        view.setOnClickListener(new UserItemClickListener(this));
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    /**
     * Callers must pass a row built by createUI, because the holder is read from TAG_LIST_ITEM_A.
     * The onBindData tag must also be an Integer before userInfo becomes non-null.
     */
    final void updateView(View rowView, int userId) {
        final UserItemViewHolder holder = (UserItemViewHolder) rowView.getTag(R.id.TAG_LIST_ITEM_A);
        BBUserInfo userInfo = this.userInfo;

        // This resets every field a previous user might have set, so a reused row never shows
        // stale icons, text or width.
        if (userInfo == null) {
            holder.genderText.setVisibility(View.GONE);
            holder.username.setConsumedWidth(0);
            holder.likeIcon.setImageDrawable(null);
            holder.buzzIcon.setVisibility(View.GONE);
            holder.clubIcon.setVisibility(View.GONE);
            holder.forumIcon.setVisibility(View.GONE);
            holder.username.setText(ResourceUtils.getString(R.string.label_zalsabex_user));
            holder.avatar.loadDefaultImage();
            holder.signature.setVisibility(View.GONE);
            holder.distance.setText("");
        } else {
            // the row may have been recycled for another user meanwhile
            if (((Integer) rowView.getTag()).equals(userId)) {
                int gender = userInfo.getGender();
                Drawable genderIcon = ProfileUtils.getSmallGenderIcon(gender);
                int age = ProfileUtils.getAgeFromBirthday(userInfo.getBirthday());
                // The badge is shown when there is a gender icon or a non-zero age. For example,
                // age 25 gives text "25" with 4 padding. With no age but an icon, it shows the
                // icon with empty text and 0 padding. With no icon and age 0, it is hidden.
                if (null != genderIcon || age != 0) {
                    holder.genderText.setCompoundDrawablesWithIntrinsicBounds(genderIcon, null, null, null);
                    holder.genderText.setBackgroundDrawable(ProfileUtils.getGenderIcon(gender));
                    holder.genderText.setVisibility(View.VISIBLE);
                    if (age > 0) {
                        holder.genderText.setText("" + age);
                        holder.genderText.setCompoundDrawablePadding(4);
                    } else {
                        holder.genderText.setText("");
                        holder.genderText.setCompoundDrawablePadding(0);
                    }
                } else {
                    holder.genderText.setVisibility(View.GONE);
                }

                holder.clubIcon.setVisibility(this.userInfo.getClubState() == BBUserInfo.CLUB_STATE.HAS_CLUB ? View.VISIBLE : View.GONE);
                // The forum icon needs both the user's forum flag and AppConfig.uploadEnabled.
                holder.forumIcon.setVisibility(this.userInfo.isUserJointAForum() && AppConfig.uploadEnabled ? View.VISIBLE : View.GONE);

                SpannableStringBuilder usernameBuilder = new SpannableStringBuilder();
                CharSequence nameSpannable = BBTrimmedTextView.createEllipsisText(userInfo.getDisplayName());
                usernameBuilder.append(nameSpannable);

                if (showFriendLabel) {
                    SpannableString spanableInfo;
                    // In the mmEnvironment build the label is the bare string, and elsewhere it is
                    // wrapped as " (label)".
                    if (AppConfig.mmEnvironment) {
                        String info = ResourceUtils.getString(R.string.label_friend);
                        spanableInfo = new SpannableString(info);
                    } else {
                        String info = " (" + ResourceUtils.getString(R.string.label_friend) + ")";
                        spanableInfo = new SpannableString(info);
                    }
                    ScreenDensity.getInstance();
                    // The label is drawn at 11sp converted to pixels, non-bold, in a fixed colour,
                    // whatever the name's own style is.
                    int pixelSize = (int)ScreenDensity.spToPx(11.0f);
                    spanableInfo.setSpan(new AbsoluteSizeSpan(pixelSize), 0, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanableInfo.setSpan(new StyleSpan(Typeface.NORMAL), 0, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spanableInfo.setSpan(new ForegroundColorSpan(0xffaaaaaa), 0, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    usernameBuilder.append(spanableInfo);
                    // measure spanableInfo
                    float width = BBTrimmedTextView.measureTextWidth(spanableInfo,holder.username.getPaint());
                    // The label's width is reserved on the trimmed text view so the display name,
                    // not the label, is the part that gets ellipsized.
                    holder.username.setConsumedWidth(width);
                } else {
                    holder.username.setConsumedWidth(0);
                }

                if (userInfo.isLike()) {
                    holder.likeIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.flip_like_label_s));
                } else {
                    holder.likeIcon.setImageDrawable(null);
                }

                if (userInfo.isPublicBuzzAvailable()) {
                    holder.buzzIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.buzzIcon.setVisibility(View.GONE);
                }

                holder.username.setText(usernameBuilder);
                // The avatar is null-checked here, unlike the placeholder branch, which calls
                // loadDefaultImage without a check.
                if (holder.avatar != null)
                    holder.avatar.setAvatarId(userInfo.getAvatar());
                if (TextUtils.isEmpty(userInfo.getSignature())) {
                    holder.signature.setVisibility(View.GONE);
                } else {
                    holder.signature.setVisibility(View.VISIBLE);
                    holder.signature.setText(userInfo.getSignature());

                }
                
                // get distance
                final String formattedDistance = GeoDistance.formatDistance(m_data.getDistance());
                final String formattedTimeStamp;
                {
                    String timeText = "";
                    // The timestamp is left out when hidden, when it is 0 or negative, or when
                    // TimeUtil formats it to an empty string. The assignment inside the condition
                    // runs only if the first two checks pass.
                    if (hideTimeStamp || m_data.getTimeStamp() <= 0 || TextUtils.isEmpty((timeText = TimeUtil.formatTimeStamp(m_data.getTimeStamp())))) {
                        formattedTimeStamp = "";
                    } else {
                        formattedTimeStamp = " | " + timeText;
                    }
                }
                // This gives either the formatted distance alone or the distance followed by " | "
                // and the formatted time.
                statusText = formattedDistance + formattedTimeStamp;
                holder.distance.setText(statusText);
            }
        }
    }
}
