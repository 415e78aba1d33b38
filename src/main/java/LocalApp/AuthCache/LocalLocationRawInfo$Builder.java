package LocalApp.AuthCache;

public final class LocalLocationRawInfo$Builder extends com.squareup.wire.Message.Builder<LocalLocationRawInfo> {
  public String Title;
  public Float Latitude;
  public Float Longitude;

  public LocalLocationRawInfo$Builder() {
  }

  public LocalLocationRawInfo$Builder(LocalLocationRawInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Title = message.Title;
    this.Latitude = message.Latitude;
    this.Longitude = message.Longitude;
  }

  public final LocalLocationRawInfo$Builder Title(String Title) {
    this.Title = Title;
    return this;
  }

  public final LocalLocationRawInfo$Builder Latitude(Float Latitude) {
    this.Latitude = Latitude;
    return this;
  }

  public final LocalLocationRawInfo$Builder Longitude(Float Longitude) {
    this.Longitude = Longitude;
    return this;
  }

  @Override
  public final LocalLocationRawInfo build() {
    return new LocalLocationRawInfo(this);
  }
}
