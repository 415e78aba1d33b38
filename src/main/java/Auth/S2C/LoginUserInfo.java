package Auth.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LoginUserInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_SERVERTIME = 0;
  public static final String DEFAULT_COUNTRY = "";

  @ProtoField(tag = 1)
  public final TOKEN.S.UserInfo MyInfo;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer ServerTime;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String Country;

  LoginUserInfo(LoginUserInfo$Builder builder) {
    super(builder);
    this.MyInfo = builder.MyInfo;
    this.ServerTime = builder.ServerTime;
    this.Country = builder.Country;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LoginUserInfo)) {
      return false;
    }
    LoginUserInfo o = (LoginUserInfo) other;
    return equals(MyInfo, o.MyInfo)
        && equals(ServerTime, o.ServerTime)
        && equals(Country, o.Country);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (MyInfo != null ? MyInfo.hashCode() : 0);
      result = result * 37 + (ServerTime != null ? ServerTime.hashCode() : 0);
      result = result * 37 + (Country != null ? Country.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
