package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ChangeUserInfo$ChangeInfoEx extends com.squareup.wire.Message {
  public static final Integer DEFAULT_BIRTHDAY = 0;
  public static final Integer DEFAULT_GENDER = 0;
  public static final Integer DEFAULT_RELATIONSHIP = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer BirthDay;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Gender;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer Relationship;

  ChangeUserInfo$ChangeInfoEx(ChangeUserInfo$ChangeInfoEx$Builder builder) {
    super(builder);
    this.BirthDay = builder.BirthDay;
    this.Gender = builder.Gender;
    this.Relationship = builder.Relationship;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChangeUserInfo$ChangeInfoEx)) {
      return false;
    }
    ChangeUserInfo$ChangeInfoEx o = (ChangeUserInfo$ChangeInfoEx) other;
    return equals(BirthDay, o.BirthDay)
        && equals(Gender, o.Gender)
        && equals(Relationship, o.Relationship);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (BirthDay != null ? BirthDay.hashCode() : 0);
      result = result * 37 + (Gender != null ? Gender.hashCode() : 0);
      result = result * 37 + (Relationship != null ? Relationship.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
