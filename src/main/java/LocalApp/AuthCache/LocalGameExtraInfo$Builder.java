package LocalApp.AuthCache;

public final class LocalGameExtraInfo$Builder extends com.squareup.wire.Message.Builder<LocalGameExtraInfo> {
  public Integer GameId;
  public String OpenId;
  public String MediaTagName;
  public String MessageExt;

  public LocalGameExtraInfo$Builder() {
  }

  public LocalGameExtraInfo$Builder(LocalGameExtraInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.GameId = message.GameId;
    this.OpenId = message.OpenId;
    this.MediaTagName = message.MediaTagName;
    this.MessageExt = message.MessageExt;
  }

  public final LocalGameExtraInfo$Builder GameId(Integer GameId) {
    this.GameId = GameId;
    return this;
  }

  public final LocalGameExtraInfo$Builder OpenId(String OpenId) {
    this.OpenId = OpenId;
    return this;
  }

  public final LocalGameExtraInfo$Builder MediaTagName(String MediaTagName) {
    this.MediaTagName = MediaTagName;
    return this;
  }

  public final LocalGameExtraInfo$Builder MessageExt(String MessageExt) {
    this.MessageExt = MessageExt;
    return this;
  }

  @Override
  public final LocalGameExtraInfo build() {
    return new LocalGameExtraInfo(this);
  }
}
