package Auth.Buddy.S2C;

public final class BuddyRelationInfo$Builder extends com.squareup.wire.Message.Builder<BuddyRelationInfo> {
  public String Nickname;
  public Integer Relationship;
  public Integer opt;

  public BuddyRelationInfo$Builder() {
  }

  public BuddyRelationInfo$Builder(BuddyRelationInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Nickname = message.Nickname;
    this.Relationship = message.Relationship;
    this.opt = message.opt;
  }

  public final BuddyRelationInfo$Builder Nickname(String Nickname) {
    this.Nickname = Nickname;
    return this;
  }

  public final BuddyRelationInfo$Builder Relationship(Integer Relationship) {
    this.Relationship = Relationship;
    return this;
  }

  public final BuddyRelationInfo$Builder opt(Integer opt) {
    this.opt = opt;
    return this;
  }

  @Override
  public final BuddyRelationInfo build() {
    return new BuddyRelationInfo(this);
  }
}
