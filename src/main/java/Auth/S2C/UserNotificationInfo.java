package Auth.S2C;

import com.squareup.wire.ProtoField;

public final class UserNotificationInfo extends com.squareup.wire.Message {

  UserNotificationInfo(UserNotificationInfo$Builder builder) {
    super(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UserNotificationInfo)) {
      return false;
    }
    UserNotificationInfo o = (UserNotificationInfo) other;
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
