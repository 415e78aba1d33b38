/*
 * Shows a chat's images in a grid with sticky section headers built in code. onShowView starts
 * loadImages, which groups the session's images on a background thread. LoadCompleteCallback then
 * fills the adapter on the UI thread and scrolls to currentImageInfo. Image events set needsLoad
 * so the next show, or the current one, reloads. getCurrentImageInfo reports the image at the
 * middle of the visible rows for saving state.
 */
package com.zalsabex.ui.view.image.gallery;

import android.content.Context;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.zalsabex.R;
import com.veltenex.model.MediaRecord;
import com.veltenex.model.TransferMedia;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceUtils;

import java.util.List;

import bolts.Task;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class BBImageGalleryView extends BBBaseCloseActionView {
    /**
     * Static, so the column count set by the latest onViewInit applies to every gallery instance.
     */
    static int columnCount;

    String sessionId;
    /**
     * Starts true so the first onShowView loads; cleared before each load so repeated shows do not
     * start another.
     */
    boolean needsLoad = true;
    /**
     * Cleared once the first load has scrolled to the image, so later reloads do not highlight
     * again.
     */
    boolean highlight;
    TransferMedia currentImageInfo;

    ListView listView;
    GalleryAdapter adapter;

    private EventListener newImageListener = new NewImageListener(this);

    public BBImageGalleryView(Context context, String sessP, TransferMedia curInfoP, boolean highlight) {
        super(context);
        sessionId = sessP;
        this.highlight = highlight;
        currentImageInfo = curInfoP;
    }

    public TransferMedia getCurrentImageInfo() {
        // Before the load finishes, or for an empty chat, this returns the image the gallery was
        // opened with, which may be null.
        if (adapter.getCount() == 0) {
            return currentImageInfo;
        }
        // Takes the middle visible row, so rows 2 to 7 give 4, and uses the first record of that
        // row's group.
        int i = (listView.getFirstVisiblePosition() + listView.getLastVisiblePosition())/2;
        MediaRecord imageRecord = (MediaRecord) ((List) adapter.getItem(i)).get(0);

        TransferMedia info = new TransferMedia();
        info.setImageName(imageRecord.getImageId());
        info.setThumbName(imageRecord.getThumbId());
        info.setSingle(false);
        info.setTimestamp(imageRecord.getCreateTime());
        info.setLabel(imageRecord.getMetaTag());
        return info;
    }
    
    @Override
    protected int _getContentViewId() {
        // Zero because the content is built in onViewInit rather than inflated.
        return 0;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        int r = windowManager.getDefaultDisplay().getRotation();
        // Landscape rotations get 6 columns, portrait rotations 4.
        if (r == Surface.ROTATION_90 || r == Surface.ROTATION_270) {
            columnCount = 6;
        } else {
            columnCount = 4;
        } 
        
        
        StickyListHeadersListView listView = new StickyListHeadersListView(getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        adapter = new GalleryAdapter(this);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        addView(listView);
        // The wrapped ListView is kept because getCurrentImageInfo reads its visible positions.
        this.listView = listView.getWrappedList();
        
        m_actionBar.setTitle(ResourceUtils.getString(R.string.title_chat_pictures));
    }

    @Override
    public void onShowView() {
        super.onShowView();
        
        loadImages();
    }

    final void loadImages() {
        if (needsLoad) {
            needsLoad = false;
            // The progress shown here is hidden by _hideOp in LoadCompleteCallback, which runs
            // whether or not the load failed.
            _displayOp("", true);
            
            Task.callInBackground(new ImageListLoader(this)).continueWith(
                    new LoadCompleteCallback(this), Task.UI_THREAD_EXECUTOR);
        }
    }

    public void setCurrentImageInfo(TransferMedia curInfoP, boolean highlight) {
        currentImageInfo = curInfoP;
        adapter.scrollToItem(curInfoP, highlight);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        EventBus2.subscribe("ui_receive_new_image", newImageListener, EventBusType.UI_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        EventBus2.unsubscribe("ui_receive_new_image", newImageListener, EventBusType.UI_BUS);
    }
}
