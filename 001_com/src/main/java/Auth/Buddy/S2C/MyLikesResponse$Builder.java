package Auth.Buddy.S2C;

public final class MyLikesResponse$Builder extends com.squareup.wire.Message.Builder<MyLikesResponse> {

  public MyLikesResponse$Builder() {
  }

  public MyLikesResponse$Builder(MyLikesResponse message) {
    super(message);
    if (message == null) {
      return;
    }
  }

  @Override
  public final MyLikesResponse build() {
    return new MyLikesResponse(this);
  }
}
