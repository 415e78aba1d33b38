package com.veltenex.vote.cache;

import android.text.TextUtils;

import com.veltenex.bean.BBVoteInfo;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.prefs.PrefsBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The VoteInfoManager Class - a singleton that does all the caching and setting
 * of the vote info.
 *
 */
public final class VoteInfoManager extends PrefsBase implements VoteListener {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static VoteInfoManager instance = null;

    /**
     * Pending callbacks per id. A non-empty list means a request is already out for that id.
     */
    private Map<Integer, List<CancelableRunnable>> listenersByDiscussion;
    /**
     * TimeUtil.now() value taken when the last request for each id was sent.
     */
    private Map<Integer, Integer> lastFetchTimes;
    private RequestId fetchCallback;
    /**
     * Set by VoteFetchTask while it runs, so refreshVotes does not start a second one.
     */
    boolean fetching;
    private Map<Integer, VoteTimer> timers;
    /**
     * Server time minus local time, in TimeUtil.now() units.
     */
    private int serverTimeOffset;

    @Override
    protected final String _getPrefix() {
        return "vote_info";
    }

    /**
     * Private constructor for singleton
     */
    private VoteInfoManager() {
        listenersByDiscussion = new HashMap<Integer, List<CancelableRunnable>>();
        lastFetchTimes = new HashMap<Integer, Integer>();
        fetchCallback = new RequestId();
        fetching = false;
        serverTimeOffset = 0;
        timers = new HashMap<Integer, VoteTimer>();
        this.check();
    }

    /**
     * Gets the instance.
     *
     * @return single instance of VoteInfoManager
     */
    public static VoteInfoManager getInstance() {
        if (instance == null) {
            instance = new VoteInfoManager();
        }
        return instance;
    }

    /**
     * Schedule timer.
     *
     * @param voteId the vote id
     * @param duration the duration
     */
    public final void scheduleTimer(final int voteId, final int duration) {
        int validDuration = duration;

        if (validDuration < 0) {
            validDuration = 0;
        }

        VoteTimer timer;
        if (!timers.containsKey(voteId)) {
            timer = new VoteTimer(voteId);
            timer.addListener(this);
            timers.put(voteId, timer);
        } else {
            timer = timers.get(voteId);
        }

        // Zero and negative durations both give a timeout of 0.
        int timeoutInSeconds = 0;
        if (duration > 0) {
            timeoutInSeconds = duration;
        }

        // A duration still 0 sends the timer through start, which keeps any task already pending.
        // Any other timer is restarted, so the new duration replaces the pending timeout.
        if (timer.getDuration() == 0) {
            timer.setDuration(timeoutInSeconds);
            timer.start();
        } else {
            timer.setDuration(timeoutInSeconds);
            timer.restart();
        }
    }

    /**
     * Cancel timer.
     *
     * @param voteId the vote id
     */
    public final void cancelTimer(final int voteId) {
        // The timer is also dropped from the map, so a later scheduleTimer builds a fresh one.
        VoteTimer timer = timers.get(voteId);
        if (timer != null) {
            timer.cancel();
            timers.remove(voteId);
        }
    }

    /**
     * Adds a listener to retrieve a votes information. A new request is sent
     * when no listener was pending or the last one is more than 10 seconds old.
     *
     * @param discussionId the discussion id
     * @param callback the callback
     */
    public final void addListener(final int discussionId, final CancelableRunnable callback) {
        List<CancelableRunnable> listeners = listenersByDiscussion.get(discussionId);
        if (listeners == null) {
            listeners = new ArrayList<CancelableRunnable>();
            listenersByDiscussion.put(discussionId, listeners);
        }

        // Request only if no callback was pending before this one; an earlier request will answer
        // it otherwise.
        boolean needToRequest = listeners.isEmpty();

        if (callback != null) {
            listeners.add(callback);
        }

        if (lastFetchTimes.containsKey(discussionId)) {
            int timeSinceLastFetch = lastFetchTimes.get(discussionId);
            // A request sent at 100 is repeated at 111 (11 > 10) but not at 110.
            if (TimeUtil.now() - timeSinceLastFetch > 10) {
                needToRequest = true;
            }
        }

        if (needToRequest) {
            // The time is stored before sending, so calls within the next 10 seconds do not send
            // again.
            lastFetchTimes.put(discussionId, TimeUtil.now());
            DiscussionManager.getInstance().requestVoteInfo(discussionId, fetchCallback);
        }
    }

