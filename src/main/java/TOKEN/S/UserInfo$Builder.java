package TOKEN.S;

public final class UserInfo$Builder extends com.squareup.wire.Message.Builder<UserInfo> {
  public Integer UserId;
  public String Name;
  public Long Icon;
  public Integer Gender;
  public String NickName;
  public Boolean HasPassword;

  public UserInfo$Builder() {
  }

  public UserInfo$Builder(UserInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserId = message.UserId;
    this.Name = message.Name;
    this.Icon = message.Icon;
    this.Gender = message.Gender;
    this.NickName = message.NickName;
    this.HasPassword = message.HasPassword;
  }

  public final UserInfo$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final UserInfo$Builder Name(String Name) {
    this.Name = Name;
    return this;
  }

  public final UserInfo$Builder Icon(Long Icon) {
    this.Icon = Icon;
    return this;
  }

  public final UserInfo$Builder Gender(Integer Gender) {
    this.Gender = Gender;
    return this;
  }

  public final UserInfo$Builder NickName(String NickName) {
    this.NickName = NickName;
    return this;
  }

  public final UserInfo$Builder HasPassword(Boolean HasPassword) {
    this.HasPassword = HasPassword;
    return this;
  }

  @Override
  public final UserInfo build() {
    return new UserInfo(this);
  }
}
