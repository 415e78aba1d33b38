/*
 * Drives the user's own profile-settings screen: it shows and edits gender, age, nickname, status,
 * school, company, region, hobbies and relationship, the avatar images, and a preview of the
 * user's latest daily-life post. onViewInit builds the controls and calls loadProfile, which fills
 * them from MyInfoStore and the stored extended record; onShowView and onHideView register and
 * unregister the event listeners. Saving runs through hasProfileChanged, which also rebuilds
 * extraInfo, then saveProfile, which submits through AvatarManager and starts a 10-second refresh
 * task. uploadAvatars arms a 40-second timeout, and onUploadFailed reports at most one failure per
 * upload, guarded by pendingUpload. prefillFromSocialProfile copies empty fields from the Facebook
 * profile and then saves.
 */
package com.zalsabex.ui.view.settings.profile;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserExtraInfo$Builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.R;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.bars.ui.widgets.BTBarProfileItemHost;
import com.zalsabex.club.ui.widget.BBProfileClubItemHost;
import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.facebook.FacebookUser;
import com.zalsabex.d.facebook.FacebookAvatarImporter;
import com.zalsabex.d.facebook.FacebookProfileParser;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.features.PopupManager;
import com.zalsabex.ui.view.popup.ProfileHintPopup;
import com.veltenex.ui.image.BBProfileImagesControl;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.app.RelationTypes;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bridge.message.ImageUrlBuilder;
import com.veltenex.dailylife.AvatarInfo;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.AvatarImage;
import com.veltenex.model.RequestId;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.model.share.UrlShareInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.AvatarUploader;
import com.veltenex.image.BitmapCache;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.MyInfoStore;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ActionBarListener;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.BirthdayCallback;
import com.veltenex.ui.control.DatePickerPopup;
import com.veltenex.ui.control.InputPopup;
import com.veltenex.ui.control.SpinnerItemSelectedListener;
import com.veltenex.ui.control.ListPopup;
import com.veltenex.ui.control.PopupItemListener;
import com.veltenex.ui.control.profile.image.ImageChangeListener;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import android.text.InputType;

public class BTSettingProfileView extends BBBaseCloseActionView
{

    /**
     * Marks an avatar upload whose failure has not yet been reported; uploadAvatars sets it and
     * onUploadFailed clears it, so only the first failure report acts.
     */
    boolean pendingUpload = true;
    /**
     * Set by uploadAvatars when the first avatar image differs from the current avatar;
     * saveProfile then sends that image's id as the primary avatar instead of 0.
     */
    boolean avatarChanged;
    BBProfileImagesControl profileImageControl;
    private MainThreadListener dailyItemListener;
    /**
     * Item id of the post shown in the preview, taken from the latest pending item in refreshBuzz;
     * it stays 0 until such an item exists.
     */
    long buzzItemId;
    private BBSpinnerControl genderSpinner;
    private BuzzViewHolder buzzViews;
    private LinearLayout buzzLayout;
    private String userIdText;
    private MainThreadListener myInfoListener;
    /**
     * At most one refresh task is pending; startAvatarUpload replaces it, and cancelRefreshTask
     * and onDestroy clear it.
     */
    RefreshTask refreshTask;
    /**
     * Filled by loadProfile from MyInfoStore; it stays 0 if loadProfile returned early.
     */
    int userId;
    int gender;
    int relationship;
    /**
     * Rebuilt from the four text fields on each hasProfileChanged call and passed to
     * AvatarManager.submitProfile by saveProfile, so hasProfileChanged must run before
     * saveProfile.
     */
    private LocalUserExtraInfo extraInfo;
    /**
     * Set only by prefillFromSocialProfile, which edits this object before saveProfile submits it.
     */
    private BBMyInfo myInfo;
    private SpinnerItemSelectedListener genderSelectedListener;
    PopupItemListener popupCallback;
    private ImageChangeListener imageChangeListener;
    /**
     * The name and status callbacks are created lazily on first use and then reused; fieldCallback
     * is replaced on every showFieldEditor call so it carries the right field code.
     */
    private NameCallback nameCallback;
    private StatusCallback statusCallback;
    private FieldCallback fieldCallback;
    private BirthdayCallback birthdayListener;
    private BTBarProfileItemHost profileItemHost;
    private ActionBarListener facebookPopupListener;
    /**
     * Posted by uploadAvatars with a 40000 ms delay and removed in onDestroy.
     */
    Runnable uploadTimeoutTask;

