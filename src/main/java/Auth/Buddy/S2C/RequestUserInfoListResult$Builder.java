package Auth.Buddy.S2C;

import java.util.List;

public final class RequestUserInfoListResult$Builder extends com.squareup.wire.Message.Builder<RequestUserInfoListResult> {
  public Long RequestId;
  public List<RequestUserInfoResult> UserInfos;

  public RequestUserInfoListResult$Builder() {
  }

  public RequestUserInfoListResult$Builder(RequestUserInfoListResult message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.UserInfos = message.UserInfos == null ? null : new java.util.ArrayList<>(message.UserInfos);
  }

  public final RequestUserInfoListResult$Builder RequestId(Long RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final RequestUserInfoListResult$Builder UserInfos(List<RequestUserInfoResult> UserInfos) {
    this.UserInfos = UserInfos;
    return this;
  }

  @Override
  public final RequestUserInfoListResult build() {
    return new RequestUserInfoListResult(this);
  }
}
