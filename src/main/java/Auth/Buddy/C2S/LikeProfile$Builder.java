package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import java.util.List;

public final class LikeProfile$Builder extends com.squareup.wire.Message.Builder<LikeProfile> {
  public ByteString RequestId;
  public List<Integer> UserId;
  public Boolean FromFlip;

  public LikeProfile$Builder() {
  }

  public LikeProfile$Builder(LikeProfile message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.UserId = message.UserId == null ? null : new java.util.ArrayList<>(message.UserId);
    this.FromFlip = message.FromFlip;
  }

  public final LikeProfile$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final LikeProfile$Builder UserId(List<Integer> UserId) {
    this.UserId = UserId;
    return this;
  }

  public final LikeProfile$Builder FromFlip(Boolean FromFlip) {
    this.FromFlip = FromFlip;
    return this;
  }

  @Override
  public final LikeProfile build() {
    return new LikeProfile(this);
  }
}
