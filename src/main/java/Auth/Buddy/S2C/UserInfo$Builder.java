package Auth.Buddy.S2C;

public final class UserInfo$Builder extends com.squareup.wire.Message.Builder<UserInfo> {
  public Long Icon;
  public String Nickname;
  public Integer Gender;
  public Long Cover;
  public Integer Birthday;
  public Integer Relationship;
  public Integer Exp;
  public Integer Version;

  public UserInfo$Builder() {
  }

  public UserInfo$Builder(UserInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Icon = message.Icon;
    this.Nickname = message.Nickname;
    this.Gender = message.Gender;
    this.Cover = message.Cover;
    this.Birthday = message.Birthday;
    this.Relationship = message.Relationship;
    this.Exp = message.Exp;
    this.Version = message.Version;
  }

  public final UserInfo$Builder Icon(Long Icon) {
    this.Icon = Icon;
    return this;
  }

  public final UserInfo$Builder Nickname(String Nickname) {
    this.Nickname = Nickname;
    return this;
  }

  public final UserInfo$Builder Gender(Integer Gender) {
    this.Gender = Gender;
    return this;
  }

  public final UserInfo$Builder Cover(Long Cover) {
    this.Cover = Cover;
    return this;
  }

  public final UserInfo$Builder Birthday(Integer Birthday) {
    this.Birthday = Birthday;
    return this;
  }

  public final UserInfo$Builder Relationship(Integer Relationship) {
    this.Relationship = Relationship;
    return this;
  }

  public final UserInfo$Builder Exp(Integer Exp) {
    this.Exp = Exp;
    return this;
  }

  public final UserInfo$Builder Version(Integer Version) {
    this.Version = Version;
    return this;
  }

  @Override
  public final UserInfo build() {
    return new UserInfo(this);
  }
}