    /**
     * Hands every pending callback of the given id to the main loop and
     * forgets them together with the last fetch time.
     *
     * @param discussionId the discussion id
     */
    public final void removeListeners(final int discussionId) {
        // Without a stored fetch time, the next addListener for this id requests only because its
        // list is empty.
        lastFetchTimes.remove(discussionId);

        List<CancelableRunnable> listeners = listenersByDiscussion.get(discussionId);
        if (listeners != null) {
            for (CancelableRunnable runnable : listeners) {
                if (runnable != null) {
                    // Callbacks are posted, not run here, so they run on the main loop after this
                    // method returns.
                    MainLoop.getInstance().post(runnable);
                }
            }
            listeners.clear();
            listenersByDiscussion.remove(discussionId);
        }
    }

    /**
     * Refresh the votes of the given discussions in the background.
     *
     * @param voteIds ids of the discussions whose active votes are refreshed
     */
    public final void refreshVotes(final HashSet<Long> voteIds) {
        // A refresh asked for while a fetch task runs is dropped, not queued.
        if (fetching) {
            return;
        }
        BackgroundExecutor.getInstance().execute(new VoteFetchTask(this, voteIds));
    }

    @Override
    public final void onVoteExpired(final int voteId) {
        // Called by VoteTimeoutTask. The timer is forgotten so the next scheduleTimer creates a
        // new one.
        timers.remove(voteId);
    }

    /**
     * Gets the server time: the local time plus the offset recorded by
     * setServerTime.
     *
     * @return the server time
     */
    public final int getServerTime() {
        // For example, setServerTime(1000) at local 990 stores offset 10, so local 1005 returns
        // 1015.
        return TimeUtil.now() + serverTimeOffset;
    }

    /**
     * Sets the server time.
     *
     * @param serverNow the server's reported current timestamp
     */
    public final void setServerTime(final int serverNow) {
        serverTimeOffset = serverNow - TimeUtil.now();
    }

    /**
     * Gets the vote info.
     *
     * @param voteId the vote id
     * @return the BBVoteInfo associated with the given Vote ID
     */
    public static BBVoteInfo getVoteInfo(final int voteId) {
        return UserDatabaseManager.getCircleManager().get(voteId);
    }

    /**
     * Stores the active discussion vote.
     *
     * @param obj the new discussion vote
     */
    public final void setDiscussionVote(final JSONObject obj) {
        // Null removes the stored vote instead of storing an empty value.
        if (obj == null) {
            _unset("discussion_vote");
        } else {
            _setString("discussion_vote", obj.toString());
        }
    }

    /**
     * The current discussion vote (if any).
     *
     * @return the discussion vote
     */
    public final JSONObject getDiscussionVote() {
        // Missing, unparsable or empty JSON all return null.
        String jsonStr = _getString("discussion_vote", "");
        if (!TextUtils.isEmpty(jsonStr)) {
            JSONObject returnVal = null;
            try {
                returnVal = new JSONObject(jsonStr);
            } catch (JSONException e) {
                Logger.logException(e);
            }
            if (returnVal != null && returnVal.length() > 0) {
                return returnVal;
            }
        }
        return null;
    }

    /**
     * Check to see if this vote is still active. If its not clear it from the
     * appropriate sources.
     *
     * @param voteInfo the vote info
     */
    public static void removeInactiveVote(final BBVoteInfo voteInfo) {
        // Acts only on a vote still marked active in its discussion but no longer active itself.
        // The holder clears it only if its active vote id matches.
        if (voteInfo.isActiveInDiscussion() && !voteInfo.isActive()) {
            DiscussionCache.getInstance().getOrCreateHolder(voteInfo.getDiscussionID())
                    .clearActiveVoteIfMatch(voteInfo.getVoteId());
        }
    }
}
