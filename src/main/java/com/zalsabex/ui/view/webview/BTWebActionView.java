/*
 * Shows a web page inside the app with back, forward and refresh buttons, an error page,
 * full-screen video support and a popup menu. The menu offers sharing, copying the URL, opening a
 * browser and public-account actions. onViewInit builds the views and attaches the WebView
 * clients, so setURL and the other web-view calls need it to have run first. Package-private
 * methods such as onPageLoaded, showErrorPage and onUrlRequestDone are left for other code in the
 * package to call. Each newly loaded URL starts a metadata request through fetchUrlData. A share
 * chosen from the menu may wait for that request behind a progress overlay and timeout task, then
 * launches BTWebViewPostProxy with the page's url, title, caption and thumbnail.
 */
package com.zalsabex.ui.view.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.event.ActionHandler;
import com.veltenex.loop.MainLoop;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.session.ClipboardHelper;
import com.veltenex.session.MyInfoManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.imagecache.ImageLoader;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionViewWithPopupMenu;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.PublicAvatarMenu;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.UrlRequest;
import com.veltenex.util.UrlUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

public class BTWebActionView extends BBBaseCloseActionViewWithPopupMenu
{
    /**
     * Holds the metadata request for the current page and is replaced by each fetchUrlData call.
     * onShowView and onHideView only update hidden once a request exists.
     */
    private UrlRequest urlRequest;
    private PublicAvatarMenu popupMenu;
    BBVideoEnabledWebView webView;
    RelativeLayout videoLayout;
    ProgressBar progressBar;
    ImageButton forwardButton;
    ImageButton backButton; 
    boolean loading = false;
    private CustomViewChromeClient customViewHandler;
    private FrameLayout rootview;
    private RelativeLayout nonVideoLayout;
    private LinearLayout  loadingView;

    private ImageButton refreshButton;
    RelativeLayout errorPage;
    /**
     * When true, goBackOrDismiss only calls onHideCustomView and does not touch the history.
     */
    boolean pageError = false;
    /**
     * Cancelled on MainLoop in onDestroy if it is still set.
     */
    DelayedRunnable pendingRunnable;
    
    boolean hidden = false;

    /**
     * These are the share metadata for url. onPageLoaded resets them to empty whenever it starts a
     * fresh metadata fetch.
     */
    String title = "";
    String url = "";
    String thumbUrl = "";
    String caption = "";
    /**
     * Forces a metadata fetch on the first loaded page, even though setURL has already stored that
     * same url.
     */
    boolean firstLoad = true;
    /**
     * While false, a share from the menu first refetches metadata and waits for it. onPageLoaded
     * sets it back to false after every finished page.
     */
    boolean requestPending = false;
    /**
     * Set by the share menu items; onUrlRequestDone runs the share and then clears the flag.
     */
    boolean shareBuzzPending = false;
    boolean shareChatPending = false;
    private boolean isFromPAProfile = false;
    private Long paId;
    private boolean following = false;
    private String paName = "";
    private String paExtra = "";
    String currentUrl = "";
    private final String infoUrlBase = "https://public.chat-app.example/info/view?serviceid=";
    private final String playStoreUrl = "https://play.google.com/";
    /**
     * A value of -1 means the page is not tied to a public account. The popup menu and the follow
     * lookup branch on this.
     */
    private int userId = -1;
    boolean pageType = false;
    
    public final void saveWebState(android.os.Bundle state) 
    {
        // Delegates to WebView state saving. This is only valid after onViewInit has created
        // webView.
        webView.saveState(state);
    }
    
    public final void restoreWebState(android.os.Bundle state)
    {
        webView.restoreState(state);
    }

