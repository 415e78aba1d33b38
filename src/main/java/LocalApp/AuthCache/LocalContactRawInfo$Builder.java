package LocalApp.AuthCache;

public final class LocalContactRawInfo$Builder extends com.squareup.wire.Message.Builder<LocalContactRawInfo> {
  public Integer userid;

  public LocalContactRawInfo$Builder() {
  }

  public LocalContactRawInfo$Builder(LocalContactRawInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.userid = message.userid;
  }

  public final LocalContactRawInfo$Builder userid(Integer userid) {
    this.userid = userid;
    return this;
  }

  @Override
  public final LocalContactRawInfo build() {
    return new LocalContactRawInfo(this);
  }
}
