package Auth.Buddy.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class UserStatusInfo extends com.squareup.wire.Message {
  public static final UserStatus DEFAULT_STATUS = UserStatus.OFFLINE;

  @ProtoField(tag = 1, type = Datatype.ENUM)
  public final UserStatus Status;

  UserStatusInfo(UserStatusInfo$Builder builder) {
    super(builder);
    this.Status = builder.Status;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UserStatusInfo)) {
      return false;
    }
    return equals(Status, ((UserStatusInfo) other).Status);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Status != null ? Status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
