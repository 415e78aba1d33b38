package Auth.Buddy.S2C;

public final class RequestUserInfoResult$Builder extends com.squareup.wire.Message.Builder<RequestUserInfoResult> {
  public Integer UserId;
  public Integer RequestId;
  public UserInfo UserInfo;
  public UserInfo2 UserInfo2;
  public String UniqueId;

  public RequestUserInfoResult$Builder() {
  }

  public RequestUserInfoResult$Builder(RequestUserInfoResult message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserId = message.UserId;
    this.RequestId = message.RequestId;
    this.UserInfo = message.UserInfo;
    this.UserInfo2 = message.UserInfo2;
    this.UniqueId = message.UniqueId;
  }

  public final RequestUserInfoResult$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final RequestUserInfoResult$Builder RequestId(Integer RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final RequestUserInfoResult$Builder UserInfo(UserInfo UserInfo) {
    this.UserInfo = UserInfo;
    return this;
  }

  public final RequestUserInfoResult$Builder UserInfo2(UserInfo2 UserInfo2) {
    this.UserInfo2 = UserInfo2;
    return this;
  }

  public final RequestUserInfoResult$Builder UniqueId(String UniqueId) {
    this.UniqueId = UniqueId;
    return this;
  }

  @Override
  public final RequestUserInfoResult build() {
    return new RequestUserInfoResult(this);
  }
}
