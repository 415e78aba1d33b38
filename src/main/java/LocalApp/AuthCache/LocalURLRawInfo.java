package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalURLRawInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_CAPTION = "";
  public static final String DEFAULT_URL = "";
  public static final String DEFAULT_THUMBURL = "";
  public static final Integer DEFAULT_SERVICEID = 0;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Title;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Caption;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String URL;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String ThumbURL;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer ServiceId;

  LocalURLRawInfo(LocalURLRawInfo$Builder builder) {
    super(builder);
    this.Title = builder.Title;
    this.Caption = builder.Caption;
    this.URL = builder.URL;
    this.ThumbURL = builder.ThumbURL;
    this.ServiceId = builder.ServiceId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalURLRawInfo)) {
      return false;
    }
    LocalURLRawInfo o = (LocalURLRawInfo) other;
    return equals(Title, o.Title)
        && equals(Caption, o.Caption)
        && equals(URL, o.URL)
        && equals(ThumbURL, o.ThumbURL)
        && equals(ServiceId, o.ServiceId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (Caption != null ? Caption.hashCode() : 0);
      result = result * 37 + (URL != null ? URL.hashCode() : 0);
      result = result * 37 + (ThumbURL != null ? ThumbURL.hashCode() : 0);
      result = result * 37 + (ServiceId != null ? ServiceId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
