package com.zalsabex.bars.ui.posts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.bar.DeleteObjectRequest;
import com.zalsabex.bars.network.bar.GetPostCommentListBriefRequest;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.session.AvatarManager;
import com.veltenex.ui.base.SectionItem;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceUtils;

import java.util.List;

/**
 * A post of a thread: its author (with his level in the bar), its floor, its text and its
 * comments. A tap on the post comments on it; a tap on a comment replies to it. A long press
 * removes either, for its author and the bar's moderators.
 */
final class BTBarPostItemHost implements SectionItem {

    private final BTBarPostsListHost mHost;
    private final BTBarPostInfo mPost;

    BTBarPostItemHost(BTBarPostsListHost host, BTBarPostInfo post) {
        mHost = host;
        mPost = post;
    }

    @Override
    public View createUI(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_content_base_item, null);
        view.setTag(BTBarPostItemHost.class);
        return view;
    }

    @Override
    public boolean isRightView(View view) {
        return view.getTag() == BTBarPostItemHost.class;
    }

    @Override
    public void onReuse(View view) {
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void onBindData(View view) {
        String author = AvatarManager.getInstance().getUserInfo((int) mPost.getUserId()).getDisplayName();
        DBBarMemberInfo member = mPost.getMemberInfo();
        if (member != null) {
            author = author + " " + ResourceUtils.getFormattedString(R.string.bt_bar_level, member.getLevel());
        }
        ((TextView) view.findViewById(R.id.bar_post_author)).setText(author);
        ((TextView) view.findViewById(R.id.bar_post_floor)).setText("#" + mPost.getFloorNum());
        ((TextView) view.findViewById(R.id.bar_post_content)).setText(mPost.getContent());
        view.setOnClickListener(new CommentClickListener(0, 0));
        // the first floor is the thread, which its "more" menu removes
        view.setOnLongClickListener(mPost.isFirstFloor() ? null : new RemoveClickListener((int) mPost.getUserId(), 0));

        List<DBBarCommentInfo> comments = mPost.getComments();
        if (comments.size() < mPost.getCommentCount() && mHost.mCommentsRequested.add(mPost.getPostId())) {
            new GetPostCommentListBriefRequest(mPost.getBarId(), mPost.getThreadId(), mPost.getPostId()).start();
        }
        LinearLayout list = (LinearLayout) view.findViewById(R.id.bar_post_comments);
        list.removeAllViews();
        for (DBBarCommentInfo comment : comments) {
            View row = LayoutInflater.from(view.getContext()).inflate(R.layout.bt_bar_comment_item, list, false);
            String name = AvatarManager.getInstance().getUserInfo(comment.getUserId()).getDisplayName();
            if (comment.getReplyUserId() > 0) {
                name = name + " @" + AvatarManager.getInstance().getUserInfo(comment.getReplyUserId()).getDisplayName();
            }
            ((TextView) row.findViewById(R.id.bar_comment_text)).setText(name + ": " + comment.getContent());
            row.setOnClickListener(new CommentClickListener(comment.getUserId(), comment.getCommentId()));
            row.setOnLongClickListener(new RemoveClickListener(comment.getUserId(), comment.getCommentId()));
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Starts a comment on this post, answering the given comment and user when they are not 0.
     */
    private final class CommentClickListener implements View.OnClickListener {
        private final int mReplyUserId;
        private final long mReplyCommentId;

        CommentClickListener(int replyUserId, long replyCommentId) {
            mReplyUserId = replyUserId;
            mReplyCommentId = replyCommentId;
        }

        @Override
        public void onClick(View v) {
            EventBus2.getInstance().post("new_comment", new Event2(new NewCommentClick(
                    mPost.getThreadId(), mPost.getPostId(), mReplyUserId, mReplyCommentId)));
        }
    }

    /**
     * Offers the post's, or a comment's, author and the bar's moderators to remove it; a comment
     * removal is timed.
     */
    private final class RemoveClickListener implements View.OnLongClickListener {
        private final int mAuthorId;
        private final long mCommentId;

        RemoveClickListener(int authorId, long commentId) {
            mAuthorId = authorId;
            mCommentId = commentId;
        }

        @Override
        public boolean onLongClick(View v) {
            if (mAuthorId != AppConfig.counter && !BTBarManager.isModerator(mPost.getBarId(), AppConfig.counter)) {
                return false;
            }
            PopupMenu menu = new PopupMenu(v.getContext());
            menu.addItem(R.string.bt_delete, mCommentId);
            menu.setCallback(new MenuItemSelectionListener() {
                @Override
                public void onMenuItemClick(Object item) {
                    BTBarPostsView view = mHost.postsView;
                    view._displayOp("", false);
                    if (mCommentId == 0) {
                        DeleteObjectRequest.post(mPost.getBarId(), mPost.getThreadId(), mPost.getPostId()).start();
                    } else {
                        view.mDeleteCommentTimer.start();
                        DeleteObjectRequest.comment(mPost.getBarId(), mPost.getThreadId(), mPost.getPostId(),
                                mCommentId).start();
                    }
                }
            });
            menu.buildDropdownLayout();
            menu.showAt(v);
            return true;
        }
    }
}
