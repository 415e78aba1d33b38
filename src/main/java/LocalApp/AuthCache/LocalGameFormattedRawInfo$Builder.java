package LocalApp.AuthCache;

public final class LocalGameFormattedRawInfo$Builder extends com.squareup.wire.Message.Builder<LocalGameFormattedRawInfo> {
  public Integer GameId;
  public String Url;
  public String Title;
  public String Detail;
  public String ThumbUrl;
  public String OpenId;
  public String MediaTagName;
  public String MessageExt;

  public LocalGameFormattedRawInfo$Builder() {
  }

  public LocalGameFormattedRawInfo$Builder(LocalGameFormattedRawInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.GameId = message.GameId;
    this.Url = message.Url;
    this.Title = message.Title;
    this.Detail = message.Detail;
    this.ThumbUrl = message.ThumbUrl;
    this.OpenId = message.OpenId;
    this.MediaTagName = message.MediaTagName;
    this.MessageExt = message.MessageExt;
  }

  public final LocalGameFormattedRawInfo$Builder GameId(Integer GameId) {
    this.GameId = GameId;
    return this;
  }

  public final LocalGameFormattedRawInfo$Builder Url(String Url) {
    this.Url = Url;
    return this;
  }

  public final LocalGameFormattedRawInfo$Builder Title(String Title) {
    this.Title = Title;
    return this;
  }

  public final LocalGameFormattedRawInfo$Builder Detail(String Detail) {
    this.Detail = Detail;
    return this;
  }

  public final LocalGameFormattedRawInfo$Builder ThumbUrl(String ThumbUrl) {
    this.ThumbUrl = ThumbUrl;
    return this;
  }

  public final LocalGameFormattedRawInfo$Builder OpenId(String OpenId) {
    this.OpenId = OpenId;
    return this;
  }

  public final LocalGameFormattedRawInfo$Builder MediaTagName(String MediaTagName) {
    this.MediaTagName = MediaTagName;
    return this;
  }

  public final LocalGameFormattedRawInfo$Builder MessageExt(String MessageExt) {
    this.MessageExt = MessageExt;
    return this;
  }

  @Override
  public final LocalGameFormattedRawInfo build() {
    return new LocalGameFormattedRawInfo(this);
  }
}