    public BTSettingProfileView(Context context)
    {
        super(context);
        // Each listener and task is created once here and bound to this view, so the same
        // instances can later be registered, unregistered or removed from MainLoop.
        dailyItemListener = new DailyItemHandler(this);
        buzzItemId = 0L;
        myInfoListener = new MyInfoHandler(this);
        genderSelectedListener = new GenderSelectListener(this);
        popupCallback = new PopupItemHandler(this);
        imageChangeListener = new ImageChangeHandler(this);
        birthdayListener = new BirthdayHandler(this);
        facebookPopupListener = new FacebookPopupHandler(this);
        uploadTimeoutTask = new UploadTimeoutTask(this);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_setting_profile;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        profileImageControl = (BBProfileImagesControl)findViewById(R.id.profile_image_control);
        profileImageControl.setImageChangeListener(imageChangeListener);
        // The avatar picker and edit mode are turned on before loadProfile calls refreshAvatars on
        // this control.
        profileImageControl.showAvatarPicker();
        profileImageControl.setEditable(true);
        // The order matters: male is added at index 0 and female at index 1, and loadProfile
        // passes the stored gender value straight to setSelection.
        String as[] = {
            ResourceUtils.getString(R.string.label_male), ResourceUtils.getString(R.string.label_female)
        };
        genderSpinner = new BBSpinnerControl(getContext());
        genderSpinner.addItem(as[0]);
        genderSpinner.addItem(as[1]);
        genderSpinner.applyItems();
        genderSpinner.setTextSize(16F);
        genderSpinner.setOnItemSelectedListener(genderSelectedListener);
        genderSpinner.setTextStyle(R.style.setting_section_content);
        genderSpinner.setEnabled(true);
        genderSpinner.setTextBackground(ResourceUtils.getDrawable(R.drawable.zalsabex_default_spinner_bg));
        genderSpinner.setTextColor(ResourceUtils.getColor(R.color.zalsabex_spinner_color_activate));
        LinearLayout linearlayout = (LinearLayout)findViewById(R.id.gender_row);
        // For a Persian locale the spinner is inserted before the row's existing children;
        // otherwise it is appended after them.
        if (LocaleHelper.isPersianLocale())
        {
            linearlayout.addView(genderSpinner, 0);
        } else
        {
            linearlayout.addView(genderSpinner);
        }
        setCaption(ResourceUtils.getString(R.string.title_my_profile));
        ViewUtils.setOnClick(this, R.id.profile_signature, new ProfileSignatureClick(this));
        ViewUtils.setOnClick(this, R.id.age_row, new AgeRowClick(this));
        ViewUtils.setOnClick(this, R.id.userNameUI, new NameClick(this));
        ViewUtils.setOnClick(this, R.id.profile_school, new SchoolClick(this));
        ViewUtils.setOnClick(this, R.id.profile_company, new CompanyClick(this));
        ViewUtils.setOnClick(this, R.id.profile_region, new RegionClick(this));
        ViewUtils.setOnClick(this, R.id.profile_hobbies, new HobbiesClick(this));
        ViewUtils.setOnClick(this, R.id.profile_relation, new RelationClick(this));
        ViewUtils.setOnClick(this, R.id.user_setting_qr, new QrClick(this));
        // loadProfile must run before the club host is built, because that host is created with
        // userId, which loadProfile fills.
        loadProfile();
        BBProfileClubItemHost bbprofileclubitemhost = new BBProfileClubItemHost(userId);
        ((LinearLayout)findViewById(R.id.user_club)).addView(bbprofileclubitemhost.getView(getContext()));
        buzzLayout = (LinearLayout)findViewById(R.id.profile_buzz);
        buzzViews = new BuzzViewHolder();
        buzzViews.label = (TextView)buzzLayout.findViewById(R.id.label);
        buzzViews.content = (TextView)buzzLayout.findViewById(R.id.bt_text_content);
        buzzViews.time = (TextView)buzzLayout.findViewById(R.id.time);
        buzzViews.title = (TextView)buzzLayout.findViewById(R.id.title);
        buzzViews.imageContainer = (LinearLayout)buzzLayout.findViewById(R.id.image_container);
        buzzLayout.setOnClickListener(new BuzzClick(this));
        refreshBuzz();
        profileItemHost = new BTBarProfileItemHost(getContext(), AppConfig.counter);
        // The bar host installs its notification before sending requests; onFreeBBNotification
        // releases that notification.
        profileItemHost.onInstallNotification();
        profileItemHost.sendRequests();
        ((LinearLayout)findViewById(R.id.user_bar)).addView(profileItemHost.getItemView(getContext()));
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        if (profileItemHost != null)
        {
            profileItemHost.onFreeNotification();
        }
    }

