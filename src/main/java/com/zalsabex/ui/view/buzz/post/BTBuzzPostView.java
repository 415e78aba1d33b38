package com.zalsabex.ui.view.buzz.post;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.model.RequestId;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.prefs.GifUtils;
import com.veltenex.prefs.ImagePicker;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.SelectionStore;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.util.ByteUtil;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The post being written: its text, its pictures, voice note, link or forum thread, and who may
 * see it (everyone, only the user, or chosen circles). Posting keeps it on the device as waiting
 * and hands it to DailyLifeSender, which uploads its files and sends it.
 */
public class BTBuzzPostView extends BBBaseCloseActionView {
    static final int REQUEST_PICTURES = 290;
    static final int REQUEST_CIRCLES = 1302;
    /** Share modes: only the user, chosen circles, everyone. */
    static final int SHARE_PRIVATE = 1, SHARE_CIRCLES = 2, SHARE_PUBLIC = 3;
    private static final int THUMB_SIZE = 240;

    private final int postType;
    private final Intent intent;
    final List<String> imagePaths = new ArrayList<String>();
    private int shareMode = SHARE_PUBLIC;
    private BTEmojiEditText memoEdit;
    private EditText linkEdit;
    private LinearLayout pictureRow;
    private Button shareButton;

    public BTBuzzPostView(Context context, Intent intent) {
        super(context);
        this.intent = intent;
        this.postType = intent.getIntExtra("post_type", 1);
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    protected View _createContentView(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(ConfigLimits.limit10, ConfigLimits.limit10, ConfigLimits.limit10, ConfigLimits.limit10);
        memoEdit = new BTEmojiEditText(context);
        memoEdit.setId(R.id.comment_content);
        content.addView(memoEdit);
        linkEdit = new EditText(context);
        linkEdit.setHint(R.string.bt_link);
        content.addView(linkEdit);
        pictureRow = new LinearLayout(context);
        content.addView(pictureRow);
        shareButton = new Button(context);
        shareButton.setOnClickListener(new ShareModeClickListener(this));
        content.addView(shareButton);
        return content;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.bt_share));
        m_actionBar.addItem(new PostButton(this));
        linkEdit.setVisibility(postType == 7 ? View.VISIBLE : View.GONE);
        linkEdit.setText(intent.getStringExtra("link_url"));
        pictureRow.setVisibility(postType == 2 ? View.VISIBLE : View.GONE);
        if (intent.getStringExtra("image_path") != null) {
            imagePaths.add(intent.getStringExtra("image_path"));
        }
        registerActivityForResultCallback(REQUEST_PICTURES, new PicturesPickedCallback(this));
        registerActivityForResultCallback(REQUEST_CIRCLES, new CirclesChosenCallback(this));
        showPictures();
        showShareMode();
    }

    /**
     * The pictures chosen so far, then a button to add more.
     */
    final void showPictures() {
        pictureRow.removeAllViews();
        for (String path : imagePaths) {
            ImageView thumb = new ImageView(getContext());
            thumb.setImageBitmap(decodeScaled(path, ConfigLimits.limit50 * 2));
            pictureRow.addView(thumb, new LinearLayout.LayoutParams(ConfigLimits.limit50 * 2, ConfigLimits.limit50 * 2));
        }
        Button add = new Button(getContext());
        add.setText(R.string.buzz_add_pictures);
        add.setOnClickListener(new AddPicturesClickListener(this));
        pictureRow.addView(add);
    }

    /** The album's multiple selection, as many pictures as a post takes (its request code 290). */
    final void pickPictures() {
        ImagePicker.getInstance().pickFromGallery(getActivity());
    }

    /**
     * Public, then only the user, then chosen circles (whose screen opens), then public again.
     */
    final void nextShareMode() {
        if (shareMode == SHARE_PUBLIC) {
            shareMode = SHARE_PRIVATE;
        } else if (shareMode == SHARE_PRIVATE) {
            shareMode = SHARE_CIRCLES;
            ActivityRouter.getInstance().startActivityForResult("BTBuzzPostCircleActivity", new Intent(), REQUEST_CIRCLES, getActivity());
        } else {
            shareMode = SHARE_PUBLIC;
        }
        showShareMode();
    }

    final void showShareMode() {
        shareButton.setText(shareMode == SHARE_PUBLIC ? R.string.buzz_share_public
                : shareMode == SHARE_PRIVATE ? R.string.buzz_share_private : R.string.buzz_share_circles);
    }

    /**
     * Posts what was written; a post with nothing to show is refused.
     */
    final void post() {
        String memo = memoEdit.getText().toString().trim();
        RequestId requestId = new RequestId();
        BBDailyLifeItemInfo item = new BBDailyLifeItemInfo(requestId.getValue());
        item.setTimeStamp(TimeUtil.now());
        item.setItemState(1);
        item.setUserId(MyInfoManager.getInstance().getUserIdValue());
        item.setMemo(memo);
        item.setShareMode(shareMode);
        if (shareMode == SHARE_CIRCLES) {
            item.setStringCircleIds(SelectionStore.getInstance().getSavedIdString());
        }
        boolean hasContent;
        switch (postType) {
            case 2:
                item.setItemType(1);
                for (String path : imagePaths) {
                    String fileId = storePicture(path);
                    if (fileId != null) {
                        item.addMediaInfo(media(item, "img", fileId));
                    }
                }
                hasContent = !item.getReadonlyMediaList().isEmpty();
                break;
            case 3:
                item.setItemType(2);
                item.setVoiceLength(intent.getIntExtra("voice_length", 0));
                hasContent = intent.getStringExtra("voice_id") != null;
                if (hasContent) {
                    item.addMediaInfo(media(item, "voice", intent.getStringExtra("voice_id")));
                }
                break;
            case 7: {
                item.setItemType(5);
                String url = linkEdit.getText().toString().trim();
                hasContent = !url.isEmpty();
                item.addMediaInfo(media(item, "link", new LinkShareInfo(url).toTransferString()));
                break;
            }
            case 11:
                item.setItemType(8);
                hasContent = intent.getStringExtra("content_string_forum") != null;
                item.addMediaInfo(media(item, "forum", intent.getStringExtra("content_string_forum")));
                break;
            default:
                item.setItemType(0);
                hasContent = !memo.isEmpty();
                break;
        }
        if (!hasContent) {
            ToastManager.showToastResource(R.string.buzz_post_empty);
            return;
        }
        Location location = LocationService.getInstance().getLastLocation();
        if (location != null) {
            item.setLatitude(location.getLatitude());
            item.setLongitude(location.getLongitude());
        }
        DailyLifeManager.getInstance().saveItem(item);
        DailyLifeSender.getInstance().enqueue(requestId, item);
        ChatBridge.getInstance().getDailyLifeBridge().onItemShared(item.getItemId());
        finishActivity();
    }

    private static BBDailyMediaInfo media(BBDailyLifeItemInfo item, String tag, String memo) {
        BBDailyMediaInfo media = new BBDailyMediaInfo();
        media.setMetaTag(tag);
        media.setMemo(memo);
        media.setItemInfo(item);
        return media;
    }

    /**
     * Keeps the picture and its thumbnail where the post's files are uploaded from, under the
     * picture's hash as file id (the thumbnail's id ends in "_tn"); null when it can't be read.
     */
    static String storePicture(String path) {
        try {
            byte[] data = readFile(path);
            String fileId = ByteUtil.hashBytes(data);
            GifUtils.writeBytes(data, ImagePathResolver.getInstance().getBuzzImageFile(fileId));
            Bitmap thumb = decodeScaled(path, THUMB_SIZE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
            GifUtils.writeBytes(out.toByteArray(), ImagePathResolver.getInstance().getBuzzThumbFile(fileId + "_tn"));
            return fileId;
        } catch (IOException | NullPointerException e) {
            Logger.exception(e);
            return null;
        }
    }

    private static byte[] readFile(String path) throws IOException {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Arrays.copyOf(data, read);
        }
    }

    /**
     * The picture decoded at no more than about size pixels a side.
     */
    static Bitmap decodeScaled(String path, int size) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
