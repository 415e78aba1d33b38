/*
 * Base chat screen shared by buddy and discussion chats. It wires the message list, the text
 * input, the whisper slider, the voice-note hold button and a media menu panel from the
 * bt_chat_view layout, and leaves sending, drafts, dates and session details to abstract methods
 * in subclasses. onViewInit builds the UI, onInstallBBNotification and onFreeBBNotification add
 * and remove the session listeners, and onShowView and onHideView start and stop the periodic task
 * and save the draft. whisperMode is the shared switch: 1 marks pictures, media and drafts as
 * whisper. lastVoiceActionTime paces the hold-to-talk gesture, and dispatchTouchEvent sends
 * touches to the voice button or the whisper overlay before the normal views.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;
import com.zalsabex.ui.view.chat.buddy.BTBuddyChatView;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.zalsabex.ui.view.chat.discussion.BTDiscussionChatView;
import com.zalsabex.ui.view.chat.share.ChatSender;
import com.zalsabex.ui.view.chat.share.SendMode;
import com.zalsabex.ui.view.image.browser.BBImageBrowserActivity;
import com.veltenex.anim.FlakeItem;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBFlakeInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.image.BBImageLoadingView;
import com.veltenex.location.GeoLocation;
import com.veltenex.loop.MainLoop;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.model.GameInfo;
import com.veltenex.model.TransferMedia;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.model.share.GameFormattedSource;
import com.veltenex.model.share.GameImageSource;
import com.veltenex.model.transfer.TextTransferable;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.FlakeManager;
import com.veltenex.session.ImageCache;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.ImageProcessor;
import com.veltenex.session.SettingsManager;
import com.veltenex.session.ClipboardHelper;
import com.veltenex.session.UiPrefs;
import com.veltenex.image.BitmapCache;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.imagecache.ImageLoader;
import com.veltenex.imagecache.ImageFileStore;
import com.veltenex.prefs.GifUtils;
import com.veltenex.prefs.ToastManager;
import com.veltenex.chat.IdGenerator;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.ui.control.AnimateMediaButton;
import com.veltenex.ui.control.BBChatMenuPanel;
import com.veltenex.ui.control.BBImageBrowserImageView;
import com.veltenex.ui.control.BBIncomingMessagePopup;
import com.veltenex.ui.control.BBRefreshableChatListView;
import com.veltenex.ui.control.BBWhisperSlider;
import com.veltenex.ui.control.BBWhisperTimerView;
import com.veltenex.ui.control.BTChatEditText;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.ui.control.PastePopupDialog;
import com.veltenex.ui.control.KeyboardUtil;
import com.veltenex.ui.control.OnDismissListener;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ScreenshotPopup;
import com.veltenex.ui.control.VoiceNoteRecordView;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.Logger;
import com.veltenex.util.PeriodicTask;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewUtils;
import com.veltenex.voice.VoiceCallManager;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.Random;

public abstract class BTChatView extends BBBaseActionView
    implements AbsListView.OnScrollListener, OnDismissListener, View.OnTouchListener {

  /**
   * Menu ids passed to addItem in createChatMenu, one per media item, so the panel callback can
   * tell the items apart.
   */
  static Integer albumMenuId = 1;
  static Integer cameraMenuId = 2;
  static Integer contactMenuId = 3;
  static Integer locationMenuId = 4;
  static Integer doodleMenuId = 5;
  static Integer voteMenuId = 6;
  static Integer callMenuId = 7;
  static Integer youtubeMenuId = 8;
  public static String chatBgChangedAction = "chat_bg_changed";
  /**
   * Host returned by getViewHost in the constructor; the message list is attached to it in
   * onViewInit, reloadHistory reloads and refreshes it, and onDestroy releases it.
   */
  public ChatViewHost viewHost;

  public BTEmojiEditText inputEditText;
  public BBChatMenuPanel chatMenuPanel;
  protected View sendPanel;
  boolean refreshing = false;
  /**
   * Plain public setting with no reader in this class.
   */
  public int maxLength = 10;
  private BBRefreshableChatListView chatListView;
  public ChatMessagePresenter messagePresenter;
  public long chatId;
  /**
   * 1 means whisper, 0 normal; setWhisperMode writes only these two values, and every check here
   * compares against 1.
   */
  public int whisperMode = 0;
  /** Seconds a whisper message lasts once read; 0 leaves it to the server. */
  public int whisperTimer;

  protected BBIncomingMessagePopup incomingPopup;
  /**
   * Last date label the subclass reported; onScroll only changes the floating date view when the
   * new label differs from it.
   */
  protected String currentDateLabel;

  protected BBDateItemUIView dateItemView;
  /**
   * First visible list position seen by onScroll, so work is done only when that position changes.
   */
  protected int lastFirstVisibleItem = 0;

  /**
   * Plain package field with no reader in this class.
   */
  boolean initialState = true;
  /**
   * When true, touch scrolling does not reveal the floating date view.
   */
  boolean suppressDate = false;

  private ChatMenuCallback chatMenuCallback;
  private AnimateMediaButton mediaButton;
  ImageButton keyboardButton, voiceNoteButton;
  Button voiceHoldButton;
  View.OnTouchListener voiceTouchListener;
  VoiceNoteRecordView voicePopup;
  ScreenshotPopup screenshotPopup;
  TextView whisperTimerView, voiceWhisperTimerView;

  private PeriodicTask busy;
  View emoticonHelperView;
  WhisperImagePopup whisperOverlay;
  /**
   * Name and bitmap kept for reuse; onDestroy recycles the bitmap if it is not already recycled.
   */
  Pair<String, Bitmap> lastBitmap;
  /**
   * Created by showFlakes before any flake is added to flakeItems, and used by dispatchDraw to
   * draw those flakes with each flake's alpha.
   */
  private Paint paint;
  ChatViewHelper chatViewHelper;
  ChatSender shareSelector;

  private ActionHandler flipListener = new FlipHandler(this);

  /**
   * Falling images from showFlakes, drawn over the children on every dispatchDraw.
   */
  protected ArrayList<FlakeItem> flakeItems = new ArrayList<FlakeItem>();

  /**
   * 30 dp turned into pixels in the constructor.
   */
  int touchSlopPx;
  int[] locationOnScreen;
  /**
   * True while a hold-to-talk gesture owns the touch stream; dispatchTouchEvent then sends every
   * event to voiceTouchListener.
   */
  boolean voiceTouching;
  CancelableRunnable stopRecordTask;
  CancelableRunnable releaseRecordTask;
  private MainThreadListener messageListener;
  View tutorialView;
  Runnable tutorialHideTask;
  CancelableRunnable scrollIdleTask;
  /**
   * Set at construction, so startVoiceRecording refuses until two seconds after the view was
   * built; start, cancel and too-short release each reset it.
   */
  long lastVoiceActionTime = TimeUtil.currentTimeMillis();
  /**
   * Callback of the share or forward popup shown last; showShareConfirm and showForwardConfirm
   * replace it.
   */
  ConfirmBoxCallback confirmCallback = null;

  /**
   * Builds the helpers that point back at this view, then asks the subclass for its host; layout
   * work waits for onViewInit.
   */
  public BTChatView(Context context, long chatId) {
    super(context);
    touchSlopPx = ScreenDensity.getInstance().dpToPx(30);
    locationOnScreen = new int[2];
    voiceTouching = false;
    stopRecordTask = new StopRecordRunnable(this);
    releaseRecordTask = new ReleaseRecordRunnable(this);
    messageListener = new MessageReceivedListener(this);
    tutorialView = null;
    tutorialHideTask = new TutorialHideTask(this);
    scrollIdleTask = new ScrollIdleTask(this);

    this.chatId = chatId;
    viewHost = getViewHost();
  }

  /**
   * Unhooks the focus listener from the input; onDestroy calls this last, before the base class
   * teardown.
   */
  protected void releaseInputFocusListener() {
    if (inputEditText != null) {
      inputEditText.setOnFocusChangeListener(null);
    }
  }

  @Override
  public void onViewInit() {
    if (this.finishIfLoggedOut()) {
      return;
    }
    // A non-null input here means the view was already initialised; this only logs and carries on.
    if (inputEditText != null) {
      Logger.debug("onViewInit %s for the second time!!!!", this);
    }
    super.onViewInit();
    // Session refresh comes before the background so the subclass's background path is read after
    // its session is set up.
    refreshSession();
    applyBackground();

    m_actionBar.setHomeAction(new BackHomeAction(this));
    refreshActionBar();

    // The presenter gets popupMenuListener, which onSizeChanged feeds with keyboard height
    // changes.
    messagePresenter = new ChatMessagePresenter(getContext(), this, popupMenuListener);
    chatListView = (BBRefreshableChatListView) findViewById(R.id.buddy_chat_history);

    sendPanel = findViewById(R.id.send_message_panel);
    // The slider starts from the current whisperMode and reports mode changes to
    // WhisperModeListener.
    BBWhisperSlider slider = ((BBWhisperSlider) findViewById(R.id.whisper_slider));
    slider.setWhisperMode(whisperMode);
    slider.setChatPanel(sendPanel);
    slider.addModeListener(new WhisperModeListener(this, slider));
    inputEditText = (BTEmojiEditText) findViewById(R.id.buddy_chat_content);
    inputEditText.setOnFocusChangeListener(new InputFocusListener(this));
    // Focus is cleared so the keyboard does not open by itself when the screen shows.
    inputEditText.clearFocus();

    ChatListListener chatListListener = new ChatListListener(this);

    chatListView.setListener(chatListListener);
    chatListView.setOnTouchListener(this);
    chatListView.setOnScrollListener(this);
    // This view listens for touches and scroll state on the list, and the host gets the list to
    // drive its contents.
    viewHost.attachListView(chatListView);

    ImageButton sendButton = (ImageButton) findViewById(R.id.buddy_chat_btn_send);
    // The send button is optional in the layout; when present its enabled state is set now and
    // kept up by InputTextWatcher.
    if (sendButton != null) {
      sendButton.setOnClickListener(new SendClickListener(this));
      this.updateSendButtonState(sendButton);
    }

    inputEditText.addTextChangedListener(new InputTextWatcher(this, sendButton));

    // Both whisper timer labels start hidden; setWhisperMode shows them only in whisper mode.
    whisperTimerView = (TextView) findViewById(R.id.whispter_timer);
    whisperTimerView.setVisibility(View.GONE);
    voiceWhisperTimerView = (TextView) findViewById(R.id.voice_whispter_timer);
    voiceWhisperTimerView.setVisibility(View.GONE);
    mediaButton = (AnimateMediaButton) findViewById(R.id.buddy_chat_media);
    if (mediaButton != null) {
      mediaButton.setOnClickListener(new MediaClickListener(this));
    }
    keyboardButton = (ImageButton) findViewById(R.id.buddy_chat_keyboard);
    voiceNoteButton = (ImageButton) findViewById(R.id.buddy_chat_voice_note);

    if (voiceNoteButton != null) {
      voiceNoteButton.setOnClickListener(new VoiceNoteClickListener(this));
    }

    if (keyboardButton != null) {
      keyboardButton.setOnClickListener(new KeyboardClickListener(this));
    }

    // Activity results are routed by request code to the matching callbacks, one per code.
    registerActivityForResultCallback(
        BTBuddySelectActivity.REQUEST_SELECT_BUDDY, new BuddySelectResultCallback(this));
    registerActivityForResultCallback(1201, new Request1201Callback(this));
    registerActivityForResultCallback(1041, new Request1041Callback(this));
    registerActivityForResultCallback(1111, new Request1111Callback(this));
    registerActivityForResultCallback(791, new Request791Callback(this));

    // The whisper tutorial is posted, so it runs after layout, and only until the preference marks
    // it seen.
    if (!UiPrefs.getInstance().isWhisperTutorialSeen()) {
      post(new ShowTutorialTask(this));
    }

    // The overlay is built ahead of use, then the window is set to keep the soft keyboard hidden
    // when the screen opens.
    ensureWhisperOverlay();

    ((Activity) getContext())
        .getWindow()
        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    // Created last; onShowView starts it and onHideView stops it.
    busy = new PeriodicTask(new PeriodicRefreshTask(this));
  }

  /**
   * Disables the button when the text is null or only whitespace, so "  " gives a disabled button;
   * otherwise enables it, touching it only when it is disabled.
   */
  private void updateSendButtonState(ImageButton sendButton) {
    if (inputEditText != null) {
      if (inputEditText.getText() == null
          || inputEditText.getText().toString().trim().isEmpty()) {
        sendButton.setEnabled(false);
      } else {
        if (!sendButton.isEnabled()) {
          sendButton.setEnabled(true);
        }
      }
    }
  }

  /**
   * Field initialisers run before the constructor body, so this listener exists when onViewInit
   * hands it to the presenter.
   */
  private HeightChangeListener popupMenuListener = new KeyboardHeightListener(this);

  /**
   * -1 means no height seen yet; the first onSizeChanged stores the height as the baseline.
   */
  private int lastHeight = -1;

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The baseline is taken once and kept, so the passed value is how far the view has shrunk
    // since then: a first height of 1800 and a later one of 1100 report 700, and a return to 1800
    // reports 0.
    lastHeight = lastHeight == -1 ? h : lastHeight;
    popupMenuListener.onHeightChanged(lastHeight - h);
    // Any resize, such as the keyboard opening, closes an open menu panel and turns the media
    // button back.
    if (chatMenuPanel != null && chatMenuPanel.isShowing()) {
      setMediaButtonRotation(true);
      chatMenuPanel.setVisibility(View.GONE);
    }
  }

  /**
   * Builds the whisper image overlay once: a full-size frame with a centred image view and a timer
   * label placed top-right with a margin of twice limit15 on every side.
   */
  private void ensureWhisperOverlay() {
    if (whisperOverlay == null) {
      FrameLayout parent = new FrameLayout(getContext());
      FrameLayout.LayoutParams lpEnvelop = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      lpEnvelop.gravity = Gravity.CENTER;
      parent.setLayoutParams(lpEnvelop);

      BBImageBrowserImageView image = new BBImageBrowserImageView(getContext());
      image.setLayoutParams(lpEnvelop);
      image.setId(R.id.imageView);
      parent.addView(image);

      BBWhisperTimerView whisperTextView = new BBWhisperTimerView(getContext());
      whisperTextView.setImageType();

      whisperTextView.setId(R.id.whispter_timer);
      FrameLayout.LayoutParams lpTimer = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      int margin = ConfigLimits.limit15 * 2;
      lpTimer.setMargins(margin, margin, margin, margin);
      lpTimer.gravity = Gravity.RIGHT | Gravity.TOP;
      whisperTextView.setLayoutParams(lpTimer);
      parent.addView(whisperTextView);
      whisperOverlay = new WhisperImagePopup(this, parent);
    }
  }

  /**
   * Empty here; subclasses that support votes override it.
   */
  protected void openVote(BBVoteInfo info) {}

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    for (FlakeItem item : flakeItems) {
      canvas.save();
      canvas.translate(item.getX(), item.getY());
      paint.setAlpha(item.getAlpha());
      canvas.drawBitmap(item.getDrawable().getBitmap(), null, item.getBounds(), paint);
      canvas.restore();
    }
  }

  /**
   * Looks up the flake record by id and, when it is valid, either starts the image download and
   * draws nothing this time, or animates 16 copies of the cached image falling from above the top
   * edge.
   */
  protected final void showFlakes(int flakeId) {
    BBFlakeInfo flakeInfo =
        UserDatabaseManager.getInstance().dailyRecentManager.findById(flakeId);
    if (FlakeManager.isFlakeValid(flakeInfo)) {
      String json = flakeInfo.getImage();
      if (!FlakeManager.isFlakeImageCached(json)) {
        FlakeManager.getInstance().downloadFlakeImage(json);
      } else {
        BitmapDrawable flakeDrawable =
            new BitmapDrawable(ImagePathResolver.getInstance().getFlakeFile(json));

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        // Drop points lie in the middle 80% of the screen: with a width of 1000 px, x is drawn
        // from 100 to 900 before centring.
        float width = AppConfig.screenWidth * 0.8f;
        float start = AppConfig.screenWidth * 0.1f;
        // fixed seed so that the delays and swings repeat on every run
        Random random = new Random(2731L);
        // One flake with an index from 6 to 10 is drawn at scale 1.7 and never fades; the others
        // get a random scale from 0.5 to 1.3.
        int highlightIndex = random.nextInt(5) + 6;
        for (int i = 0; i < 16; i++) {
          boolean isPrimary = i == highlightIndex;
          float dropX = (float) Math.random() * width + start;
          float scale = isPrimary ? 1.7f : (float) (Math.random() * 0.8f + 0.5);
          FlakeItem flake = new FlakeItem(flakeDrawable, scale);
          // x is moved left by half the scaled width so the flake is centred on its drop point,
          // and y starts one scaled height plus 10 px above the top, so the flake enters from
          // off-screen.
          flake.setX(dropX - flakeDrawable.getIntrinsicWidth() * scale / 2.0f);
          flake.setY(0.0f - scale * flakeDrawable.getIntrinsicHeight() - 10.0f);
          flakeItems.add(flake);
          float x = flake.getX();
          float y = flake.getY();
          // Each fall runs once over 3.5 seconds, from the start y to the screen height;
          // FlakeFallListener gets the start y and FlakeUpdateListener gets this view.
          ObjectAnimator animY = ObjectAnimator.ofFloat(flake, "y", new float[] {y, AppConfig.screenHeight});
          animY.setDuration(3500L);
          animY.setRepeatCount(0);
          animY.addListener(new FlakeFallListener(this, y));
          animY.addUpdateListener(new FlakeUpdateListener(this));

          // Sideways swing of 5 to 9 dp, played back and forth without end (repeat count -1,
          // repeat mode 2 reverses).
          int swing = ScreenDensity.getInstance().dpToPx(random.nextInt(5) + 5);
          ObjectAnimator animX = ObjectAnimator.ofFloat(flake, "x", new float[] {x - swing, x + swing});
          animX.setDuration(1166L);
          animX.setRepeatCount(-1);
          animX.setRepeatMode(2);
          AnimatorSet set = new AnimatorSet();
          if (i != highlightIndex) {
            // Non-highlight flakes also pulse alpha between 255 and 50 every 875 ms, reversing
            // without end.
            ObjectAnimator animFade = ObjectAnimator.ofInt(flake, "alpha", new int[] {255, 50});
            animFade.setDuration(875L);
            animFade.setRepeatCount(-1);
            animFade.setRepeatMode(2);
            animFade.addUpdateListener(new FlakeFadeListener(this, flake));
            set.play(animY).with(animX).with(animFade);
          } else {
            set.play(animY).with(animX);
          }
          // Start delays grow by group: flakes 0 to 4 wait 300 to 1350 ms, flakes 5 to 9 wait 1200
          // to 2600 ms, and the rest wait 2100 to 4550 ms.
          if (i < 5) {
            set.setStartDelay((random.nextInt(8) + 2) * 150);
          } else if (i < 10) {
            set.setStartDelay((random.nextInt(8) + 6) * 200);
          } else {
            set.setStartDelay((random.nextInt(8) + 6) * 350);
          }
          set.start();
        }
        // One redraw here; later redraws are left to the animator listeners.
        invalidate();
      }
    }
  }

  /**
   * Shows one page of the menu panel, creating it on first use, lifted above the send panel plus
   * the emoticon helper when that helper is visible: heights of 120 and 80 give a bottom margin of
   * 200.
   */
  public final void showChatMenuAt(int index) {
    removeTutorialView();
    if (chatMenuPanel == null) {
      createChatMenu();
    }
    int height = sendPanel.getHeight();
    int bottomMargin = height;
    if (emoticonHelperView == null) {
      emoticonHelperView = findViewById(R.id.emoticon_helper);
    }
    if (emoticonHelperView.getVisibility() == View.VISIBLE) {
      height += emoticonHelperView.getMeasuredHeight();
      bottomMargin = height;
    }
    ((FrameLayout.LayoutParams) chatMenuPanel.getLayoutParams()).bottomMargin = bottomMargin;
    chatMenuPanel.showPage(index);

    // Posted to the main loop so ChatMenuShownTask runs after the panel's layout change.
    MainLoop.getInstance().post(new ChatMenuShownTask(this));
  }

  /**
   * Hides an open panel and turns the media button back, or turns the button and opens page 0.
   */
  void toggleChatMenu(int index) {
    removeTutorialView();
    if (chatMenuPanel == null) {
      createChatMenu();
    }
    if (chatMenuPanel.isShowing()) {
      setMediaButtonRotation(true);
      removeTutorialView();
      if (chatMenuPanel == null) {
        createChatMenu();
      }
      chatMenuPanel.setVisibility(View.GONE);
    } else {
      setMediaButtonRotation(false);
      showChatMenuAt(0);
    }
  }

  /**
   * Inflates the panel and adds items in a fixed order: album, camera and doodle, vote only in a
   * discussion chat, location and contact, call only in a buddy chat, and the video item only
   * while the signature check flag is off.
   */
  private void createChatMenu() {
    if (chatMenuCallback == null) {
      chatMenuCallback = new ChatMenuCallback(this);
    }
    LayoutInflater inflater = getInflater();
    chatMenuPanel =
        (BBChatMenuPanel) inflater.inflate(R.layout.bt_chat_menu, null);
    chatMenuPanel.addItem(
        ResourceUtils.getString(R.string.label_album), R.drawable.icon_photo_media, albumMenuId);
    chatMenuPanel.addItem(
        ResourceUtils.getString(R.string.bt_camera), R.drawable.icon_camera_media, cameraMenuId);
    chatMenuPanel.addItem(
        ResourceUtils.getString(R.string.bt_compose_doodle), R.drawable.icon_doodle_media,
        doodleMenuId);
    if (this instanceof BTDiscussionChatView) {
      chatMenuPanel.addItem(
          ResourceUtils.getString(R.string.bt_compose_vote), R.drawable.icon_vote_media,
          voteMenuId);
    }
    chatMenuPanel.addItem(
        ResourceUtils.getString(R.string.label_location), R.drawable.icon_location_media,
        locationMenuId);
    chatMenuPanel.addItem(
        ResourceUtils.getString(R.string.label_contact), R.drawable.icon_contact_media,
        contactMenuId);
    if (this instanceof BTBuddyChatView) {
      chatMenuPanel.addItem(
          ResourceUtils.getString(R.string.bt_call), R.drawable.ic_call_media, callMenuId);
    }
    if (!AppSignatureChecker.signatureCheckEnabled) {
      chatMenuPanel.addItem(
          ResourceUtils.getString(R.string.label_youtube), R.drawable.icon_youtube_media,
          youtubeMenuId);
    }
    // The panel starts hidden and is added at the bottom of the parent, which must be a
    // FrameLayout for the cast to work.
    chatMenuPanel.setCallback(chatMenuCallback);
    chatMenuPanel.setVisibility(View.GONE);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.BOTTOM;
    ((FrameLayout) this.getParent()).addView(chatMenuPanel, lp);
  }

  /**
   * Empty hooks and send methods that subclasses override; this class calls refreshActionBar from
   * onViewInit and sendScreenshotNotice nowhere.
   */
  protected void onInputReady() {}

  /** An "@" was typed into the input; a group opens its members to mention. */
  protected void onMentionTyped() {}

  /** What is typed after the last "@" before the cursor, in lower case; a group narrows its members to it. */
  protected void onMentionSearch(String query) {}

  protected void sendFile(String mustBuddyId) {}

  public void refreshActionBar() {}

  protected void startVoiceCall() {}

  protected void sendRawMessage(String message) {}

  protected void addLocalImageChat(long localMsgId) {}

  protected void sendScreenshotNotice() {}

  /**
   * Clears any running rotation, then plays the back rotation when clockwise is true (panel
   * closing) or the right rotation when false (panel opening).
   */
  private void setMediaButtonRotation(boolean clockwise) {
    if (mediaButton != null) {
      mediaButton.clearAnimation();
      mediaButton.setReset(clockwise);

      Animation rotate;
      if (clockwise) {
        rotate =
            AnimationUtils.loadAnimation(
                this.getContext(), R.anim.chatview_media_btn_rotation_back);
        mediaButton.startAnimation(rotate);

      } else {
        rotate =
            AnimationUtils.loadAnimation(
                this.getContext(), R.anim.chatview_media_btn_rotation_right);
        mediaButton.startAnimation(rotate);
      }
    }
  }

  /**
   * The empty result makes applyBackground use the plain main background colour; subclasses return
   * their own setting.
   */
  protected String getBackgroundImagePath() {
    return "";
  }

  /**
   * Chooses the background from the path: null or empty gives the main colour; "name:_0",
   * "name:_1" and "name:_2" pick one of three built-in drawables by the part after the first
   * colon; any other text is read as an image file, and a missing bitmap falls back to the default
   * drawable.
   */
  protected final void applyBackground() {
    String path = getBackgroundImagePath();
    if (path == null || path.isEmpty()) {
      setBackgroundDrawable(ResourceUtils.getDrawable(R.color.zalsabex_main_bg));
    } else if (path.split(":").length > 1) {
      Logger.debug("background changed");
      String str[] = path.split(":");

      String bgName = str[1];
      // A part after the colon other than the three known names leaves the current background as
      // it is.
      if (bgName.equals("_0")) {
        setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.app_df_bg));
      }
      if (bgName.equals("_1")) {
        setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.app_dlg_lib1));
      }
      if (bgName.equals("_2")) {
        setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.app_dlg_lib2));
      }

    } else {
      String filePath = ImagePathResolver.getInstance().getImageFile(path);
      Bitmap bitmap = GifUtils.getInstance().loadBitmap(filePath);
      if (bitmap == null) {
        setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.app_df_bg));
      } else {
        BitmapDrawable b = new BitmapDrawable(bitmap);
        // Top gravity keeps the image pinned to the top edge instead of stretching it to the view.
        b.setGravity(Gravity.TOP);
        setBackgroundDrawable(b);
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (voiceTouching && voiceTouchListener != null) {
      return voiceTouchListener.onTouch(voiceHoldButton, ev);
    } else {
      if (whisperOverlay != null && whisperOverlay.isShowing()) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP) {
          whisperOverlay.dismiss();
        }
        return true;
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onShowView() {
    super.onShowView();
    if (finishIfLoggedOut()) {
      return;
    }
    if (refreshing) {
      applyBackground();
      refreshing = false;
    }

    busy.start();
    ChatSessionManager.getInstance().getPresenceEvent().addListener(presenceListener);
    ChatSessionManager.getInstance().getImageDisplayEvent().addListener(imageDisplayListener);
    refreshContentView();
  }

  /**
   * Finishes the activity and returns true only while a voice call is in progress, despite the
   * name.
   */
  private boolean finishIfLoggedOut() {
    if (VoiceCallManager.getInstance().isInCall()) {
      finishActivity();
      return true;
    }
    return false;
  }

  /**
   * Closes the record popup if one was created; the recorder itself is stopped by the background
   * tasks.
   */
  private void stopVoiceRecording() {
    if (voicePopup != null) {
      voicePopup.reset();
      voicePopup.close();
    }
  }

  /** Ends a hold-to-talk gesture: too short recordings are dropped, others are sent. */
  void finishVoiceRecording() {
    // lastVoiceActionTime was set when recording started, so a release under one second drops the
    // clip: a start at 10000 ms and a release at 10600 ms gives 11000 > 10600, a cancel and a
    // toast.
    if (lastVoiceActionTime + 1000L > TimeUtil.currentTimeMillis()) {
      cancelVoiceRecord();
      ToastManager.showToastResource(R.string.hud_voice_too_short);
      lastVoiceActionTime = TimeUtil.currentTimeMillis();
    } else {
      // A long enough clip is stopped on the background executor 200 ms later, the hold button is
      // disabled, and releaseRecordTask runs 1200 ms later on the main loop.
      stopVoiceRecording();
      BackgroundExecutor.getInstance().postDelayed(stopRecordTask, 200);
      voiceHoldButton.setEnabled(false);
      MainLoop.getInstance().postDelayed(releaseRecordTask, 1200);
      // Clears FLAG_SECURE from the window when recording ends.
      getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
  }

  void markVoicePopupActive() {
    if (voicePopup != null) {
      voicePopup.setCancelMode(true);
    }
  }

  void markVoicePopupInactive() {
    if (voicePopup != null) {
      voicePopup.setCancelMode(false);
    }
  }

  /** Starts recording unless the previous voice action was less than two seconds ago. */
  boolean startVoiceRecording() {
    // The time check measures from the last start, cancel or too-short release: a cancel at 10600
    // ms allows a new start from 12600 ms.
    boolean started = false;
    if (TimeUtil.currentTimeMillis() - lastVoiceActionTime >= 2000L) {
      // Resets scrolling through the subclass hook, then opens the popup in cancel mode over the
      // content before recording starts on the background executor.
      onScrollReset(0);
      lastVoiceActionTime = TimeUtil.currentTimeMillis();
      if (voicePopup == null) {
        voicePopup = new VoiceNoteRecordView(getActivity());
      }
      voicePopup.setCancelMode(true);
      voicePopup.showAtCenter(m_contentView);
      BackgroundExecutor.getInstance().post(new StartRecordTask(this));
      started = true;
    }
    return started;
  }

  /**
   * Posts the cancel to the background executor, stamps the time that gates the next start, and
   * closes the popup.
   */
  void cancelVoiceRecord() {
    BackgroundExecutor.getInstance().post(new CancelRecordTask(this));
    lastVoiceActionTime = TimeUtil.currentTimeMillis();
    stopVoiceRecording();
    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
  }

  /**
   * Swaps the standard menu for the voice-note menu, shows the keyboard button in place of the
   * voice button, and installs the hold listener that dispatchTouchEvent also uses while
   * voiceTouching is set.
   */
  void showVoiceNoteMenu() {
    hideKeyboard();
    removeTutorialView();
    findViewById(R.id.voice_note_menu).setVisibility(View.VISIBLE);
    findViewById(R.id.standard_menu).setVisibility(View.GONE);
    keyboardButton.setVisibility(View.VISIBLE);
    voiceNoteButton.setVisibility(View.GONE);
    voiceHoldButton = (Button) findViewById(R.id.buddy_chat_voice_note_hold);
    voiceHoldButton.setOnTouchListener(voiceTouchListener = new VoiceHoldTouchListener(this));
  }

  /** Input mode 1 is typing: the voice-note menu gives way to the text input. */
  protected final void setInputMode(int mode) {
    // The keyboard button is visible only while the voice-note menu shows, so any other mode, or
    // that button being hidden, does nothing.
    if (mode == 1 && keyboardButton != null && keyboardButton.getVisibility() == View.VISIBLE) {
      showTextInputMenu();
    }
  }

  /**
   * Reverse of showVoiceNoteMenu; focuses the input and opens the keyboard.
   */
  void showTextInputMenu() {
    findViewById(R.id.voice_note_menu).setVisibility(View.GONE);
    findViewById(R.id.standard_menu).setVisibility(View.VISIBLE);
    voiceNoteButton.setVisibility(View.VISIBLE);
    keyboardButton.setVisibility(View.GONE);
    inputEditText.requestFocus();
    KeyboardUtil.showKeyboard(inputEditText);
  }

  @Override
  public void onInstallBBNotification() {
    ChatSessionManager.getInstance().getNetworkEvent().addListener(networkListener);
    ChatSessionManager.getInstance().getUserInfoEvent().addListener(userInfoListener);
    ChatSessionManager.getInstance().getBuddyChangeEvent().addListener(clubBusListener);
    ChatSessionManager.getInstance().getLoadEvent().addListener(pendingLoadTask);
    ChatSessionManager.getInstance().getTimeoutEvent().addListener(locationTimeoutTask);
    ChatSessionManager.getInstance().getActionBarEvent().addListener(actionBarListener);
    ChatSessionManager.getInstance()
        .getNetworkUnavailableEvent()
        .addListener(networkUnavailableListener);
    ChatSessionManager.getInstance().getFlipEvent().addListener(flipListener);
    ChatSessionManager.getInstance().getGroupEvent().addListener(groupListener);
    ChatSessionManager.getInstance().getBlockEvent().addListener(blockListener);
    ChatSessionManager.getInstance()
        .getAwaitingLocationEvent()
        .addListener(awaitingLocation);
    ChatSessionManager.getInstance().getAuthedEvent().addListener(authedEventListener);
    ChatSessionManager.getInstance().getUnreadEvent().addListener(unreadListener);
    ChatSessionManager.getInstance().getStatusEvent().addListener(statusListener);
    ChatSessionManager.getInstance().getIpToLocationEvent().addListener(ipToLocationListener);
    ChatSessionManager.getInstance().getRefreshEvent().addListener(refreshListener);
    ChatSessionManager.getInstance().getSessionEvent().addListener(sessionListener);
    ChatSessionManager.getInstance().getProfileEvent().addListener(profileListener);
    ChatSessionManager.getInstance().getDeleteEvent().addListener(sListener);

    this.register(
        "core_on_message_received", messageListener, EventBusType.NETWORK_BUS);
  }

  @Override
  public void onFreeBBNotification() {
    super.onFreeBBNotification();
    ChatSessionManager.getInstance().getLoadEvent().removeListener(pendingLoadTask);
    ChatSessionManager.getInstance().getTimeoutEvent().removeListener(locationTimeoutTask);
    ChatSessionManager.getInstance().getBuddyChangeEvent().removeListener(clubBusListener);
    ChatSessionManager.getInstance().getNetworkEvent().removeListener(networkListener);
    ChatSessionManager.getInstance().getUserInfoEvent().removeListener(userInfoListener);
    ChatSessionManager.getInstance()
        .getNetworkUnavailableEvent()
        .removeListener(networkUnavailableListener);
    ChatSessionManager.getInstance().getFlipEvent().removeListener(flipListener);
    ChatSessionManager.getInstance()
        .getActionBarEvent()
        .removeListener(actionBarListener);
    ChatSessionManager.getInstance().getGroupEvent().removeListener(groupListener);
    ChatSessionManager.getInstance().getBlockEvent().removeListener(blockListener);
    ChatSessionManager.getInstance()
        .getAwaitingLocationEvent()
        .removeListener(awaitingLocation);
    ChatSessionManager.getInstance().getAuthedEvent().removeListener(authedEventListener);
    ChatSessionManager.getInstance().getUnreadEvent().removeListener(unreadListener);
    ChatSessionManager.getInstance()
        .getIpToLocationEvent()
        .removeListener(ipToLocationListener);
    ChatSessionManager.getInstance().getRefreshEvent().removeListener(refreshListener);
    ChatSessionManager.getInstance().getSessionEvent().removeListener(sessionListener);
    ChatSessionManager.getInstance().getProfileEvent().removeListener(profileListener);
    ChatSessionManager.getInstance().getStatusEvent().removeListener(statusListener);
    ChatSessionManager.getInstance().getDeleteEvent().removeListener(sListener);

    MainLoop.getInstance().remove(tutorialHideTask);
    this.unregister(
        "core_on_message_received", messageListener, EventBusType.NETWORK_BUS);
  }

  /**
   * Checks only that the input exists, so it is safe to call before onViewInit or after onDestroy.
   */
  public final void hideKeyboardIfVisible() {
    if (inputEditText != null) {
      hideKeyboard();
    }
  }

  @Override
  public void onDestroy() {
    mediaButton = null;
    keyboardButton = null;
    voiceNoteButton = null;
    emoticonHelperView = null;
    releaseRecordTask.cancelRunnable();
    stopRecordTask.cancelRunnable();
    if (viewHost != null) {
      this.viewHost.release();
      this.viewHost = null;
    }
    this.chatMenuPanel = null;
    this.chatMenuCallback = null;
    this.sendPanel = null;
    this.tutorialView = null;
    if (whisperOverlay != null) {
      whisperOverlay.dismiss();
      whisperOverlay = null;
    }
    busy = null;
    if (lastBitmap != null) {
      if (lastBitmap.second != null && !lastBitmap.second.isRecycled()) {
        lastBitmap.second.recycle();
      }
      lastBitmap = null;
    }
    this.popupMenuListener = null;
    if (messagePresenter != null) {
      this.messagePresenter.release();
    }
    this.messagePresenter = null;
    this.voiceWhisperTimerView = null;
    if (inputEditText != null) {
      ((BTChatEditText) inputEditText).release();
    }
    inputEditText = null;
    whisperTimerView = null;

    if (incomingPopup != null) {
      incomingPopup.detachParent();
      incomingPopup = null;
    }
    // scrollIdleTask is nulled after its cancel, so scroll callbacks after this point cannot post
    // it again.
    scrollIdleTask.cancelRunnable();
    scrollIdleTask = null;
    releaseInputFocusListener();
    super.onDestroy();
  }

  /**
   * Abstract hooks each subclass supplies; refreshSession runs in onViewInit before the background
   * is applied.
   */
  protected abstract void refreshSession();

  protected abstract void sendEmoji(int id);

  protected abstract void resendMessage(long msgId);

  /**
   * A URI ending in ".gif", checked case-insensitively, goes through the async path; any other
   * picture goes through the background path with its URI. Both get whether whisper mode is on.
   */
  protected final void sendPicture(Uri uri) {
    Logger.info("getPictureDynamic, uri=%s", uri.toString());
    String picPath = uri.toString();
    if (picPath.toLowerCase().endsWith(".gif")) {
      ImageProcessor.processImageAsync(uri, whisperMode == 1, new GifPickCallback(this));
    } else {
      ImageProcessor.processImageInBackground(
          uri, whisperMode == 1, new PicturePickCallback(this, uri));
    }
  }

  /**
   * Sends prepared media; sendMediaWithText passes a fresh id, the file names, the media label and
   * caption text.
   */
  protected abstract void sendWithOptions(
      long id, boolean bWhisper, String image, String thumb, String stamp, String text);

  protected abstract void sendCard(ForumShareInfo flakeInfo);

  protected abstract void sendForwardMessage(GameImageSource clubShare);

  protected abstract void sendShareMessage(GameFormattedSource clubShare);

  protected abstract void sendLocation(GeoLocation location);

  protected abstract void sendText(String msg);

  protected abstract void sendVoice(String mustBuddyId, int duration);

  /**
   * Processes the image in the background with the whisper flag; SendImageCallback receives the
   * attachment text.
   */
  protected final void sendImage(Uri uri, String attachment) {
    ImageProcessor.processImageInBackground(
        uri, whisperMode == 1, new SendImageCallback(this, attachment));
  }

  /**
   * Trims the input, ignores an empty result, and clears the field before handing the text to
   * sendText.
   */
  protected void sendTextMessage() {
    String message = inputEditText.getText().toString().trim();
    if (!message.isEmpty()) {
      inputEditText.setText("");
      sendText(message);
    }
  }

  /**
   * Posts the message under "local_chat_arrived" on the global event bus.
   */
  protected static void broadcastLocalChat(BBBuddyChat message) {
    Event2 event = new Event2(message);
    EventBus2.getInstance().post("local_chat_arrived", event);
  }

  /**
   * Needs a non-null input; callers outside onViewInit go through hideKeyboardIfVisible.
   */
  private void hideKeyboard() {
    KeyboardUtil.hideKeyboard(inputEditText);
    inputEditText.clearFocus();
  }

  /**
   * Reloads the host's data, then refreshes its view, in that order.
   */
  public final void reloadHistory() {
    viewHost.reload();
    viewHost.refresh();
  }

  @Override
  protected int _getContentViewId() {
    return R.layout.bt_chat_view;
  }

  protected abstract void resendFailed();

  protected abstract void sendSticker(String stickerId);

  protected abstract void sendTemplateMessage(
      String text, String title, String url, String pictureUrl, int paramsType, GameInfo gameInfo);

  protected abstract void sendCustomMessage(
      String text, String title, String url, String pictureUrl, int multiple, boolean removable);

  /**
   * getDateText receives the first visible list position from onScroll; a null result leaves the
   * date view unchanged.
   */
  protected abstract void ensureDateView();

  protected abstract String getDateText(int index);

  /**
   * Session id passed to the image browser when showImage opens a non-inline image.
   */
  protected abstract String getEventSessionID();

  /**
   * Called from the constructor, so it runs before the subclass constructor body and its field
   * initialisers.
   */
  protected abstract ChatViewHost getViewHost();

  @Override
  public void onHideView() {
    super.onHideView();
    voiceTouching = false;
    if (screenshotPopup != null) {
      screenshotPopup.dismiss();
      screenshotPopup = null;
    }
    if (voiceHoldButton != null) {
      voiceHoldButton.setSelected(false);
      voiceHoldButton.clearFocus();
      voiceHoldButton.setText(getResources().getString(R.string.bt_hold_to_talk));
    }

    BackgroundExecutor.getInstance().post(new StopRecordOnHideTask(this));
    lastVoiceActionTime = TimeUtil.currentTimeMillis();
    stopVoiceRecording();

    // Pauses the periodic task, removes the presence, image and block listeners, pauses the
    // presenter, and saves the current input as a draft with the whisper flag.
    SettingsManager.getInstance().setActive(false);
    busy.stop();
    ChatSessionManager.getInstance()
        .getPresenceEvent()
        .removeListener(presenceListener);
    ChatSessionManager.getInstance().getImageDisplayEvent().removeListener(imageDisplayListener);
    ChatSessionManager.getInstance().getBlockEvent().removeListener(blockListener);
    messagePresenter.pause();
    // The draft text goes first and the whisper flag second; a null text is saved as "".
    saveDraft(
            inputEditText.getText() == null ? "" : inputEditText.getText().toString(),
            this.whisperMode == 1);
  }

  @Override
  public void onDismiss() {
    if (chatMenuPanel != null && chatMenuPanel.isShowing()) {
      setMediaButtonRotation(true);
      chatMenuPanel.setVisibility(View.GONE);
    }
    if (messagePresenter != null) {
      messagePresenter.refresh();
    }
    if (inputEditText != null) {
      inputEditText.clearFocus();
    }

    removeTutorialView();
  }

  /**
   * Called from onHideView with the input text first and whether whisper mode is on second.
   */
  protected abstract void saveDraft(String whisper, boolean draftdata);

  void sendMedia(TransferMedia media) {
    sendMediaWithText(media, "");
  }

  /**
   * Non-sendable media outside whisper mode is sent at once with the whisper argument false.
   * Otherwise both files are looked up; sendable media missing either file is only logged and
   * nothing is sent, and in every other case the send gets true.
   */
  private void sendMediaWithText(TransferMedia media, String text) {
    boolean bWhisperMessage = this.whisperMode == 1;

    String image = media.getImageName();
    String thumb = media.getThumbName();
    long newid = IdGenerator.getInstance().nextId();

    if (!media.isSendable() && !bWhisperMessage) {
      sendWithOptions(newid, false, image, thumb, media.getLabel(), text);
    } else {
      String thumbFile = ImagePathResolver.getInstance().getThumbFile(thumb);
      String imageFile = ImagePathResolver.getInstance().getImageFile(image);

      boolean bHasThumb = ImagePathResolver.getInstance().fileExists(thumbFile);
      boolean bHasImage = ImagePathResolver.getInstance().fileExists(imageFile);

      if (media.isSendable() && (!bHasThumb || !bHasImage)) {
        Logger.error("Prev msg is failed, but we cannot find the thumb or image, thumbExists=" + bHasThumb);
      } else {
        // whisper media gets unique file names so it can be removed after display
        if (bWhisperMessage) {
          // With thumb "th" and a time of 42, the thumb file is moved to the name "th42"; the
          // image gets the same suffix. Each is moved only if it exists.
          String time = "" + TimeUtil.currentTime();
          if (bHasThumb) {
            thumb += time;
            ImageFileStore.getInstance()
                .moveFile(thumbFile, ImagePathResolver.getInstance().getThumbFile(thumb));
          }
          if (bHasImage) {
            image += time;
            ImageFileStore.getInstance()
                .moveFile(imageFile, ImagePathResolver.getInstance().getImageFile(image));
          }
        }

        // Errors from the subclass send are logged and dropped here so the caller is not
        // interrupted.
        try {
          sendWithOptions(newid, true, image, thumb, media.getLabel(), text);
        } catch (Exception e) {
          Logger.error(e);
        }
      }
    }
  }

  /**
   * Inline images open in an overlay added to the parent frame; any other image opens the image
   * browser activity for this chat's session.
   */
  void showImage(TransferMedia media) {
    if (media.isInlineImage()) {
      BBImageLoadingView loadingView = new BBImageLoadingView(getActivity());
      // 0xE0000000 is black with alpha 224 of 255, so the chat stays faintly visible behind the
      // image.
      loadingView.setBackgroundColor(0xE0000000);
      FrameLayout parent = (FrameLayout) getParent();
      if (parent == null) {
        Logger.error("FrameLayout ==null");
      } else {
        Logger.debug("Display Image:%s", parent.toString());
        parent.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        loadingView.setOnClickListener(new ImageOverlayClickListener(this, parent, loadingView));
        String imageName = media.getImageName();
        loadingView.showProgress();
        if (media.isInlineImage()) {
          // The cache key is the URL-safe Base64 of the image name's bytes; a cached bitmap shows
          // at once, otherwise the thumbnail loader fills the view.
          String cacheKey = Base64.encodeToString(imageName.getBytes(), Base64.URL_SAFE);
          if (ImageCache.getInstance().hasBitmap(cacheKey)) {
            loadingView.setImageBitmap(ImageCache.getInstance().getBitmap(cacheKey));
          } else {
            ImageLoader.showThumb(imageName, loadingView);
          }
        } else {
          if (ImageCache.getInstance().hasBitmap(imageName)) {
            loadingView.setImageBitmap(ImageCache.getInstance().getBitmap(imageName));
          } else {
            ImageLoader.getInstance()
                .load(imageName, new ImageDownloadCallback(this, imageName, loadingView));
          }
        }
      }
    } else {
      BBImageBrowserActivity.show(getActivity(), getEventSessionID(), media);
    }
  }

  /**
   * Keeps the selector in a field and sends the text wrapped as a link share, in send-to-chat
   * mode.
   */
  void openShareSelector(String text) {
    shareSelector = new ChatSender(this, SendMode.SEND_TO_CHAT);
    shareSelector.send(new LinkShareInfo(text), new ShareSendCallback(this, text));
  }

  /** Asks for confirmation before sending the content waiting in the share manager. */
  void showShareConfirm() {
    // Every tag except 9 uses a plain text prompt; tag 9 shows a link preview with an extra
    // message field.
    if (ClipboardHelper.getInstance().getPendingTag() != 9) {
      TextView messageView = new BTextView(getContext());
      messageView.setTextColor(ResourceUtils.getColor(R.color.text_color_default));
      messageView.setText(ResourceUtils.getString(R.string.alert_confirm_foward));
      PastePopupDialog popup = new PastePopupDialog(getContext(), "", messageView);
      popup.setButtonTexts(
          ResourceUtils.getString(R.string.bt_yes), ResourceUtils.getString(R.string.bt_no));
      Object content = ClipboardHelper.getInstance().getPendingItem();
      // Tag 4 content is sent at once as text, and the popup built above is never shown.
      if (ClipboardHelper.getInstance().getPendingTag() == 4) {
        sendText(((TextTransferable) content).toTransferString());
      } else {
        boolean supported = true;
        // Each supported tag gets its own confirm callback over the pending item; a tag not listed
        // here shows nothing at all.
        switch (ClipboardHelper.getInstance().getPendingTag()) {
          case 0:
            confirmCallback = new ForwardType0Callback(this, content);
            break;
          case 1:
            confirmCallback = new ForwardType1Callback(this, content);
            break;
          case 2:
            confirmCallback = new ForwardType2Callback(this, content);
            break;
          case 3:
            confirmCallback = new ForwardType3Callback(this, content);
            break;
          case 5:
            confirmCallback = new ForwardType5Callback(this, content);
            break;
          case 6:
            confirmCallback = new ForwardType6Callback(this, content);
            break;
          case 7:
            confirmCallback = new ForwardType7Callback(this, content);
            break;
          case 9:
            confirmCallback = new ForwardType9Callback(this, content);
            break;
          case 10:
            confirmCallback = new ForwardType10Callback(this, content);
            break;
          case 12:
            confirmCallback = new ForwardType12Callback(this, content);
            break;
          default:
            supported = false;
            break;
        }
        if (supported) {
          popup.setCallback(confirmCallback);
          popup.showAtCenter(m_contentView);
        }
      }
    } else {
      // Builds the preview popup from the pending link: its image or a cleared preview, its title
      // or else its URL, and a description that falls back to the URL when the content type is -1
      // and is empty otherwise.
      LinearLayout layout =
          (LinearLayout)
              LayoutInflater.from(getContext())
                  .inflate(R.layout.bt_content_sharing_chat_popup, null);
      TextView popupText = (TextView) layout.findViewById(R.id.popup_text);
      popupText.setText(ResourceUtils.getString(R.string.alert_confirm_foward));
      TextView descriptionView = (TextView) layout.findViewById(R.id.item_description);
      NetworkImageView previewImage = (NetworkImageView) layout.findViewById(R.id.img_preview);
      previewImage.setDefaultImageResId(R.drawable.web_thumbnail);
      previewImage.setErrorImageResId(R.drawable.web_thumbnail);
      EditText messageInput = (EditText) layout.findViewById(R.id.msg_text);
      Object content = ClipboardHelper.getInstance().getPendingItem();
      // The type 9 branch assumes the share content is a LinkShareInfo, and the cast fails
      // otherwise.
      LinkShareInfo shareInfo = (LinkShareInfo) content;
      if (UrlUtils.isNotEmpty(shareInfo.getImageUrl())) {
        previewImage.setImageUrl(
            shareInfo.getImageUrl(), BitmapCache.getInstance().getImageLoader());
      } else {
        ViewUtils.clearImage(previewImage);
      }
      if (UrlUtils.isNotBlank(shareInfo.getTitle())) {
        popupText.setText(shareInfo.getTitle());
      } else {
        popupText.setText(shareInfo.getUrl());
      }
      if (descriptionView != null) {
        if (UrlUtils.isNotBlank(shareInfo.getDescription())) {
          descriptionView.setText(shareInfo.getDescription());
        } else if (shareInfo.getContentType() == -1) {
          descriptionView.setText(shareInfo.getUrl());
        } else {
          descriptionView.setText("");
        }
      }
      PastePopupDialog popup = new PastePopupDialog(getContext(), "", layout);
      popup.setButtonTexts(
          ResourceUtils.getString(R.string.bt_send), ResourceUtils.getString(R.string.bt_cancel));
      // The callback gets the message field so text typed in the popup can go with the shared
      // content.
      confirmCallback = new ContentShareCallback(this, content, messageInput);
      popup.setCallback(confirmCallback);
      popup.showAtCenter(m_contentView);
    }
  }

  void postShareConfirm() {
    // Opens the confirmation 400 ms later on the main loop instead of at once.
    MainLoop.getInstance().postDelayed(new DelayedShareTask(this), 400);
  }

  /**
   * Only tag 1, a media item, gets a prompt: its cached thumbnail is shown, the keyboard is
   * hidden, and ForwardImageCallback handles the answer. Any other tag does nothing.
   */
  void showForwardConfirm() {
    ClipboardHelper shareManager = ClipboardHelper.getInstance();
    switch (shareManager.getPendingTag()) {
      case 1:
        {
          TransferMedia media = (TransferMedia) shareManager.getPendingItem();
          ImageView preview = new ImageView(getContext());
          preview.setImageBitmap(ImageCache.getInstance().loadThumbnail(media.getThumbName()));
          ConfirmDialogPopup popup = new PastePopupDialog(getContext(), "", preview);
          confirmCallback = new ForwardImageCallback(this, media);
          KeyboardUtil.hideKeyboardFromActivity(getContext());
          popup.setCallback(confirmCallback);
          popup.showAtCenter(m_contentView);
          break;
        }
      default:
        break;
    }
  }

  /**
   * Shown only while the menu panel is closed and both the parent and send panel exist; it sits
   * bottom-left just above the send panel and is marked seen as soon as it is added.
   */
  void showWhisperTutorial() {
    if (chatMenuPanel == null || !chatMenuPanel.isShowing()) {
      FrameLayout parent = (FrameLayout) getParent();
      if (parent != null && sendPanel != null) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.leftMargin = ConfigLimits.sideMargin;
        params.bottomMargin = sendPanel.getHeight();
        tutorialView = getTutorialView();
        tutorialView.setOnClickListener(new TutorialClickListener(this));
        parent.addView(tutorialView, params);
        UiPrefs.getInstance().setWhisperTutorialSeen(true, false);
        // The animation starts on the tutorial view's next run, and the hide task is set for three
        // seconds later; removeTutorialView cancels that task.
        tutorialView.post(new TutorialStartTask(this));
        MainLoop.getInstance().postDelayed(tutorialHideTask, 3000);
      }
    }
  }

  /**
   * Inflates the tutorial layout and sets the animation drawable as the image background.
   */
  final View getTutorialView() {
    View view = getInflater().inflate(R.layout.bt_whisper_tutorial, null);
    ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
    imageView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.whisper_tutorial_animation));
    return view;
  }

  /**
   * Always cancels a pending hide, but keeps the reference when the view has no parent, so a later
   * call can still try again.
   */
  public final void removeTutorialView() {
    MainLoop.getInstance().remove(tutorialHideTask);
    if (tutorialView != null) {
      FrameLayout parent = (FrameLayout) tutorialView.getParent();
      if (parent != null) {
        parent.removeView(tutorialView);
        tutorialView = null;
      }
    }
  }

  /**
   * Maps the flag to mode 1 or 0, updates the slider, and shows both whisper timer labels only in
   * mode 1.
   */
  protected final void setWhisperMode(boolean msg) {
    BBWhisperSlider slider = (BBWhisperSlider) findViewById(R.id.whisper_slider);
    whisperMode = msg ? 1 : 0;
    slider.setWhisperMode(whisperMode);
    whisperTimerView.setVisibility(whisperMode == 1 ? View.VISIBLE : View.GONE);
    voiceWhisperTimerView.setVisibility(whisperMode != 1 ? View.GONE : View.VISIBLE);
  }

  /**
   * Shows a popup with invite and cancel buttons; each click listener gets the popup.
   */
  public final void showLocationRequest() {
    ViewGroup container =
        (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.bt_request_for_open_location_update, null,
                true);

    BasePopupHolder popup = new BasePopupHolder(container);
    ViewUtils.setOnClick(
        container, R.id.invite_btn,
        new LocationInviteClickListener(this, popup));
    ViewUtils.setOnClick(
        container, R.id.cancel_btn,
        new LocationCancelClickListener(this, popup));

    popup.show(this);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Idle for two seconds runs scrollIdleTask; a new touch scroll cancels it and shows the
    // floating date unless the date is the "--- --" placeholder or is suppressed.
    switch (scrollState) {
      case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
        MainLoop.getInstance().postDelayed(this.scrollIdleTask, 2000);
        break;
      case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
        MainLoop.getInstance().remove(this.scrollIdleTask);
        if (this.dateItemView != null
            && !this.dateItemView.getDate().equals("--- --")
            && !this.suppressDate) {
          this.setDateVisible(true);
        }
        break;
      default:
        break;
    }
  }

  private void setDateVisible(boolean visible) {
    if (visible) {
      this.dateItemView.setVisibility(View.VISIBLE);
    } else {
      this.dateItemView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onScroll(
      AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Works only when the first visible position changes and a date view exists, and updates the
    // label only when the new date differs from currentDateLabel.
    if (lastFirstVisibleItem != firstVisibleItem && this.dateItemView != null) {
      lastFirstVisibleItem = firstVisibleItem;
      String theDate = this.getDateText(firstVisibleItem);
      if (theDate != null && !theDate.equals(currentDateLabel)) {
        refreshDateMargin();
        this.dateItemView.setDate(theDate);
      }

      // Posts a load near the end of the list: first 10, 8 visible and 19 in total gives 18 >= 18,
      // so LoadMoreTask runs.
      if (firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
        MainLoop.getInstance().post(new LoadMoreTask(this));
      }
    }
  }

  /** A touch on the message list closes the keyboard and the menu panel. */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      hideKeyboardIfVisible();
      onDismiss();
    }
    return false;
  }

  /**
   * Empty hooks: refreshDateMargin runs before the date label changes, and onScrollReset(0) runs
   * when recording starts.
   */
  protected void refreshDateMargin() {}

  protected void onScrollReset(int lastFirstPosition) {}

  /**
   * Called from onShowView after the listeners are registered.
   */
  protected abstract void refreshContentView();

  /**
   * Event handlers built with the view; most are registered in onInstallBBNotification, and
   * presenceListener and imageDisplayListener in onShowView.
   */
  private ActionHandler pendingLoadTask = new PendingLoadHandler(this);
  private ActionHandler locationTimeoutTask = new LocationTimeoutHandler(this);
  private ActionHandler clubBusListener = new BuddyChangeHandler(this);
  private ActionHandler networkListener = new NetworkHandler(this);
  private ActionHandler userInfoListener = new UserInfoHandler(this);
  private ActionHandler networkUnavailableListener = new NetworkUnavailableHandler(this);
  private ActionHandler actionBarListener = new ActionBarHandler(this);
  private ActionHandler awaitingLocation = new AwaitingLocationHandler(this);
  private ActionHandler authedEventListener = new AuthedHandler(this);
  private ActionHandler ipToLocationListener = new IpToLocationHandler(this);
  private ActionHandler refreshListener = new RefreshHandler(this);
  private ActionHandler sessionListener = new SessionHandler(this);
  private ActionHandler profileListener = new ProfileHandler(this);
  private ActionHandler unreadListener = new UnreadHandler(this);
  private ActionHandler blockListener = new BlockHandler(this);
  private ActionHandler groupListener = new GroupHandler(this);
  private ActionHandler presenceListener = new PresenceHandler(this);
  private ActionHandler imageDisplayListener = new ImageDisplayHandler(this);
  private ActionHandler statusListener = new StatusHandler(this);
  private ActionHandler sListener = new DeleteHandler(this);
}