    // Called once the web view has finished loading a page.
    final void onPageLoaded(WebView view)
    {
        // Hides the progress overlay first, so it clears even when view.getUrl() is null and the
        // rest is skipped.
        _hideOp();
        if (view.getUrl() != null)
        {
            // After setURL("a"), the first load of "a" fetches metadata because firstLoad is set.
            // A redirect to "b" fetches because the URL differs. Reloading "b" later keeps the
            // existing metadata.
            if (!url.equals(view.getUrl()) || firstLoad)
            {
                // The fetch runs before url is overwritten. Title, thumbnail and caption are then
                // cleared, so values from the previous page are never shared for the new one.
                fetchUrlData(view.getUrl());
                url = view.getUrl();
                title = "";
                thumbUrl = "";
                caption = "";
                if (firstLoad)
                {
                    firstLoad = false;
                }
            }

            // Each button is dimmed to half alpha and disabled when there is no history in that
            // direction. View.setAlpha exists only from API 11, hence the version check; older
            // devices get only the disabled state.
            if (webView.canGoBack())
            {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
                {
                    backButton.setAlpha(1.0F);
                }
                backButton.setEnabled(true);
            }
            else
            {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
                {
                    backButton.setAlpha(0.5F);
                }
                backButton.setEnabled(false);
            }

            if (webView.canGoForward())
            {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
                {
                    forwardButton.setAlpha(1.0F);
                }
                forwardButton.setEnabled(true);
            }
            else
            {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
                {
                    forwardButton.setAlpha(0.5F);
                }
                forwardButton.setEnabled(false);
            }
            // Reset after each finished page, so the next share from the menu refetches metadata
            // before launching.
            requestPending = false;
        }
    }

    final void showErrorPage(boolean show)
    {
        // INVISIBLE keeps both views' layout space, so switching between the page and the error
        // page does not reflow the screen.
        if (show)
        {
            webView.setVisibility(View.INVISIBLE);
            errorPage.setVisibility(View.VISIBLE);
        }
        else
        {
            webView.setVisibility(View.VISIBLE);
            errorPage.setVisibility(View.INVISIBLE);
        }
    }

    // Runs the share that was waiting for the page data.
    final void onUrlRequestDone()
    {
        // The chat share runs before the buzz share, and each flag is cleared only after its
        // activity has been started. With neither flag set, this just hides the overlay.
        _hideOp();
        if (shareChatPending)
        {
            shareToChat();
            shareChatPending = false;
        }
        if (shareBuzzPending)
        {
            shareToBuzz();
            shareBuzzPending = false;
        }
    }
    
    @Override
    protected void showPopupMenu(Context context, View aucView) {
        // A new menu is built on every open with the current userId, paId and follow state, and
        // kept in the popupMenu field.
        PublicAvatarMenu popupMenu = new PublicAvatarMenu(context, userId, paId, paName, paExtra);
        popupMenu.setCallback(this.menuCallback);
        this.popupMenu = popupMenu;
        // The item ids are the cases of onPopupMenuItemClicked. Follow, profile and history appear
        // only for a public account, and follow only when not already following. Open in browser
        // appears only when there is no account.
        if (userId != -1) {
            if (!following)
                popupMenu.addItemWithIcon(R.string.label_follow, R.drawable.follow_pa_icon, Integer.valueOf(7));
            popupMenu.addItemWithIcon(R.string.label_web_view_profile, R.drawable.share_pa_icon, Integer.valueOf(5));
            popupMenu.addItemWithIcon(R.string.label_view_history, R.drawable.history_pa_icon, Integer.valueOf(6));
        }
        popupMenu.addItemWithIcon(R.string.label_web_share_chat, R.drawable.share_chat_icon, Integer.valueOf(0));
        popupMenu.addItemWithIcon(R.string.label_web_share_buzz, R.drawable.share_buzz_icon, Integer.valueOf(1));
        popupMenu.addItemWithIcon(R.string.label_web_copy_url, R.drawable.compose_link_icon_l, Integer.valueOf(2));
        if (userId == -1)
            popupMenu.addItemWithIcon(R.string.label_web_open_browser, R.drawable.share_browser_icon, Integer.valueOf(3));
        popupMenu.buildDropdownLayout();
        popupMenu.showWithGravity(aucView);
    }
    
    public BTWebActionView(Context context)
    {
        // The runnables and notification handler are created here with a reference back to this
        // view. webView and the other views stay null until onViewInit.
        super(context);
        
        loadTimeoutTask = new ShareTimeoutRunnable(this);
        this.retryRunnable = new RetryLoadRunnable(this);
        this.notificationListener = new WebNotificationHandler(this);
    }

    private ActionHandler notificationListener;
    
    @Override
    public void onShowView()
    {
        // Resumes the WebView timers paused in onHideView.
        super.onShowView();
        if (webView != null)
        {
            webView.resumeTimers();
        }

        if (this.urlRequest != null)
        {
            this.hidden = false;
        }
    }

