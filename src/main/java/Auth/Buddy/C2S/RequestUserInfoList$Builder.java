package Auth.Buddy.C2S;

import java.util.List;

public final class RequestUserInfoList$Builder extends com.squareup.wire.Message.Builder<RequestUserInfoList> {
  public Long RequestId;
  public List<RequestUserInfoSingle> Requests;

  public RequestUserInfoList$Builder() {
  }

  public RequestUserInfoList$Builder(RequestUserInfoList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.Requests = message.Requests == null ? null : new java.util.ArrayList<>(message.Requests);
  }

  public final RequestUserInfoList$Builder RequestId(Long RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final RequestUserInfoList$Builder Requests(List<RequestUserInfoSingle> Requests) {
    this.Requests = Requests;
    return this;
  }

  @Override
  public final RequestUserInfoList build() {
    return new RequestUserInfoList(this);
  }
}
