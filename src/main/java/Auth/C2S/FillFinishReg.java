package Auth.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class FillFinishReg extends com.squareup.wire.Message {
  public static final Long DEFAULT_AVATARID = 0L;
  public static final Integer DEFAULT_BIRTHDAY = 0;
  public static final Integer DEFAULT_GENDER = 0;
  public static final String DEFAULT_NICKNAME = "";
  public static final Integer DEFAULT_USERID = 0;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long AvatarId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Birthday;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer Gender;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String NickName;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer UserId;

  FillFinishReg(FillFinishReg$Builder builder) {
    super(builder);
    this.AvatarId = builder.AvatarId;
    this.Birthday = builder.Birthday;
    this.Gender = builder.Gender;
    this.NickName = builder.NickName;
    this.UserId = builder.UserId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof FillFinishReg)) {
      return false;
    }
    FillFinishReg o = (FillFinishReg) other;
    return equals(AvatarId, o.AvatarId)
        && equals(Birthday, o.Birthday)
        && equals(Gender, o.Gender)
        && equals(NickName, o.NickName)
        && equals(UserId, o.UserId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (AvatarId != null ? AvatarId.hashCode() : 0);
      result = result * 37 + (Birthday != null ? Birthday.hashCode() : 0);
      result = result * 37 + (Gender != null ? Gender.hashCode() : 0);
      result = result * 37 + (NickName != null ? NickName.hashCode() : 0);
      result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
