package LocalApp.AuthCache;

public final class LocalStickerRawInfo$Builder extends com.squareup.wire.Message.Builder<LocalStickerRawInfo> {
  public String stickerURL;

  public LocalStickerRawInfo$Builder() {
  }

  public LocalStickerRawInfo$Builder(LocalStickerRawInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.stickerURL = message.stickerURL;
  }

  public final LocalStickerRawInfo$Builder stickerURL(String stickerURL) {
    this.stickerURL = stickerURL;
    return this;
  }

  @Override
  public final LocalStickerRawInfo build() {
    return new LocalStickerRawInfo(this);
  }
}
