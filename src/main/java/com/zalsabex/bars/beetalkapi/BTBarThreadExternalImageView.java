package com.zalsabex.bars.beetalkapi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsabex.bars.R;
import com.veltenex.model.share.ForumShareInfo;

/**
 * The picture of a shared forum thread as other screens show it: a web picture, a file on the
 * file server, or the bar's placeholder when the share has none. It keeps where its picture comes
 * from; the placeholder stands in for it.
 */
public class BTBarThreadExternalImageView extends ImageView {

    private String mSource;

    public BTBarThreadExternalImageView(Context context) {
        this(context, null);
    }

    public BTBarThreadExternalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setImageResource(R.drawable.bt_bar_cover_default);
    }

    public void setImageUrl(String url) {
        mSource = url;
    }

    public void setFullImageWithImageId(String imageId) {
        mSource = imageId;
    }

    public void setImageWithWithForumShareInfo(ForumShareInfo info) {
        switch (info.getImageType()) {
            case URL:
                setImageUrl(info.getThumbUrl());
                break;
            case FILE_STORE:
                setFullImageWithImageId(info.getFilename());
                break;
            default:
                setFullImageWithImageId(info.getBarCoverImgId());
                break;
        }
    }

    public String getImageSource() {
        return mSource;
    }
}
