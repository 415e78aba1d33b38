/*
 * Pages through a chat's images full screen and keeps an action bar titled with the position, such
 * as "3/10". getImageInfoList builds the pages, either the one image or every stored image of the
 * session, and preselects the opened image. Taps toggle the bars, long presses open a menu routed
 * to onPopupMenuItemClicked, and the gallery button opens the grid. Between
 * onInstallBBNotification and onFreeBBNotification, new-image events mark needsRefresh, and
 * refreshIfNeeded rebinds the pages once the view is shown.
 */
package com.zalsabex.ui.view.image.browser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalsabex.R;
import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.config.BBITransferable;
import com.veltenex.model.MediaRecord;
import com.veltenex.model.TransferMedia;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.ClipboardHelper;
import com.veltenex.prefs.GifUtils;
import com.veltenex.prefs.ImagePicker;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.BBImageBrowserImageView;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BBImageBrowserView extends BBBaseImageBrowserView {
    
    /**
     * Read by the package listeners to match events and to open the gallery for the same chat.
     */
    String sessionId;
    /**
     * Assigned in onViewInit; the toggle and visibility listeners show and hide it along with the
     * bar.
     */
    ImageView galleryButton;
    /**
     * Set by NewImageListener and cleared by refreshIfNeeded, so a run of events while hidden
     * causes one rebind.
     */
    boolean needsRefresh;
    
    private EventListener newImageListener = new NewImageListener(this);
    MenuItemSelectionListener popupMenuListener = new PopupMenuItemListener(this);
    private ActionHandler visibilityListener = new GalleryVisibilityListener(this);
    
    /**
     * Starts as the opened image and then follows the selected page; getImageInfoList uses it to
     * pick the start page.
     */
    private TransferMedia currentImageInfo;
    String source;

    @Override
    protected View instantiateItemView(ViewGroup container, Object item, int position) {
        TransferMedia imageInfo = (TransferMedia) item;
        
        BBImageBrowserImageView iv = new BBImageBrowserImageView(container.getContext());
        iv.setOnClickListener(new ToggleBarClickListener(this));
        iv.setOnLongClickListener(new PopupMenuLongClickListener(this));
        iv.loadImage(imageInfo.getImageName(), imageInfo.getThumbName(), false);
        iv.setTag(position);
        container.addView(iv);
        return iv;
    }

    @Override
    protected void onPageItemSelected(int position, Object item) {
        m_actionBar.setTitle(String.format("%d/%d", position + 1,
                getTotalItemCount()));
        currentImageInfo = (TransferMedia) getCurrentItem();
    }

    public BBImageBrowserView(Context context, String chatId, TransferMedia imageInfo, String fV) {
        super(context);
        sessionId = chatId;
        
        currentImageInfo = imageInfo;
        source = fV;
    }

    /**
     * Called from onShowView and from NewImageListener when the view is showing; it does nothing
     * unless an event has marked the data stale.
     */
    final void refreshIfNeeded() {
        if (needsRefresh) {
            needsRefresh = false;
            
            bindData();
            
            // The title is rebuilt because bindData can change the count and the selected index.
            m_actionBar.setTitle(String.format("%d/%d", getSelectedItemIndex() + 1,
                    getTotalItemCount()));
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();
        
        refreshIfNeeded();
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        
        galleryButton = (ImageView) findViewById(R.id.bt_chat_image_gallery);
        galleryButton.setOnClickListener(new GalleryOpenClickListener(this));
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_chat_image_browser;
    }

    @Override
    protected ArrayList<TransferMedia> getImageInfoList() {
        ArrayList<TransferMedia> imageList = new ArrayList<TransferMedia>();
        if (currentImageInfo.isSingle()) {
            imageList.add(0, currentImageInfo);

        } else {
            List<MediaRecord> mediaList = AvatarUrls.loadImages(sessionId);
            // With records A, B, C the list becomes C, B, A, and record i lands at index size-1-i;
            // this counter tracks that index, so a match on B selects index 1.
            int currentImagePosition = mediaList.size() - 1;
            boolean gotCurrentImageInfo = false;
            for (MediaRecord mediaRec : mediaList) {
                TransferMedia imageDesc = new TransferMedia();
                imageDesc.setThumbName(mediaRec.getThumbId());
                imageDesc.setImageName(mediaRec.getImageId());
                imageDesc.setLabel(mediaRec.getMetaTag());
                imageDesc.setTimestamp(mediaRec.getCreateTime());
                imageList.add(0, imageDesc);

                // Only the first match sets the selection; with no match the selected index is
                // left as it was.
                if (imageDesc.equals(currentImageInfo)
                 && !gotCurrentImageInfo) {
                    setSelectedItemIndex(currentImagePosition);
                    gotCurrentImageInfo = true;
                }
                currentImagePosition--;
            }
        }
        return imageList;
    }

    @Override
    protected void destroyItemView(View view) {
        BBImageBrowserImageView imageView = (BBImageBrowserImageView) view;
        imageView.onBeforeRemove();
    }
    
    @Override
    protected void onViewScrolledAway(View view) {
        BBImageBrowserImageView iv = (BBImageBrowserImageView)view;
        iv.resetZoom();
    }

    @Override
    protected void initPopupMenuUI(PopupMenu menu) {
        menu.addItemWithIcon(R.string.bt_forward,
                -999,
                Integer.valueOf(0));
        menu.addItemWithIcon(R.string.label_post_to_buzz, -999, Integer.valueOf(2));
        menu.addItemWithIcon(R.string.bt_photos_save_phone,
                -999,
                Integer.valueOf(1));
        menu.addItemWithIcon(R.string.bt_share, -999, Integer.valueOf(3));
    }

    @Override
    protected void onPopupMenuItemClicked(int menuType) {
        switch (menuType) {
        // Each case acts on the page showing when the item is tapped, not on the page that was
        // long-pressed.
        case 3: // share
            {
                TransferMedia imageInfo = (TransferMedia) getCurrentItem();
                String file = ImagePathResolver.getInstance().getImageFile(imageInfo.getImageName());
                ImagePathResolver.getInstance();
                // Share and save do nothing when the full image file is absent.
                if (ImagePathResolver.fileExists(file)) {
                    ImagePicker.shareImage(file, getActivity());
                }
            }
            break;
        case 2: // post to buzz
            BTBuzzPostActivity.start(getActivity(), (TransferMedia)getCurrentItem());
            break;
        case 0: // forward
            // Forwarding parks the image as pending and then opens chat selection, which can pick
            // it up.
            ClipboardHelper.getInstance().setPending((BBITransferable) getCurrentItem());
            BTChatSelectionActivity.start(getActivity());
            break;
        case 1: // save to album
            {
                TransferMedia imageInfo = (TransferMedia) getCurrentItem();
                String file = ImagePathResolver.getInstance().getImageFile(imageInfo.getImageName());
                ImagePathResolver.getInstance();
                if (ImagePathResolver.fileExists(file)) {
					// A label of "gif" chooses the GIF save; any other label, or null, saves as a
					// plain image.
					if ("gif".equals(imageInfo.getLabel())) {
						GifUtils.saveGifToAlbum(file, ResourceUtils.getString(R.string.album_default_name),
								imageInfo.getImageName());
					} else {
						GifUtils.saveImageToAlbum(file, ResourceUtils.getString(R.string.album_default_name),
								imageInfo.getImageName());
					}                	
                	ToastManager.showToast(ResourceUtils
                			.getString(R.string.save_image_into_camera));
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        EventBus2.subscribe("ui_receive_new_image", newImageListener, EventBusType.UI_BUS);
        ChatSessionManager.getInstance().getVisibilityNotifier().register(visibilityListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        EventBus2.unsubscribe("ui_receive_new_image", newImageListener, EventBusType.UI_BUS);
        ChatSessionManager.getInstance().getVisibilityNotifier().unregister(visibilityListener);
    }
}
