package LocalApp.AuthCache;

public final class LocalMediaRawInfo$Builder extends com.squareup.wire.Message.Builder<LocalMediaRawInfo> {
  public String Path;
  public String Thumb;

  public LocalMediaRawInfo$Builder() {
  }

  public LocalMediaRawInfo$Builder(LocalMediaRawInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Path = message.Path;
    this.Thumb = message.Thumb;
  }

  public final LocalMediaRawInfo$Builder Path(String Path) {
    this.Path = Path;
    return this;
  }

  public final LocalMediaRawInfo$Builder Thumb(String Thumb) {
    this.Thumb = Thumb;
    return this;
  }

  @Override
  public final LocalMediaRawInfo build() {
    return new LocalMediaRawInfo(this);
  }
}
