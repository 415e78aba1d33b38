package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import java.util.List;

public final class RequestBanUser$Builder extends com.squareup.wire.Message.Builder<RequestBanUser> {
  public ByteString RequestId;
  public List<Integer> UserId;

  public RequestBanUser$Builder() {
  }

  public RequestBanUser$Builder(RequestBanUser message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.UserId = message.UserId == null ? null : new java.util.ArrayList<>(message.UserId);
  }

  public final RequestBanUser$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final RequestBanUser$Builder UserId(List<Integer> UserId) {
    this.UserId = UserId;
    return this;
  }

  @Override
  public final RequestBanUser build() {
    return new RequestBanUser(this);
  }
}
