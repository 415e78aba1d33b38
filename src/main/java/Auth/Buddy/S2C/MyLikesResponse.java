package Auth.Buddy.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MyLikesResponse extends com.squareup.wire.Message {

  /** the users this user likes */
  @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> UserId;

  MyLikesResponse(MyLikesResponse$Builder builder) {
    super(builder);
    this.UserId = immutableCopyOf(builder.UserId);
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
    return equals(UserId, o.UserId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = UserId != null ? UserId.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }
}
