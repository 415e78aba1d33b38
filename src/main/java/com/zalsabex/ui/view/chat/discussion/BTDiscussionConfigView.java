/*
 * Provides the settings screen for one discussion: its name, notification mode, always-on-top
 * toggle, group contact saving, background, member grid, history clearing and quitting.
 * Server-side changes go through the cached DiscussionHolder with a fresh RequestId and a wait
 * display, and each has a timeout runnable posted on MainLoop. Static helpers that take the view
 * as a parameter let listener classes read and reset its package-private state. An ack-handler
 * listener and three event-bus listeners are registered in onInstallBBNotification and removed in
 * onFreeBBNotification.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.discussion.members.BTDiscussionMemberGridView;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.device.PlayServicesUtil;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.ImageCache;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.RecentChatManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.InputPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.SpinnerItemSelectedListener;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

import bolts.Task;

public class BTDiscussionConfigView extends BBBaseCloseActionView implements CompoundButton.OnCheckedChangeListener {

    /**
     * The labels are resolved once when the class loads. Index 0 is on, 1 is silent and 2 is off,
     * matching the selection values in refreshNotificationSpinner.
     */
    private static String[] notificationOptions = {
            ResourceUtils.getString(R.string.option_on),
            ResourceUtils.getString(R.string.label_notification_silent),
            ResourceUtils.getString(R.string.option_off)
    };

    /**
     * Clears the field and returns null without using the argument; the two helpers below follow
     * the same pattern.
     */
    static NetworkErrorRunnable resetSaveTimeoutTask(BTDiscussionConfigView view, NetworkErrorRunnable task) {
        view.saveTimeoutTask = null;
        return null;
    }

    static NetworkCheckRunnable resetMuteTimeoutTask(BTDiscussionConfigView view, NetworkCheckRunnable task) {
        view.muteTimeoutTask = null;
        return null;
    }

    static RequestId resetUpdateRequest(BTDiscussionConfigView view, RequestId requestId) {
        view.updateRequest = null;
        return null;
    }

    /**
     * Shows the new name at once and sends the rename request; restores the old name if it can't be sent.
     */
    static void renameGroup(BTDiscussionConfigView view, String name) {
        ViewUtils.setText(view, R.id.group_name, name);
        view.updateRequest = new RequestId();
        if (view.discussion.renameDiscussion(name, view.updateRequest)) {
            view._displayOp(ResourceUtils.getString(R.string.label_please_wait), false);
            if (view.renameTimeoutTask == null) {
                view.renameTimeoutTask = new ResetGroupNameRunnable(view);
            }
            // The rename timeout runnable is created once and reposted at 5000 ms for each rename
            // that is sent.
            MainLoop.getInstance().postDelayed(view.renameTimeoutTask, 5000);
        } else {
            // pendingName holds the title captured in showNameDialog, so a rename that cannot be
            // sent restores it, and the field is then cleared.
            ViewUtils.setText(view, R.id.group_name, view.pendingName);
            view.pendingName = "";
        }
    }

    static void changeMuteOption(BTDiscussionConfigView view, boolean enabled) {
        view.requestOptionChange(enabled);
    }

    static void setAlwaysOnTop(BTDiscussionConfigView view, boolean enabled) {
        int option = RecentChatManager.getInstance().getDiscussionOption(view.discussion.getIdValue());
        // Sets or clears only the always-on-top bit and keeps every other bit. For example, if the
        // option holds that flag plus others, disabling it leaves just the others.
        int newOption = enabled ? option | BBRecentInfo.OPTION_ALWAYS_ON_TOP : option & ~BBRecentInfo.OPTION_ALWAYS_ON_TOP;
        RecentChatManager.getInstance().setDiscussionOption(view.discussion.getIdValue(), newOption);
        ToastManager.showToastResource(R.string.label_configuration_saved);
        // Firing the recent-changed event lets observers of the recent list pick up the new
        // option.
        ChatSessionManager.getInstance().getRecentChangedEvent().fire(null);
    }

    static boolean resetMutePending(BTDiscussionConfigView view, boolean pending) {
        view.isMutePending = false;
        return false;
    }

    static void quitDiscussion(BTDiscussionConfigView view) {
        view._displayOp(ResourceUtils.getString(R.string.label_please_wait), false);
        // The flag is set while a quit request is pending; resetMutePending clears it.
        view.isMutePending = true;
        DiscussionManager.getInstance();
        DiscussionManager.leaveDiscussion(view.discussion.getIdValue());
        // The timeout is posted only when none is already pending, so repeated quits do not stack
        // runnables; cancelSaveTimeout clears the field again.
        if (view.saveTimeoutTask == null) {
            view.saveTimeoutTask = new NetworkErrorRunnable(view);
            MainLoop.getInstance().postDelayed(view.saveTimeoutTask, 10000);
        }
    }

    static void clearContactOption(BTDiscussionConfigView view) {
        view.updateRequest = new RequestId();
        // clearOption(4) removes the 4 bit from the current option, for example 6 & ~4 = 2.
        view.discussion.updateMyOption(view.clearOption(4), view.updateRequest);
        view._displayOp(ResourceUtils.getString(R.string.label_please_wait), true);
    }

    static void toggleContactOption(BTDiscussionConfigView view) {
        view.updateRequest = new RequestId();
        // toggleOption(4) flips the 4 bit, so option 2 becomes 6 and option 6 becomes 2.
        view.discussion.updateMyOption(view.toggleOption(4), view.updateRequest);
        view._displayOp(ResourceUtils.getString(R.string.label_please_wait), true);
    }

    public BTDiscussionConfigView(Context context, long discussionId, String sessionId) {
        super(context);
        this.discussionId = discussionId;
        this.sessionId = sessionId;
        // The holder is fetched from the cache, or created there, once at construction.
        this.discussion = DiscussionCache.getInstance().getOrCreateInfo(this.discussionId);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_discussion_config;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.label_group_settings));

        ViewUtils.setOnClick(this, R.id.delete_discussion, new ShowReceiveMessagesDialogClick(this));
        ViewUtils.setOnClick(this, R.id.clear_history, new ClearHistoryClick(this));

        notificationSpinner = (BBSpinnerControl) findViewById(R.id.notification_setting);

        // Labels are added in array order, so spinner indexes match the values used in
        // refreshNotificationSpinner.
        for (String option : notificationOptions) {
            notificationSpinner.addOption(option);
        }

        refreshNotificationSpinner();
        notificationSpinner.setOnItemSelectedListener(notificationSelectListener);

        refreshDetails();

        memberGrid = new BTDiscussionMemberGridView(getContext());

        // Under a Persian locale the grid is mirrored horizontally, but only when the SDK check
        // allows setScaleX.
        if (LocaleHelper.isPersianLocale() && PlayServicesUtil.isSdkAtLeast11()) {
            memberGrid.setScaleX(-1);
        }

        memberGrid.setDiscussionInfo(discussion);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        ScreenDensity.getInstance();
        layoutParams.setMargins(0, ScreenDensity.dpToPx(10), 0, 0);

        memberGrid.setLayoutParams(layoutParams);
        LinearLayout ll = (LinearLayout) findViewById(R.id.container);
        ll.setGravity(Gravity.CENTER_HORIZONTAL);
        // The grid is inserted at child index 4, so the container layout needs at least four
        // children before it.
        ll.addView(memberGrid, 4);

        // The toggle's initial state is whether the always-on-top bit is set in the recent-chat
        // option.
        ViewUtils.setupToggle(this, R.id.discussion_config_top_setting_area, R.id.top_setting, ((RecentChatManager.getInstance().getDiscussionOption(discussion.getIdValue()) & BBRecentInfo.OPTION_ALWAYS_ON_TOP) > 0), new MessageSwitchCheckedListener(this));

        ViewUtils.setOnClick(this, R.id.bt_image_gallery, new ImageGalleryClick(this));

        // The member check runs on a background thread, and its result sets the gallery visibility
        // on the UI thread executor.
        Task.callInBackground(new HasMembersCallable(this))
                .continueWith(new ConfigGalleryVisibilityCallback(this), Task.UI_THREAD_EXECUTOR);

        ViewUtils.setOnClick(this, R.id.export_btn, new ShareClickListener(this));
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        requestOptionChange(checked);
    }

    final void refreshDetails() {
        Button saveGroup = (Button) findViewById(R.id.save_as_contact);
        // The button's label and click handler are switched together by the bit-four state, so
        // each press triggers the action its label names.
        if (discussion.isOptionBitFourSet()) {
            saveGroup.setText(ResourceUtils.getString(R.string.label_remove_from_group_contact));
            ViewUtils.setOnClick(this, R.id.save_as_contact, new ConfigItemClickListener(this));
        } else {
            saveGroup.setText(ResourceUtils.getString(R.string.label_save_as_group_contact));
            ViewUtils.setOnClick(this, R.id.save_as_contact, new ConfigActionClickListener(this));
        }

        ViewUtils.setText(this, R.id.group_name, discussion.getDisplayTitle());

        refreshNotificationSpinner();

        ViewUtils.setOnClick(this, R.id.group_name, new ConfigUpdateClickListener(this));
        ViewUtils.setOnClick(this, R.id.bg_image, new BackgroundSelectClickListener(this));

        refreshBackground();
    }

    private void refreshBackground() {
        backgroundImage = (ImageView) findViewById(R.id.bg_image);
        String background = BBSettingsConfigManager.getInstance().getDiscussionConfig(discussionId).background;
        if (!TextUtils.isEmpty(background)) {
            // A value containing a colon names a built-in background by the part after its first
            // colon: "x:_1" shows lib1. An unknown suffix leaves the image unchanged. Any other
            // non-empty value is loaded as a 240 by 96 cropped thumbnail.
            if (background.split(":").length > 1) {
                Logger.debug("background changed");
                String choice = background.split(":")[1];
                if (choice.equals("_0")) {
                    backgroundImage.setImageResource(R.drawable.app_df_bg);
                } else if (choice.equals("_1")) {
                    backgroundImage.setImageResource(R.drawable.app_dlg_lib1);
                } else if (choice.equals("_2")) {
                    backgroundImage.setImageResource(R.drawable.app_dlg_lib2);
                }
            } else {
                ImageCache.getInstance();
                ViewUtils.setImage(this, R.id.bg_image, ImageCache.loadCroppedThumb(background, 240, 96));
            }
        } else {
            ViewUtils.setImageResource(this, R.id.bg_image, R.drawable.app_df_bg);
        }
    }

    public final void showNameDialog() {
        InputPopup input = new InputPopup(getActivity());
        input.setTitle(ResourceUtils.getString(R.string.label_new_group_name));
        input.setDefault(discussion.getDisplayTitle());
        // The current title is saved before editing so renameGroup can restore it if the rename
        // cannot be sent.
        pendingName = discussion.getDisplayTitle();

        // The input callback is created once and reused; names are capped at 32 characters.
        if (nameInputCallback == null) {
            nameInputCallback = new GroupNameInputListener(this);
        }

        input.setMaxTextLength(32);
        input.setCallBack(nameInputCallback);
        input.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        input.showAtTop(this);
    }

    /**
     * Removing the callback and nulling the field lets quitDiscussion post a fresh timeout next
     * time.
     */
    public final void cancelSaveTimeout() {
        if (saveTimeoutTask != null) {
            MainLoop.getInstance().removeCallback(saveTimeoutTask);
            saveTimeoutTask = null;
        }
    }

    @Override
    public void onShowView() {
        // While the holder is not yet loaded, an updating message is displayed.
        if (!discussion.ensureLoaded()) {
            _displayOp(ResourceUtils.getString(R.string.label_update_group_option), true);
        }

        // The background is reloaded on every show, so changes made on another screen appear.
        refreshBackground();
        super.onShowView();
    }

    @Override
    public void onInstallBBNotification() {
        ChatSessionManager.getInstance().getAckHandler().register(connectionListener);
        EventBus2.getInstance().register("discussion_info_updated", infoUpdatedListener);
        EventBus2.getInstance().register("discussion_me_leave", meLeaveListener);
        EventBus2.getInstance().register("discussion_option_update", optionUpdateListener);
    }

    @Override
    public void onFreeBBNotification() {
        ChatSessionManager.getInstance().getAckHandler().unregister(connectionListener);
        EventBus2.getInstance().unregister("discussion_option_update", optionUpdateListener);
        EventBus2.getInstance().unregister("discussion_me_leave", meLeaveListener);
        EventBus2.getInstance().unregister("discussion_info_updated", infoUpdatedListener);
    }

    final void refreshNotificationSpinner() {
        // Mute is the 2 bit of the member's option and takes precedence over notification mode 3.
        // For example, option 3 gives 3 & 2 = 2, so selection 2 (off); option 1 with mode 3 gives
        // selection 1; anything else gives 0.
        boolean muted = (discussion.getMyOption() & 2) != 0;
        boolean whisper = BBSettingsConfigManager.getInstance().getDiscussionConfig(discussion.getIdValue()).notificationMode == 3;

        notificationSpinner.setSelection(muted ? 2 : (whisper ? 1 : 0));
        notificationSpinner.notifyChanged();
    }

    private void requestOptionChange(boolean isChecked) {
        updateRequest = new RequestId();
        // The option before the change is kept in previousOption, and a fresh request id tags this
        // update.
        previousOption = discussion.getMyOption();

        if (muteTimeoutTask == null) {
            muteTimeoutTask = new NetworkCheckRunnable(this);
        }

        // slower networks get a longer timeout
        MainLoop.getInstance().postDelayed(muteTimeoutTask, NetworkUtils.isFastNetwork(getActivity()) ? 10000 : 25000);

        // Checked clears the 2 bit; unchecked flips it, so option 1 becomes 1 ^ 2 = 3 and option 3
        // becomes 1.
        if (isChecked) {
            discussion.updateMyOption(clearOption(2), updateRequest);
        } else {
            discussion.updateMyOption(toggleOption(2), updateRequest);
        }

        _displayOp(ResourceUtils.getString(R.string.label_please_wait), false);
    }

    /**
     * XOR flips exactly the bits in the mask and leaves the rest as they are.
     */
    private int toggleOption(int optionMask) {
        return optionMask ^ discussion.getMyOption();
    }

    final int clearOption(int optionMask) {
        return discussion.getMyOption() & ~optionMask;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The grid is released first, and then the references are dropped so this view no longer
        // holds the holder or the request.
        if (memberGrid != null) {
            memberGrid.release();
        }
        memberGrid = null;
        discussion = null;
        updateRequest = null;
    }

    SpinnerItemSelectedListener notificationSelectListener = new NotificationModeListener(this);

    ConfirmBoxCallback titleControl;

    private BTDiscussionMemberGridView memberGrid;
    private ImageView backgroundImage;
    private GroupNameInputListener nameInputCallback;

    NetworkErrorRunnable saveTimeoutTask;
    NetworkCheckRunnable muteTimeoutTask;

    ResetGroupNameRunnable renameTimeoutTask;

    BBSpinnerControl notificationSpinner = null;
    /**
     * Set by quitDiscussion and cleared by resetMutePending.
     */
    boolean isMutePending = false;
    int selectedOption = 0;

    private ActionHandler connectionListener = new ConfigSavedListener(this);
    private MainThreadListener optionUpdateListener = new ConfigRefreshEventListener(this);
    private MainThreadListener meLeaveListener = new DiscussionDeleteEventListener(this);
    private MainThreadListener infoUpdatedListener = new DismissEventListener(this);

    String pendingName = "";
    /**
     * The option value captured by requestOptionChange just before sending an update.
     */
    int previousOption = 0;
    long discussionId;
    String sessionId;
    DiscussionHolder discussion;
    /**
     * The id of the most recent request; it is replaced on each update and cleared by
     * resetUpdateRequest and onDestroy.
     */
    RequestId updateRequest;
}
