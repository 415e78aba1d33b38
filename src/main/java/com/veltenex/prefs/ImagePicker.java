/*
 * Runs one image request at a time from a single shared instance: register installs the listener,
 * a result handler per request code and a crop helper; each pick method builds an options Bundle
 * with PickerOptionsBuilder and shows a menu whose PickerMenuListener starts the camera, the
 * gallery activity, a sticker or doodle activity, or calls a PickerCallback. A camera result comes
 * back through CameraResultHandler to resumePendingCrop, which gives the file to the crop helper,
 * whose output reaches the listener through GalleryResultHandler. imageUri, options and
 * resumeState are the shared request state, carried across activity recreation by saveState and
 * restoreState.
 */
package com.veltenex.prefs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.config2.AppContext;
import com.veltenex.session.UiPrefs;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.support.ImageFilterHelper;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImagePicker {
    private static final String[] imageExtensions;
    private static ImagePicker instance;
    /**
     * Receives finished results; set by register and cleared only by clearListener.
     * GalleryResultHandler and notifyImageSelected drop results while it is null.
     */
    EditSuccessCallback listener;
    /**
     * Options of the current request; launchCamera also mirrors them into UiPrefs so
     * CameraResultHandler can rebuild them.
     */
    Bundle options;
    /**
     * 1 marks a camera capture waiting to be cropped; resumePendingCrop sets it back to 0 once it
     * hands the file on.
     */
    int resumeState = 0;
    /**
     * Set by showMenu; PickerMenuListener ignores taps once the referenced activity is gone.
     */
    WeakReference<Activity> activityRef;
    /**
     * Only menu items 6 and 3 use it; because the reference is weak, the caller must keep its own
     * reference to the callback.
     */
    WeakReference<PickerCallback> callbackRef;
    /**
     * File target of the current camera capture or doodle, named from the current time.
     */
    Uri imageUri;
    private ImageFilterHelper cropHelper;
    /**
     * Filled by getPickerAppLabels; launchPickerApp looks labels up in it and does nothing while
     * it is null.
     */
    private List<ResolveInfo> resolveInfos;
    /** The open menu's listener: the menu holds it weakly. */
    private PickerMenuListener menuListener;

    static {
        // Passed as the allowed extensions by several pick methods; unlike isImageFile, it has no
        // .gif.
        imageExtensions = new String[]{".jpg", ".jpeg", ".png", ".bmp"};
        instance = new ImagePicker();
    }

    private ImagePicker() {
    }

    /**
     * mode doubles as the request code, so the result reaches the handler register installed for
     * that code, e.g. 289 goes to AlbumResultHandler and 290 to MultiImageResultHandler.
     */
    static void launchGalleryActivity(Activity activity, int mode, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtra("gallery_mode", mode);
        intent.putExtra("options_bundle", bundle);
        ActivityRouter.getInstance().startActivityForResult("BBGalleryActivity", intent, mode, activity);
    }

    public static ImagePicker getInstance() {
        return instance;
    }

    /**
     * Reads the _data column of the first row the content resolver returns; any exception,
     * including a null cursor failing on the next line, falls back to the URI's own path.
     */
    private static String getPathFromUri(Uri uri) {
        try {
            String[] projection = new String[]{"_data"};
            Cursor cursor = AppContext.getApplication().getContentResolver().query(uri, projection, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        }
        catch (Exception exception) {
            return uri.getPath();
        }
    }

    /**
     * Case-insensitive suffix test, e.g. "IMG.JPG" gives true and "a.webp" false; path must not be
     * null, since toLowerCase is called on it first.
     */
    public static boolean isImageFile(String path) {
        String lower = path.toLowerCase();
        if (lower == null) return false;
        if (lower.endsWith(".jpg")) return true;
        if (lower.endsWith(".jpeg")) return true;
        if (lower.endsWith(".gif")) return true;
        if (lower.endsWith(".png")) return true;
        if (lower.endsWith(".bmp")) return true;
        return false;
    }

    /**
     * Opens a system chooser with an empty title to send the file as an image stream, with request
     * code 274.
     */
    public static void shareImage(String path, Activity activity) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(path)));
        activity.startActivityForResult(Intent.createChooser(intent, ""), 274);
    }

    public final Uri getImageUri() {
        return this.imageUri;
    }

    public final void clearImageUri(Uri uri) {
        // After this, getImageUri returns null and resumePendingCrop has no pending file.
        this.imageUri = null;
        Logger.debug("set image URI to null");
    }

    /**
     * Passes a picked URI to the listener with code 273. Nothing happens without a listener. URIs
     * from the two gallery3d providers get an unsupported-type toast instead, and null is ignored.
     */
    public final void notifyImageSelected(Uri uri) {
        if (this.listener == null) return;
        if (uri != null && ((uri.toString().startsWith("content://com.android.gallery3d.provider") || uri.toString().startsWith("content://com.google.android.gallery3d.provider")))) {
            ToastManager.showToast(ResourceUtils.getString(R.string.label_image_type_unsupported));
            return;
        }
        if (uri == null) return;
        this.listener.run(273, uri.toString());
    }

    private void setCallback(PickerCallback pickerCallback) {
        this.callbackRef = new WeakReference<PickerCallback>(pickerCallback);
    }

    /**
     * Builds a popup whose entries follow the order of items, and unknown ids are skipped. Items 4
     * and 5 share the album label, but PickerMenuListener opens the gallery in mode 289 for 4 and
     * 290 for 5.
     */
    private void showMenu(Activity activity, String title, Bundle bundle, int ... items) {
        this.activityRef = new WeakReference<Activity>(activity);
        PopupMenu popupMenu = new PopupMenu(activity, title);
        int count = items.length;
        for (int index = 0; index < count; index++) {
            switch (items[index]) {
                case 7:
                    popupMenu.addItem(R.string.label_quick_view_sticker, -999, Integer.valueOf(7));
                    break;
                case 6:
                    popupMenu.addItem(R.string.label_delete, -999, Integer.valueOf(6));
                    break;
                case 5:
                    popupMenu.addItem(R.string.label_album, -999, Integer.valueOf(5));
                    break;
                case 4:
                    popupMenu.addItem(R.string.label_album, -999, Integer.valueOf(4));
                    break;
                case 3:
                    popupMenu.addItem(R.string.label_view, -999, Integer.valueOf(3));
                    break;
                case 1:
                    popupMenu.addItem(R.string.bt_camera, -999, Integer.valueOf(1));
                    break;
                case 8:
                    popupMenu.addItem(R.string.bt_doodle, -999, Integer.valueOf(8));
                    break;
                default:
                    break;
            }
        }
        // Kept in menuListener so the listener outlives this call; each new menu replaces it.
        popupMenu.setCallback(this.menuListener = new PickerMenuListener(this, bundle, activity));
        popupMenu.buildFullscreenLayout();
        popupMenu.showAt(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /**
     * The capture goes to a new file named from the current time, e.g. zalsabex1234.jpg at 1234 ms.
     * bundle must not be null.
     */
    void launchCamera(Activity activity, Bundle bundle) {
        String fileName = "zalsabex" + Long.valueOf(TimeUtil.currentTimeMillis()).toString() + ".jpg";
        this.imageUri = Uri.fromFile(new File(GifUtils.getCameraFolder() + fileName));
        this.options = bundle;
        // kept in preferences so the request can be restored if the activity is recreated
        UiPrefs.getInstance()._setString("camera_image_requested", this.imageUri.toString());
        // Keys absent from bundle store 0 or false for the count and the crop and filter flags,
        // but true and 400 for scale-up and the minimum sizes.
        UiPrefs.getInstance()._setInt("max_selection_count", this.options.getInt("max_selection_count"));
        UiPrefs.getInstance()._setBoolean("allow_crop", this.options.getBoolean("allow_crop"));
        UiPrefs.getInstance()._setBoolean("allow_filter", this.options.getBoolean("allow_filter"));
        UiPrefs.getInstance()._setBoolean("allow_scale_up", this.options.getBoolean("allow_scale_up", true));
        UiPrefs.getInstance()._setInt("min_width", this.options.getInt("min_width", 400));
        UiPrefs.getInstance()._setInt("min_height", this.options.getInt("min_height", 400));
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", this.imageUri);
        // The result comes back with request code 17 to the CameraResultHandler that register
        // installed.
        activity.startActivityForResult(intent, 17);
    }

    /**
     * Only the listener currently registered can clear itself; null or another instance does
     * nothing. The crop helper goes too, so resumePendingCrop does nothing until the next
     * register.
     */
    public final void clearListener(EditSuccessCallback editSuccessCallback) {
        if (editSuccessCallback == null) return;
        if (editSuccessCallback != this.listener) return;
        this.listener = null;
        this.cropHelper = null;
    }

    /**
     * Lists the labels of activities that answer an openable GET_CONTENT for image/jpeg, in query
     * order, and keeps the query result for launchPickerApp, which must be called after this.
     */
    public final List<String> getPickerAppLabels() {
        PackageManager packageManager = AppContext.getApplication().getPackageManager();
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/jpeg");
        this.resolveInfos = packageManager.queryIntentActivities(intent, 65536);
        ArrayList<String> arrayList = new ArrayList<String>();
        Iterator<ResolveInfo> iterator = this.resolveInfos.iterator();
        while (iterator.hasNext()) {
            ResolveInfo resolveInfo = iterator.next();
            arrayList.add(resolveInfo.loadLabel(packageManager).toString());
        }
        return arrayList;
    }

    /**
     * Menu: camera, multi-select album, sticker; no crop, filter on, up to maxCount images.
     */
    public final void pickWithModeAndSticker(Activity activity, String title, int maxCount) {
        this.showMenu(activity, title, new PickerOptionsBuilder(this).setMaxSelectionCount(maxCount).setAllowCrop(false).setAllowFilter(true).build(), 1, 5, 7);
    }

    /**
     * As above, without the sticker item.
     */
    public final void pickWithMode(Activity activity, String title, int maxCount) {
        this.showMenu(activity, title, new PickerOptionsBuilder(this).setMaxSelectionCount(maxCount).setAllowCrop(false).setAllowFilter(true).build(), 1, 5);
    }

    /**
     * Menu: camera and single album, with crop, filter and the image extensions.
     */
    public final void pickImage(Activity activity, String title) {
        this.showMenu(activity, title, new PickerOptionsBuilder(this).setAllowCrop(true).setAllowFilter(true).setExtensions(imageExtensions).build(), 1, 4);
    }

    /**
     * Same menu as pickImage, but requires at least 720 x 184 pixels and turns off scaling up.
     */
    public final void pickCropped(Activity activity, String title, int width, int height) {
        this.showMenu(activity, title, new PickerOptionsBuilder(this).setAllowCrop(true).setAllowFilter(true).setAllowScaleUp(false).setExtensions(imageExtensions).setMinWidth(720).setMinHeight(184).build(), 1, 4);
    }

    /**
     * Album only, with filter and without crop.
     */
    public final void pickImageNoCamera(Activity activity, String title) {
        this.showMenu(activity, title, new PickerOptionsBuilder(this).setAllowCrop(false).setAllowFilter(true).setExtensions(imageExtensions).build(), 4);
    }

    /**
     * Camera only, with neither crop nor filter.
     */
    public final void pickCameraOnly(Activity activity, String title) {
        this.showMenu(activity, title, new PickerOptionsBuilder(this).setAllowCrop(false).setAllowFilter(false).build(), 1);
    }

    /**
     * Camera, album and doodle, with neither crop nor filter.
     */
    public final void pickWithDoodle(Activity activity, String title) {
        this.showMenu(activity, title, new PickerOptionsBuilder(this).setAllowCrop(false).setAllowFilter(false).build(), 1, 4, 8);
    }

    public final void pickSimple(Activity activity, String title) {
        this.showMenu(activity, title, new PickerOptionsBuilder(this).setAllowCrop(true).setAllowFilter(true).build(), 1, 4);
    }

    /**
     * Items 6 and 3 go to pickerCallback; 1 and 4 are handled by the picker itself.
     */
    public final void captureWithCallback(Activity activity, String title, PickerCallback pickerCallback) {
        this.showMenu(activity, title, new PickerOptionsBuilder(this).setAllowCrop(true).setAllowFilter(true).build(), 6, 3, 1, 4);
        this.setCallback(pickerCallback);
    }

    /**
     * Camera and album with the image extensions; replaces any earlier callback.
     */
    public final void pickWithCallbackAlbum(Activity activity, String title, PickerCallback pickerCallback) {
        this.showMenu(activity, title, new PickerOptionsBuilder(this).setAllowCrop(true).setAllowFilter(true).setExtensions(imageExtensions).build(), 1, 4);
        this.setCallback(pickerCallback);
    }

    /**
     * Like pickWithCallbackAlbum plus item 3, which goes to the callback.
     */
    public final void pickWithCallback(Activity activity, String title, PickerCallback pickerCallback) {
        this.showMenu(activity, title, new PickerOptionsBuilder(this).setAllowCrop(true).setAllowFilter(true).setExtensions(imageExtensions).build(), 1, 4, 3);
        this.setCallback(pickerCallback);
    }

    /**
     * Item 3 listed first, then camera and album, without the extension filter.
     */
    public final void pickWithCallbackFirst(Activity activity, String title, PickerCallback pickerCallback) {
        this.showMenu(activity, title, new PickerOptionsBuilder(this).setAllowCrop(true).setAllowFilter(true).build(), 3, 1, 4);
        this.setCallback(pickerCallback);
    }

    /**
     * Skips the menu and opens the gallery in single mode 289 without crop or filter.
     */
    public final void pickFromAlbum(Activity activity) {
        PickerOptionsBuilder pickerOptionsBuilder = new PickerOptionsBuilder(this).setAllowCrop(false).setAllowFilter(false).setExtensions(imageExtensions);
        ImagePicker.launchGalleryActivity(activity, 289, pickerOptionsBuilder.build());
    }

    /**
     * Skips the menu and starts the camera directly; activityRef is left as it was.
     */
    public final void captureImage(Activity activity) {
        Bundle bundle = new PickerOptionsBuilder(this).setAllowCrop(false).setAllowFilter(false).build();
        this.launchCamera(activity, bundle);
    }

    /**
     * Keys pair with restoreState; a missing URI is stored as null.
     */
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        String uriString = this.imageUri == null ? null : this.imageUri.toString();
        bundle.putString("camera_image_requested", uriString);
        bundle.putBundle("options_image_requested", this.options);
        bundle.putInt("allow_resume", this.resumeState);
        return bundle;
    }

    /**
     * bundle must not be null. A missing allow_resume gives 0 and missing options give null, and
     * either keeps resumePendingCrop from running.
     */
    public final void restoreState(Bundle bundle) {
        this.options = bundle.getBundle("options_image_requested");
        String uriString = bundle.getString("camera_image_requested");
        this.imageUri = uriString == null ? null : Uri.parse(uriString);
        this.resumeState = bundle.getInt("allow_resume", 0);
    }

    /**
     * Opens the multi-select gallery, mode 290, for up to 9 images.
     */
    public final void pickFromGallery(Activity activity) {
        PickerOptionsBuilder pickerOptionsBuilder = new PickerOptionsBuilder(this).setMaxSelectionCount(9).setAllowCrop(false).setAllowFilter(false);
        ImagePicker.launchGalleryActivity(activity, 290, pickerOptionsBuilder.build());
    }

    /**
     * Runs only with a crop helper, a target URI, options and resumeState 1. For example, after
     * restoreState sets resumeState to 1, a call before register does nothing and leaves it at 1
     * for a later call.
     */
    public final void resumePendingCrop() {
        // hands a finished camera capture to the crop helper
        if (!((this.cropHelper != null) & (this.imageUri != null)) || this.options == null || this.resumeState != 1) return;
        // The crop helper gets a file path, resolved from the URI by getPathFromUri.
        this.cropHelper.processImage(ImagePicker.getPathFromUri(this.imageUri), this.options);
        // Cleared after the hand-off so the same capture is not cropped twice.
        this.resumeState = 0;
    }

    /**
     * Starts the first queried app whose label equals label, as an explicit GET_CONTENT for
     * image/jpeg with request code 18, answered by ExternalPickerResultHandler; with no match it
     * does nothing.
     */
    public final void launchPickerApp(Activity activity, String label) {
        if (this.resolveInfos == null) return;
        PackageManager packageManager = AppContext.getApplication().getPackageManager();
        Iterator<ResolveInfo> iterator = this.resolveInfos.iterator();
        ResolveInfo resolveInfo;
        do {
            if (!iterator.hasNext()) return;
            resolveInfo = iterator.next();
        } while (!resolveInfo.loadLabel(packageManager).toString().equals(label));
        ComponentName componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        Intent intent = new Intent();
        intent.setType("image/jpeg");
        intent.setAction("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setComponent(componentName);
        activity.startActivityForResult(intent, 18);
    }

    /**
     * Sets the listener, installs one result handler per request code on baseActivity, and makes a
     * fresh crop helper whose output goes to GalleryResultHandler; calling again replaces the
     * listener and the helper.
     */
    public final void register(BBBaseActivity baseActivity, EditSuccessCallback editSuccessCallback) {
        this.listener = editSuccessCallback;
        baseActivity.registerActivityForResultCallback(290, new MultiImageResultHandler(this));
        baseActivity.registerActivityForResultCallback(289, new AlbumResultHandler(this));
        baseActivity.registerActivityForResultCallback(291, new StickerResultHandler(this));
        baseActivity.registerActivityForResultCallback(18, new ExternalPickerResultHandler(this));
        baseActivity.registerActivityForResultCallback(17, new CameraResultHandler(this));
        this.cropHelper = new ImageFilterHelper();
        Bundle bundle = new PickerOptionsBuilder(this).setAllowCrop(true).setAllowFilter(true).build();
        this.cropHelper.init(baseActivity, bundle, new GalleryResultHandler(this));
    }
}
