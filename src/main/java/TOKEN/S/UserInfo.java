package TOKEN.S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class UserInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_USERID = 0;
  public static final String DEFAULT_NAME = "";
  public static final Long DEFAULT_ICON = 0L;
  public static final Integer DEFAULT_GENDER = 0;
  public static final String DEFAULT_NICKNAME = "";
  public static final Boolean DEFAULT_HASPASSWORD = false;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Name;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long Icon;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer Gender;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String NickName;

  @ProtoField(tag = 6, type = Datatype.BOOL)
  public final Boolean HasPassword;

  UserInfo(UserInfo$Builder builder) {
    super(builder);
    this.UserId = builder.UserId;
    this.Name = builder.Name;
    this.Icon = builder.Icon;
    this.Gender = builder.Gender;
    this.NickName = builder.NickName;
    this.HasPassword = builder.HasPassword;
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
    return equals(UserId, o.UserId)
        && equals(Name, o.Name)
        && equals(Icon, o.Icon)
        && equals(Gender, o.Gender)
        && equals(NickName, o.NickName)
        && equals(HasPassword, o.HasPassword);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (Name != null ? Name.hashCode() : 0);
      result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
      result = result * 37 + (Gender != null ? Gender.hashCode() : 0);
      result = result * 37 + (NickName != null ? NickName.hashCode() : 0);
      result = result * 37 + (HasPassword != null ? HasPassword.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
