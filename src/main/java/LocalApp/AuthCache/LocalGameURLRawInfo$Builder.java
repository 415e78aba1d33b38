package LocalApp.AuthCache;

public final class LocalGameURLRawInfo$Builder extends com.squareup.wire.Message.Builder<LocalGameURLRawInfo> {
  public String Title;
  public String Caption;
  public String URL;
  public String ThumbURL;
  public Integer ServiceId;
  public LocalGameExtraInfo GameExtra;

  public LocalGameURLRawInfo$Builder() {
  }

  public LocalGameURLRawInfo$Builder(LocalGameURLRawInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Title = message.Title;
    this.Caption = message.Caption;
    this.URL = message.URL;
    this.ThumbURL = message.ThumbURL;
    this.ServiceId = message.ServiceId;
    this.GameExtra = message.GameExtra;
  }

  public final LocalGameURLRawInfo$Builder Title(String Title) {
    this.Title = Title;
    return this;
  }

  public final LocalGameURLRawInfo$Builder Caption(String Caption) {
    this.Caption = Caption;
    return this;
  }

  public final LocalGameURLRawInfo$Builder URL(String URL) {
    this.URL = URL;
    return this;
  }

  public final LocalGameURLRawInfo$Builder ThumbURL(String ThumbURL) {
    this.ThumbURL = ThumbURL;
    return this;
  }

  public final LocalGameURLRawInfo$Builder ServiceId(Integer ServiceId) {
    this.ServiceId = ServiceId;
    return this;
  }

  public final LocalGameURLRawInfo$Builder GameExtra(LocalGameExtraInfo GameExtra) {
    this.GameExtra = GameExtra;
    return this;
  }

  @Override
  public final LocalGameURLRawInfo build() {
    return new LocalGameURLRawInfo(this);
  }
}
