package Auth.Buddy.S2C;

import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The online status of each buddy: the answer to RequestBuddyOnlineList (command 99).
 */
public final class BuddyOnlineList extends com.squareup.wire.Message {
  public static final List<BuddyOnline> DEFAULT_BUDDIES = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED)
  public final List<BuddyOnline> Buddies;

  BuddyOnlineList(BuddyOnlineList$Builder builder) {
    super(builder);
    this.Buddies = immutableCopyOf(builder.Buddies);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BuddyOnlineList)) {
      return false;
    }
    return equals(Buddies, ((BuddyOnlineList) other).Buddies);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Buddies != null ? Buddies.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
