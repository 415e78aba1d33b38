package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class UserInfo2 extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_EXTRAINFO = ByteString.EMPTY;
  public static final ByteString DEFAULT_ICONLIST = ByteString.EMPTY;
  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString ExtraInfo;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString IconList;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer Version;

  UserInfo2(UserInfo2$Builder builder) {
    super(builder);
    this.ExtraInfo = builder.ExtraInfo;
    this.IconList = builder.IconList;
    this.Version = builder.Version;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UserInfo2)) {
      return false;
    }
    UserInfo2 o = (UserInfo2) other;
    return equals(ExtraInfo, o.ExtraInfo)
        && equals(IconList, o.IconList)
        && equals(Version, o.Version);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (ExtraInfo != null ? ExtraInfo.hashCode() : 0);
      result = result * 37 + (IconList != null ? IconList.hashCode() : 0);
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
