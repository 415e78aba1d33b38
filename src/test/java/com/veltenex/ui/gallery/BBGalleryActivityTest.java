package com.veltenex.ui.gallery;

import static com.zalsabex.StandInUsers.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.veltenex.prefs.ImagePicker;
import com.zalsabex.R;
import com.veltenex.session.FileCacheManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.ui.gallery.album.view.BBGalleryMultipleImageItemView;
import com.veltenex.ui.gallery.album.view.BBGallerySingleImageItemView;
import com.veltenex.ui.gallery.view.BBGalleryAlbumItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BBGalleryActivityTest {

    /** The device's media store: one album ("Camera", bucket 7) holding the given pictures. */
    public static final class MediaStoreProvider extends ContentProvider {
        final String[] paths;

        public MediaStoreProvider(String... paths) {
            this.paths = paths;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (String path : this.paths) {
                cursor.addRow(new Object[]{path, 7L, "Camera"});
            }
            return cursor;
        }

        /** The media scan a camera request asks for: the file's address in the store. */
        @Override
        public Bundle call(String authority, String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static String picture(String name) throws Exception {
        File file = new File(System.getProperty("java.io.tmpdir"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A screen of the app that asks the picker for a picture. */
    public static class CallerActivity extends BBBaseActivity {
        final List<String> picked = new ArrayList<String>();

        @Override
        protected void _onUIBuild(Bundle savedInstanceState) {
            super._onUIBuild(savedInstanceState);
            ImagePicker.getInstance().register(this, new EditSuccessCallback() {
                @Override
                public void run(int code, Object data) {
                    picked.add(code + " " + data);
                }
            });
        }
    }

    @Test
    public void aPicturePickedFromAnAlbumReachesTheCallerAsItsFile() throws Exception {
        FileCacheManager.getInstance().setInitialized(true);
        String path = picture("gallery-pick.png");
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider(path));
        CallerActivity caller = Robolectric.buildActivity(CallerActivity.class).setup().get();

        ImagePicker.getInstance().pickFromAlbum(caller);
        pickFromAlbum(caller, path);
    }

    @Test
    public void aGifPickedFromTheMenusAlbumReachesTheCallerAsItsFile() throws Exception {
        FileCacheManager.getInstance().setInitialized(true);
        String path = picture("gallery-pick.gif");
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider(path));
        CallerActivity caller = Robolectric.buildActivity(CallerActivity.class).setup().get();

        ImagePicker.getInstance().pickSimple(caller, "Photo");
        tapMenuItem(caller.getString(R.string.label_album));
        pickFromAlbum(caller, path);
    }

    /** Picks the album's only picture, at path, in the gallery the caller opened; it reaches the caller as its file. */
    private static void pickFromAlbum(CallerActivity caller, String path) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(BBGalleryActivity.class.getName(), request.intent.getComponent().getClassName());
        BBGalleryActivity gallery = Robolectric.buildActivity(BBGalleryActivity.class, request.intent).setup().get();
        settle();
        View root = gallery.getWindow().getDecorView();
        BBGalleryAlbumItemView album = find(root, BBGalleryAlbumItemView.class);
        assertNotNull(album);
        album.performClick();
        settle();
        BBGallerySingleImageItemView item = find(root, BBGallerySingleImageItemView.class);
        assertNotNull(item);
        item.performClick();
        settle();

        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        shadowOf(caller).receiveResult(request.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        assertEquals("[289 " + Uri.fromFile(new File(path)) + "]", caller.picked.toString());
    }

    /** Taps the picker menu's item of that label. */
    private static void tapMenuItem(String label) {
        ArrayList<View> found = new ArrayList<View>();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    @Test
    public void theMultiSelectAlbumOpensWithItsPictures() throws Exception {
        FileCacheManager.getInstance().setInitialized(true);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider(picture("gallery-multi.png")));
        CallerActivity caller = Robolectric.buildActivity(CallerActivity.class).setup().get();

        ImagePicker.getInstance().pickWithMode(caller, "Photos", 9);
        tapMenuItem(caller.getString(R.string.label_album));
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(290, request.requestCode);
        BBGalleryActivity gallery = Robolectric.buildActivity(BBGalleryActivity.class, request.intent).setup().get();
        settle();
        View root = gallery.getWindow().getDecorView();
        find(root, BBGalleryAlbumItemView.class).performClick();
        settle();

        assertNotNull(find(root, BBGalleryMultipleImageItemView.class));
    }

    /** The menu, tapped after a collection, takes a picture that reaches a caller which does not resume the crop itself. */
    @Test
    public void aMenuTapAfterACollectionTakesAPictureForTheCaller() throws Exception {
        MediaStoreProvider store = new MediaStoreProvider();
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        store.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        CallerActivity caller = Robolectric.buildActivity(CallerActivity.class).setup().get();

        ImagePicker.getInstance().pickWithDoodle(caller, "Photo");
        System.gc();
        System.runFinalization();
        tapMenuItem(caller.getString(R.string.bt_camera));
        ShadowActivity.IntentForResult camera = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(17, camera.requestCode);
        Uri output = ImagePicker.getInstance().getImageUri();
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(caller).receiveResult(camera.intent, Activity.RESULT_OK, null);

        assertEquals("[17 " + output + "]", caller.picked.toString());
    }
}
