package Auth.Buddy.S2C;

import java.util.List;

public final class MyLikesResponse$Builder extends com.squareup.wire.Message.Builder<MyLikesResponse> {
  public List<Integer> UserId;

  public MyLikesResponse$Builder() {
  }

  public MyLikesResponse$Builder(MyLikesResponse message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserId = message.UserId == null ? null : new java.util.ArrayList<>(message.UserId);
  }

  public final MyLikesResponse$Builder UserId(List<Integer> UserId) {
    this.UserId = UserId;
    return this;
  }

  @Override
  public final MyLikesResponse build() {
    return new MyLikesResponse(this);
  }
}
