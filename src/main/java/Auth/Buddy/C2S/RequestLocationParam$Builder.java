package Auth.Buddy.C2S;

import java.util.List;

public final class RequestLocationParam$Builder extends com.squareup.wire.Message.Builder<RequestLocationParam> {
  public List<Integer> UserIds;

  public RequestLocationParam$Builder() {
  }

  public RequestLocationParam$Builder(RequestLocationParam message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserIds = message.UserIds == null ? null : new java.util.ArrayList<>(message.UserIds);
  }

  public final RequestLocationParam$Builder UserIds(List<Integer> UserIds) {
    this.UserIds = UserIds;
    return this;
  }

  @Override
  public final RequestLocationParam build() {
    return new RequestLocationParam(this);
  }
}
