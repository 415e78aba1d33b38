package Auth.Buddy.S2C;

import java.util.List;

public final class BuddyOnlineList$Builder extends com.squareup.wire.Message.Builder<BuddyOnlineList> {
  public List<BuddyOnline> Buddies;

  public BuddyOnlineList$Builder() {
  }

  public BuddyOnlineList$Builder(BuddyOnlineList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Buddies = message.Buddies == null ? null : new java.util.ArrayList<>(message.Buddies);
  }

  public final BuddyOnlineList$Builder Buddies(List<BuddyOnline> Buddies) {
    this.Buddies = Buddies;
    return this;
  }

  @Override
  public final BuddyOnlineList build() {
    return new BuddyOnlineList(this);
  }
}
