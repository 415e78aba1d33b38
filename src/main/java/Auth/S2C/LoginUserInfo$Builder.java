package Auth.S2C;

public final class LoginUserInfo$Builder extends com.squareup.wire.Message.Builder<LoginUserInfo> {
  public TOKEN.S.UserInfo MyInfo;
  public Integer ServerTime;
  public String Country;

  public LoginUserInfo$Builder() {
  }

  public LoginUserInfo$Builder(LoginUserInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.MyInfo = message.MyInfo;
    this.ServerTime = message.ServerTime;
    this.Country = message.Country;
  }

  public final LoginUserInfo$Builder MyInfo(TOKEN.S.UserInfo MyInfo) {
    this.MyInfo = MyInfo;
    return this;
  }

  public final LoginUserInfo$Builder ServerTime(Integer ServerTime) {
    this.ServerTime = ServerTime;
    return this;
  }

  public final LoginUserInfo$Builder Country(String Country) {
    this.Country = Country;
    return this;
  }

  @Override
  public final LoginUserInfo build() {
    return new LoginUserInfo(this);
  }
}
