/*
 * Shows one buzz post in full: the author header, memo text, a media section chosen by the post's
 * item type (pictures, voice note, rich message, shared link or URL, shared club, forum post),
 * owner-only delete and failure controls, a privacy icon, the address, rate and comment buttons,
 * and an inline comment composer. onViewInit fills every widget from itemInfo in one pass. The
 * many small listener and callback objects are each built with this view. Bus subscriptions are
 * made in onInstallBBNotification and removed in onFreeBBNotification, and notifier handlers are
 * attached in onShowView and detached in onHideView, so each pair must stay symmetric. onDestroy
 * tears down the picture display and the comment section and drops their references.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.R;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.buzz.ui.post.BBBuzzItemMultiImageDisplayView;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.zalsabex.ui.view.buzz.LikePopup;
import com.zalsabex.ui.view.buzz.comment.CommentCellList;
import com.zalsabex.ui.view.buzz.comment.CommentLikeSection;
import com.zalsabex.ui.view.buzz.control.BBVoiceNoteView;
import com.zalsabex.ui.view.buzz.image.BBBuzzImageBrowserSimpleActivity;
import com.zalsabex.ui.view.buzz.newbuzz.CommentMenuHelper;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bridge.message.ImageUrlBuilder;
import com.veltenex.config2.AppConfig;
import com.veltenex.dailylife.AvatarInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.event.MainThreadListener;
import com.veltenex.model.ImageFileInfo;
import com.veltenex.model.RequestId;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.model.share.GameImageSource;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.model.share.UrlShareInfo;
import com.veltenex.device.PlayServicesUtil;
import com.veltenex.image.BitmapCache;
import com.veltenex.session.ClientModeManager;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.SettingsManager;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBAvatarControl;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBMentionUserControl;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.ui.control.InputPopup;
import com.veltenex.ui.control.KeyboardUtil;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.ViewUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Implements MenuItemSelectionListener so the options menu and the report-reason menu send their
 * picks to onMenuItemClick; the copy, resend and delete popups use separate callback objects
 * instead.
 */
public class BTBuzzDetailView extends BBBaseCloseActionView implements MenuItemSelectionListener
{
    boolean editing;
    RequestId infoHolder;
    
    /**
     * The post being shown. The constructor sets it, and reloadComments replaces it whenever
     * DailyLifeManager holds a stored copy, so other code should read this field each time rather
     * than keep its own reference.
     */
    BBDailyLifeItemInfo itemInfo;
    /**
     * Receives at most one image display view, added by the type 1 and type 4 branches of
     * onViewInit; onDestroy inspects only child 0.
     */
    private LinearLayout picContainer;
    /**
     * Row holding the action buttons; hidden for the owner's own posts whose item state is not 0,
     * visible otherwise.
     */
    View buttonBlock;
    private TextView labelText;

    /**
     * Created lazily in onViewInit and released and nulled in onDestroy, which is why
     * reloadComments checks it for null first.
     */
    CommentLikeSection commentController;

    ImageButton deleteButton;
    private ImageButton moreButton;
    private BBMentionUserControl mentionUserControl;
    /**
     * Only the type 2 branch of onViewInit can make this visible, and only when the post has at
     * least one media entry.
     */
    BBVoiceNoteView voiceNoteView;
    
    ScrollView scrollView;
    
    // event listener
    private MainThreadListener commentListener = new CommentPostListener(this);

    /**
     * The ActionHandler fields are attached to ChatBridge or ChatSessionManager notifiers in
     * onShowView and detached in onHideView.
     */
    private ActionHandler dataListener = new DataUpdateHandler(this);

    private ActionHandler buzzListener = new BuzzUpdateHandler(this);

    private EventListener commentArrivalListener = new CommentArrivalListener(this);

    private EventListener postsDeletedListener = new PostsDeletedListener(this);

    private MainThreadListener buddyListListener = new BuddyListChangeListener(this);

    private MainThreadListener postSuccessListener = new PostSuccessListener(this);

    /**
     * Registered for both buzz_comments_deleted and buzz_own_c_deleted, so either deletion event
     * reaches the same handler.
     */
    private EventListener commentsDeletedListener = new CommentsDeletedListener(this);

    private ActionHandler commentStateListener = new CommentStateHandler(this);
    private MainThreadListener eventAckedListener = new EventAckedListener(this);

    
    int pendingIndex = -1;

    private MainThreadListener banClickSubscriber = new BanClickSubscriber(this);

    
    /**
     * Used by onShowView to fetch game details for item types 4 and 6; the answer arrives through
     * GameInfoCallback.
     */
    IGameAPI gameApi = new GameAPI();

    private ActionHandler gameListener = new GameUpdateHandler(this);

    private ActionHandler stateListener = new StateUpdateHandler(this);

    /**
     * Attached to the ChatBridge result notifier while the view is shown.
     */
    DetailClickHandler clickHandler = new DetailClickHandler(this);
    ActionHandler inputListener = new CommentInputHandler(this);
    ActionHandler dismissListener = new CommentDismissHandler(this);
    /**
     * Failure indicator for the owner's own posts; visible only when the item state is non-zero
     * and isFailed returns true, and then tapping it runs FailedClickListener.
     */
    View failedView;
    
    
    
    // new comment input
    
    CommentMenuHelper newBuzzHelper; 
    
    /**
     * Reset to 0 by showCommentInput before a plain comment is typed.
     */
    int replyIndex;
    
    private View commentEditView;
    /**
     * Watched by CommentTextWatcher and read by updateSendButton to enable or disable sendButton.
     */
    BTEmojiEditText commentInput;
    ImageButton sendButton;

    /**
     * Opens the like popup for the current post id, anchored to the tapped view.
     */
    void showItemActions(View anchor)
    {
        new LikePopup(getActivity()).show(anchor, itemInfo.getItemId());
    }

