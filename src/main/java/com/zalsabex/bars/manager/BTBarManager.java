package com.zalsabex.bars.manager;

import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.event.PostLikeSuccessEvent;
import com.zalsabex.bars.network.bar.LikeThreadRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;

import java.util.List;

/**
 * The forum's rules on membership (a kicked or banned user may not join or write until his
 * recovery time; admins and the owner moderate), a bar's images, and the like button of a thread
 * wherever it is tapped.
 */
public final class BTBarManager {

    /**
     * A tap on a thread's like button ("like_thread_clicked", the thread id as data) turns the
     * user's like around at once, sends it, and tells the screens the new state.
     */
    static final MainThreadListener sLikeClickListener = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            if (event.data instanceof Long) {
                onLikeThreadClicked((Long) event.data);
            }
        }
    };

    public static void init() {
        EventBus2.register("like_thread_clicked", sLikeClickListener, EventBusType.DEFAULT);
    }

    static void onLikeThreadClicked(long threadId) {
        DBBarThreadInfo thread = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
        if (thread == null) {
            return;
        }
        boolean serverLiked = thread.getLiked() == DBBarThreadInfo.LIKED;
        BTBarSessionManager session = BTBarSessionManager.getInstance();
        session.toggleThreadLike(threadId);
        boolean liked = serverLiked ^ session.getThreadLikeToggled(threadId);
        new LikeThreadRequest(thread.getBarId(), threadId, liked).start();
        EventBus2.getInstance().post("like_thread_clicked_success", new PostLikeSuccessEvent(
                session.getThreadLocalLikeCount(threadId, serverLiked, thread.getLikeCount()), liked, threadId));
    }

    /**
     * A member kicked (status 2) or banned (3) whose recovery time has not come.
     */
    public static boolean isBannedOrKicked(int barId, int userId) {
        DBBarMemberInfo member = DatabaseManager.getInstance().getBarMemberDao().get(barId, userId);
        return member != null && (member.getStatus() == 2 || member.getStatus() == 3)
                && member.getRecoveryTime() > TimeUtil.now();
    }

    /**
     * An admin (role 1) or the owner (role 2) of the bar, in good standing.
     */
    public static boolean isModerator(int barId, int userId) {
        DBBarMemberInfo member = BTBarCache.getInstance().getMemberInfo(barId, userId);
        return member != null && member.getRole() >= 1 && member.getStatus() == 0;
    }

    /**
     * Tells a kicked or banned user until when; true when it did.
     */
    public static boolean showBanDialog(int barId, View root) {
        if (!isBannedOrKicked(barId, AppConfig.counter)) {
            return false;
        }
        DBBarMemberInfo member = DatabaseManager.getInstance().getBarMemberDao().get(barId, AppConfig.counter);
        int prompt = member.getStatus() == 3 ? R.string.bt_bar_ban_prompt : R.string.bt_bar_kick_prompt;
        String message = ResourceUtils.getFormattedString(prompt, TimeUtil.formatTime(member.getRecoveryTime()));
        new ConfirmDialogPopup(root.getContext(), message, R.string.bt_ok).showAtCenter(root);
        return true;
    }

    public static String getIcon(int barId) {
        DBBarInfo bar = DatabaseManager.getInstance().getBarInfoDao().get(barId);
        BarExtraInfo info = bar != null ? bar.getExtraInfo() : null;
        return info != null ? first(info.iconIds) : null;
    }

    public static String getCover(int barId) {
        DBBarInfo bar = DatabaseManager.getInstance().getBarInfoDao().get(barId);
        BarExtraInfo info = bar != null ? bar.getExtraInfo() : null;
        return info != null ? first(info.coverIconIds) : null;
    }

    private static String first(List<String> ids) {
        return ids != null && !ids.isEmpty() ? ids.get(0) : null;
    }
}
