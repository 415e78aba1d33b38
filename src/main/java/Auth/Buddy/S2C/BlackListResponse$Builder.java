package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import java.util.List;

public final class BlackListResponse$Builder extends com.squareup.wire.Message.Builder<BlackListResponse> {
  public List<Integer> UserId;
  public ByteString RequestId;

  public BlackListResponse$Builder() {
  }

  public BlackListResponse$Builder(BlackListResponse message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserId = message.UserId == null ? null : new java.util.ArrayList<>(message.UserId);
    this.RequestId = message.RequestId;
  }

  public final BlackListResponse$Builder UserId(List<Integer> UserId) {
    this.UserId = UserId;
    return this;
  }

  public final BlackListResponse$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final BlackListResponse build() {
    return new BlackListResponse(this);
  }
}