    /**
     * Finds the tapped media's position in its owning item's media list, compared with equals and
     * counted from 0, then starts the image browser at that position. Example: with media A, B, C
     * and C tapped, the loop breaks at index 2; if no entry matches, the iterator runs out and the
     * index falls back to 0.
     */
    void openImageBrowser(BBDailyMediaInfo media)
    {
        // The owning item comes from the media itself, not from this view's itemInfo.
        BBDailyLifeItemInfo ownerItem = media.getItemInfo();
        Iterator<BBDailyMediaInfo> iterator = ownerItem.getReadonlyMediaList().iterator();
        int index = 0;
        // find the position of the tapped image, falling back to the first one
        while (true)
        {
            if (!iterator.hasNext())
            {
                index = 0;
                break;
            }
            BBDailyMediaInfo current = iterator.next();
            ImageFileInfo fileInfo = new ImageFileInfo();
            fileInfo.setFileId(current.getFileId());
            fileInfo.setThumbFileId(current.getThumbFileId());
            if (current.equals(media))
            {
                break;
            }
            index++;
        }
        BBBuzzImageBrowserSimpleActivity.start(getContext(), ownerItem.getItemId(), index);
    }

    /**
     * Shows a fullscreen popup with a single copy entry whose payload is 1004. A fresh
     * CopyMenuCallback holding the text replaces copyCallback on each call.
     */
    void showCopyMenu(String text)
    {
        PopupMenu menu = new PopupMenu(getContext());
        copyCallback = new CopyMenuCallback(this, text);
        menu.setCallback(copyCallback);
        menu.addItemWithIcon(R.string.bt_copy, -999, 1004);
        menu.buildFullscreenLayout();
        menu.showAt((View) this);
    }

    /**
     * Shows an options menu with a single report entry. Its payload 0 comes back to
     * onMenuItemClick, which then opens the report-reason menu.
     */
    void showOptionsMenu()
    {
        PopupMenu menu = new PopupMenu(getContext(), ResourceUtils.getString(R.string.label_options));
        menu.setCallback((MenuItemSelectionListener) this);
        menu.addItemWithIcon(R.string.label_report_buzz, -999, 0);
        menu.buildFullscreenLayout();
        menu.showAt((View) this);
    }

    /**
     * Creates one DeleteConfirmCallback on first use and reuses it on later calls, then shows a
     * centered confirmation dialog.
     */
    void showDeleteConfirm()
    {
        if (deleteCallback == null)
        {
            deleteCallback = new DeleteConfirmCallback(this);
        }
        ConfirmDialogPopup popup = new ConfirmDialogPopup(getContext(), ResourceUtils.getString(R.string.text_confirm_delete_buzz));
        popup.setCallback(deleteCallback);
        popup.showAtCenter(this);
    }

    /**
     * Offers resend, delete and cancel with payloads 1001, 1002 and 1003. A new ResendMenuCallback
     * replaces menuCallback on each call.
     */
    void showResendMenu()
    {
        PopupMenu menu = new PopupMenu(getContext());
        menuCallback = new ResendMenuCallback(this);
        menu.setCallback(menuCallback);
        menu.addItemWithIcon(R.string.bt_resend, -999, 1001);
        menu.addItemWithIcon(R.string.label_delete, -999, 1002);
        menu.addItemWithIcon(R.string.label_cancel, -999, 1003);
        menu.buildFullscreenLayout();
        menu.showAt((View) this);
    }
    
    /**
     * Only stores the item. Widgets are looked up later in onViewInit, which dereferences itemInfo
     * throughout, so the item must be non-null.
     */
    public BTBuzzDetailView (Context context, BBDailyLifeItemInfo item)
    {
        super(context);
        itemInfo = item;
    }

    /**
     * Layout the base view inflates; every id looked up in onViewInit is expected in it.
     */
    @Override
    protected int _getContentViewId()
    {
        return com.zalsabex.R.layout.bt_buzz_item_detail_view;
    }

    /**
     * Types 5 and 6 return from this method when their media list yields no entry, so for them the
     * code after the type switch does not run, including the button, privacy, address and composer
     * setup. Types 7 and 8 break instead, so the rest still runs.
     */
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        
        
        // caption
        setCaption(ResourceUtils.getString(R.string.title_details));

        // head base
        BBAvatarControl avatar = (BBAvatarControl) findViewById(R.id.dl_item_avatar);
        avatar.setAvatarId(itemInfo.getUserInfo().getAvatar());

        ViewUtils.setOnClickListener(this, R.id.dl_item_avatar, new AvatarClickListener(this));

        ViewUtils.setText(this, R.id.dl_item_username, itemInfo.getUserInfo().getDisplayName());
        ViewUtils.setOnClickListener(this, R.id.dl_item_username, new UserNameClickListener(this));

        // message
        String msg = itemInfo.getMemo();
        BTEmojiTextView memoView = (BTEmojiTextView) findViewById(R.id.dl_item_message);
        // An empty or null memo clears and hides the message view. Otherwise URLs are enabled with
        // a link handler, and a long-press handler receives the memo text.
        if (TextUtils.isEmpty(msg))
        {
            memoView.setText("");
            memoView.setVisibility(View.GONE);
        }
        else
        {
            memoView.enableURL();
            memoView.setOnLinkClickListener(new LinkClickListener(this));
            memoView.setEmojiText(msg);
            memoView.setVisibility(View.VISIBLE);
            
            memoView.setOnLongClickListener(new MemoLongClickListener(this, msg));
        }
        
        // Must be found before showCommentPanel is called, because that method posts a scroll on
        // it.
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        
        // voice note
        voiceNoteView = (BBVoiceNoteView) findViewById(R.id.dl_voice);
        
