/*
 * A RelativeLayout row that shows one daily-life feed item: avatar, name label, memo, likes,
 * comments, time, address, distance and action buttons. The constructor inflates a layout chosen
 * by item type and looks up the child views. setData stores the item and works out whether the
 * current user owns it. bind then fills every view and attaches click listeners. setFromSource
 * then sets the distance text and the more button. Call them in that order, because bind and
 * setFromSource both read the item and the owner flag, and the friend suffix in the name label
 * uses the fromSource value set when bind runs. The static helpers open the rate, options,
 * delete-confirm and resend popups for a given row.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.location.Location;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.buzz.LikePopup;
import com.zalsabex.ui.view.buzz.comment.CommentCellList;
import com.zalsabex.ui.view.buzz.comment.CommentTextSection;
import com.zalsabex.ui.view.buzz.comment.cell.BBLikeCellListView;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.chat.ViewRecycler;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBCollapsibleTextView;
import com.veltenex.ui.control.BBMentionUserControl;
import com.veltenex.ui.control.BBTrimmedTextView;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.ui.control.InputPopup;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import android.text.Spanned;
import android.graphics.Typeface;

/**
 * The row is its own click listener, and it is also the callback for both the options menu and the
 * report-reason submenu.
 */
public class BBDLBaseDailyItemView extends RelativeLayout implements View.OnClickListener, MenuItemSelectionListener
{
  BBAvatarControl2 avatar;
  /**
   * Set once by the constructor. It picks the layout there and the action label in
   * updateNameLabel.
   */
  int itemType;
  View failedView;
  TextView timeText;
  TextView addressText;
  BBMentionUserControl mentionUserControl;
  /**
   * Set by setData. bind, setFromSource, onClick and the popup helpers dereference it, so they
   * must not run before setData.
   */
  BBDailyLifeItemInfo dailyItem;
  CommentTextSection commentController;
  BBCollapsibleTextView memoText;
  BBLikeCellListView likeList;
  View commentArea;
  View infoArea;
  ImageButton rateButton;
  ImageButton commentButton;
  ImageButton moreButton;
  private TextView usernameLabel;
  ImageButton deleteButton;
  TextView distanceText;
  /**
   * Only the value 1 has an effect: it shows the distance and more button in setFromSource and the
   * friend suffix in the name label.
   */
  private int fromSource;
  /**
   * Filled in by bind; 0 when the user info carries no id.
   */
  int userId;
  /**
   * bind overwrites this with the item id, so a value set through setViewId lasts only until the
   * next bind.
   */
  long viewId;
  /**
   * Computed in setData. It controls the delete and failed views, the share-mode icon and the
   * distance/more-button rules.
   */
  private boolean isOwner = false;
  /**
   * Created on the first delete confirm and reused by later ones.
   */
  ItemDeleteConfirmListener deleteDialogCallback;
  /**
   * Created eagerly, so the null check in showResendMenu only matters if the field is cleared
   * elsewhere.
   */
  ItemMenuListener resendMenuCallback = new ItemMenuListener(this);

  /**
   * Opens the like popup at the given anchor for this row's item id.
   */
  static void showRatePopup(BBDLBaseDailyItemView view, View anchor)
  {
    new LikePopup(anchor.getContext()).show(anchor, view.dailyItem.getItemId());
  }

  /**
   * Builds a one-entry options menu whose report entry carries tag 0. Picking it calls back into
   * onMenuItemClick, which opens the report-reason submenu.
   */
  static void showOptionsMenu(BBDLBaseDailyItemView view)
  {
    PopupMenu popupMenu = new PopupMenu(view.getContext(), ResourceUtils.getString(R.string.label_options));
    popupMenu.setCallback(view);
    popupMenu.addItemWithIcon(R.string.label_report_buzz, -999, Integer.valueOf(0));
    popupMenu.buildFullscreenLayout();
    popupMenu.showAt(view);
  }

  /**
   * Shows a centred delete confirmation. Its answer goes to the cached ItemDeleteConfirmListener,
   * not to the row.
   */
  static void showDeleteConfirm(BBDLBaseDailyItemView view)
  {
    if (view.deleteDialogCallback == null)
      view.deleteDialogCallback = new ItemDeleteConfirmListener(view);
    ConfirmDialogPopup confirmPopup = new ConfirmDialogPopup(view.getContext(), ResourceUtils.getString(R.string.text_confirm_delete_buzz));
    confirmPopup.setCallback(view.deleteDialogCallback);
    confirmPopup.showAtCenter(view);
  }

