/*
 * Drives the voice call screen through a set of integer statuses. setCallStatus is the single
 * entry point: it stops any running ring animation, plays or stops the call sounds for the new
 * status, then shows or hides the ringing, request, talking and button panels. Statuses 5 to 8
 * instead record the status and close the activity, either at once or after a delay. Status
 * changes come from the remote event listeners registered in onInstallBBNotification and from the
 * local end and cancel methods, which notify VoiceCallManager first.
 */
package com.zalsabex.ui.view.calling.voice;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.config2.AppContext;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.notification.NotificationBuilder;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.MessageBus;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.prefs.ToastManager;
import com.veltenex.sound.SoundManager;
import com.veltenex.ui.base.BBBaseActivityView;
import com.veltenex.util.LocaleUtil;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewUtils;
import com.veltenex.voice.AudioRouter;
import com.veltenex.voice.PhoneStateMonitor;
import com.veltenex.voice.VoiceCallManager;
import android.view.WindowManager;

public class BTCallingVoiceView
extends BBBaseActivityView {
    /**
     * Three-frame drawables at 200 ms per frame, looping, so each cycle takes 600 ms; they are set
     * to null whenever a status change stops them.
     */
    AnimationDrawable leftAnimation;
    AnimationDrawable rightAnimation;
    /**
     * Rotations swing between 10 and 50 degrees about the view's centre every 300 ms and repeat
     * without end; both are built in initAnimations.
     */
    RotateAnimation leftRotate;
    RotateAnimation rightRotate;
    /**
     * Hold the current toggle state; toggleMute and toggleSpeaker flip them only when their button
     * exists in the layout.
     */
    boolean speakerOn = false;
    boolean muted = false;
    /**
     * Each listener is created once with the view, so onFreeBBNotification can unregister the same
     * instance that onInstallBBNotification registered.
     */
    private ActionHandler callPresenceListener = new CallPresenceHandler(this);
    private EventListener onlineListListener = new OnlineListListener(this);
    private EventListener hangupListener = new RemoteHangupListener(this);
    private EventListener rejectListener = new RemoteRejectListener(this);
    private EventListener remoteAcceptListener = new RemoteAcceptListener(this);
    private EventListener busyListener = new RemoteBusyListener(this);
    private ActionHandler callSwitchListener = new CallToggleListener(this);
    Runnable durationTicker = new DurationTicker(this);
    /**
     * True from startAnimations until the next setCallStatus, which uses it to know there are
     * drawables to stop.
     */
    private boolean animating = false;
    /**
     * Holds the previous status until setCallStatus reaches its end or an early-return branch,
     * which is why case 7 can still test for 4.
     */
    int callStatus;
    /**
     * Set in case 4 to the current time minus the start time reported by VoiceCallManager.
     */
    int callStartTime = 0;
    private EventListener acceptListener = new LocalAcceptListener(this);
    /**
     * Compared with the user id in remote accept and busy events, so only events about this call
     * partner change the status.
     */
    int userId;

    public BTCallingVoiceView(Context context, int userId) {
        super(context);
        this.userId = userId;
    }

    /**
     * Stops vibration and tells the manager the call was declined; the status itself is left
     * unchanged here.
     */
    final void rejectCall() {
        SoundManager.getInstance().callSounds.stopVibrate();
        VoiceCallManager.getInstance().onLocalDecline();
    }

    /**
     * The manager is told first, then status 6 closes the screen through finishCall.
     */
    final void cancelCall() {
        VoiceCallManager.getInstance().onLocalCancel();
        this.setCallStatus(6);
    }

    final void toggleMute() {
        // If the button is missing, nothing changes: the flag, the microphone and the selected
        // state all stay as they were.
        LinearLayout layout = (LinearLayout)this.m_contentView.findViewById(R.id.btn_call_mute);
        if (layout != null) {
            // The button's selected state mirrors the flag; for example, muted true leaves the
            // button selected and the microphone muted.
            if (this.muted) {
                this.muted = false;
                AudioRouter.unmuteMicrophone();
                ToastManager.showToast(ResourceUtils.getString(R.string.hud_voice_unmuted));
                layout.setSelected(false);
            } else {
                this.muted = true;
                AudioRouter.muteMicrophone();
                ToastManager.showToast(ResourceUtils.getString(R.string.hud_voice_muted));
                layout.setSelected(true);
            }
        }
    }

    final void toggleSpeaker() {
        // Works like toggleMute, but switches the speakerphone on or off instead of the
        // microphone.
        LinearLayout layout = (LinearLayout)this.m_contentView.findViewById(R.id.btn_call_speaker);
        if (layout != null) {
            if (this.speakerOn) {
                this.speakerOn = false;
                AudioRouter.disableSpeakerphone();
                ToastManager.showToast(ResourceUtils.getString(R.string.label_speaker_off));
                layout.setSelected(false);
            } else {
                this.speakerOn = true;
                AudioRouter.enableSpeakerphone();
                ToastManager.showToast(ResourceUtils.getString(R.string.label_speaker_on));
                layout.setSelected(true);
            }
        }
    }

    /**
     * Status 5 stops the sounds and closes the activity.
     */
    final void endCall() {
        VoiceCallManager.getInstance().onLocalEnd();
        this.setCallStatus(5);
    }

    private void initAnimations() {
        this.leftAnimation = new AnimationDrawable();
        this.leftAnimation.addFrame(this.getContext().getResources().getDrawable(R.drawable.calling_l_1), 200);
        this.leftAnimation.addFrame(this.getContext().getResources().getDrawable(R.drawable.calling_l_2), 200);
        this.leftAnimation.addFrame(this.getContext().getResources().getDrawable(R.drawable.calling_l_3), 200);
        this.leftAnimation.setOneShot(false);
        this.rightAnimation = new AnimationDrawable();
        this.rightAnimation.addFrame(this.getContext().getResources().getDrawable(R.drawable.calling_r_1), 200);
        this.rightAnimation.addFrame(this.getContext().getResources().getDrawable(R.drawable.calling_r_2), 200);
        this.rightAnimation.addFrame(this.getContext().getResources().getDrawable(R.drawable.calling_r_3), 200);
        this.rightAnimation.setOneShot(false);
        // Pivot type 1 with 0.5 places the pivot at the centre of the view on each axis.
        this.leftRotate = new RotateAnimation(10.0f, 50.0f, 1, 0.5f, 1, 0.5f);
        this.leftRotate.setInterpolator(new LinearInterpolator());
        // A repeat count of -1 repeats the rotation indefinitely.
        this.leftRotate.setRepeatCount(-1);
        this.leftRotate.setDuration(300L);
        this.rightRotate = new RotateAnimation(50.0f, 10.0f, 1, 0.5f, 1, 0.5f);
        this.rightRotate.setInterpolator(new LinearInterpolator());
        this.rightRotate.setDuration(300L);
        this.rightRotate.setRepeatCount(-1);
    }

    /**
     * Requires initAnimations to have run since the last status change, because setCallStatus sets
     * both drawables to null when it stops them.
     */
    private void startAnimations() {
        ((ImageView)this.findViewById(R.id.anim_left_img)).setBackgroundDrawable(this.leftAnimation);
        ((ImageView)this.findViewById(R.id.anim_right_img)).setBackgroundDrawable(this.rightAnimation);
        ImageView imageView = (ImageView)this.findViewById(R.id.avatarui);
        this.leftAnimation.start();
        this.rightAnimation.start();
        imageView.startAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.call_avatar_shake));
        this.animating = true;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_voice_call;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // show over the lock screen and dismiss the keyguard
        this.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    public int getUserId() {
        return this.userId;
    }

    public int getCallStatus() {
        return this.callStatus;
    }

    /**
     * Public entry used by the activity's second back press; it ends the call as status 5.
     */
    public final void hangUp() {
        this.endCall();
    }

    /**
     * Unregisters exactly the listeners that onInstallBBNotification registers, with the same
     * event names and bus; any listener added there must be removed here too.
     */
    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        PhoneStateMonitor.getInstance().stopListening();
        this.unregister("on_remote_accept_voice_call", this.remoteAcceptListener, EventBusType.NETWORK_BUS);
        this.unregister("buddy_online_list", this.onlineListListener, EventBusType.NETWORK_BUS);
        this.unregister("on_remote_hang_voice_call", this.hangupListener, EventBusType.NETWORK_BUS);
        this.unregister("on_remote_reject_voice_call", this.rejectListener, EventBusType.NETWORK_BUS);
        this.unregister("on_me_accept_voice_call", this.acceptListener, EventBusType.NETWORK_BUS);
        this.unregister("on_remote_buzy_voice_call", this.busyListener, EventBusType.NETWORK_BUS);
        ChatSessionManager.getInstance().callEvents.callSwitchEvent().unregister(this.callSwitchListener);
        ChatSessionManager.getInstance().callEvents.callPresenceEvent().unregister(this.callPresenceListener);
    }

    @Override
    public void onHideView() {
        // Only a connected call (status 4) leaves a notification when the screen is hidden. Its
        // intent reopens the call activity, looked up by name, and the notification cannot be
        // dismissed.
        if (this.callStatus == 4) {
            MessageBus messageBus = MessageBus.getInstance();
            String message = ResourceUtils.getString(R.string.label_voice_call_notification);
            Class activityClass = ActivityRouter.getInstance().getActivityClass("BTCallingVoiceActivity");
            Intent intent = new Intent(AppContext.getApplication(), activityClass);
            messageBus.post(NotificationBuilder.newBuilder().setId(8).setType(9).setMessage(message).setIntent(intent).setCancelable(false).build());
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Phone state monitoring runs for as long as these registrations do and stops in
        // onFreeBBNotification.
        PhoneStateMonitor.getInstance().startListening(this.getContext());
        this.register("on_me_accept_voice_call", this.acceptListener, EventBusType.NETWORK_BUS);
        this.register("on_remote_hang_voice_call", this.hangupListener, EventBusType.NETWORK_BUS);
        this.register("on_remote_reject_voice_call", this.rejectListener, EventBusType.NETWORK_BUS);
        this.register("buddy_online_list", this.onlineListListener, EventBusType.NETWORK_BUS);
        this.register("on_remote_accept_voice_call", this.remoteAcceptListener, EventBusType.NETWORK_BUS);
        this.register("on_remote_buzy_voice_call", this.busyListener, EventBusType.NETWORK_BUS);
        ChatSessionManager.getInstance().callEvents.callSwitchEvent().register(this.callSwitchListener);
        ChatSessionManager.getInstance().callEvents.callPresenceEvent().register(this.callPresenceListener);
    }

    @Override
    public void onViewInit() {
        BBUserInfo userInfo = AvatarManager.getInstance().getUserInfo(this.userId);
        ViewUtils.setText(this.m_contentView, R.id.labname, LocaleUtil.formatName(userInfo.getDisplayName()));
        // The name label may take up to 80% of the screen width, for example 864 px on a 1080 px
        // screen, with the fraction dropped by intValue.
        int maxWidth = Double.valueOf((double)ResourceUtils.getScreenWidth() * 0.8).intValue();
        View view = this.m_contentView.findViewById(R.id.labname);
        if (view != null && view instanceof TextView) {
            ((TextView)view).setMaxWidth(maxWidth);
        }
        // The same avatar fills both avatar views, because setCallStatus shows avatarui_talking
        // only outside statuses 1 and 2.
        ViewUtils.setAvatar(this.m_contentView, R.id.avatarui, userInfo.getAvatar());
        ViewUtils.setAvatar(this.m_contentView, R.id.avatarui_talking, userInfo.getAvatar());
        ViewUtils.setOnClickListener(this.m_contentView, R.id.btn_accept, new AcceptClickListener(this));
        ViewUtils.setOnClickListener(this.m_contentView, R.id.btn_reject, new RejectClickListener(this));
        ViewUtils.setOnClickListener(this.m_contentView, R.id.btn_hangup, new HangupClickListener(this));
        ViewUtils.setOnClickListener(this.m_contentView, R.id.btn_video, new VideoClickListener(this));
        ViewUtils.setOnClickListener(this.m_contentView, R.id.btn_call_mute, new MuteClickListener(this));
        ViewUtils.setOnClickListener(this.m_contentView, R.id.btn_call_speaker, new SpeakerClickListener(this));
        // The base initialisation runs after the labels and click listeners are in place.
        super.onViewInit();
    }

    public final void setCallStatus(int status) {
        // Any status change stops a running ring animation and drops its drawables, so statuses 1
        // and 2 build fresh ones each time.
        if (this.animating) {
            this.animating = false;
            this.leftAnimation.stop();
            this.rightAnimation.stop();
            ((ImageView)this.findViewById(R.id.avatarui)).clearAnimation();
            this.leftAnimation = null;
            this.rightAnimation = null;
            ((ImageView)this.findViewById(R.id.anim_left_img)).setBackgroundDrawable(null);
            ((ImageView)this.findViewById(R.id.anim_right_img)).setBackgroundDrawable(null);
            this.animating = false;
        }
        switch (status) {
            // Status 1 plays the outgoing ring, starts the ringing animation and shows the calling
            // label.
            case 1: {
                this.initAnimations();
                this.startAnimations();
                SoundManager.getInstance().callSounds.playOutgoingRing();
                ViewUtils.setText(this.m_contentView, R.id.labmessage, ResourceUtils.getString(R.string.label_calling));
                break;
            }
            // Status 2 plays the incoming ring with the same animation and leaves the label
            // unchanged.
            case 2: {
                SoundManager.getInstance().callSounds.playIncomingRing();
                this.initAnimations();
                this.startAnimations();
                break;
            }
            // Status 4 posts the duration ticker to the main loop and silences any ring or
            // vibration; the ticker is removed again in finishCall and in case 7.
            case 4: {
                int startTime = VoiceCallManager.getInstance().getStartTime();
                this.callStartTime = TimeUtil.now() - startTime;
                MainLoop.getInstance().post(this.durationTicker);
                SoundManager.getInstance().callSounds.stopVibrate();
                SoundManager.getInstance().callSounds.stopSound();
                break;
            }
            // callStatus still holds the old value here. A hang-up during a connected call plays
            // the hangup tone and closes after 5000 ms; in any other state the activity closes at
            // once.
            case 7: {
                SoundManager.getInstance().callSounds.stopVibrate();
                SoundManager.getInstance().callSounds.stopSound();
                if (this.callStatus == 4) {
                    MainLoop.getInstance().remove(this.durationTicker);
                    SoundManager.getInstance().callSounds.playHangupTone();
                    this.callStatus = status;
                    // The early return skips the panel updates below, so the screen keeps its last
                    // layout while the tone plays.
                    MainLoop.getInstance().postDelayed(new DelayedFinishTask(this), 5000);
                    return;
                }
                this.callStatus = status;
                this.finishCall();
                return;
            }
            // These statuses stop all call sounds, record the status and close the activity
            // without touching the panels.
            case 5: 
            case 6: 
            case 8: {
                SoundManager.getInstance().callSounds.stopVibrate();
                SoundManager.getInstance().callSounds.stopSound();
                this.callStatus = status;
                this.finishCall();
                return;
            }
            // Status 9 replaces the ring with the busy tone and shows the busy message with the
            // partner's display name.
            case 9: {
                SoundManager.getInstance().callSounds.stopSound();
                SoundManager.getInstance().callSounds.playBusyTone();
                BBUserInfo userInfo = AvatarManager.getInstance().getUserInfo(this.userId);
                String message = String.format(ResourceUtils.getString(R.string.s_remote_side_is_busy), userInfo.getDisplayName());
                ViewUtils.setText(this.m_contentView, R.id.labmessage, message);
                break;
            }
            default:
                break;
        }
        // Only statuses that did not return early reach this point, so callStatus ends as 1, 2, 4,
        // 9 or an unhandled value.
        this.callStatus = status;
        // The talking panel shows for 4, 1 and 9, and the request panel for any other status. For
        // example, status 2 shows the request panel, the ringing panel and the message, hides the
        // duration and leaves the call buttons invisible.
        boolean showTalkingPanel = status == 4;
        if (!showTalkingPanel) {
            showTalkingPanel = 1 == status || 9 == status;
        }
        // INVISIBLE keeps its space and GONE does not. The ringing panel shows
        // only for 1 and 2, and the talking avatar for every other status.
        ViewUtils.setVisibility(this.m_contentView, R.id.ringing_panel, status != 1 && status != 2 ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(this.m_contentView, R.id.avatarui_talking, status != 1 && status != 2 ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(this.m_contentView, R.id.labmessage, status == 4 ? View.INVISIBLE : View.VISIBLE);
        ViewUtils.setVisibility(this.m_contentView, R.id.panel_request, !showTalkingPanel ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(this.m_contentView, R.id.panel_talking, showTalkingPanel ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(this.m_contentView, R.id.panel_call_buttons, status == 4 ? View.VISIBLE : View.INVISIBLE);
        ViewUtils.setVisibility(this.m_contentView, R.id.lb_duration, status != 4 ? View.GONE : View.VISIBLE);
    }

    /**
     * Removes the duration ticker so it is not left queued on the main loop after the activity
     * finishes; VoiceCallManager is notified only when the recorded status is 4.
     */
    final void finishCall() {
        MainLoop.getInstance().remove(this.durationTicker);
        SoundManager.getInstance().callSounds.stopSound();
        if (this.callStatus == 4) {
            VoiceCallManager.getInstance().onLocalEnd();
        }
        this.getActivity().finish();
    }

}
