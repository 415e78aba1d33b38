package com.sellevel.discussion.local;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ImageInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_IMAGEURL = "";
  public static final String DEFAULT_THUMBURL = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String ImageUrl;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String ThumbUrl;

  ImageInfo(ImageInfo$Builder builder) {
    super(builder);
    this.ImageUrl = builder.ImageUrl;
    this.ThumbUrl = builder.ThumbUrl;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ImageInfo)) {
      return false;
    }
    ImageInfo o = (ImageInfo) other;
    return equals(ImageUrl, o.ImageUrl)
        && equals(ThumbUrl, o.ThumbUrl);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (ImageUrl != null ? ImageUrl.hashCode() : 0);
      result = result * 37 + (ThumbUrl != null ? ThumbUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
