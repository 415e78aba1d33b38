package LocalApp.AuthCache;

import com.squareup.wire.ByteString;

public final class LocalMediaNetInfo$Builder extends com.squareup.wire.Message.Builder<LocalMediaNetInfo> {
  public String Path;
  public ByteString Thumb;

  public LocalMediaNetInfo$Builder() {
  }

  public LocalMediaNetInfo$Builder(LocalMediaNetInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Path = message.Path;
    this.Thumb = message.Thumb;
  }

  public final LocalMediaNetInfo$Builder Path(String Path) {
    this.Path = Path;
    return this;
  }

  public final LocalMediaNetInfo$Builder Thumb(ByteString Thumb) {
    this.Thumb = Thumb;
    return this;
  }

  @Override
  public final LocalMediaNetInfo build() {
    return new LocalMediaNetInfo(this);
  }
}
