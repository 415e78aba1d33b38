package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalContactRawInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_USERID = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer userid;

  LocalContactRawInfo(LocalContactRawInfo$Builder builder) {
    super(builder);
    this.userid = builder.userid;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalContactRawInfo)) {
      return false;
    }
    LocalContactRawInfo o = (LocalContactRawInfo) other;
    return equals(userid, o.userid);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (userid != null ? userid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
