package Auth.Buddy.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class BuddyOnline extends com.squareup.wire.Message {
  public static final Integer DEFAULT_USERID = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 2)
  public final UserStatusInfo Status;

  BuddyOnline(BuddyOnline$Builder builder) {
    super(builder);
    this.UserId = builder.UserId;
    this.Status = builder.Status;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BuddyOnline)) {
      return false;
    }
    BuddyOnline o = (BuddyOnline) other;
    return equals(UserId, o.UserId)
        && equals(Status, o.Status);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (Status != null ? Status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
