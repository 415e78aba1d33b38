package LocalApp.AuthCache;

public final class LocalGameImageRawInfo$Builder extends com.squareup.wire.Message.Builder<LocalGameImageRawInfo> {
  public Integer GameId;
  public String ThumbUrl;
  public String ImageUrl;
  public String OpenId;
  public String MediaTagName;
  public String MessageExt;

  public LocalGameImageRawInfo$Builder() {
  }

  public LocalGameImageRawInfo$Builder(LocalGameImageRawInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.GameId = message.GameId;
    this.ThumbUrl = message.ThumbUrl;
    this.ImageUrl = message.ImageUrl;
    this.OpenId = message.OpenId;
    this.MediaTagName = message.MediaTagName;
    this.MessageExt = message.MessageExt;
  }

  public final LocalGameImageRawInfo$Builder GameId(Integer GameId) {
    this.GameId = GameId;
    return this;
  }

  public final LocalGameImageRawInfo$Builder ThumbUrl(String ThumbUrl) {
    this.ThumbUrl = ThumbUrl;
    return this;
  }

  public final LocalGameImageRawInfo$Builder ImageUrl(String ImageUrl) {
    this.ImageUrl = ImageUrl;
    return this;
  }

  public final LocalGameImageRawInfo$Builder OpenId(String OpenId) {
    this.OpenId = OpenId;
    return this;
  }

  public final LocalGameImageRawInfo$Builder MediaTagName(String MediaTagName) {
    this.MediaTagName = MediaTagName;
    return this;
  }

  public final LocalGameImageRawInfo$Builder MessageExt(String MessageExt) {
    this.MessageExt = MessageExt;
    return this;
  }

  @Override
  public final LocalGameImageRawInfo build() {
    return new LocalGameImageRawInfo(this);
  }
}