  /**
   * Builds a three-entry menu tagged 1001 (resend), 1002 (delete) and 1003 (cancel). Those tags
   * are handled by resendMenuCallback.
   */
  static void showResendMenu(BBDLBaseDailyItemView view)
  {
    PopupMenu popupMenu = new PopupMenu(view.getContext());
    if (view.resendMenuCallback == null)
      view.resendMenuCallback = new ItemMenuListener(view);
    popupMenu.setCallback(view.resendMenuCallback);
    popupMenu.addItemWithIcon(R.string.bt_resend, -999, Integer.valueOf(1001));
    popupMenu.addItemWithIcon(R.string.label_delete, -999, Integer.valueOf(1002));
    popupMenu.addItemWithIcon(R.string.label_cancel, -999, Integer.valueOf(1003));
    popupMenu.buildFullscreenLayout();
    popupMenu.showAt(view);
  }

  public BBDLBaseDailyItemView(Context paramContext, int paramInt)
  {
    super(paramContext);
    this.itemType = paramInt;
    // Types 8 and 9 share the content-sharing layout. Type 6 and any unknown type inflate nothing,
    // so every lookup below finds no view and each field stays null.
    switch(paramInt)
    {
    case 6:
    default:
        break;
    case 1:
        inflate(paramContext, R.layout.bt_buzz_item_word_view, this);
        break;
    case 2:
        inflate(paramContext, R.layout.bt_buzz_item_single_pic_view, this);
        break;
    case 3:
        inflate(paramContext, R.layout.bt_buzz_item_multi_pic_view, this);
        break;
    case 7:
        inflate(paramContext, R.layout.bt_buzz_item_game_image_view, this);
        break;
    case 4:
        inflate(paramContext, R.layout.bt_buzz_item_voice_view, this);
        break;
    case 5:
        inflate(paramContext, R.layout.bt_buzz_item_unsupported_view, this);
        break;
    case 9:
        inflate(paramContext, R.layout.bt_buzz_item_content_sharing_view, this);
        break;
    case 8:
        inflate(paramContext, R.layout.bt_buzz_item_content_sharing_view, this);
        break;
    case 10:
        inflate(paramContext, R.layout.bt_buzz_item_club_invite_view, this);
        break;
    case 11:
        inflate(paramContext, R.layout.bt_buzz_item_forum_sharing_view, this);
        break;
    }
    // Lookups run after inflation. A layout without one of these ids leaves that field null.
    this.memoText = ((BBCollapsibleTextView)findViewById(R.id.dl_item_message));
    this.avatar = ((BBAvatarControl2)findViewById(R.id.dl_item_avatar));
    this.commentArea = findViewById(R.id.dl_item_comment);
    this.infoArea = findViewById(R.id.dl_item_info);
    this.rateButton = ((ImageButton) findViewById(R.id.dl_item_btn_rate));
    this.commentButton = ((ImageButton) findViewById(R.id.dl_item_btn_comments));
    this.moreButton = ((ImageButton) findViewById(R.id.dl_item_btn_more));
    this.deleteButton = ((ImageButton) findViewById(R.id.dl_item_btn_delete));
    this.failedView = findViewById(R.id.dl_item_failed);
    this.timeText = ((TextView) findViewById(R.id.dl_item_time));
    this.usernameLabel = ((TextView) findViewById(R.id.dl_item_username_label));
    this.addressText = ((TextView) findViewById(R.id.dl_item_address));
    this.mentionUserControl = ((BBMentionUserControl) findViewById(R.id.dl_item_mention_user));
    this.distanceText = ((TextView) findViewById(R.id.dl_item_btn_distance));
    // Created without a view; bind attaches it to commentArea before giving it the comment list.
    this.commentController = new CommentTextSection(new CommentCellList(true));
    this.likeList = ((BBLikeCellListView) findViewById(R.id.dl_item_comments_like));
    // A tap anywhere on the row that no child consumes reaches onClick.
    setOnClickListener(this);
  }

  public void setData(BBDailyLifeItemInfo paramBBDailyLifeItemInfo)
  {
    this.dailyItem = paramBBDailyLifeItemInfo;
    // Before the null check below, so a null item fails here.
    if(this.dailyItem.isFromClub())
      this.avatar.setClubAvatarType(true);
    else
      this.avatar.setClubAvatarType(false);
      
    if(dailyItem != null)
      isOwner = MyInfoManager.getInstance().isCurrentUser(dailyItem.getUserId());
    
  }

