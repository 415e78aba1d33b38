package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ChangeBuddyInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_BUDDYID = 0;
  public static final String DEFAULT_NICKNAME = "";
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer BuddyId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Nickname;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString RequestId;

  ChangeBuddyInfo(ChangeBuddyInfo$Builder builder) {
    super(builder);
    this.BuddyId = builder.BuddyId;
    this.Nickname = builder.Nickname;
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChangeBuddyInfo)) {
      return false;
    }
    ChangeBuddyInfo o = (ChangeBuddyInfo) other;
    return equals(BuddyId, o.BuddyId)
        && equals(Nickname, o.Nickname)
        && equals(RequestId, o.RequestId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (BuddyId != null ? BuddyId.hashCode() : 0);
      result = result * 37 + (Nickname != null ? Nickname.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
