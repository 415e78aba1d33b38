package LocalApp.AuthCache;

public final class LocalWebRawInfo$Builder extends com.squareup.wire.Message.Builder<LocalWebRawInfo> {
  public String Data;
  public Integer Forwarding;
  public Integer Layout;
  public String Tag;
  public String Title;
  public String ThumbURL;
  public String Text;

  public LocalWebRawInfo$Builder() {
  }

  public LocalWebRawInfo$Builder(LocalWebRawInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Data = message.Data;
    this.Forwarding = message.Forwarding;
    this.Layout = message.Layout;
    this.Tag = message.Tag;
    this.Title = message.Title;
    this.ThumbURL = message.ThumbURL;
    this.Text = message.Text;
  }

  public final LocalWebRawInfo$Builder Data(String Data) {
    this.Data = Data;
    return this;
  }

  public final LocalWebRawInfo$Builder Forwarding(Integer Forwarding) {
    this.Forwarding = Forwarding;
    return this;
  }

  public final LocalWebRawInfo$Builder Layout(Integer Layout) {
    this.Layout = Layout;
    return this;
  }

  public final LocalWebRawInfo$Builder Tag(String Tag) {
    this.Tag = Tag;
    return this;
  }

  public final LocalWebRawInfo$Builder Title(String Title) {
    this.Title = Title;
    return this;
  }

  public final LocalWebRawInfo$Builder ThumbURL(String ThumbURL) {
    this.ThumbURL = ThumbURL;
    return this;
  }

  public final LocalWebRawInfo$Builder Text(String Text) {
    this.Text = Text;
    return this;
  }

  @Override
  public final LocalWebRawInfo build() {
    return new LocalWebRawInfo(this);
  }
}
