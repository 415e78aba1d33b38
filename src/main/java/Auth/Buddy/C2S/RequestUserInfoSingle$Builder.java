package Auth.Buddy.C2S;

public final class RequestUserInfoSingle$Builder extends com.squareup.wire.Message.Builder<RequestUserInfoSingle> {
  public Integer UserId;

  public RequestUserInfoSingle$Builder() {
  }

  public RequestUserInfoSingle$Builder(RequestUserInfoSingle message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserId = message.UserId;
  }

  public final RequestUserInfoSingle$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  @Override
  public final RequestUserInfoSingle build() {
    return new RequestUserInfoSingle(this);
  }
}
