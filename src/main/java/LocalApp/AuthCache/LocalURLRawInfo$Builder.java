package LocalApp.AuthCache;

public final class LocalURLRawInfo$Builder extends com.squareup.wire.Message.Builder<LocalURLRawInfo> {
  public String Title;
  public String Caption;
  public String URL;
  public String ThumbURL;
  public Integer ServiceId;

  public LocalURLRawInfo$Builder() {
  }

  public LocalURLRawInfo$Builder(LocalURLRawInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Title = message.Title;
    this.Caption = message.Caption;
    this.URL = message.URL;
    this.ThumbURL = message.ThumbURL;
    this.ServiceId = message.ServiceId;
  }

  public final LocalURLRawInfo$Builder Title(String Title) {
    this.Title = Title;
    return this;
  }

  public final LocalURLRawInfo$Builder Caption(String Caption) {
    this.Caption = Caption;
    return this;
  }

  public final LocalURLRawInfo$Builder URL(String URL) {
    this.URL = URL;
    return this;
  }

  public final LocalURLRawInfo$Builder ThumbURL(String ThumbURL) {
    this.ThumbURL = ThumbURL;
    return this;
  }

  public final LocalURLRawInfo$Builder ServiceId(Integer ServiceId) {
    this.ServiceId = ServiceId;
    return this;
  }

  @Override
  public final LocalURLRawInfo build() {
    return new LocalURLRawInfo(this);
  }
}
