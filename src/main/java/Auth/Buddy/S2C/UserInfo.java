package Auth.Buddy.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class UserInfo extends com.squareup.wire.Message {
  public static final Long DEFAULT_ICON = 0L;
  public static final String DEFAULT_NICKNAME = "";
  public static final Integer DEFAULT_GENDER = 0;
  public static final Long DEFAULT_COVER = 0L;
  public static final Integer DEFAULT_BIRTHDAY = 0;
  public static final Integer DEFAULT_RELATIONSHIP = 0;
  public static final Integer DEFAULT_EXP = 0;
  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long Icon;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Nickname;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer Gender;

  @ProtoField(tag = 4, type = Datatype.INT64)
  public final Long Cover;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer Birthday;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer Relationship;

  @ProtoField(tag = 7, type = Datatype.INT32)
  public final Integer Exp;

  @ProtoField(tag = 8, type = Datatype.INT32)
  public final Integer Version;

  UserInfo(UserInfo$Builder builder) {
    super(builder);
    this.Icon = builder.Icon;
    this.Nickname = builder.Nickname;
    this.Gender = builder.Gender;
    this.Cover = builder.Cover;
    this.Birthday = builder.Birthday;
    this.Relationship = builder.Relationship;
    this.Exp = builder.Exp;
    this.Version = builder.Version;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UserInfo)) {
      return false;
    }
    UserInfo o = (UserInfo) other;
    return equals(Icon, o.Icon)
        && equals(Nickname, o.Nickname)
        && equals(Gender, o.Gender)
        && equals(Cover, o.Cover)
        && equals(Birthday, o.Birthday)
        && equals(Relationship, o.Relationship)
        && equals(Exp, o.Exp)
        && equals(Version, o.Version);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Icon != null ? Icon.hashCode() : 0);
      result = result * 37 + (Nickname != null ? Nickname.hashCode() : 0);
      result = result * 37 + (Gender != null ? Gender.hashCode() : 0);
      result = result * 37 + (Cover != null ? Cover.hashCode() : 0);
      result = result * 37 + (Birthday != null ? Birthday.hashCode() : 0);
      result = result * 37 + (Relationship != null ? Relationship.hashCode() : 0);
      result = result * 37 + (Exp != null ? Exp.hashCode() : 0);
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