        // mentioned users
        mentionUserControl = (BBMentionUserControl) findViewById(R.id.dl_item_mention_user);
        mentionUserControl.setMentionUserIds(itemInfo.getMentionUserIds());
        
        // pictures
        picContainer = (LinearLayout) findViewById(R.id.dl_item_pic);

        // bottom button
        buttonBlock = findViewById(R.id.dl_item_btn_block);

        // labelText
        labelText = (TextView) findViewById(R.id.dl_item_label);
        
        // Club-originated posts get the club-sharing label first. Otherwise types 3, 5 and 6 share
        // the link label, 7 gets the club label and 8 the forum label, and any other type leaves
        // the label as the layout set it. The type 8 branch further down may overwrite this label
        // according to the share type.
        if (itemInfo.isFromClub())
        {
            labelText.setVisibility(View.VISIBLE);
            labelText.setText(ResourceUtils.getString(R.string.label_shared_fromclub));
        }
        else
        {
            switch (itemInfo.getItemType()) 
            {
            case 3:
                labelText.setVisibility(View.VISIBLE);
                labelText.setText(ResourceUtils.getString(R.string.label_shared_link));
                break;
            case 5:
                labelText.setVisibility(View.VISIBLE);
                labelText.setText(ResourceUtils.getString(R.string.label_shared_link));
                break;
            case 6:
                labelText.setVisibility(View.VISIBLE);
                labelText.setText(ResourceUtils.getString(R.string.label_shared_link));
                break;
            case 7:
                labelText.setVisibility(View.VISIBLE);
                labelText.setText(ResourceUtils.getString(R.string.label_shared_club));
                break;
            case 8:
                labelText.setVisibility(View.VISIBLE);
                labelText.setText(ResourceUtils.getString(R.string.label_shared_a_forum_post));
                break;
            default:
            }
        }        

        // like and comment
        
        if (commentController == null)
        {
            CommentCellList list = new CommentCellList(false);
            commentController = new CommentLikeSection(list);
            commentController.bind(findViewById(R.id.dl_item_comment));
        }
        
        // Loads the comments from the current itemInfo; reloadComments repeats this after a
        // refresh.
        commentController.setData(itemInfo.getReadonlyCommentList());

        // time
        ViewUtils.setText(this, R.id.dl_item_time, TimeUtil.formatTime(itemInfo.getTimeStamp()));
        
        richMessagePanel = (RelativeLayout) findViewById(R.id.rich_message_panel);
        smallLayout = (RelativeLayout) findViewById(R.id.small_layout);
        bigLayout = (RelativeLayout) findViewById(R.id.big_layout);

        itemTitle = (TextView) findViewById(R.id.item_title);
        itemDescription = (TextView) findViewById(R.id.item_description);
        previewImage = (NetworkImageView) findViewById(R.id.img_preview);
        previewImage.setDefaultImageResId(R.drawable.web_thumbnail);
        previewImage.setErrorImageResId(R.drawable.web_thumbnail);
        // Starts hidden; only the type 3 branch shows it, and only when a rich message could be
        // built.
        richMessagePanel.setVisibility(View.GONE);
        
        sharingPanel = (RelativeLayout) findViewById(R.id.content_sharing_panel);
        sharingLayout = (LinearLayout) findViewById(R.id.content_sharing_layout);
        sharingTitle = (TextView) findViewById(R.id.content_sharing_item_title);
        sharingDescription = (TextView) findViewById(R.id.content_sharing_item_description);
        sharingImage = (NetworkImageView) findViewById(R.id.content_sharing_img_preview);
        sharingAvatar = (BBAvatarControl2) findViewById(R.id.avatar_preview);
        playIcon = (ImageView) findViewById(R.id.play_icon);
        sharingImage.setDefaultImageResId(R.drawable.web_thumbnail);
        sharingImage.setErrorImageResId(R.drawable.web_thumbnail);
        // Starts hidden; the type 5, 6 and 7 branches show it after filling it.
        sharingPanel.setVisibility(View.GONE);

        forumPanel = this.findViewById(R.id.forum_message_panel);
        forumThumb  = (BTBarThreadExternalImageView) this.findViewById(R.id.forum_thread_thumb);

        barTitle = (TextView) this.findViewById(R.id.bar_url_title);
        barContent = (TextView) this.findViewById(R.id.bar_url_content);


