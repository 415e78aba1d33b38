package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ChangeUserInfo$ChangeInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_NICKNAME = "";
  public static final Long DEFAULT_COVER = 0L;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Nickname;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long Cover;

  ChangeUserInfo$ChangeInfo(ChangeUserInfo$ChangeInfo$Builder builder) {
    super(builder);
    this.Nickname = builder.Nickname;
    this.Cover = builder.Cover;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChangeUserInfo$ChangeInfo)) {
      return false;
    }
    ChangeUserInfo$ChangeInfo o = (ChangeUserInfo$ChangeInfo) other;
    return equals(Nickname, o.Nickname)
        && equals(Cover, o.Cover);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Nickname != null ? Nickname.hashCode() : 0);
      result = result * 37 + (Cover != null ? Cover.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
