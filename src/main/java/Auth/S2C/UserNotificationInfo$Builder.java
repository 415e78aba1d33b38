package Auth.S2C;

public final class UserNotificationInfo$Builder extends com.squareup.wire.Message.Builder<UserNotificationInfo> {

  public UserNotificationInfo$Builder() {
  }

  public UserNotificationInfo$Builder(UserNotificationInfo message) {
    super(message);
    if (message == null) {
      return;
    }
  }

  @Override
  public final UserNotificationInfo build() {
    return new UserNotificationInfo(this);
  }
}
