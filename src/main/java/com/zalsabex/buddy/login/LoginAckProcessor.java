/*
 * Turns a successful login reply (command 2, with errors under command 4) into session state and
 * starts the post-login work. applyAuthInfo records the user id, server time and country and sets
 * up push. On a fresh login it also replays the chat acks left pending by ChatInfoProcessor as one
 * second-ack batch. It then switches the user database and fans work out to DataFlushTask,
 * AuthCleanupTask, PostAuthTask and, on a fresh login, AuthSetupTask. The static counter fields
 * are shared with AuthStepTask, which posts authed_event once it has run enough times.
 */
package com.zalsabex.buddy.login;

import Auth.Buddy.C2S.Chat2AckRemote;
import Auth.Buddy.C2S.ChatAckRemote;
import Auth.Buddy.C2S.ChatAckRemote$Builder;
import Auth.Buddy.C2S.Chat2AckRemote$Builder;
import Auth.S2C.LoginUserInfo;

import android.text.TextUtils;

import com.zalsabex.features.PasswordStateManager;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.update.AppUpdateManager;
import com.zalsabex.verification.VerificationManager;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.veltenex.bean.BBPendingTaskInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.chat.IdGenerator;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.LoginManager;
import com.veltenex.discussion2.NoResponseRequest;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.gpn.GcmTokenManager;
import com.veltenex.gpn.GpnManager;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.MainLoop;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.service.ServiceManager;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.RuntimeFlags;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.vote.cache.VoteInfoManager;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public final class LoginAckProcessor extends AbstractPacketHandler {
    /**
     * Number of times authStepTask has run since the last authed_event; AuthStepTask resets it to
     * 0 when the target is reached.
     */
    static int authCounter;
    /**
     * Target for a fresh login; a reauth targets one less, 2.
     */
    static int expectedAuthSteps;
    /**
     * Set at the start of applyAuthInfo, so tasks scheduled later read the mode of the current
     * login.
     */
    static boolean isReauth;
    /**
     * One shared AuthStepTask instance, handed to AuthCleanupTask's reloads and, by AuthSetupTask,
     * to DiscussionCache.
     */
    static Runnable authStepTask;

    static {
        authCounter = 0;
        expectedAuthSteps = 3;
        authStepTask = new AuthStepTask();
    }

    @Override
    public final int getCommand() {
        return 2;
    }

    @Override
    public final int getErrorCommand() {
        return 4;
    }

    @Override
    protected final void onFailure(String request_id) {
        Logger.log("Login failed request_id = %s", new Object[]{
                request_id
        });
        if (FileCacheManager.getInstance().isBusy()) {
            FileCacheManager.getInstance().reset();
        }
    }

    @Override
    protected final void handlePacket(byte[] payload, int length) {
        LoginUserInfo info = AccountParser.wire.parseFrom(payload, 0, length, LoginUserInfo.class);
        Logger.debug("Auth ok:%s", new Object[]{
                info.MyInfo
        });
        // The login_request timeout is cancelled before any state is applied, since a reply has
        // arrived.
        NetworkDispatcher.getInstance().cancelTimeout("login_request");
        applyAuthInfo(info, false);
    }

    /**
     * With reauth false, this is a full login: profile, verification, pending acks, AuthSetupTask
     * and location start only then. The rest runs in both modes.
     */
    public static void applyAuthInfo(LoginUserInfo info, boolean reauth) {
        isReauth = reauth;
        AppConfig.counter = info.MyInfo.UserId;
        IdGenerator.getInstance().setSessionId(info.ServerTime.intValue());
        // Offset of server time from local time: a server time of 1000 with a local time of 990
        // stores 10.
        AppConfig.extraFlag = info.ServerTime.intValue() - TimeUtil.currentTime();
        VoteInfoManager.getInstance().setServerTime(info.ServerTime);

        // A country sent by the server is applied only when none is stored yet, so an existing
        // country is kept.
        if (!(TextUtils.isEmpty(info.Country))) {
            if (!(AddressFormatter.getInstance().hasCountry())) {
                AddressFormatter.getInstance().setCountry(info.Country);
            }
        }
        AppConfig.reportEnabled = AppUpdateManager.getInstance().isGpnsEnabled(AddressFormatter.getInstance().getCountry(), info.MyInfo.UserId.intValue());
        // Push: the app's own push service where it is enabled (started on the main thread, whose
        // looper its handler takes), and the Google token wherever Play services are.
        if (AppConfig.reportEnabled) {
            MainLoop.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    GpnManager.getInstance().start();
                }
            });
        }
        GcmTokenManager.getInstance().requestToken();
        if (!reauth) {
            LoginManager.getInstance().setPrefetchDisabled(false);
            RuntimeFlags.getInstance().setSyncEnabled(true);
            MyInfoManager.getInstance().updateFromLogin(info);
            VerificationManager.getInstance().onLogin(info);
            // Type 1 tasks are the FromId,MsgId strings written by ChatInfoProcessor.enqueueInfo;
            // 42,9001 becomes user 42 and message 9001.
            List<BBPendingTaskInfo> pendingAcks = UserDatabaseManager.getInstance().lookAroundDaoManager.getTasks(1);
            if (!pendingAcks.isEmpty()) {
                ChatAckRemote$Builder retreater = new ChatAckRemote$Builder();
                retreater.IsSecondAck(true);
                List<Chat2AckRemote> pairs = new ArrayList<Chat2AckRemote>();
                // One builder is reused; each loop pass sets both fields before building the next
                // pair.
                Chat2AckRemote$Builder pair = new Chat2AckRemote$Builder();
                for (BBPendingTaskInfo item : pendingAcks) {
                    String[] vt = item.getStringExtra().split(",");
                    pair.UserId(Integer.valueOf(vt[0]));
                    pair.MsgId(Long.valueOf(vt[1]));
                    pairs.add(pair.build());
                }
                retreater.MsgPairs(pairs);
                // The tasks are deleted before command 119 is sent with a no-response request, so
                // a later login does not replay them.
                UserDatabaseManager.getInstance().lookAroundDaoManager.deleteTasks(pendingAcks);
                TcpClientManager.getInstance().sendCommandWithCallback(119, retreater.build(), new NoResponseRequest(), "");
            }
        }
        // Called only after the pending acks have been read and deleted.
        UserDatabaseManager.getInstance().switchUser(info.MyInfo.UserId.intValue());
        // A missing HasPassword counts as false.
        if (info.MyInfo.HasPassword != null) {
            PasswordStateManager.getInstance().setHasPassword(info.MyInfo.HasPassword.booleanValue());
        } else {
            PasswordStateManager.getInstance().setHasPassword(false);
        }
        MainLoop.getInstance().post(new DataFlushTask());
        // AuthCleanupTask and PostAuthTask run in the background on every login; AuthCleanupTask's
        // two reloads supply two of the steps AuthStepTask counts.
        BackgroundExecutor.getInstance().execute(new AuthCleanupTask());
        BuddyCache.getInstance().requestBuddyList(false);
        BackgroundExecutor.getInstance().execute(new PostAuthTask());
        if (!reauth) {
            BackgroundExecutor.getInstance().execute(new AuthSetupTask(info));
            LocationService.onLogin();
        }

        // Started on every login, after all the tasks above are queued.
        ServiceManager.getInstance().start(AppContext.getApplication().getApplicationContext());
    }
}
