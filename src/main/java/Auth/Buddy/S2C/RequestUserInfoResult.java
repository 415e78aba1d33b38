package Auth.Buddy.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RequestUserInfoResult extends com.squareup.wire.Message {
  public static final Integer DEFAULT_USERID = 0;
  public static final Integer DEFAULT_REQUESTID = 0;
  public static final String DEFAULT_UNIQUEID = "";

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer RequestId;

  @ProtoField(tag = 3)
  public final UserInfo UserInfo;

  @ProtoField(tag = 4)
  public final UserInfo2 UserInfo2;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String UniqueId;

  RequestUserInfoResult(RequestUserInfoResult$Builder builder) {
    super(builder);
    this.UserId = builder.UserId;
    this.RequestId = builder.RequestId;
    this.UserInfo = builder.UserInfo;
    this.UserInfo2 = builder.UserInfo2;
    this.UniqueId = builder.UniqueId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestUserInfoResult)) {
      return false;
    }
    RequestUserInfoResult o = (RequestUserInfoResult) other;
    return equals(UserId, o.UserId)
        && equals(RequestId, o.RequestId)
        && equals(UserInfo, o.UserInfo)
        && equals(UserInfo2, o.UserInfo2)
        && equals(UniqueId, o.UniqueId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (UserInfo != null ? UserInfo.hashCode() : 0);
      result = result * 37 + (UserInfo2 != null ? UserInfo2.hashCode() : 0);
      result = result * 37 + (UniqueId != null ? UniqueId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
