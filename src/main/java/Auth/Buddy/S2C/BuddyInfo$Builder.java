package Auth.Buddy.S2C;

public final class BuddyInfo$Builder extends com.squareup.wire.Message.Builder<BuddyInfo> {
  public Integer UserId;
  public UserInfo UserInfo;
  public String UniqueId;
  public BuddyRelationInfo RelationInfo;
  public UserStatusInfo StatusInfo;

  public BuddyInfo$Builder() {
  }

  public BuddyInfo$Builder(BuddyInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserId = message.UserId;
    this.UserInfo = message.UserInfo;
    this.UniqueId = message.UniqueId;
    this.RelationInfo = message.RelationInfo;
    this.StatusInfo = message.StatusInfo;
  }

  public final BuddyInfo$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final BuddyInfo$Builder UserInfo(UserInfo UserInfo) {
    this.UserInfo = UserInfo;
    return this;
  }

  public final BuddyInfo$Builder UniqueId(String UniqueId) {
    this.UniqueId = UniqueId;
    return this;
  }

  public final BuddyInfo$Builder RelationInfo(BuddyRelationInfo RelationInfo) {
    this.RelationInfo = RelationInfo;
    return this;
  }

  public final BuddyInfo$Builder StatusInfo(UserStatusInfo StatusInfo) {
    this.StatusInfo = StatusInfo;
    return this;
  }

  @Override
  public final BuddyInfo build() {
    return new BuddyInfo(this);
  }
}
