/*
 * Builds the per-buddy chat options screen: pinning the chat to the top, clearing history,
 * deleting the buddy, the notification mode, the chat background, the gallery and export entries,
 * and an avatar row. onViewInit wires the controls from the current settings and onShowView
 * refreshes the background thumbnail. Both do this only while BuddyCache still lists the user as a
 * buddy, and otherwise close the activity. The static helpers apply a setting for the given view's
 * user, then fire ChatSessionManager events so other screens refresh. A buddy-list listener is
 * registered and unregistered with the notification lifecycle, and onDestroy drops pending
 * MainLoop callbacks.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zalsabex.R;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.loop.MainLoop;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.ChatManager;
import com.veltenex.session.ImageCache;
import com.veltenex.session.RecentChatManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

public class BTBuddyChatConfigView extends BBBaseCloseActionView {
    ConfirmBoxCallback dialog;
    
    ConfirmBoxCallback deleteCallback;
    
    /**
     * Order matters: index 0 is on, 1 is silent and 2 is off, matching the selection computed in
     * onViewInit. The labels are resolved once, when the class is first loaded.
     */
    private static String[] optionLabels = {
                                ResourceUtils.getString(R.string.option_on),
                                ResourceUtils.getString(R.string.label_notification_silent),
                                ResourceUtils.getString(R.string.option_off)
                        };
    private LinearLayout configContainer;
    
    int userId;
    String sessionId;
    
    ConfigEventHandler handler = new ConfigEventHandler(this);
    int timeoutMillis;

    /**
     * Sets or clears only the always-on-top bit and keeps the other option bits. For example,
     * options 0b0100 with enabled true become 0b0100 | OPTION_ALWAYS_ON_TOP, and disabling masks
     * that bit out again. The recent-changed event is fired afterwards so recent lists re-read the
     * stored options.
     */
    static void setAlwaysOnTop(BTBuddyChatConfigView view, boolean enabled) {
        int options = RecentChatManager.getInstance().getUserOption(view.userId);
        int newOptions = enabled ? options | BBRecentInfo.OPTION_ALWAYS_ON_TOP : options & ~BBRecentInfo.OPTION_ALWAYS_ON_TOP;
        RecentChatManager.getInstance().setUserOption(view.userId, newOptions);
        ToastManager.showToast(ResourceUtils.getString(R.string.label_configuration_saved));
        ChatSessionManager.getInstance().getRecentChangedEvent().fire(null);
    }

    /**
     * The session is cleared before the cleared channel fires with the user id, so listeners that
     * react see an empty history.
     */
    static void clearChatHistory(BTBuddyChatConfigView view) {
        ChatManager.getInstance().clearSession(view.userId);
        ChatSessionManager.getInstance().getChatClearedChannel().fire(Integer.valueOf(view.userId));
        ToastManager.showToast(ResourceUtils.getString(R.string.chat_history_cleaned));
    }

    /**
     * The stored buddy option is inverted relative to the flag: enabled stores 0 and disabled
     * stores 1.
     */
    static void applyNotificationState(BTBuddyChatConfigView view, boolean enabled) {
        BuddyCache.getInstance().setBuddyOption(view.userId, enabled ? 0 : 1);
        ChatSessionManager.getInstance().getRecentChangedEvent().fire(null);
    }

    /**
     * The confirm callback is created on first use and reused by every later popup for this view.
     * A new popup is still built on each call.
     */
    static void showDeleteBuddyConfirm(BTBuddyChatConfigView view) {
        ConfirmDialogPopup confirmBox = new ConfirmDialogPopup(view.getContext(), ResourceUtils.getString(R.string.text_confirm_delete_buddy));
        if (view.deleteCallback == null) {
            view.deleteCallback = new DeleteBuddyConfirmCallback(view);
        }
        confirmBox.setCallback(view.deleteCallback);
        confirmBox.showAtCenter(view.m_contentView);
    }
    
    public BTBuddyChatConfigView(Context context, int userId, String sessionId) {
        super(context);
        timeoutMillis = 10000;
        this.userId = userId;
        this.sessionId = sessionId;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buddy_chat_config;
    }

    /**
     * This check has a side effect: when the user is no longer a buddy it finishes the hosting
     * activity as well as returning false.
     */
    private boolean isBuddyAvailable() {
        boolean buddyAvailable = BuddyCache.getInstance().isBuddy(userId);
        if (!buddyAvailable) {
            finishActivity();
        }
        return buddyAvailable;
    }
    
    /**
     * Registration here is paired with the unregister in onFreeBBNotification, and both use the
     * same listener instance so removal matches.
     */
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("buddy_list_change", buddyListListener, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("buddy_list_change", buddyListListener, EventBusType.NETWORK_BUS);
    }

    /*
     * Local Event Listeners
     */
    private MainThreadListener buddyListListener = new BuddyListChangeListener(BTBuddyChatConfigView.this);
 
    @Override
    public void onViewInit() {
        super.onViewInit();
        if (isBuddyAvailable()) {
            setCaption(ResourceUtils.getString(R.string.title_chat_options));
            ViewUtils.setOnClickListener(this, R.id.clear_history, new ClearHistoryClickListener(this));
            ViewUtils.setOnClickListener(this, R.id.delete_buddy, new ChatConfigClickListener(this));
            // The switch starts on when the always-on-top bit is set in the recent-chat options.
            ViewUtils.setupSwitch(this, R.id.buddy_chat_config_top_setting_area, R.id.top_setting, 
                    (RecentChatManager.getInstance().getUserOption(userId) & BBRecentInfo.OPTION_ALWAYS_ON_TOP) > 0, new ChatConfigSwitchListener(this));

            notificationSpinner = (BBSpinnerControl) findViewById(R.id.notification_setting);
            for (String option : optionLabels) {
                notificationSpinner.addItem(option);
            }
            boolean isMute = BuddyCache.getInstance().isMuted(userId);
            boolean silentMode = BBSettingsConfigManager.getInstance().getUserConfig(userId).notificationMode == 3;
            // Mute is checked before silent mode. A muted user selects index 2 (off) even if
            // notificationMode is 3, notificationMode 3 alone selects 1 (silent), and anything
            // else selects 0 (on).
            notificationSpinner.setSelection(isMute? 2: silentMode? 1: 0);
            
            notificationSpinner.updateView();
            
            // The listener is attached after setSelection, so the initial selection is set before
            // any listener is in place.
            notificationSpinner.setOnItemSelectedListener(new NotificationModeSelectListener(this));
        
            /* background options */
            ViewUtils.setOnClickListener(this, R.id.bg_image, new BackgroundSelectClickListener(this));
            
            ViewUtils.setOnClickListener(this, R.id.bt_image_gallery, new ImageGalleryClickListener(this));
            
            // Gallery items are gathered on a background thread, and the continuation runs on the
            // UI thread executor because it changes view visibility.
            bolts.Task
                            .callInBackground(new GalleryItemsCallable(this))
                            .continueWith(new GalleryVisibilityContinuation(this), bolts.Task.UI_THREAD_EXECUTOR);
            
            /* export button */
            ViewUtils.setOnClickListener(this, R.id.export_btn, new ChatExportClickListener(this));
            
            /* Grid View */
            configContainer = new LinearLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            // Converted from dp so the spacing scales with screen density: 5 dp and 10 dp, with 10
            // dp above the panel and 5 dp below it.
            int dimenSmall = ScreenDensity.getInstance().dpToPx(5);
            int dimenMedium = ScreenDensity.getInstance().dpToPx(10);
            layoutParams.setMargins(0, dimenMedium, 0, dimenSmall);
            
            configContainer.setLayoutParams(layoutParams);
            configContainer.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.rounded_panel_bg_white));
            configContainer.setPadding(dimenSmall, dimenMedium, dimenSmall, dimenMedium);
            configContainer.setGravity(Gravity.CENTER_HORIZONTAL);
          
            TableLayout tableLayout = new TableLayout(getContext());
            LinearLayout.LayoutParams tableParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                );
            TableRow row1 = new TableRow(getContext());
            TableLayout.LayoutParams row1Param = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT, 
                    TableLayout.LayoutParams.WRAP_CONTENT
                );

            BBUserAvatarControl avatar = new BBUserAvatarControl(getContext());
            avatar.setUserId(userId);
            // The avatar and the add button share the same 55 dp square so the row lines up.
            int dimenAvatar = ScreenDensity.getInstance().dpToPx(55);
            TableRow.LayoutParams avatarParam = new TableRow.LayoutParams(dimenAvatar, dimenAvatar);
            avatarParam.setMargins(0, 0, dimenMedium, 0);
            row1.addView(avatar, avatarParam);
            ImageButton addBtn = new ImageButton(getContext());
            addBtn.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.chat_settings_add_btn));
            TableRow.LayoutParams addParams = new TableRow.LayoutParams(dimenAvatar, dimenAvatar);
            row1.addView(addBtn, addParams);
            tableLayout.addView(row1, row1Param);
            configContainer.addView(tableLayout, tableParam);
            
            LinearLayout container = (LinearLayout) findViewById(R.id.container);
            container.setGravity(Gravity.CENTER_HORIZONTAL);
            // Inserted at child index 3 of the layout's container, which needs at least three
            // children already present.
            container.addView(configContainer, 3);
            
            addBtn.setOnClickListener(new AddAvatarClickListener(this));
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();
        if (isBuddyAvailable()) {
            // The stored background is either empty, a "name:type" pair whose second part picks a
            // built-in drawable, or a value with no colon that is passed as is to
            // loadCroppedThumb.
            String chatBg = BBSettingsConfigManager.getInstance().getUserConfig(userId).background;

            if (!TextUtils.isEmpty(chatBg)) {
                String[] bgSettings = chatBg.split(":");
                // A type other than "_0", "_1" or "_2" leaves the image unchanged.
                if (bgSettings.length > 1) {
                    String defaultBgType = bgSettings[1];
                    if (defaultBgType.equals("_0")) {
                        ViewUtils.setImageResource(this, R.id.bg_image, R.drawable.app_df_bg);
                    }
                    if (defaultBgType.equals("_1")) {
                        ViewUtils.setImageResource(this, R.id.bg_image, R.drawable.app_dlg_lib1);
                    }
                    if (defaultBgType.equals("_2")) {
                        ViewUtils.setImageResource(this, R.id.bg_image, R.drawable.app_dlg_lib2);
                    }
                } else {
                    ImageCache codec = ImageCache.getInstance();
                    // Loaded as a 240 by 96 cropped thumbnail for the preview.
                    ViewUtils.setImageBitmap(this, R.id.bg_image, codec.loadCroppedThumb(chatBg, 240, 96));
                }
            } else {
                // An empty or null setting falls back to the default background.
                ViewUtils.setImageResource(this, R.id.bg_image, R.drawable.app_df_bg);
            }   
        }
    }

    BBSpinnerControl notificationSpinner;
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        notificationSpinner = null;
        if (null != handler) {
            // Removing the handler from MainLoop keeps queued callbacks from running against this
            // destroyed view.
            MainLoop.getInstance().removeCallback(handler);
        }
    }
    
}
