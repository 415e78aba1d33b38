package APN;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class DeviceTokenRemove extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_DEVICETOKEN = ByteString.EMPTY;
  public static final String DEFAULT_SOURCE = "";

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString DeviceToken;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Source;

  DeviceTokenRemove(DeviceTokenRemove$Builder builder) {
    super(builder);
    this.DeviceToken = builder.DeviceToken;
    this.Source = builder.Source;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof DeviceTokenRemove)) {
      return false;
    }
    DeviceTokenRemove o = (DeviceTokenRemove) other;
    return equals(DeviceToken, o.DeviceToken)
        && equals(Source, o.Source);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (DeviceToken != null ? DeviceToken.hashCode() : 0);
      result = result * 37 + (Source != null ? Source.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
