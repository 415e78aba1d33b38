/*
 * The "me" home tab: clickable rows for profile, general settings, games and debug entries, with
 * "new" markers beside some titles that are refreshed each time the tab is shown. The constructor
 * calls onViewInit itself, so the GameAPI and title views exist before onShowView uses them. The
 * games row is shown or hidden later by GameCountCallback, once the game count arrives. A chat
 * listener, registered in onInstallBBNotification and removed in onFreeBBNotification, can add the
 * games marker while the tab is live.
 */
package com.zalsabex.ui.view.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.features.FeatureManager;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.device.PlayServicesUtil;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

public class BTSettingMeView extends BTHomeTabView {
    /**
     * The same instance is passed to register and unregister, so removal matches the earlier
     * registration.
     */
    private MainThreadListener chatArrivedListener = new GameMessageListener(this);
    private IGameAPI gameAPI;
    private TextView generalSettingTitle;
    private TextView profileTitle;

    public BTSettingMeView(Context context, boolean b) {
        // The boolean argument is not used; the superclass always receives false.
        super(context, false);
        this.onViewInit();
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.home_tab_me;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        ViewUtils.bindClick(this, R.id.setting_me, new ProfileClickListener(this));
        ViewUtils.bindClick(this, R.id.setting_general, new GeneralSettingClickListener(this));
        ViewUtils.bindClick(this, R.id.setting_game, new GameListingClickListener(this));
        ViewUtils.bindClick(this, R.id.setting_bar_debug, new BarDebugClickListener(this));
        ViewUtils.bindClick(this, R.id.setting_bar_debug, new BarDebugSecondaryClickListener(this));
        ViewUtils.bindClick(this, R.id.setting_club_debug, new ClubDebugClickListener(this));
        ViewUtils.bindClick(this, R.id.setting_debug, new DebugClickListener(this));
        // Each of the three debug rows is hidden when signature checking is on and visible when it
        // is off.
        ViewUtils.setVisibility(this, R.id.setting_debug, AppSignatureChecker.signatureCheckEnabled ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(this, R.id.setting_club_debug, AppSignatureChecker.signatureCheckEnabled ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(this, R.id.setting_bar_debug, AppSignatureChecker.signatureCheckEnabled ? View.GONE : View.VISIBLE);
        // These titles may be null if the layout lacks them; onShowView checks for null before it
        // sets their markers.
        this.profileTitle = (TextView)this.findViewById(R.id.profile_title);
        this.generalSettingTitle = (TextView)this.findViewById(R.id.general_setting_title);
        this.gameAPI = new GameAPI();
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // One "new" drawable is loaded per show and shared by the profile title, the general title
        // and the game count callback.
        AppUpdateManager.getInstance().checkForUpdate();
        Drawable icon = ResourceUtils.getDrawable(R.drawable.icon_new_small);
        if(this.profileTitle != null) {
            // The marker appears only when the current user has no avatar.
            profileTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                AvatarManager.getInstance().hasAvatar(MyInfoManager.getInstance().getUserIdValue()) ? null : icon, null);
        }

        if(this.generalSettingTitle != null) {
            // The marker is hidden only when a Google account or reporting is present and
            // pw_setting_spot is off; for example, an account with the feature on still shows it.
            generalSettingTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    (PlayServicesUtil.hasGoogleAccount() || AppConfig.reportEnabled) && !FeatureManager.getInstance().isEnabled("pw_setting_spot") ? null : icon, null);
        }

        ((BBAvatarControl2)this.findViewById(R.id.me_profile_img)).setAvatarId(MyInfoManager.getInstance().getAvatar());
        // The game count is requested only once the file cache is ready; until then the games row
        // keeps its current visibility.
        if(FileCacheManager.getInstance().isReady()) {
            this.gameAPI.getGameListSize(new GameCountCallback(this, icon));
        }

        // In test mode this replaces the general title marker set above, so the result depends
        // only on the release reminder.
        if(AppConfig.isAndroidTestMode) {
            AppUpdateManager app = AppUpdateManager.getInstance();
            boolean newRelease = app.isNewReleaseReminderNeeded();
            if(newRelease) {
                generalSettingTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            } else {
                generalSettingTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    @Override
    public final void setupActionBar(BBActionBar actionBar) {
        super.setupActionBar(actionBar);
        actionBar.setTitle(ResourceUtils.getString(R.string.title_me));
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        this.register("chat_arrived", this.chatArrivedListener, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        this.unregister("chat_arrived", this.chatArrivedListener, EventBusType.NETWORK_BUS);
    }
}
