package Auth.Buddy.S2C;

import java.util.List;

public final class BuddySimpleInfoList$Builder extends com.squareup.wire.Message.Builder<BuddySimpleInfoList> {
  public List<BuddySimpleInfoList.BuddySimpleInfo> Buddies;

  public BuddySimpleInfoList$Builder() {
  }

  public BuddySimpleInfoList$Builder(BuddySimpleInfoList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Buddies = message.Buddies == null ? null : new java.util.ArrayList<>(message.Buddies);
  }

  public final BuddySimpleInfoList$Builder Buddies(List<BuddySimpleInfoList.BuddySimpleInfo> Buddies) {
    this.Buddies = Buddies;
    return this;
  }

  @Override
  public final BuddySimpleInfoList build() {
    return new BuddySimpleInfoList(this);
  }
}