  public long getViewId()
  {
    return this.viewId;
  }

  public void setViewId(long i)
  {
    this.viewId = i;
  }

  /**
   * Fills every child view from the item stored by setData and replaces all listeners, so a row
   * can be bound again for a different item.
   */
  public void bind()
  {
    BBUserInfo localBBUserInfo = dailyItem.getUserInfo();
    String memoStr = "";
    // A background user fetch is posted only when the user info is not a valid version and the
    // item is not from a club. The rest of bind goes on with the info it has now.
    if(localBBUserInfo.isValidVersion()  || dailyItem.isFromClub());
    else
        BackgroundExecutor.getInstance().post(new BBDLFetchUserTask(this, localBBUserInfo));
    
    userId = localBBUserInfo.getUserId() != null ? localBBUserInfo.getUserId().intValue() : 0;
    viewId = dailyItem.getItemId();
    memoStr = dailyItem.getMemo();
    // An empty memo hides the text and sets its id to -1. A non-empty one gives the view the item
    // id and calls resetState before the new content is set.
    if(TextUtils.isEmpty(memoStr)){
        memoText.setDesc(null);
        memoText.setId(-1);
        memoText.setVisibility(View.GONE);
        memoText.setDesc(null);
    }else{
      memoText.setVisibility(View.VISIBLE);
      memoText.setId(dailyItem.getItemId());
      memoText.resetState();
      memoText.setLinkListener(new WebViewOpenListener(this));
      memoText.setStringContent(memoStr);
    }
    // Club items show the club avatar; other items show the poster's avatar.
    if(dailyItem.isFromClub())
        avatar.setAvatarId(dailyItem.getClubAvatarId());
    else
        avatar.setAvatarId(localBBUserInfo.getAvatar());

    avatar.setOnClickListener(new ProfileClickListener(this));
    updateNameLabel();
    usernameLabel.setOnClickListener(new ProfileAvatarClickListener(this));
    mentionUserControl.setMentionUserIds(dailyItem.getMentionUserIds());
    // Comments are requested only for items in state 0 that say they need it. The request time is
    // saved through DailyLifeManager before the request is sent with the item's comment version.
    if((dailyItem.getItemState() == 0) && (dailyItem.isNeedRequestComment()))
    {
        dailyItem.setLastRequestComment(TimeUtil.currentTime());
        DailyLifeManager.getInstance().saveItem(dailyItem);
        ItemSendDispatcher.getInstance().requestComments(viewId, dailyItem.getCommentVersion());
    }
    rateButton.setOnClickListener(new ItemActionClickListener(this));
    commentButton.setOnClickListener(new CommentClickListener(this));
    moreButton.setOnClickListener(new ItemActionTriggerClickListener(this));
    if(commentController == null)
        commentController = new CommentTextSection(new CommentCellList(true));

    // Only entries whose action is exactly "like" go to the like list; a null comment list gives
    // an empty one. The comment section still gets the full list, likes included.
    List localList = new ArrayList();
    if((dailyItem.getReadonlyCommentList() != null))
    {
        Iterator itr = dailyItem.getReadonlyCommentList().iterator();
        while (itr.hasNext())
        {
          BBDailyCommentInfo localBBDailyCommentInfo = (BBDailyCommentInfo)itr.next();
          if ("like".equals(localBBDailyCommentInfo.getAction()))
            localList.add(localBBDailyCommentInfo);
        }
    }
    likeList.setDataList(localList);
    likeList.layoutCells();
    commentController.bind(commentArea);
    commentController.setData(dailyItem.getReadonlyCommentList());
    timeText.setText(TimeUtil.formatTime(dailyItem.getTimeStamp()));
    boolean isItemSuccess;
    // State 0 is the only state treated as sent successfully.
    if (dailyItem.getItemState() == 0){
        isItemSuccess = true;
    }else{
        isItemSuccess = false;
    }

    // Owner rows of non-club items: a sent item shows the delete button; a failed one shows the
    // failed marker, which can be tapped; any other state shows neither.
    if(isOwner && (!dailyItem.isFromClub()))
    {
      if(isItemSuccess)
      {
        deleteButton.setOnClickListener(new ItemLikeClickListener(this));
        deleteButton.setVisibility(View.VISIBLE);
        failedView.setVisibility(View.GONE);
      }else{
        if(dailyItem.isFailed())
        {
          deleteButton.setVisibility(View.GONE);
          failedView.setVisibility(View.VISIBLE);
          failedView.setOnClickListener(new ItemShareClickListener(this));
        }else{
          deleteButton.setVisibility(View.GONE);
          failedView.setVisibility(View.GONE);
        }
      }
      // Share-mode icon on the time text: 1 private, 2 circle (a tap opens the privacy list), 3
      // public. Any other value clears the icon. Only owner rows set it; other rows clear it.
      switch(dailyItem.getShareMode())
      {
      case 1:
          timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.label_private_icon, 0);
          timeText.setOnClickListener(null);
          break;
      case 2:
          timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.label_circle_icon, 0);
          timeText.setOnClickListener(new PrivacyListClickListener(this));
          break;
      case 3:
          timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.label_public_icon, 0);
          timeText.setOnClickListener(null);
          break;
      default:
          timeText.setCompoundDrawables(null, null, null, null);
          timeText.setOnClickListener(null);
      }
    }else{
      failedView.setVisibility(View.GONE);
      deleteButton.setVisibility(View.GONE);
      timeText.setCompoundDrawables(null, null, null, null);
      timeText.setOnClickListener(null);
    }
    
    // Public-account items hide rate, comment and more. Otherwise rate and comment follow
    // isItemSuccess, and the more button is left to setFromSource.
    if(dailyItem.isFromPublicAccount())
    {
      rateButton.setVisibility(View.GONE);
      commentButton.setVisibility(View.GONE);
      moreButton.setVisibility(View.GONE);
    }else{
      if(isItemSuccess)
      {
        commentButton.setVisibility(View.VISIBLE);
        rateButton.setVisibility(View.VISIBLE);
      }else{
        commentButton.setVisibility(View.GONE);
        rateButton.setVisibility(View.GONE);
      }
    }
    
    // getLocationInfo is dereferenced without a check. The address row appears only for non-club
    // items with a non-empty address, and it answers both taps and long presses.
    String address = dailyItem.getLocationInfo().address;
    if((!TextUtils.isEmpty(address)) && !dailyItem.isFromClub())
    {
      addressText.setText(address);
      addressText.setVisibility(View.VISIBLE);
      addressText.setOnClickListener(new LocationDetailClickListener(this));
      addressText.setOnLongClickListener(new ItemLongClickListener(this));
    }else{
      addressText.setVisibility(View.GONE);
    }
    // Runs last, so club items never show rate or comment, whatever the earlier branches set.
    if(dailyItem.isFromClub())
    {
      rateButton.setVisibility(View.GONE);
      commentButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View paramView)
  {
    // Publishes the item id on the shared buzz item-click event; the row itself does nothing more.
    ChatBridge.getInstance().buzzEvents.onItemClick().fire(Long.valueOf(dailyItem.getItemId()));
  }

  @Override
  public void onMenuItemClick(Object paramObject)
  {
    // Tag 0 comes from the options menu and opens the reason submenu. Tags 0x3c–0x40 come from
    // that submenu and each maps to a reason string. Any other tag is ignored. For example, tag
    // 0x3d picks the scam text, builds the popup title from it, and passes both the text and 0x3d
    // to ReportReasonFinishListener.
    int reason = ((Integer)paramObject).intValue();
    String reasonText;
    switch(reason)
    {
    default:
        return;
    case 0x3c:
        reasonText = ResourceUtils.getString(R.string.bt_report_porn_pictures);
        break;
    case 0x3d:
        reasonText = ResourceUtils.getString(R.string.bt_report_scam);
        break;
    case 0x3f:
        reasonText = ResourceUtils.getString(R.string.bt_report_others);
        break;
    case 0x3e:
        reasonText = ResourceUtils.getString(R.string.bt_report_copyright);
        break;
    case 0x40:
        reasonText = ResourceUtils.getString(R.string.bt_report_spam_ads);
        break;
    case 0:
        PopupMenu popupMenu = new PopupMenu(getContext(), ResourceUtils.getString(R.string.label_report_buzz));
        popupMenu.setCallback(this);
        popupMenu.addItemWithIcon(R.string.bt_report_porn_pictures, -999, Integer.valueOf(0x3c));
        popupMenu.addItemWithIcon(R.string.bt_report_scam, -999, Integer.valueOf(0x3d));
        popupMenu.addItemWithIcon(R.string.bt_report_spam_ads, -999, Integer.valueOf(0x40));
        popupMenu.addItemWithIcon(R.string.bt_report_copyright, -999, Integer.valueOf(0x3e));
        popupMenu.addItemWithIcon(R.string.bt_report_others, -999, Integer.valueOf(0x3f));
        popupMenu.buildFullscreenLayout();
        popupMenu.showAt(this);
        return;
    }
    // Only the reason tags reach this point, each having set reasonText; tag 0 and unknown tags
    // return earlier.
    InputPopup reportPopup = new InputPopup(getContext());
    reportPopup.setTitle(ResourceUtils.getFormattedString(R.string.label_buzz_reported_for, new Object[] { reasonText }));
    reportPopup.setDefault("");
    reportPopup.setHint(ResourceUtils.getString(R.string.label_report_input));
    // The optional report note is capped at 100 characters.
    reportPopup.setMaxTextLength(100);
    reportPopup.setTitleMode(1);
    reportPopup.setCallBack(new ReportReasonFinishListener(this, reasonText, reason));
    reportPopup.showAtTop(this);
  }

  @Override
  protected void onDetachedFromWindow()
  {
    // Hands the row back to the recycler when it leaves the window, before the framework detach
    // runs.
    ViewRecycler.release(this);
    super.onDetachedFromWindow();
  }

  /**
   * Distance and the more button show only for source 1, and then only for items by other users or
   * items from a club. The owner's own non-club items and every other source hide both.
   */
  public void setFromSource(int paramInt)
  {
    this.fromSource = paramInt;
    if(fromSource == 1)
    {
        if(!isOwner){
            // The provider name is only a label; the distance comes from the item's latitude and
            // longitude through LocationService.
            Location localLocation = new Location("buzz");
            localLocation.setLatitude(dailyItem.getLatitude());
            localLocation.setLongitude(dailyItem.getLongitude());
            String success = LocationService.getInstance().getDistanceText(localLocation);
            // An empty distance string hides distanceText.
            if(!TextUtils.isEmpty(success)){
                distanceText.setVisibility(View.VISIBLE);
                distanceText.setText(success);
            }else{
                distanceText.setVisibility(View.GONE);
            }
            moreButton.setVisibility(View.VISIBLE);
        }else if(dailyItem.isFromClub())
        {
          Location localLocation = new Location("buzz");
          localLocation.setLatitude(dailyItem.getLatitude());
          localLocation.setLongitude(dailyItem.getLongitude());
          String success = LocationService.getInstance().getDistanceText(localLocation);
          if (!TextUtils.isEmpty(success)){
           distanceText.setVisibility(View.VISIBLE);
           distanceText.setText(success);
          }else{
           distanceText.setVisibility(View.GONE);
          }
          moreButton.setVisibility(View.VISIBLE);
        }else{
            distanceText.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
        }
    }else{
        distanceText.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
    }
  }

  /**
   * Starts from the styled name and, unless LocaleHelper hides action labels, appends one grey
   * label. Club items get "shared from club", types 8 and 9 a shared-link label, type 10 a
   * shared-club label, type 11 a label chosen by forum share type, and all other types none.
   */
  final void updateNameLabel()
  {
    SpannableStringBuilder nameLabelSpanBuilder = getNameLabelSpanBuilder();
    // When action labels are hidden, the bare name is shown.
    if (!LocaleHelper.shouldHideActionLabel())
    {
        if ((this.dailyItem.isFromClub()))
        {
          String label = ResourceUtils.getString(R.string.label_shared_fromclub);
          nameLabelSpanBuilder.append(buildLabelSpan(label));
        }
        else
        switch (this.itemType)
        {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        default:
          break;
        case 9:
        {
          String linkText = ResourceUtils.getString(R.string.label_shared_link);
          nameLabelSpanBuilder = getNameLabelSpanBuilder();
          nameLabelSpanBuilder.append(buildLabelSpan(linkText));
          break;
        }
        case 8:
        {
          String linkText = ResourceUtils.getString(R.string.label_shared_link);
          nameLabelSpanBuilder = getNameLabelSpanBuilder();
          nameLabelSpanBuilder.append(buildLabelSpan(linkText));
          break;
        }
        case 10:
        {
          String label = ResourceUtils.getString(R.string.label_shared_club);
          nameLabelSpanBuilder = getNameLabelSpanBuilder();
          nameLabelSpanBuilder.append(buildLabelSpan(label));
          break;
        }
        case 11:
        {
          // Only the first media entry is read. An IllegalStateException is logged and treated as
          // no media, which leaves the share info unparsed.
          BBDailyMediaInfo media = null;
          try
          {
            if (this.dailyItem.getReadonlyMediaList() != null)
            {
              List<BBDailyMediaInfo> mediaInfo = this.dailyItem.getReadonlyMediaList();

              if (mediaInfo.size() > 0)
                media = mediaInfo.iterator().next();
            }
          }
          catch (IllegalStateException e)
          {
            media = null;
            Logger.log(e);
          }

          ForumShareInfo info = new ForumShareInfo();

          // The media memo holds the forum share info as a transfer string.
          if (media != null)
            info.fromTransferString(media.getMemo());
          String extraText = null;
          nameLabelSpanBuilder = getNameLabelSpanBuilder();
          // Share type 1 gives "created a forum post", 2 gives "created forum post buzz", and any
          // other value gives "shared a forum thread".
          switch (info.getShareType())
          {
          case 1:
            extraText = ResourceUtils.getString(R.string.label_created_a_forum_post);
            nameLabelSpanBuilder.append(buildLabelSpan(extraText));
            break;
          case 2:
            extraText = ResourceUtils.getString(R.string.label_created_forum_post_buzz);
            nameLabelSpanBuilder.append(buildLabelSpan(extraText));
            break;
          default:
            extraText = ResourceUtils.getString(R.string.label_shared_a_forum_thread);
            nameLabelSpanBuilder.append(buildLabelSpan(extraText));
            break;
          }
          break;
        }
        }


      this.usernameLabel.setText(nameLabelSpanBuilder);
    }
    else
    {
      this.usernameLabel.setText(nameLabelSpanBuilder);
    }
  }

  /**
   * Prefixes a space and styles the whole string as 12sp, normal weight, in the buzz label colour.
   * For example, "label" becomes " label" with all three spans over 0..6.
   */
  private static SpannableString buildLabelSpan(String extraText)
  {
    String spanText = " " + extraText;
    SpannableString str = new SpannableString(spanText);
    ScreenDensity.getInstance();
    int textSize = (int)ScreenDensity.spToPx(12.0F);
    // Text appended next to this span does not take its styling.
    str.setSpan(new AbsoluteSizeSpan(textSize), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    str.setSpan(new StyleSpan(Typeface.NORMAL), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    int color = ResourceUtils.getColor(R.color.zalsabex_buzz_label_color);
    str.setSpan(new ForegroundColorSpan(color), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return str;
  }

  /**
   * Builds the bold, highlight-coloured 14sp name: the club name for club items, else the poster's
   * display name, each passed through createEllipsisText. With source 1 and a non-club item from a
   * buddy, it appends " (friend label)" at 11sp normal weight.
   */
  private SpannableStringBuilder getNameLabelSpanBuilder()
  {
    SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder();
    String buddyText;

    CharSequence trimedText = null;
    if(dailyItem.isFromClub())
    {
        trimedText = BBTrimmedTextView.createEllipsisText(dailyItem.getClubName());
    }else{
        trimedText = BBTrimmedTextView.createEllipsisText(dailyItem.getUserInfo().getDisplayName());
    }
    SpannableString str = new SpannableString(trimedText);
    str.setSpan(new StyleSpan(Typeface.BOLD), 0, trimedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ScreenDensity.getInstance();
    int textSize = (int)ScreenDensity.spToPx(14.0F);
    str.setSpan(new AbsoluteSizeSpan(textSize), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    int color = ResourceUtils.getColor(R.color.text_highlight);
    str.setSpan(new ForegroundColorSpan(color), 0, trimedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    localSpannableStringBuilder.append(str);
    if(fromSource == 1){
        if(!dailyItem.isFromClub()){
            if(dailyItem.isMyBuddy())
            {
                buddyText = " (" + ResourceUtils.getString(R.string.label_friend) + ")";
                SpannableString str2 = new SpannableString(buddyText);
                ScreenDensity.getInstance();
                textSize = (int)ScreenDensity.spToPx(11.0F);
                str2.setSpan(new AbsoluteSizeSpan(textSize), 0, str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str2.setSpan(new StyleSpan(Typeface.NORMAL), 0, str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A fixed ARGB colour literal, unlike the resource colours used elsewhere in this
                // file.
                color = -5592406;
                str2.setSpan(new ForegroundColorSpan(color), 0, str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                localSpannableStringBuilder.append(str2);
            }
        }
        
    }
    return localSpannableStringBuilder;
  }
}
