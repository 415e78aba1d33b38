package Auth.Buddy.S2C;

public final class UserStatusInfo$Builder extends com.squareup.wire.Message.Builder<UserStatusInfo> {
  public UserStatus Status;

  public UserStatusInfo$Builder() {
  }

  public UserStatusInfo$Builder(UserStatusInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Status = message.Status;
  }

  public final UserStatusInfo$Builder Status(UserStatus Status) {
    this.Status = Status;
    return this;
  }

  @Override
  public final UserStatusInfo build() {
    return new UserStatusInfo(this);
  }
}
