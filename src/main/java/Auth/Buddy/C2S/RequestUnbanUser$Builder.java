package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import java.util.List;

public final class RequestUnbanUser$Builder extends com.squareup.wire.Message.Builder<RequestUnbanUser> {
  public ByteString RequestId;
  public List<Integer> UserId;

  public RequestUnbanUser$Builder() {
  }

  public RequestUnbanUser$Builder(RequestUnbanUser message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.UserId = message.UserId == null ? null : new java.util.ArrayList<>(message.UserId);
  }

  public final RequestUnbanUser$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final RequestUnbanUser$Builder UserId(List<Integer> UserId) {
    this.UserId = UserId;
    return this;
  }

  @Override
  public final RequestUnbanUser build() {
    return new RequestUnbanUser(this);
  }
}
