package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalLocationRawInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_TITLE = "";
  public static final Float DEFAULT_LATITUDE = 0f;
  public static final Float DEFAULT_LONGITUDE = 0f;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Title;

  @ProtoField(tag = 2, type = Datatype.FLOAT)
  public final Float Latitude;

  @ProtoField(tag = 3, type = Datatype.FLOAT)
  public final Float Longitude;

  LocalLocationRawInfo(LocalLocationRawInfo$Builder builder) {
    super(builder);
    this.Title = builder.Title;
    this.Latitude = builder.Latitude;
    this.Longitude = builder.Longitude;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalLocationRawInfo)) {
      return false;
    }
    LocalLocationRawInfo o = (LocalLocationRawInfo) other;
    return equals(Title, o.Title)
        && equals(Latitude, o.Latitude)
        && equals(Longitude, o.Longitude);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (Latitude != null ? Latitude.hashCode() : 0);
      result = result * 37 + (Longitude != null ? Longitude.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