    /**
     * Shows a preview only when userId is the signed-in user. It uses the latest pending item from
     * the local database; with none, it asks ItemSendDispatcher for one item and hides the
     * preview.
     */
    final void refreshBuzz()
    {
        // If loadProfile returned early, userId is 0 and the preview is hidden unless the current
        // user id is also 0.
        if (userId == MyInfoManager.getInstance().getUserIdValue())
        {
            BBDailyLifeItemInfo bbdailylifeiteminfo = UserDatabaseManager.getConfigManager().getLatestPendingItem(userId);
            if (bbdailylifeiteminfo == null)
            {
                ItemSendDispatcher.getInstance().requestItems(new RequestId(), userId, null, 1);
                buzzLayout.setVisibility(View.GONE);
                return;
            }
            buzzLayout.setVisibility(View.VISIBLE);
            buzzItemId = bbdailylifeiteminfo.getItemId();
            String s = TimeUtil.formatTime(bbdailylifeiteminfo.getTimeStamp());
            buzzViews.time.setText(s);
            // Thumbnails from an earlier refresh are cleared first, because onViewInit and each
            // onShowView both call this method.
            buzzViews.imageContainer.removeAllViews();
            // Item types 1 and 4 both render as photos. Type 0 is plain text, and any unknown type
            // gets an unsupported-media message with no images. Type 8 breaks out of the switch to
            // the shared visibility line below.
            switch (bbdailylifeiteminfo.getItemType())
            {
            default:
                buzzViews.label.setText(R.string.label_post_words);
                buzzViews.content.setText(R.string.label_buzz_media_item_unsupported);
                buzzViews.imageContainer.setVisibility(View.GONE);
                return;

            case 0:
                buzzViews.label.setText(R.string.label_post_words);
                buzzViews.content.setText(bbdailylifeiteminfo.getMemo());
                buzzViews.imageContainer.setVisibility(View.GONE);
                return;

            case 1:
                showPhotoBuzz(bbdailylifeiteminfo);
                buzzViews.imageContainer.setVisibility(View.VISIBLE);
                return;

            case 2:
                buzzViews.label.setText(R.string.label_post_voice_note);
                ImageView imageview = new ImageView(getContext());
                imageview.setImageResource(R.drawable.club_buzz_voice_icon);
                // Every preview thumbnail uses a square of iconSize pixels with a small right
                // margin; the same layout appears in each show method.
                android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(iconSize, iconSize);
                layoutparams.setMargins(0, 0, ConfigLimits.smallMargin, 0);
                buzzViews.imageContainer.addView(imageview, layoutparams);
                buzzViews.content.setText(bbdailylifeiteminfo.getMemo());
                buzzViews.imageContainer.setVisibility(View.VISIBLE);
                return;

            case 3:
                showImageBuzz(bbdailylifeiteminfo);
                buzzViews.imageContainer.setVisibility(View.VISIBLE);
                return;

            case 4:
                showPhotoBuzz(bbdailylifeiteminfo);
                buzzViews.imageContainer.setVisibility(View.VISIBLE);
                return;

            case 5:
                showLinkBuzz(bbdailylifeiteminfo);
                buzzViews.imageContainer.setVisibility(View.VISIBLE);
                return;

            case 6:
                showWebBuzz(bbdailylifeiteminfo);
                buzzViews.imageContainer.setVisibility(View.VISIBLE);
                return;

            case 7:
                showStickerBuzz(bbdailylifeiteminfo);
                buzzViews.imageContainer.setVisibility(View.VISIBLE);
                return;

            case 8:
                showForumBuzz(bbdailylifeiteminfo);
                break;
            }
            buzzViews.imageContainer.setVisibility(View.VISIBLE);
            return;
        } else
        {
            buzzLayout.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Adds a thumbnail only when the post has exactly one media entry; otherwise only the label
     * and memo text are shown. That entry's memo is handed to ImageUrlBuilder to get the image
     * URL.
     */
    private void showImageBuzz(BBDailyLifeItemInfo bbdailylifeiteminfo)
    {
        buzzViews.label.setText(R.string.label_post_words);
        buzzViews.content.setText(bbdailylifeiteminfo.getMemo());
        java.util.Collection collection = bbdailylifeiteminfo.getReadonlyMediaList();
        if (collection.size() == 1)
        {
            BBDailyMediaInfo bbdailymediainfo;
            for (java.util.Iterator iterator = collection.iterator(); iterator.hasNext();)
            {
                bbdailymediainfo = (BBDailyMediaInfo)iterator.next();
                ImageUrlBuilder imageurlbuilder = new ImageUrlBuilder(bbdailymediainfo.getMemo());
                NetworkImageView networkimageview = new NetworkImageView(getContext());
                networkimageview.setImageUrl(imageurlbuilder.getImageUrl(), BitmapCache.getInstance().getImageLoader());
                android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(iconSize, iconSize);
                layoutparams.setMargins(0, 0, ConfigLimits.smallMargin, 0);
                buzzViews.imageContainer.addView(networkimageview, layoutparams);
            }

        }
    }

    /**
     * The single media entry's memo is parsed as an AvatarInfo transfer string, and its avatar id
     * drives a BBAvatarControl2 thumbnail.
     */
    private void showStickerBuzz(BBDailyLifeItemInfo bbdailylifeiteminfo)
    {
        buzzViews.label.setText(R.string.label_post_words);
        buzzViews.content.setText(bbdailylifeiteminfo.getMemo());
        java.util.Collection collection = bbdailylifeiteminfo.getReadonlyMediaList();
        if (collection.size() == 1)
        {
            BBDailyMediaInfo bbdailymediainfo;
            for (java.util.Iterator iterator = collection.iterator(); iterator.hasNext();)
            {
                bbdailymediainfo = (BBDailyMediaInfo)iterator.next();
                AvatarInfo avatarinfo = new AvatarInfo();
                avatarinfo.fromTransferString(bbdailymediainfo.getMemo());
                BBAvatarControl2 bbavatarcontrol2 = new BBAvatarControl2(getContext());
                bbavatarcontrol2.setAvatarId(avatarinfo.getAvatarId());
                android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(iconSize, iconSize);
                layoutparams.setMargins(0, 0, ConfigLimits.smallMargin, 0);
                buzzViews.imageContainer.addView(bbavatarcontrol2, layoutparams);
            }

        }
    }

    /**
     * Forum posts replace the item memo with the shared post's content and show its title. The
     * label is chosen from the share type: 1 and 2 have their own labels, and any other value
     * keeps the shared-post label.
     */
    private void showForumBuzz(BBDailyLifeItemInfo bbdailylifeiteminfo)
    {
        buzzViews.label.setText(R.string.label_shared_a_forum_post);
        buzzViews.content.setText(bbdailylifeiteminfo.getMemo());
        java.util.Collection collection = bbdailylifeiteminfo.getReadonlyMediaList();
        if (collection.size() == 1)
        {
            BBDailyMediaInfo bbdailymediainfo;
            for (java.util.Iterator iterator = collection.iterator(); iterator.hasNext();)
            {
                bbdailymediainfo = (BBDailyMediaInfo)iterator.next();
                ForumShareInfo forumshareinfo = new ForumShareInfo();
                forumshareinfo.fromTransferString(bbdailymediainfo.getMemo());
                BTBarThreadExternalImageView btbarthreadexternalimageview = new BTBarThreadExternalImageView(getContext());
                btbarthreadexternalimageview.setImageWithWithForumShareInfo(forumshareinfo);
                buzzViews.title.setText(forumshareinfo.getTitle());
                buzzViews.title.setVisibility(View.VISIBLE);
                buzzViews.content.setText(forumshareinfo.getContent());
                android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(iconSize, iconSize);
                layoutparams.setMargins(0, 0, ConfigLimits.smallMargin, 0);
                buzzViews.imageContainer.addView(btbarthreadexternalimageview, layoutparams);
                switch (forumshareinfo.getType())
                {
                default:
                    buzzViews.label.setText(R.string.label_shared_a_forum_post);
                    break;

                case 1:
                    buzzViews.label.setText(R.string.label_created_a_forum_post);
                    break;

                case 2:
                    buzzViews.label.setText(R.string.label_created_forum_post_buzz);
                    break;
                }
            }

        }
    }

    /**
     * The thumbnail falls back to the web placeholder both as the default and the error image; the
     * URL is only loaded when UrlUtils accepts it, and otherwise the image is reset.
     */
    private void showLinkBuzz(BBDailyLifeItemInfo bbdailylifeiteminfo)
    {
        buzzViews.label.setText(R.string.label_post_words);
        buzzViews.content.setText(bbdailylifeiteminfo.getMemo());
        java.util.Collection collection = bbdailylifeiteminfo.getReadonlyMediaList();
        if (collection.size() == 1)
        {
            BBDailyMediaInfo bbdailymediainfo;
            for (java.util.Iterator iterator = collection.iterator(); iterator.hasNext();)
            {
                bbdailymediainfo = (BBDailyMediaInfo)iterator.next();
                LinkShareInfo linkshareinfo = new LinkShareInfo();
                linkshareinfo.fromTransferString(bbdailymediainfo.getMemo());
                NetworkImageView networkimageview = new NetworkImageView(getContext());
                networkimageview.setDefaultImageResId(R.drawable.web_thumbnail);
                networkimageview.setErrorImageResId(R.drawable.web_thumbnail);
                if (UrlUtils.isValidUrl(linkshareinfo.getImageUrl()))
                {
                    networkimageview.setImageUrl(linkshareinfo.getImageUrl(), BitmapCache.getInstance().getImageLoader());
                } else
                {
                    ViewUtils.resetImage(networkimageview);
                }
                android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(iconSize, iconSize);
                layoutparams.setMargins(0, 0, ConfigLimits.smallMargin, 0);
                buzzViews.imageContainer.addView(networkimageview, layoutparams);
            }

        }
    }

    /**
     * Works like showLinkBuzz but parses the media memo as a UrlShareInfo.
     */
    private void showWebBuzz(BBDailyLifeItemInfo bbdailylifeiteminfo)
    {
        buzzViews.label.setText(R.string.label_post_words);
        buzzViews.content.setText(bbdailylifeiteminfo.getMemo());
        java.util.Collection collection = bbdailylifeiteminfo.getReadonlyMediaList();
        if (collection.size() == 1)
        {
            BBDailyMediaInfo bbdailymediainfo;
            for (java.util.Iterator iterator = collection.iterator(); iterator.hasNext();)
            {
                bbdailymediainfo = (BBDailyMediaInfo)iterator.next();
                UrlShareInfo urlshareinfo = new UrlShareInfo();
                urlshareinfo.fromTransferString(bbdailymediainfo.getMemo());
                NetworkImageView networkimageview = new NetworkImageView(getContext());
                networkimageview.setDefaultImageResId(R.drawable.web_thumbnail);
                networkimageview.setErrorImageResId(R.drawable.web_thumbnail);
                if (UrlUtils.isValidUrl(urlshareinfo.getImageUrl()))
                {
                    networkimageview.setImageUrl(urlshareinfo.getImageUrl(), BitmapCache.getInstance().getImageLoader());
                } else
                {
                    ViewUtils.resetImage(networkimageview);
                }
                android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(iconSize, iconSize);
                layoutparams.setMargins(0, 0, ConfigLimits.smallMargin, 0);
                buzzViews.imageContainer.addView(networkimageview, layoutparams);
            }

        }
    }

    /**
     * With exactly one media entry, the label depends on whether its sub-meta tag is "doodle".
     * With any other count, it adds up to three thumbnails and labels the post with the full
     * count: five media give three thumbnails and a count of five, and an empty list gives no
     * thumbnails and a count of zero.
     */
    private void showPhotoBuzz(BBDailyLifeItemInfo bbdailylifeiteminfo)
    {
        java.util.Collection collection = bbdailylifeiteminfo.getReadonlyMediaList();
        boolean isDoodle;
        if (collection.size() == 1)
        {
            BBDailyMediaInfo bbdailymediainfo;
            for (java.util.Iterator iterator = collection.iterator(); iterator.hasNext(); )
            {
                bbdailymediainfo = (BBDailyMediaInfo)iterator.next();
                PhotoBuzzView photobuzzview = new PhotoBuzzView(this, getContext(), bbdailymediainfo.getItemInfo().getItemId());
                photobuzzview.setPhotoInfo(bbdailymediainfo);
                isDoodle = "doodle".equals(bbdailymediainfo.getSubMetaTag());
                int i;
                if (isDoodle)
                {
                    i = R.string.label_post_doodle;
                } else
                {
                    i = R.string.label_post_photo;
                }
                buzzViews.label.setText(i);
                android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(iconSize, iconSize);
                layoutparams.setMargins(0, 0, ConfigLimits.smallMargin, 0);
                buzzViews.imageContainer.addView(photobuzzview, layoutparams);
                buzzViews.content.setText(bbdailylifeiteminfo.getMemo());
                boolean doodleLabel = "doodle".equals(bbdailymediainfo.getSubMetaTag());
                int j;
                if (doodleLabel)
                {
                    j = R.string.label_post_doodle;
                } else
                {
                    j = R.string.label_post_photo;
                }
                buzzViews.label.setText(j);
            }

        } else
        {
            Iterator mediaIterator = collection.iterator();
            do
            {
                if (!mediaIterator.hasNext())
                {
                    break;
                }
                BBDailyMediaInfo mediaInfo = (BBDailyMediaInfo)mediaIterator.next();
                // Each thumbnail is tied to the id of the item that owns its media entry, read
                // through getItemInfo.
                PhotoBuzzView photoView = new PhotoBuzzView(this, getContext(), mediaInfo.getItemInfo().getItemId());
                photoView.setPhotoInfo(mediaInfo);
                android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(iconSize, iconSize);
                params.setMargins(0, 0, ConfigLimits.smallMargin, 0);
                buzzViews.imageContainer.addView(photoView, params);
                // at most three thumbnails are shown
                if (buzzViews.imageContainer.getChildCount() == 3)
                {
                    break;
                }
            } while (true);
            buzzViews.label.setText(ResourceUtils.getFormattedString(R.string.label_post_photos, new Object[] {
                Integer.valueOf(collection.size())
            }));
        }
    }

    /**
     * Listeners are registered here and unregistered in onHideView, so events reach this view only
     * while it is shown.
     */
    @Override
    public void onShowView()
    {
        super.onShowView();
        register("my_info_changed", myInfoListener, EventBusType.NETWORK_BUS);
        EventBus2.getInstance().register("on_daily_item_list_request", dailyItemListener);
        profileImageControl.onShowView();
        // The shown id is the customized id when one is set, otherwise the numeric user id as a
        // string.
        userIdText = TextUtils.isEmpty(MyInfoManager.getInstance().getCustomizedId()) ? String.valueOf(MyInfoManager.getInstance().getUserIdValue()) : MyInfoManager.getInstance().getCustomizedId();
        View view = findViewById(R.id.user_setting_id_cell);
        // Only an all-digit id gets an editable cell with an edit-style background and a click
        // handler. Any other id is shown read-only, so an id containing a letter cannot be edited
        // here.
        if (userIdText.matches("[0-9]+"))
        {
            view.setClickable(true);
            (findViewById(R.id.userIdUI)).setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_default_edittext_bg));
            ViewUtils.setOnClick(this, R.id.user_setting_id_cell, new UserIdClick(this));
        } else
        {
            view.setClickable(false);
            (findViewById(R.id.userIdUI)).setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_list_cell_bg));
        }
        ViewUtils.setText(this, R.id.userIdUI, userIdText);
        PopupManager popupmanager = PopupManager.getInstance();
        // The Facebook hint needs three things: the hint preference still true (true if unset), a
        // Facebook binding with status 1, and the launching intent carrying "profile_show_fb_pop".
        if (popupmanager._getBoolean("profile_view_facebook_hint", true))
        {
            BBMyAccountBindingInfo bbmyaccountbindinginfo = AccountBindingManager.getInstance().getBinding("facebook");
            if (bbmyaccountbindinginfo != null && bbmyaccountbindinginfo.getBindStatus() == 1)
            {
                Activity activity = getActivity();
                if (activity != null)
                {
                    Intent intent = activity.getIntent();
                    if (intent.hasExtra("profile_show_fb_pop"))
                    {
                        ProfileHintPopup profilehintpopup = new ProfileHintPopup(AppContext.getApplication().getApplicationContext());
                        profilehintpopup.setListener(facebookPopupListener);
                        // The extra is removed before the popup is posted, so showing the view
                        // again with the same intent does not show the hint a second time.
                        intent.removeExtra("profile_show_fb_pop");
                        MainLoop mainloop = MainLoop.getInstance();
                        Runnable runnable = new FacebookHintTask(this, activity, profilehintpopup);
                        mainloop.post(runnable);
                    }
                }
            }
        }
        // The preview is refreshed on each show, so a post made while the view was hidden appears.
        refreshBuzz();
    }

    @Override
    public void onHideView()
    {
        unregister("my_info_changed", myInfoListener, EventBusType.NETWORK_BUS);
        EventBus2.getInstance().unregister("on_daily_item_list_request", dailyItemListener);
        super.onHideView();
    }

    @Override
    public void onDestroy()
    {
        // Both the refresh task and the upload timeout are taken off MainLoop so neither runs
        // after teardown; the controls are nulled afterwards.
        super.onDestroy();
        if (refreshTask != null)
        {
            refreshTask.cancelRunnable();
            refreshTask = null;
        }
        MainLoop.getInstance().remove(uploadTimeoutTask);
        profileImageControl = null;
        genderSpinner = null;
    }

    /**
     * Does nothing unless stored info exists and the activity is alive and not finishing. A gender
     * of 2 shows a not-set label in the spinner; any other value becomes the spinner selection.
     */
    final void loadProfile()
    {
        BBMyInfo bbmyinfo = MyInfoStore.getMyInfo();
        if (bbmyinfo != null && getActivity() != null && !getActivity().isFinishing())
        {
            userId = bbmyinfo.getUserId();
            gender = bbmyinfo.getGender();
            if (gender == 2)
            {
                genderSpinner.setDefaultText(ResourceUtils.getString(R.string.label_not_set));
            } else
            {
                genderSpinner.setSelection(gender);
            }
            profileImageControl.refreshAvatars(userId);
            ViewUtils.setText(this, R.id.userNameUI, bbmyinfo.getNickname());
            int i = bbmyinfo.getBirthday();
            if (i == 0)
            {
                ViewUtils.setText(this, R.id.user_birthday, ResourceUtils.getString(R.string.label_not_set));
            } else
            {
                // birthday and today are compared as yyyyMMdd numbers to get the age in years
                Calendar calendar = Calendar.getInstance();
                // Calendar field 1 is the year, 2 the zero-based month (hence the +1) and 5 the
                // day of month. A difference of 249595 divides to 24, and a birthday later in the
                // year than today borrows from the year digits, so the quotient counts only full
                // years.
                int j = -i + (100 * (1 + calendar.get(2)) + 10000 * calendar.get(1) + calendar.get(5));
                int k = j / 10000;
                String ageText;
                // A birthday later than today gives a negative quotient, which is shown as 0.
                if (k < 0)
                {
                    ageText = Integer.toString(0);
                } else
                {
                    ageText = Integer.toString(k);
                }
                ViewUtils.setText(this, R.id.user_birthday, ageText);
            }
            ViewUtils.setText(this, R.id.profile_signature_content, bbmyinfo.getSignature());
            // Each of the four extra fields is written only when the stored value is non-empty, so
            // a view's existing text stays when the stored field is empty.
            BBUserExtendedInfo bbuserextendedinfo = UserDatabaseManager.getInstance().dailyCircleUserManager.getExtendedInfo(userId);
            if (bbuserextendedinfo != null)
            {
                LocalUserExtraInfo localuserextrainfo = bbuserextendedinfo.parseProtoInfo();
                if (localuserextrainfo != null)
                {
                    if (!TextUtils.isEmpty(localuserextrainfo.company))
                    {
                        ViewUtils.setText(this, R.id.profile_company_content, localuserextrainfo.company);
                    }
                    if (!TextUtils.isEmpty(localuserextrainfo.school))
                    {
                        ViewUtils.setText(this, R.id.profile_school_content, localuserextrainfo.school);
                    }
                    if (!TextUtils.isEmpty(localuserextrainfo.places))
                    {
                        ViewUtils.setText(this, R.id.profile_region_content, localuserextrainfo.places);
                    }
                    if (!TextUtils.isEmpty(localuserextrainfo.hobby))
                    {
                        ViewUtils.setText(this, R.id.profile_hobby_content, localuserextrainfo.hobby);
                    }
                }
            }
            int l = bbmyinfo.getRelationship();
            relationship = l;
            MyInfoManager.getInstance();
            // relationship types restricted for the "IR" country code fall back to the first entry
            if (MyInfoManager.getRegionCode().equals("IR") && MyInfoManager.isSpecialRelationship(l))
            {
                relationship = 0;
            }
            ViewUtils.setText(this, R.id.profile_relation_content, RelationTypes.LABELS.get(Integer.valueOf(relationship)));
            // The warning label shows the complete-profile reminder first, the avatar reminder
            // when the profile is complete but no avatar exists, and is hidden only when both
            // checks pass.
            boolean profileComplete = AvatarManager.getInstance().isProfileComplete(userId);
            (findViewById(R.id.profile_warning_label)).setVisibility(View.VISIBLE);
            if (!profileComplete)
            {
                ViewUtils.setText(this, R.id.profile_warning_label, ResourceUtils.getString(R.string.label_complete_profile_reminder));
                return;
            }
            boolean hasAvatar = AvatarManager.getInstance().hasAvatar(userId);
            if (!hasAvatar)
            {
                ViewUtils.setText(this, R.id.profile_warning_label, ResourceUtils.getString(R.string.label_complete_your_avatar));
                return;
            } else
            {
                (findViewById(R.id.profile_warning_label)).setVisibility(View.GONE);
                return;
            }
        } else
        {
            return;
        }
    }

    /**
     * Avatar-picker state is saved and restored by delegating the Bundle to the image control.
     */
    public final void restoreState(Bundle bundle)
    {
        profileImageControl.restoreState(bundle);
    }

    public final void saveState(Bundle bundle)
    {
        profileImageControl.saveState(bundle);
    }

    /**
     * Any earlier pending refresh is removed before a new one is posted 10000 ms later, so only
     * one is ever pending, and a blocking wait message is shown until cancelRefreshTask hides it.
     */
    final void startAvatarUpload()
    {
        if (refreshTask != null)
        {
            MainLoop.getInstance().remove(refreshTask);
            refreshTask = null;
        }
        refreshTask = new RefreshTask(this);
        MainLoop.getInstance().postDelayed(refreshTask, 10000);
        _displayOp(ResourceUtils.getString(R.string.label_please_wait), false);
    }

    public final void showStatusEditor()
    {
        // Tapping outside does not cancel the popup; the current status text, when present, is
        // used as the starting input.
        InputPopup inputpopup = new InputPopup(getActivity());
        inputpopup.setIstappingCancelable(false);
        inputpopup.setTitle(ResourceUtils.getString(R.string.label_edit_status));
        CharSequence charsequence = ((TextView)findViewById(R.id.profile_signature_content)).getText();
        if (!TextUtils.isEmpty(charsequence))
        {
            inputpopup.setDefault(charsequence.toString());
        }
        inputpopup.setMaxTextLength(30);
        if (statusCallback == null)
        {
            statusCallback = new StatusCallback(this);
        }
        inputpopup.setCallBack(statusCallback);
        inputpopup.setInputMode(1);
        inputpopup.setMaxTextLength(50);
        inputpopup.showAtTop(this);
    }

    public final void showNameEditor()
    {
        InputPopup inputpopup = new InputPopup(getActivity());
        inputpopup.setIstappingCancelable(false);
        inputpopup.setTitle(ResourceUtils.getString(R.string.label_new_name));
        CharSequence charsequence = ((TextView)findViewById(R.id.userNameUI)).getText();
        if (!TextUtils.isEmpty(charsequence))
        {
            inputpopup.setDefault(charsequence.toString());
        }
        // Names are limited to 16 characters and use no typing suggestions; the current nickname
        // is the starting input.
        inputpopup.setMaxTextLength(16);
        inputpopup.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        if (nameCallback == null)
        {
            nameCallback = new NameCallback(this);
        }
        inputpopup.setCallBack(nameCallback);
        inputpopup.showAtTop(this);
    }

    /**
     * Maps the tapped row to a title, hint, current text and FieldCallback code: school 0, company
     * 1, hobbies 2, region 3. A view id outside these four returns without showing anything.
     */
    public final void showFieldEditor(View view)
    {
        int i = view.getId();
        InputPopup inputpopup = new InputPopup(getActivity());
        String s = null;
        String s1 = null;
        String s2 = null;
        switch (i)
        {
        case R.id.profile_school:
            s1 = ResourceUtils.getString(R.string.label_setting_school);
            s2 = ResourceUtils.getString(R.string.label_setting_school_short_hint);
            s = getTextViewText(R.id.profile_school_content);
            fieldCallback = new FieldCallback(this, 0);
            break;

        case R.id.profile_company:
            s1 = ResourceUtils.getString(R.string.label_setting_company);
            s2 = ResourceUtils.getString(R.string.label_setting_company_short_hint);
            s = getTextViewText(R.id.profile_company_content);
            fieldCallback = new FieldCallback(this, 1);
            break;

        case R.id.profile_region:
            s1 = ResourceUtils.getString(R.string.label_setting_places);
            s2 = ResourceUtils.getString(R.string.label_settings_places_short_hint);
            s = getTextViewText(R.id.profile_region_content);
            fieldCallback = new FieldCallback(this, 3);
            break;

        case R.id.profile_hobbies:
            s1 = ResourceUtils.getString(R.string.label_setting_hobbies);
            s2 = ResourceUtils.getString(R.string.label_setting_hobbies_short_hint);
            s = getTextViewText(R.id.profile_hobby_content);
            fieldCallback = new FieldCallback(this, 2);
            break;

        default:
            return;
        }
        inputpopup.setCallBack(fieldCallback);
        inputpopup.setIstappingCancelable(false);
        inputpopup.setTitle(s1);
        inputpopup.setHint(s2);
        inputpopup.setInputMode(1);
        inputpopup.setMaxTextLength(100);
        // The input is limited to 100 characters, and any default of 100 or more characters is cut
        // to its first 99: a 120-character value becomes 99 characters, while a 60-character value
        // stays whole.
        if (s != null)
        {
            int j;
            if (s.length() >= 100)
            {
                j = 99;
            } else
            {
                j = s.length();
            }
            inputpopup.setDefault(s.substring(0, j));
        }
        inputpopup.showAtTop(view);
    }

    public final void showBirthdayPicker()
    {
        // Does nothing when there is no stored info; the picker starts at the stored birthday
        // value.
        BBMyInfo bbmyinfo = MyInfoStore.getMyInfo();
        if (bbmyinfo != null)
        {
            DatePickerPopup datepickerpopup = new DatePickerPopup(getContext(), bbmyinfo.getBirthday());
            datepickerpopup.setTitle(ResourceUtils.getString(R.string.label_setting_birthday));
            datepickerpopup.setListener(birthdayListener);
            datepickerpopup.show();
        }
    }

    /**
     * Builds the choices by walking indices 0 up to the number of label keys, so it relies on the
     * keys of RelationTypes.LABELS being 0 through n-1. Under region code "IR", special
     * relationship types are left out.
     */
    final void showRelationPicker()
    {
        List list = new ArrayList();
        MyInfoManager.getInstance();
        String country = MyInfoManager.getRegionCode();
        for (int i = 0; i < RelationTypes.LABELS.keySet().size(); i++)
        {
            if (!country.equals("IR") || !MyInfoManager.isSpecialRelationship(i))
            {
                list.add(RelationTypes.LABELS.get(Integer.valueOf(i)));
            }
        }
        RelationAdapter adapter = new RelationAdapter(this, getContext(), R.layout.bb_listview_popup_cell, list);
        ListPopup listpopup = new ListPopup(getContext());
        listpopup.setAdapter(adapter);
        listpopup.setItemClickListener(popupCallback);
        // A special relationship under "IR" is reset to 0 before its index is checked in the list.
        if (country.equals("IR") && MyInfoManager.isSpecialRelationship(relationship))
        {
            relationship = 0;
        }
        listpopup.checkItem(relationship);
        listpopup.showAtCenter(this);
    }

    /**
     * Hides the wait message only when a refresh task was pending, so calling this twice hides it
     * once.
     */
    final void cancelRefreshTask()
    {
        if (refreshTask != null)
        {
            _hideOp();
            MainLoop.getInstance().remove(refreshTask);
            refreshTask = null;
        }
    }

    /**
     * Uploads only images marked needsUpload and arms the 40-second timeout before starting. It
     * needs at least one avatar image, because the first image is compared with the current avatar
     * to set avatarChanged.
     */
    final void uploadAvatars()
    {
        pendingUpload = true;
        ArrayList<AvatarImage> avatarImages = profileImageControl.getAvatarImages();
        ArrayList<Long> list = new ArrayList<Long>();
        for (AvatarImage avatarimage : avatarImages)
        {
            if (avatarimage.needsUpload)
            {
                list.add(Long.valueOf(avatarimage.id));
            }
        }
        MainLoop.getInstance().postDelayed(uploadTimeoutTask, 40000);
        avatarChanged = avatarImages.get(0).id != MyInfoManager.getInstance().getAvatar();
        _displayOp(ResourceUtils.getString(R.string.label_please_wait), false);
        AvatarUploader.getInstance().upload(list, new UploadSuccessHandler(this), new UploadFailureHandler(this));
    }

    /**
     * When flag is true, the current image ids are merged with the Facebook importer's ids and the
     * first id becomes primary. For example [1] plus [55] gives [1, 55]; since there is more than
     * one id and the first is 1, the 1 is dropped and 55 becomes primary. When flag is false, the
     * primary id stays 0 unless avatarChanged.
     */
    final void saveProfile(boolean flag)
    {
        ArrayList arraylist = new ArrayList();
        Long primaryAvatarId = Long.valueOf(0L);
        if (avatarChanged)
        {
            primaryAvatarId = Long.valueOf(profileImageControl.getAvatarImages().get(0).id);
        }
        if (flag)
        {
            Iterator imageIterator = profileImageControl.getAvatarImages().iterator();
            do
            {
                if (!imageIterator.hasNext())
                {
                    break;
                }
                AvatarImage avatarimage = (AvatarImage)imageIterator.next();
                arraylist.add(Long.valueOf(avatarimage.id));
            } while (true);
            arraylist.addAll(FacebookAvatarImporter.getAvatarIds());
            // A lone id of 1 is kept, so the list is never emptied here.
            if (arraylist.size() > 1 && ((Long)arraylist.get(0)).longValue() == 1L)
            {
                arraylist.remove(0);
            }
            primaryAvatarId = (Long)arraylist.get(0);
        } else
        {
            Iterator iterator = profileImageControl.getAvatarImages().iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                AvatarImage avatarimage = (AvatarImage)iterator.next();
                arraylist.add(Long.valueOf(avatarimage.id));
            } while (true);
        }
        AvatarManager.getInstance();
        // If the submit call returns false, a network error toast is shown and a retry is posted
        // to the main loop. Only a successful submit starts the refresh wait and, on the Facebook
        // path, dismisses the hint.
        if (!AvatarManager.submitProfile(primaryAvatarId, arraylist, extraInfo, myInfo))
        {
            ToastManager.showToastResource(R.string.hud_error_network);
            MainLoop.getInstance().post(new RetryRunnable(this));
            return;
        }
        startAvatarUpload();
        if (flag)
        {
            PopupManager.getInstance().dismissFacebookHint(false);
        }
    }

    /**
     * Besides answering, this rebuilds extraInfo from the four text fields and leaves out empty
     * ones, which saveProfile then submits. Any path that skips the final comparison returns true:
     * a missing stored record or an avatar count that differs from the stored icon count.
     */
    final boolean hasProfileChanged()
    {
        LocalUserExtraInfo$Builder builder = new LocalUserExtraInfo$Builder();
        CharSequence companyText = ((TextView)findViewById(R.id.profile_company_content)).getText();
        if (!TextUtils.isEmpty(companyText))
        {
            builder.company(companyText.toString());
        }
        CharSequence schoolText = ((TextView)findViewById(R.id.profile_school_content)).getText();
        if (!TextUtils.isEmpty(schoolText))
        {
            builder.school(schoolText.toString());
        }
        CharSequence hobbyText = ((TextView)findViewById(R.id.profile_hobby_content)).getText();
        if (!TextUtils.isEmpty(hobbyText))
        {
            builder.hobby(hobbyText.toString());
        }
        CharSequence regionText = ((TextView)findViewById(R.id.profile_region_content)).getText();
        if (!TextUtils.isEmpty(regionText))
        {
            builder.places(regionText.toString());
        }
        LocalUserExtraInfo localuserextrainfo = builder.build();
        extraInfo = localuserextrainfo;
        BBUserExtendedInfo bbuserextendedinfo = UserDatabaseManager.getInstance().dailyCircleUserManager.getExtendedInfo(userId);
        boolean infoChanged;
        // With no stored record at all, the fields count as changed whenever the builder produced
        // an object.
        if (bbuserextendedinfo == null)
        {
            if (localuserextrainfo != null)
            {
                infoChanged = true;
            } else
            {
                infoChanged = false;
            }
        } else
        {
            infoChanged = false;
        }
        LocalUserExtraInfo storedExtraInfo = null;
        if (bbuserextendedinfo != null)
        {
            storedExtraInfo = bbuserextendedinfo.parseProtoInfo();
        }
        // A stored record whose extra info does not parse counts as unchanged only if all four
        // edited fields are empty.
        if (storedExtraInfo == null && localuserextrainfo != null)
        {
            if (TextUtils.isEmpty(localuserextrainfo.company) && TextUtils.isEmpty(localuserextrainfo.school) && TextUtils.isEmpty(localuserextrainfo.hobby) && TextUtils.isEmpty(localuserextrainfo.places))
            {
                infoChanged = false;
            } else
            {
                infoChanged = true;
            }
        }
        if (storedExtraInfo != null && !infoChanged && localuserextrainfo != null)
        {
            // Each field counts as changed when the stored value is non-empty and differs, or when
            // it is empty and the edited value is not; both empty counts as no change.
            if (!TextUtils.isEmpty(storedExtraInfo.company) && !storedExtraInfo.company.equals(localuserextrainfo.company) || TextUtils.isEmpty(storedExtraInfo.company) && !TextUtils.isEmpty(localuserextrainfo.company))
            {
                infoChanged = true;
            }
            if (!TextUtils.isEmpty(storedExtraInfo.school) && !storedExtraInfo.school.equals(localuserextrainfo.school) || TextUtils.isEmpty(storedExtraInfo.school) && !TextUtils.isEmpty(localuserextrainfo.school))
            {
                infoChanged = true;
            }
            if (!TextUtils.isEmpty(storedExtraInfo.places) && !storedExtraInfo.places.equals(localuserextrainfo.places) || TextUtils.isEmpty(storedExtraInfo.places) && !TextUtils.isEmpty(localuserextrainfo.places))
            {
                infoChanged = true;
            }
            if (!TextUtils.isEmpty(storedExtraInfo.hobby) && !storedExtraInfo.hobby.equals(localuserextrainfo.hobby) || TextUtils.isEmpty(storedExtraInfo.hobby) && !TextUtils.isEmpty(localuserextrainfo.hobby))
            {
                infoChanged = true;
            }
        }
        if (bbuserextendedinfo != null)
        {
            ArrayList arraylist = profileImageControl.getAvatarImages();
            ArrayList iconList = bbuserextendedinfo.getParsedIconList();
            // Avatars are compared by position, so the same ids in a different order count as a
            // change.
            if (arraylist.size() == iconList.size())
            {
                boolean iconsChanged = false;
                for (int i = 0; i < arraylist.size(); i++)
                {
                    if (((AvatarImage)arraylist.get(i)).id != ((Long)iconList.get(i)).longValue())
                    {
                        iconsChanged = true;
                    }
                }

                if (!iconsChanged && !infoChanged)
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only the first report after uploadAvatars acts: it hides the wait message, clears
     * pendingUpload and, while the activity is alive, reloads the saved avatars and shows an error
     * toast.
     */
    protected final void onUploadFailed()
    {
        if (pendingUpload)
        {
            _hideOp();
            pendingUpload = false;
            if (getActivity() != null && !getActivity().isFinishing())
            {
                profileImageControl.refreshAvatars(userId);
                ToastManager.showToastResource(R.string.hud_error_upload_avatar);
            }
        }
    }

    /**
     * Returns null both for a missing view and for empty text, so callers can treat either the
     * same way.
     */
    private String getTextViewText(int i)
    {
        TextView textview = (TextView)findViewById(i);
        if (textview == null)
        {
            return null;
        }
        CharSequence charsequence = textview.getText();
        if (TextUtils.isEmpty(charsequence))
        {
            return null;
        } else
        {
            return charsequence.toString();
        }
    }

    /**
     * Runs only when a Facebook user exists. It fills only values that are still empty: birthday
     * 0, empty signature, relationship 0, and empty company, school or region text. It then
     * rebuilds extraInfo with hasProfileChanged and saves with flag true, which also merges in
     * Facebook avatars.
     */
    protected final void prefillFromSocialProfile()
    {
        myInfo = MyInfoStore.getMyInfo();
        FacebookUser facebookuser = FacebookSession.getInstance().getUser();
        BBUserExtendedInfo bbuserextendedinfo = UserDatabaseManager.getInstance().dailyCircleUserManager.getExtendedInfo(userId);
        FacebookProfileParser facebookprofileparser = new FacebookProfileParser(facebookuser);
        if (facebookuser != null)
        {
            // myInfo is used unguarded, so MyInfoStore must have info at this point.
            if (myInfo.getBirthday() == 0)
            {
                int l = facebookprofileparser.getBirthday();
                myInfo.setBirthday(l);
            }
            // Company, school and region come from Facebook only when an extended record exists
            // and that stored field is missing or empty; hobbies are never filled from Facebook.
            if (bbuserextendedinfo != null)
            {
                LocalUserExtraInfo localuserextrainfo = bbuserextendedinfo.parseProtoInfo();
                if (localuserextrainfo == null || TextUtils.isEmpty(localuserextrainfo.company))
                {
                    ViewUtils.setText(this, R.id.profile_company_content, facebookprofileparser.getEmployerName());
                }
                if (localuserextrainfo == null || TextUtils.isEmpty(localuserextrainfo.school))
                {
                    ViewUtils.setText(this, R.id.profile_school_content, facebookprofileparser.getSchoolName());
                }
                if (localuserextrainfo == null || TextUtils.isEmpty(localuserextrainfo.places))
                {
                    ViewUtils.setText(this, R.id.profile_region_content, facebookprofileparser.getLocation());
                }
            }
            if (TextUtils.isEmpty(myInfo.getSignature()))
            {
                String s = facebookprofileparser.getBio();
                myInfo.setSignature(s);
            }
            if (myInfo.getRelationship() == 0)
            {
                int i = facebookprofileparser.getRelationshipStatus();
                myInfo.setRelationship(i);
            }
            FacebookSession.runWithoutSession();
            // Called for its side effect of rebuilding extraInfo from the text fields just set,
            // which saveProfile then submits.
            hasProfileChanged();
            saveProfile(true);
        }
    }

    /**
     * Thumbnail edge length in pixels, converted once from 48 dp when the class loads and shared
     * by every preview thumbnail.
     */
    private static final int iconSize;

    static 
    {
        ScreenDensity.getInstance();
        iconSize = ScreenDensity.dpToPx(48);
    }

}
