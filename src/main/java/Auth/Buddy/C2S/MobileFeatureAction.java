package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class MobileFeatureAction extends com.squareup.wire.Message {
  public static final String DEFAULT_REQUESTID = "";
  public static final String DEFAULT_ACTION = "";
  public static final Float DEFAULT_LATITUDE = 0f;
  public static final Float DEFAULT_LONGITUDE = 0f;
  public static final ByteString DEFAULT_PARAM = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String RequestId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Action;

  @ProtoField(tag = 3, type = Datatype.FLOAT)
  public final Float Latitude;

  @ProtoField(tag = 4, type = Datatype.FLOAT)
  public final Float Longitude;

  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString Param;

  @ProtoField(tag = 6)
  public final Filters FilterInfo;

  MobileFeatureAction(MobileFeatureAction$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.Action = builder.Action;
    this.Latitude = builder.Latitude;
    this.Longitude = builder.Longitude;
    this.Param = builder.Param;
    this.FilterInfo = builder.FilterInfo;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MobileFeatureAction)) {
      return false;
    }
    MobileFeatureAction o = (MobileFeatureAction) other;
    return equals(RequestId, o.RequestId)
        && equals(Action, o.Action)
        && equals(Latitude, o.Latitude)
        && equals(Longitude, o.Longitude)
        && equals(Param, o.Param)
        && equals(FilterInfo, o.FilterInfo);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (Action != null ? Action.hashCode() : 0);
      result = result * 37 + (Latitude != null ? Latitude.hashCode() : 0);
      result = result * 37 + (Longitude != null ? Longitude.hashCode() : 0);
      result = result * 37 + (Param != null ? Param.hashCode() : 0);
      result = result * 37 + (FilterInfo != null ? FilterInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