    public void setIsFromPAProfile(boolean isFromPA)
    {
        this.isFromPAProfile = isFromPA;
    }

    public void setPAInfo(Long uid, String paName, String extraInfo)
    {
        this.paId = uid;
        this.paName = paName;
        this.paExtra = extraInfo;
    }

    @Override
    public void onHideView()
    {
        // WebView.pauseTimers applies to the whole process, so this pauses JavaScript timers in
        // every WebView until onShowView resumes them.
        super.onHideView();
        if (webView != null)
        {
            webView.pauseTimers();
        }

        // hide whole screen when video is playing
        if (webView != null && webView.isVideoFullscreen())
        {
            // Leaves full-screen video through the chrome client before the screen goes away.
            customViewHandler.onHideCustomView();
        }
        if (this.urlRequest != null)
        {
            this.hidden = true;
        }
    }

    @Override
    protected int _getContentViewId()
    {
        return 0;
    }

    // The content is inflated and added in onViewInit.
    @Override
    protected View _createContentView(Context context)
    {
        return null;
    }

    @Override
    protected void initPopupMenuUI(PopupMenu popupMenu) 
    {
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();

        // inflate customize layout
        LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout parameters come from the addView at the end of
        // this method.
        this.rootview = (FrameLayout) inflater.inflate(R.layout.bb_web_action_view_layout, null, false);
         

        // init webview
        webView = (BBVideoEnabledWebView) this.rootview.findViewById(R.id.webview);
        
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        
        // The app token is appended to the default user agent rather than replacing it.
        String ua = webView.getSettings().getUserAgentString();
        ua += " ChatApp/417";
        webView.getSettings().setUserAgentString(ua);

        this.errorPage = (RelativeLayout) this.rootview.findViewById(R.id.error_page);

        // init progress bar
        this.progressBar = (ProgressBar) this.rootview.findViewById(R.id.progress);
        // Matches the 0 to 100 range in which WebChromeClient reports load progress.
        this.progressBar.setMax(100);

        // inite view holder for video node
        this.videoLayout = (RelativeLayout) this.rootview.findViewById(R.id.videoLayout);
        this.nonVideoLayout = (RelativeLayout) this.rootview.findViewById(R.id.nonVideoLayout);
        // The loading view is inflated on its own and handed to the chrome client; it is not added
        // to rootview here.
        this.loadingView = (LinearLayout) inflater.inflate(R.layout.bb_web_loading_view, null, false);

        // This needs webView and both layouts to have been found already, which is why it follows
        // the findViewById calls.
        this.customViewHandler = new CustomViewChromeClient(this, this.nonVideoLayout, this.videoLayout, this.loadingView, this.webView);
        this.customViewHandler.setVideoToggleListener(new VideoToggleListener(this));
        webView.setWebChromeClient(this.customViewHandler);
        webView.setWebViewClient(new BTWebViewClient(this));
        
        this.refreshButton = (ImageButton)this.rootview.findViewById(R.id.refresh_button);
        this.refreshButton.setOnClickListener(new RefreshClickListener(this));
        this.backButton = (ImageButton)this.rootview.findViewById(R.id.back_button);
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.forwardButton = (ImageButton)this.rootview.findViewById(R.id.forward_button);
        this.forwardButton.setOnClickListener(new ForwardClickListener(this));
        this.errorPage.setOnClickListener(new ErrorPageClickListener(this));

        // set download listener
        webView.setDownloadListener(new WebDownloadListener(this));
        
        // rootview fills this view. onDestroy removes it again before destroying the web view.
        this.addView(this.rootview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // set URL for webView
    public void setURL(String url)
    {
        // Storing url before loading means the first onPageLoaded fetches metadata only because of
        // firstLoad. This requires onViewInit to have created webView.
        this.url = url;
        webView.loadUrl(this.url);
    }

    private void fetchUrlData(String url)
    {
        // Metadata is requested for the canonical form of the URL. The timestamp in the key gives
        // each call a distinct download key.
        this.currentUrl = UrlUtils.getCanonicalUrl(url);
        this.urlRequest = new UrlRequest(currentUrl);
        ImageLoader.getInstance().queueDownloadWithCallback(currentUrl, "urlRequest" + TimeUtil.getTimestamp(), this.urlRequest);

    }

    public void setTitle(String title)
    {
        // Passes the title to the base view's caption; the caption field used for sharing is not
        // changed.
        this.setCaption(title);
    }

    public void setUserID(int id)
    {
        this.userId = id;
        
        // Follow state is looked up only for a public account and when the user's own id is above
        // 0. Otherwise the previous following value stays.
        if (userId != -1 && MyInfoManager.getInstance().getUserIdValue() > 0) 
        {
            following = BuddyCache.getInstance().isServiceBuddy(userId);
        }
    }
    
    public void setFollowingStatus(boolean isFollowing)
    {
        this.following = isFollowing;
    }
    
    public boolean getFollowingStatus()
    {
        return this.following;
    }

    /**
     * onDestroy Remove view from the screen.
     */
    @Override
    public void onDestroy()
    {
        // Order matters here. Full-screen video is closed, rootview is detached and the web view
        // removed from it, then clearCache(false) clears the cache but keeps disk files, and
        // destroy runs. webView is then null, so the null-guarded methods do nothing.
        if (webView != null)
        {
            this.customViewHandler.onHideCustomView();
            this.removeView(this.rootview);
            this.rootview.removeView(webView);
            webView.clearAnimation();
            webView.clearCache(false);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
        // Cancels a delayed task that is still queued on MainLoop once the view is destroyed.
        if (pendingRunnable != null)
        {
            MainLoop.getInstance().cancel(pendingRunnable);
            pendingRunnable = null;
        }
    }

    /**
     * Goes back in the web history, or closes the view when there is none.
     */
    public final void goBackOrDismiss()
    {
        if (webView != null)
        {
            // While the error page is shown, back only calls onHideCustomView; it neither
            // navigates nor closes the screen.
            if (this.pageError)
            {
                this.customViewHandler.onHideCustomView();
            }
            else if (webView.canGoBack())
            {
                loading = false;
                webView.goBack();
            }
            else
            {
                // With no history left, back closes the hosting activity.
                this.finishActivity();
            }
        }
    }

    public final void invokeWebViewMethod(String name)
    {
        if (webView != null)
        {
            try
            {
                // Looks up a public no-argument WebView method by name and calls it. A name
                // missing on this platform version, or a call that throws, is ignored.
                WebView.class.getMethod(name).invoke(webView);
            }
            catch (NoSuchMethodException e)
            {
            }
            catch (IllegalAccessException e)
            {
            }
            catch (InvocationTargetException e)
            {
            }
        }
    }
    
    /**
     * Posted by the share menu items with a 10 or 15 second delay.
     */
    CancelableRunnable loadTimeoutTask;
    Runnable retryRunnable;
    
    final void shareToChat()
    {
        // Launches BTWebViewPostProxy with the page data. b.action is 1 here, 2 in shareToBuzz and
        // 3 for follow, and each uses its own request code so the activity can tell the results
        // apart.
        Intent intent = new Intent();
        intent.putExtra("b.url", url);
        intent.putExtra("b.cap", caption);
        intent.putExtra("b.title", title);
        intent.putExtra("b.thumb", thumbUrl);
        intent.putExtra("b.paid", userId);
        intent.putExtra("b.type", pageType);
        intent.putExtra("b.action", 1);
        intent.setClass(this.getActivity(), BTWebViewPostProxy.class);
        this.getActivity().startActivityForResult(intent, BTWebViewActivity.REQUEST_CODE_SHARE_CHAT);
    }

    final void shareToBuzz()
    {
        Intent intent = new Intent();
        intent.putExtra("b.url", url);
        intent.putExtra("b.cap", caption);
        intent.putExtra("b.title", title);
        intent.putExtra("b.thumb", thumbUrl);
        intent.putExtra("b.paid", userId);
        intent.putExtra("b.type", pageType);
        intent.putExtra("b.action", 2);
        intent.setClass(this.getActivity(), BTWebViewPostProxy.class);
        this.getActivity().startActivityForResult(intent, BTWebViewActivity.REQUEST_CODE_SHARE_BUZZ);
    }
    
    @Override
    protected void onPopupMenuItemClicked(int type) 
    {
        switch (type) {
            case 0:
            {
                // Sharing to chat refetches metadata, shows the overlay and marks the chat share
                // pending, so onUrlRequestDone launches it. The timeout is 10 s on a fast network
                // and 15 s otherwise. If no refetch is needed, the share starts at once with the
                // current fields.
                if (!requestPending)
                {
                    fetchUrlData(url);
                    _displayOp("", false);
                    shareChatPending = true;
                    if (NetworkUtils.isFastNetwork(getActivity()))
                    {
                    	MainLoop.getInstance().postDelayed(loadTimeoutTask, 10 * 1000);
                    }
                    else
                    {
                    	MainLoop.getInstance().postDelayed(loadTimeoutTask, 15 * 1000);
                    }
                }
                else
                {
                    shareToChat();
                }
                break;
            }
            case 1:
            {
                // Follows the same flow as the chat share, but for buzz.
                if (!requestPending)
                {
                    fetchUrlData(url);
                    _displayOp("", false);
                    shareBuzzPending = true;
                    if (NetworkUtils.isFastNetwork(getActivity()))
                    {
                    	MainLoop.getInstance().postDelayed(loadTimeoutTask, 10 * 1000);
                    }
                    else
                    {
                    	MainLoop.getInstance().postDelayed(loadTimeoutTask, 15 * 1000);
                    }
                }
                else
                {
                    shareToBuzz();
                }
                break;
            }
            case 2:
            {
                // Copies the page URL as stored, not its canonical form.
                ClipboardHelper.getInstance().copyText(url);
            	ToastManager.showToastResource(R.string.label_web_url_copied);
                break;
            }
            case 3:
            {
                // Overwrites the url field with the browser form, so later shares and copies use
                // that form too. A missing browser app only shows a toast.
                url = UrlUtils.getBrowserUrl(url);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try
                {
                    getActivity().startActivity(browserIntent);
                }
                catch (ActivityNotFoundException e)
                {
                	ToastManager.showToastResource(R.string.label_web_browser_error);
                    Logger.log("fail to open the browser" + e.toString());
                }
                break;
            }
            case 5:
            {
                // When opened from the public-account profile, finishing returns to that profile
                // instead of opening a second one.
                if (isFromPAProfile)
                {
                    getActivity().finish();
                }
                else
                {
                    BTUserInfoActivity.start(this.getActivity(), userId);
                }
                break;
            }
            case 6:
            {
                _displayOp(ResourceUtils.getString(R.string.hud_loading), true);
                // This local url shadows the field, which keeps the current page. The history page
                // loads in the same web view with the service id and the user's own id, and its
                // load starts a new metadata fetch through onPageLoaded.
                String url = String.format(Locale.US, "https://public.chat-app.example/broadcast/history/view?serviceid=%d&userid=%d", userId, MyInfoManager.getInstance().getUserIdValue());
                webView.loadUrl(url);
                break;
            }
            case 7:
            {
                // Follow also goes through BTWebViewPostProxy, with action 3 and the follow
                // request code.
                Intent intent = new Intent();
                intent.putExtra("b.url", this.url);
                intent.putExtra("b.cap", this.caption);
                intent.putExtra("b.title", this.title);
                intent.putExtra("b.thumb", this.thumbUrl);
                intent.putExtra("b.paid", userId);
                intent.putExtra("b.type", this.pageType);
                intent.putExtra("b.action", 3);
                intent.setClass(this.getActivity(), BTWebViewPostProxy.class);
                this.getActivity().startActivityForResult(intent, BTWebViewActivity.REQUEST_CODE_FOLLOW);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        // Registered here and unregistered in onFreeBBNotification, using the same listener
        // instance.
        ChatSessionManager.getInstance().getNotificationHub().register(this.notificationListener);
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        ChatSessionManager.getInstance().getNotificationHub().unregister(this.notificationListener);
    }

    final boolean openInExternalBrowser(String url)
    {
        // Returns true only when an activity accepted the intent. Otherwise it logs and returns
        // false without a toast.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        boolean result = false;
        try
        {
            getActivity().startActivity(browserIntent);
            result = true;
        }
        catch (ActivityNotFoundException e)
        {
            Logger.log("fail to open the browser" + e.toString());
        }

        return result;
    }
}
