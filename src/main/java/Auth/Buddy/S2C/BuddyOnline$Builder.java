package Auth.Buddy.S2C;

public final class BuddyOnline$Builder extends com.squareup.wire.Message.Builder<BuddyOnline> {
  public Integer UserId;
  public UserStatusInfo Status;

  public BuddyOnline$Builder() {
  }

  public BuddyOnline$Builder(BuddyOnline message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserId = message.UserId;
    this.Status = message.Status;
  }

  public final BuddyOnline$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final BuddyOnline$Builder Status(UserStatusInfo Status) {
    this.Status = Status;
    return this;
  }

  @Override
  public final BuddyOnline build() {
    return new BuddyOnline(this);
  }
}
