package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;

public final class ChangeBuddyInfo$Builder extends com.squareup.wire.Message.Builder<ChangeBuddyInfo> {
  public Integer BuddyId;
  public String Nickname;
  public ByteString RequestId;

  public ChangeBuddyInfo$Builder() {
  }

  public ChangeBuddyInfo$Builder(ChangeBuddyInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.BuddyId = message.BuddyId;
    this.Nickname = message.Nickname;
    this.RequestId = message.RequestId;
  }

  public final ChangeBuddyInfo$Builder BuddyId(Integer BuddyId) {
    this.BuddyId = BuddyId;
    return this;
  }

  public final ChangeBuddyInfo$Builder Nickname(String Nickname) {
    this.Nickname = Nickname;
    return this;
  }

  public final ChangeBuddyInfo$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final ChangeBuddyInfo build() {
    return new ChangeBuddyInfo(this);
  }
}