        // get buzz media type
        switch (itemInfo.getItemType())
        {
            case -1:
                forumPanel.setVisibility(View.GONE);
                voiceNoteView.setVisibility(View.GONE);
                break;
            case 0:
                forumPanel.setVisibility(View.GONE);
                picContainer.setVisibility(View.GONE);
                voiceNoteView.setVisibility(View.GONE);
                break;
            case 1:
                forumPanel.setVisibility(View.GONE);
                Collection<BBDailyMediaInfo> mediaList = itemInfo.getReadonlyMediaList();
                // One image gets the single-image display and two or more get the grid. An empty
                // list adds nothing, but the container is still made visible.
                if (mediaList.size() == 1)
                {
                    BBBuzzItemSingleImageDisplayView singleView = new BBBuzzItemSingleImageDisplayView(getContext());
                    singleView.setPhotoInfo(mediaList);
                    singleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    picContainer.addView(singleView);
                }
                else if (mediaList.size() > 1)
                {
                    BBBuzzItemMultiImageDisplayView multiView = new BBBuzzItemMultiImageDisplayView(getContext());
                    multiView.setPhotoInfo(mediaList);
                    multiView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    // mirror the image grid for this locale
                    if (LocaleHelper.isPersianLocale() && PlayServicesUtil.isSdkAtLeast11())
                    {
                        // setScaleX needs API level 11, which the second check guards.
                        multiView.setScaleX(-1);
                    }
                    picContainer.addView(multiView);
                }
                picContainer.setVisibility(View.VISIBLE);
                voiceNoteView.setVisibility(View.GONE);
                break;
            case 2:
                forumPanel.setVisibility(View.GONE);
                mediaList = itemInfo.getReadonlyMediaList();
                // Only the first media entry is used as the voice file. iterator() is called
                // twice, once to test for an entry and once to read it.
                BBDailyMediaInfo mediaInfo = (mediaList.iterator().hasNext()) ? mediaList.iterator().next() : null;
                if (mediaInfo != null)
                {
                    voiceNoteView.reset();
                    final String fileId = mediaInfo.getFileId();
                    voiceNoteView.setVoiceInfo(fileId, itemInfo.getVoiceLength());
                    this.picContainer.setVisibility(View.GONE);
                    voiceNoteView.setVisibility(View.VISIBLE);

                    // A stored length of 0 triggers a lookup by file id; VoiceLengthCallback
                    // receives the result for that same file id.
                    if (itemInfo.getVoiceLength() == 0)
                    {
                        SettingsManager.getInstance().requestVoiceLength(fileId, new VoiceLengthCallback(this, fileId));
                    }
                }
                else
                {
                    voiceNoteView.setVisibility(View.GONE);
                }
                break;
            case 3:
                forumPanel.setVisibility(View.GONE);
                // getRichMessage returns null for an empty media list, and then the rich panel
                // stays hidden.
                richMessage = getRichMessage();
                if (richMessage != null)
                {
                    itemTitle.setText(richMessage.getTitle());
                    // Exactly one of the big and small layouts is shown, chosen by isBigLayout.
                    bigLayout.setVisibility(richMessage.isBigLayout() ? View.VISIBLE : View.GONE);
                    smallLayout.setVisibility(!richMessage.isBigLayout() ? View.VISIBLE : View.GONE);
                    itemDescription.setText(richMessage.getDescription());
                    previewImage.setImageUrl(richMessage.getImageUrl(), BitmapCache.getInstance().getImageLoader());
                    richMessagePanel.setVisibility(View.VISIBLE);
                    
                    ViewUtils.setOnClickListener(this, R.id.rich_message_panel, new RichMessageClickListener(this));
                    
                }
                voiceNoteView.setVisibility(View.GONE);
                break;
            case 4:
                forumPanel.setVisibility(View.GONE);
                BBBuzzItemSingleImageDisplayView singleView = new BBBuzzItemSingleImageDisplayView(getContext());
                singleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                singleView.setPhotoInfo(itemInfo.getReadonlyMediaList());
                picContainer.addView(singleView);
                picContainer.setVisibility(View.VISIBLE);
                voiceNoteView.setVisibility(View.GONE);
                break;
            case 5:
                forumPanel.setVisibility(View.GONE);
                BBDailyMediaInfo itemMediaInfo;
                try
                {
                    // Only the first media entry describes the share. An empty list logs the
                    // exception and returns from onViewInit entirely.
                    itemMediaInfo = itemInfo.getReadonlyMediaList().iterator().next();

                }
                catch (IllegalStateException | NoSuchElementException e)
                {
                    Logger.logException(e);
                    return;
                }

                LinkShareInfo linkShareInfo = new LinkShareInfo();
                // The media memo carries the serialized share, decoded by fromTransferString.
                linkShareInfo.fromTransferString(itemMediaInfo.getMemo());

                sharingLayout.setVisibility(View.VISIBLE);
                voiceNoteView.setVisibility(View.GONE);

                // A title that fails the check is replaced by the URL.
                if (UrlUtils.isValidTitle(linkShareInfo.getTitle()))
                {
                    sharingTitle.setText(linkShareInfo.getTitle());
                }
                else
                {
                    sharingTitle.setText(linkShareInfo.getUrl());
                }

                // The description uses the valid description if there is one, else the URL when
                // the content type is -1, else empty text. Example: an invalid description with
                // content type -1 shows the URL; with content type 0 it shows nothing.
                if (UrlUtils.isValidDescription(linkShareInfo.getDescription()))
                {
                    sharingDescription.setText(linkShareInfo.getDescription());
                }
                else if (linkShareInfo.getContentType() == -1)
                {
                    sharingDescription.setText(linkShareInfo.getUrl());
                }
                else
                {
                    sharingDescription.setText("");

                }

                // An invalid image URL clears the network image instead of loading anything.
                if (UrlUtils.isValidUrl(linkShareInfo.getImageUrl()))
                {
                    sharingImage.setImageUrl(linkShareInfo.getImageUrl(), BitmapCache.getInstance().getImageLoader());
                }
                else
                {
                    ViewUtils.clearImage(sharingImage);
                }

                // The play icon is hidden first and shown only when the media's sub-meta tag
                // equals video; a null tag keeps it hidden.
                playIcon.setVisibility(View.GONE);

                if (itemMediaInfo.getSubMetaTag() != null)
                {
                    if (itemMediaInfo.getSubMetaTag().equals("video"))
                    {
                        // Show play icon.
                        playIcon.setVisibility(View.VISIBLE);
                    }
                }

                sharingPanel.setVisibility(View.VISIBLE);

                ViewUtils.setOnClickListener(this, R.id.content_sharing_panel, new LinkShareClickListener(this, linkShareInfo));
                break;
            // Same layout as type 5, but decoded as UrlShareInfo and without the play-icon step;
            // the forum panel is hidden only after the media read succeeds.
            case 6:
                BBDailyMediaInfo urlMediaInfo;
                try
                {
                    urlMediaInfo = itemInfo.getReadonlyMediaList().iterator().next();

                }
                catch (IllegalStateException | NoSuchElementException e)
                {
                    Logger.logException(e);
                    return;
                }

                UrlShareInfo urlShareInfo = new UrlShareInfo();
                urlShareInfo.fromTransferString(urlMediaInfo.getMemo());

                sharingLayout.setVisibility(View.VISIBLE);
                voiceNoteView.setVisibility(View.GONE);

                forumPanel.setVisibility(View.GONE);

                if (UrlUtils.isValidTitle(urlShareInfo.getTitle()))
                {
                    sharingTitle.setText(urlShareInfo.getTitle());
                }
                else
                {
                    sharingTitle.setText(urlShareInfo.getUrl());
                }

                if (UrlUtils.isValidDescription(urlShareInfo.getDescription()))
                {
                    sharingDescription.setText(urlShareInfo.getDescription());
                }

                else if (urlShareInfo.getContentType() == -1)
                {
                    sharingDescription.setText(urlShareInfo.getUrl());
                }
                else
                {
                    sharingDescription.setText("");
                }

                if (UrlUtils.isValidUrl(urlShareInfo.getImageUrl()))
                {
                    sharingImage.setImageUrl(urlShareInfo.getImageUrl(), BitmapCache.getInstance().getImageLoader());
                }
                else
                {
                    ViewUtils.clearImage(sharingImage);
                }

                sharingPanel.setVisibility(View.VISIBLE);

                ViewUtils.setOnClickListener(this, R.id.content_sharing_panel, new UrlShareClickListener(this, urlShareInfo));
                break;

            // Unlike types 5 and 6, a missing media entry here breaks out of the switch, so the
            // rest of onViewInit still runs.
            case 7:

                forumPanel.setVisibility(View.GONE);
                // The club share shows an avatar control in place of the network image.
                sharingImage.setVisibility(View.GONE);

                BBDailyMediaInfo clubMediaInfo;
                try
                {
                    clubMediaInfo = itemInfo.getReadonlyMediaList().iterator().next();

                }
                catch (IllegalStateException | NoSuchElementException e)
                {
                    Logger.logException(e);
                    break;
                }

                AvatarInfo avatarInfo = new AvatarInfo();
                avatarInfo.fromTransferString(clubMediaInfo.getMemo());

                sharingLayout.setVisibility(View.VISIBLE);
                voiceNoteView.setVisibility(View.GONE);

                sharingTitle.setText(avatarInfo.getName());
                sharingDescription.setText(avatarInfo.getDescription());
                sharingAvatar.setVisibility(View.VISIBLE);
                sharingAvatar.setAvatarId(avatarInfo.getAvatarId());

                playIcon.setVisibility(View.GONE);

                sharingPanel.setVisibility(View.VISIBLE);
                ViewUtils.setOnClickListener(this, R.id.content_sharing_panel, new ClubShareClickListener(this, avatarInfo));
                break;

            // The forum panel is shown before the media read. A missing entry logs and breaks,
            // leaving the forum texts as the layout set them.
            case 8:
                forumPanel.setVisibility(View.VISIBLE);
                voiceNoteView.setVisibility(View.GONE);
                sharingImage.setVisibility(View.GONE);
                BBDailyMediaInfo forumMediaInfo;
                try
                {
                    forumMediaInfo = itemInfo.getReadonlyMediaList().iterator().next();
                }
                catch (IllegalStateException | NoSuchElementException e)
                {
                    Logger.logException(e);
                    break;
                }
                ForumShareInfo forumInfo = new ForumShareInfo();
                forumInfo.fromTransferString(forumMediaInfo.getMemo());
                barTitle.setText(forumInfo.getTitle());
                barContent.setText(forumInfo.getContent());
                forumThumb.setImageWithWithForumShareInfo(forumInfo);
                forumPanel.setOnClickListener(new ForumShareClickListener(this, forumInfo));

                // Share types 1 and 2 choose their own labels, and any other value sets the
                // generic forum label. In every case this overrides the label set earlier.
                switch (forumInfo.getShareType())
                {
                case 1:
                    labelText.setText(R.string.label_created_a_forum_post);
                    break;
                case 2:
                    labelText.setText(R.string.label_created_forum_post_buzz);
                    break;
                default:
                    labelText.setText(R.string.label_shared_a_forum_post);
                    break;
                }
                
                break;

            default:
            	forumPanel.setVisibility(View.GONE);
            	voiceNoteView.setVisibility(View.GONE);
                break;
        }

