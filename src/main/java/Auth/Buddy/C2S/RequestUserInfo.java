package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class RequestUserInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_USERID = 0;
  public static final String DEFAULT_UNIQUEID = "";
  public static final String DEFAULT_NAME = "";
  public static final Integer DEFAULT_REQUESTID = 0;
  public static final Boolean DEFAULT_NOSIGNATURE = false;
  public static final Integer DEFAULT_USERINFO2VERSION = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String UniqueId;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String Name;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer RequestId;

  @ProtoField(tag = 5, type = Datatype.BOOL)
  public final Boolean NoSignature;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer UserInfo2Version;

  RequestUserInfo(RequestUserInfo$Builder builder) {
    super(builder);
    this.UserId = builder.UserId;
    this.UniqueId = builder.UniqueId;
    this.Name = builder.Name;
    this.RequestId = builder.RequestId;
    this.NoSignature = builder.NoSignature;
    this.UserInfo2Version = builder.UserInfo2Version;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestUserInfo)) {
      return false;
    }
    RequestUserInfo o = (RequestUserInfo) other;
    return equals(UserId, o.UserId)
        && equals(UniqueId, o.UniqueId)
        && equals(Name, o.Name)
        && equals(RequestId, o.RequestId)
        && equals(NoSignature, o.NoSignature)
        && equals(UserInfo2Version, o.UserInfo2Version);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (UniqueId != null ? UniqueId.hashCode() : 0);
      result = result * 37 + (Name != null ? Name.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (NoSignature != null ? NoSignature.hashCode() : 0);
      result = result * 37 + (UserInfo2Version != null ? UserInfo2Version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
