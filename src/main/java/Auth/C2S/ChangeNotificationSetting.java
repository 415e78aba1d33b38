package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ChangeNotificationSetting extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_USERID = 0;
  public static final Boolean DEFAULT_DISABLED = false;
  public static final Boolean DEFAULT_FROMSERVICE = false;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString RequestId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 3, type = Datatype.BOOL)
  public final Boolean Disabled;

  @ProtoField(tag = 4, type = Datatype.BOOL)
  public final Boolean FromService;

  ChangeNotificationSetting(ChangeNotificationSetting$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.UserId = builder.UserId;
    this.Disabled = builder.Disabled;
    this.FromService = builder.FromService;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChangeNotificationSetting)) {
      return false;
    }
    ChangeNotificationSetting o = (ChangeNotificationSetting) other;
    return equals(RequestId, o.RequestId)
        && equals(UserId, o.UserId)
        && equals(Disabled, o.Disabled)
        && equals(FromService, o.FromService);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (Disabled != null ? Disabled.hashCode() : 0);
      result = result * 37 + (FromService != null ? FromService.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
