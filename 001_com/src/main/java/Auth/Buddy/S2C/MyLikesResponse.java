package Auth.Buddy.S2C;

import com.squareup.wire.ProtoField;

public final class MyLikesResponse extends com.squareup.wire.Message {

  MyLikesResponse(MyLikesResponse$Builder builder) {
    super(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MyLikesResponse)) {
      return false;
    }
    MyLikesResponse o = (MyLikesResponse) other;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      hashCode = result;
    }
    return result;
  }
}
