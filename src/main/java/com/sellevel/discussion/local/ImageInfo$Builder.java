package com.sellevel.discussion.local;

public final class ImageInfo$Builder extends com.squareup.wire.Message.Builder<ImageInfo> {
  public String ImageUrl;
  public String ThumbUrl;

  public ImageInfo$Builder() {
  }

  public ImageInfo$Builder(ImageInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.ImageUrl = message.ImageUrl;
    this.ThumbUrl = message.ThumbUrl;
  }

  public final ImageInfo$Builder ImageUrl(String ImageUrl) {
    this.ImageUrl = ImageUrl;
    return this;
  }

  public final ImageInfo$Builder ThumbUrl(String ThumbUrl) {
    this.ThumbUrl = ThumbUrl;
    return this;
  }

  @Override
  public final ImageInfo build() {
    return new ImageInfo(this);
  }
}