        // delete button
        deleteButton = (ImageButton) findViewById(R.id.dl_item_btn_delete);
        moreButton = (ImageButton) findViewById(R.id.dl_item_btn_more);
        // The more button is offered only when the client mode equals AppConfig.retryCount, the
        // post belongs to another user, and it is not from a public account; in every other case
        // it is hidden.
        if (ClientModeManager.getInstance().getMode() == AppConfig.retryCount &&
                itemInfo.getUserId() != MyInfoManager.getInstance().getUserIdValue() && !itemInfo.isFromPublicAccount())
        {
            moreButton.setOnClickListener(new MoreClickListener(this));
        }
        else
        {
            moreButton.setVisibility(View.GONE);
        }
        
        failedView = findViewById(R.id.dl_item_failed);
        
        // delete button and failed indicator are only shown for own posts
        if (MyInfoManager.getInstance().isCurrentUser(itemInfo.getUserId()))
        {
            // Item state 0 gets a working delete button and the action row. Any other state hides
            // both, and the failure indicator appears only when isFailed returns true.
            if (itemInfo.getItemState() == 0)
            {
                deleteButton.setOnClickListener(new DeleteClickListener(this));
                deleteButton.setVisibility(View.VISIBLE);
                buttonBlock.setVisibility(View.VISIBLE);
                failedView.setVisibility(View.GONE);
            }
            else
            {
                deleteButton.setVisibility(View.GONE);
                
                buttonBlock.setVisibility(View.GONE);
                if (itemInfo.isFailed())
                {
                    failedView.setVisibility(View.VISIBLE);
                    failedView.setOnClickListener(new FailedClickListener(this));
                }
                else
                {
                    failedView.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            // Other users' posts never show delete or failure controls, but they keep the action
            // row.
            deleteButton.setVisibility(View.GONE);
            failedView.setVisibility(View.GONE);
            buttonBlock.setVisibility(View.VISIBLE);
        }
        
        // privacy icon
        ImageView privacyIcon = (ImageView)findViewById(R.id.dl_item_privacy);
        
        // The privacy icon is set only for the author. Share modes 1, 2 and 3 choose different
        // drawables, and only mode 2 gets a click handler; any other mode hides the icon. For
        // other users the icon keeps its layout visibility.
        if (MyInfoManager.getInstance().isCurrentUser(this.itemInfo.getUserId()))
        {
            switch (this.itemInfo.getShareMode()) 
            {
            case 1:
                privacyIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.label_private_icon));
                privacyIcon.setVisibility(View.VISIBLE);
                privacyIcon.setOnClickListener(null);
                break;
            case 2:
                privacyIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.label_circle_icon));
                privacyIcon.setVisibility(View.VISIBLE);
                privacyIcon.setOnClickListener(new PrivacyClickListener(this));
                break;
            case 3:
                privacyIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.label_public_icon));
                privacyIcon.setVisibility(View.VISIBLE);
                privacyIcon.setOnClickListener(null);
                break;
                
            default:
                privacyIcon.setVisibility(View.GONE);
                break;
            }
        }
        
        // address
        String address = itemInfo.getLocationInfo().address;
        TextView addressView = (TextView) findViewById(R.id.dl_item_address);
        // A null or empty address hides the line; otherwise the address is shown and made
        // tappable.
        if (!TextUtils.isEmpty(address))
        {
            addressView.setText(address);
            addressView.setVisibility(View.VISIBLE);
            addressView.setOnClickListener(new AddressClickListener(this));
        }
        else
        {
            addressView.setVisibility(View.GONE);
        }
        
        // Rate and comment buttons are offered only for ordinary posts, not for posts from public
        // accounts or clubs.
        if (!itemInfo.isFromPublicAccount() && !itemInfo.isFromClub())
        {
            ViewUtils.setVisibility(this, R.id.dl_item_btn_rate, View.VISIBLE);
            ViewUtils.setVisibility(this, R.id.dl_item_btn_comments, View.VISIBLE);
            ViewUtils.setOnClickListener(this, R.id.dl_item_btn_rate, new RateClickListener(this));
            ViewUtils.setOnClickListener(this, R.id.dl_item_btn_comments, new CommentsClickListener(this));
        }
        else
        {
            ViewUtils.setVisibility(this, R.id.dl_item_btn_rate, View.GONE);
            ViewUtils.setVisibility(this, R.id.dl_item_btn_comments, View.GONE);
        }
        
        // new comment input
        commentEditView = findViewById(R.id.dl_comment_edit);
        commentInput = (BTEmojiEditText) findViewById(R.id.comment_content);  
        
        sendButton = (ImageButton) findViewById(R.id.comment_btn_send);
        // The send button is null-checked. When present, it starts enabled only if the input
        // already holds text.
        if (sendButton != null)
        {
            sendButton.setOnClickListener(new SendClickListener(this));                
            updateSendButton(sendButton);
        }
        
        // Unlike the send button, the input is used without a null check, so the layout must
        // contain comment_content.
        commentInput.addTextChangedListener(new CommentTextWatcher(this));
        
        // Clicks on the view itself go to ViewClickListener.
        setOnClickListener(new ViewClickListener(this));
    }
    
    /**
     * Rich-message widgets, filled only by the type 3 branch of onViewInit.
     */
    RelativeLayout richMessagePanel;
    RelativeLayout smallLayout;
    RelativeLayout bigLayout;
    TextView itemTitle;
    TextView itemDescription;
    NetworkImageView previewImage;
    ImageUrlBuilder richMessage;
    
    /**
     * Shared-content widgets, filled by the type 5, 6 and 7 branches.
     */
    RelativeLayout sharingPanel;
    LinearLayout sharingLayout;
    TextView sharingTitle;
    TextView sharingDescription;
    NetworkImageView sharingImage;
    BBAvatarControl2 sharingAvatar;
    ImageView playIcon;

    /**
     * Forum-post widgets, filled only by the type 8 branch.
     */
    View forumPanel;
    BTBarThreadExternalImageView forumThumb;
    TextView barTitle;
    TextView barContent;
    
    /**
     * Starts a plain comment: sets the reply index to 0, restores the default hint, focuses the
     * input and opens the keyboard, then shows the panel.
     */
    public final void showCommentInput(){
        replyIndex = 0;
        commentInput.setHint(ResourceUtils.getString(R.string.text_send_a_comment));
        commentInput.requestFocus();
        KeyboardUtil.showKeyboard(commentInput);
        showCommentPanel();
    }
    
    /**
     * ScrollToBottomRunnable runs on the scroll view 500 ms after the panel is made visible, not
     * immediately.
     */
    public final void showCommentPanel(){
        commentEditView.setVisibility(View.VISIBLE);
        scrollView.postDelayed(new ScrollToBottomRunnable(this), 500);
    }
    
    
    /**
     * Hides the panel and the keyboard. Once the panel is gone, dispatchTouchEvent stops
     * intercepting touches.
     */
    public final void hideCommentPanel(){
        commentEditView.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(commentInput);
        
    }
    
    /**
     * Each register call here has a matching unregister in onFreeBBNotification with the same
     * event name, listener and bus, so any subscription added here needs its twin there.
     */
    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();

        register("on_comment_posting", commentListener, EventBusType.NETWORK_BUS);
        register("buzz_comments_deleted", commentsDeletedListener, EventBusType.NETWORK_BUS);
        register("buzz_own_c_deleted", commentsDeletedListener, EventBusType.NETWORK_BUS);
        register("on_post_item_success", postSuccessListener, EventBusType.NETWORK_BUS);
        register("on_post_comment_success", commentListener, EventBusType.NETWORK_BUS);
        register("on_buzz_comment_arrival", commentArrivalListener, EventBusType.NETWORK_BUS);
        register("buzz_posts_deleted", postsDeletedListener, EventBusType.NETWORK_BUS);
        register("buddy_list_change", buddyListListener, EventBusType.NETWORK_BUS);

        // These two go to EventBus2 directly rather than through the base register helper.
        EventBus2.getInstance().register("BAN_CLICK", banClickSubscriber);
        
        EventBus2.getInstance().register("event_acked", eventAckedListener);

    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();

        unregister("on_comment_posting", commentListener, EventBusType.NETWORK_BUS);
        unregister("buzz_comments_deleted", commentsDeletedListener, EventBusType.NETWORK_BUS);
        unregister("buzz_own_c_deleted", commentsDeletedListener, EventBusType.NETWORK_BUS);
        unregister("on_post_item_success", postSuccessListener, EventBusType.NETWORK_BUS);
        unregister("on_post_comment_success", commentListener, EventBusType.NETWORK_BUS);
        unregister("on_buzz_comment_arrival", commentArrivalListener, EventBusType.NETWORK_BUS);
        unregister("buzz_posts_deleted", postsDeletedListener, EventBusType.NETWORK_BUS);
        unregister("buddy_list_change", buddyListListener, EventBusType.NETWORK_BUS);

        EventBus2.getInstance().unregister("BAN_CLICK", banClickSubscriber);
        
        EventBus2.getInstance().unregister("event_acked", eventAckedListener);
    }

    /**
     * Attaches the notifier handlers for the visible period. For item types 4 and 6 it also
     * decodes the first media memo as a game image source and requests that game's info. The early
     * return on an empty media list comes after all handlers are attached, so onHideView still
     * balances them.
     */
    @Override
    public void onShowView()
    {
        super.onShowView();
        com.veltenex.session.bridge.ChatBridge.getInstance().getDataNotifier().register(dataListener);
        com.veltenex.session.bridge.ChatBridge.getInstance().buzzNotifiers.getCommentNotifier().register(commentStateListener);
        com.veltenex.session.bridge.ChatBridge.getInstance().buzzNotifiers.getStateNotifier().register(stateListener);
        com.veltenex.session.bridge.ChatBridge.getInstance().buzzNotifiers.getBuzzNotifier().register(buzzListener);
        com.veltenex.session.chat.ChatSessionManager.getInstance().getGameNotifier().register(gameListener);
        ChatBridge.getInstance().getCommentNotifier().register(inputListener);
        ChatBridge.getInstance().getResultNotifier().register(clickHandler);
        ChatBridge.getInstance().getTimelineNotifier().register(dismissListener);

        if (itemInfo.getItemType() == 4 ||
                itemInfo.getItemType() == 6)
        {        
            BBDailyMediaInfo mediaInfo;
            try
            {
                mediaInfo = itemInfo.getReadonlyMediaList().iterator().next();

            }
            catch (IllegalStateException | NoSuchElementException e)
            {
                Logger.logException(e);
                return;
            }

            GameImageSource gameInfo = new GameImageSource();
            gameInfo.fromTransferString(mediaInfo.getMemo());

            int gameId = gameInfo.getGameId();
            gameApi.getGameInfo(gameId, new GameInfoCallback(this, gameInfo));
        }
    }

    /**
     * Detaches exactly the handlers onShowView attached, then calls setActive(false) on
     * SettingsManager.
     */
    @Override
    public void onHideView()
    {
        super.onHideView();

        com.veltenex.session.bridge.ChatBridge.getInstance().getDataNotifier().unregister(dataListener);
        com.veltenex.session.bridge.ChatBridge.getInstance().buzzNotifiers.getCommentNotifier().unregister(commentStateListener);
        com.veltenex.session.bridge.ChatBridge.getInstance().buzzNotifiers.getStateNotifier().unregister(stateListener);
        com.veltenex.session.bridge.ChatBridge.getInstance().buzzNotifiers.getBuzzNotifier().unregister(buzzListener);
        com.veltenex.session.chat.ChatSessionManager.getInstance().getGameNotifier().unregister(gameListener);
        ChatBridge.getInstance().getCommentNotifier().unregister(inputListener);
        ChatBridge.getInstance().getResultNotifier().unregister(clickHandler);
        ChatBridge.getInstance().getTimelineNotifier().unregister(dismissListener);

        SettingsManager.getInstance().setActive(false);
    }

    @Override
    public void onDestroy()
    {
        // Destroys the image display held in picContainer before dropping the container, then
        // releases the comment section; the base onDestroy is called last.
        if (picContainer != null)
        {
            if (picContainer.getChildCount() > 0)
            {
                View child = picContainer.getChildAt(0);
                if (child != null)
                {
                    if (child instanceof BBBuzzItemSingleImageDisplayView)
                    {
                        ((BBBuzzItemSingleImageDisplayView) child).onDestroy();
                    }
                    else if (child instanceof BBBuzzItemMultiImageDisplayView)
                    {
                        ((BBBuzzItemMultiImageDisplayView) child).onDestroy();
                    }
                }
            }

            picContainer = null;
        }
        if (commentController != null)
        {
            commentController.release();
            commentController = null;
        }
        
        mentionUserControl = null;

        super.onDestroy();
    }
    
    /**
     * Shows the post's comments as now stored.
     */
    final void reloadComments()
    {
        // Takes the stored copy from DailyLifeManager when there is one. If the manager returns
        // null, the current itemInfo is kept and its comments are shown again.
        BBDailyLifeItemInfo stored = DailyLifeManager.getInstance().getItemInfo(itemInfo.getItemId());
        if (stored != null)
        {
            itemInfo = stored;
        }
        if (commentController != null)
        {
            commentController.setData(itemInfo.getReadonlyCommentList());
        }
    }

    /**
     * Popup callbacks. Only deleteCallback is reused; the other two are replaced each time their
     * menu is shown.
     */
    CopyMenuCallback copyCallback;
    ResendMenuCallback menuCallback;
    DeleteConfirmCallback deleteCallback;
    
    
    /**
     * Enables the button when the input holds at least one character and disables it otherwise,
     * skipping setEnabled(true) when it is already enabled. Example: typing "a" into an empty box
     * enables it, and deleting it disables it again.
     */
    final void updateSendButton(ImageButton btn)
    {
        if (commentInput.getText() != null &&
            !commentInput.getText().toString().isEmpty())
        {
            if (!btn.isEnabled())
            {
                btn.setEnabled(true);
            }
        }
        else
        {
            btn.setEnabled(false);
        }
    }

    /**
     * While the comment panel is visible, a touch that starts outside it closes the panel.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // a touch outside the open comment panel closes it and is consumed
        if (commentEditView.getVisibility() == View.VISIBLE)
        {
            // Only ACTION_DOWN is examined; moves, ups and other actions fall through to normal
            // dispatch.
            switch (ev.getActionMasked())
            {
                case MotionEvent.ACTION_DOWN:
                    int[] loc = new int[2];
                    commentEditView.getLocationOnScreen(loc);
                    // Bounds are compared in screen coordinates using raw touch positions, so the
                    // scroll offset does not matter. Example: with the panel at (0, 1500), 1080
                    // wide and 200 high, a down at rawY 1600 is inside and at rawY 1400 is
                    // outside.
                    if (ev.getRawX() >= loc[0] && ev.getRawX() <= loc[0] + commentEditView.getWidth() &&
                            ev.getRawY() >= loc[1] && ev.getRawY() <= loc[1] + commentEditView.getHeight())
                    {
                        return super.dispatchTouchEvent(ev);
                    }
                    else
                    {
                        // Hiding is posted rather than done inline, and returning true consumes
                        // the down event so the view underneath does not react to it.
                        commentEditView.post(new HideCommentRunnable(this));
                        return true;
                    }
            }
        }
        else
        {
            return super.dispatchTouchEvent(ev);
        }
        
        return super.dispatchTouchEvent(ev);
    }

    
    /**
     * Builds an ImageUrlBuilder from the first media memo, or returns null when the media list is
     * empty.
     */
    private ImageUrlBuilder getRichMessage()
    {
        BBDailyMediaInfo mediaInfo;
        try
        {
            mediaInfo = itemInfo.getReadonlyMediaList().iterator().next();

        }
        catch (IllegalStateException | NoSuchElementException e)
        {
            Logger.logException(e);
            mediaInfo = null;
        }

        return mediaInfo == null ? null : new ImageUrlBuilder(mediaInfo.getMemo());
    }

    
    /**
     * Payload 0 from the options menu opens the reason menu, and payloads 60 to 64 from that menu
     * open a text prompt; any other payload is ignored. The payload is cast to Integer, so every
     * menu item that uses this class as its callback must carry an int.
     */
    @Override
    public void onMenuItemClick(Object payload) 
    {
        int reason = (Integer) payload;
        
       switch (reason)
       {
       case 0:
        {           
            PopupMenu menu = new PopupMenu(getContext(), ResourceUtils.getString(R.string.label_report_buzz));
            menu.setCallback((MenuItemSelectionListener) this);
            // Reason codes 60 to 64 are listed in display order, not numeric order, with 64 (spam)
            // placed third.
            menu.addItemWithIcon(R.string.bt_report_porn_pictures,  -999, 60);
            menu.addItemWithIcon(R.string.bt_report_scam,  -999, 61);
            menu.addItemWithIcon(R.string.bt_report_spam_ads,  -999, 64);
            menu.addItemWithIcon(R.string.bt_report_copyright,  -999, 62);
            menu.addItemWithIcon(R.string.bt_report_others,  -999, 63);
            
            menu.buildFullscreenLayout();
            menu.showAt((View) this);   
            return;
        }
            
       case 60:
       case 61:
       case 62:
       case 63:
       case 64:
       {
           String msg = "";
           
           // Maps each code to the same string its menu entry showed; the string goes into the
           // prompt title and to the callback.
           switch (reason) 
           {
           case 60:
               msg = ResourceUtils.getString(R.string.bt_report_porn_pictures);
               break;
           case 61:
               msg = ResourceUtils.getString(R.string.bt_report_scam);
               break;
           case 62:
               msg = ResourceUtils.getString(R.string.bt_report_copyright);
               break;
           case 63:
               msg = ResourceUtils.getString(R.string.bt_report_others);
               break;
           case 64:
               msg = ResourceUtils.getString(R.string.bt_report_spam_ads);
               break;
            default:
                break;
           }
           
           InputPopup popup = new InputPopup(getContext());
           popup.setTitle(ResourceUtils.getFormattedString(R.string.label_buzz_reported_for, msg));
           popup.setDefault("");
           popup.setHint(ResourceUtils.getString(R.string.label_report_input));
           // The optional report note starts empty and is capped at 100 characters.
           popup.setMaxTextLength(100);
           popup.setTitleMode(1);
           // ReportInputCallback receives the reason code together with its label.
           popup.setCallBack(new ReportInputCallback(this, reason, msg));
           popup.showAtTop(this);
           break;
       }
       }
    
    }

}
