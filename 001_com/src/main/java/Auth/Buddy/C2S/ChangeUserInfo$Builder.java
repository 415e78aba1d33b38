package Auth.Buddy.C2S;

public final class ChangeUserInfo$Builder extends com.squareup.wire.Message.Builder<ChangeUserInfo> {
  public ChangeUserInfo$ChangeInfo NewInfo;
  public ChangeUserInfo$ChangeInfoEx NewInfoEx;
  public ChangeUserInfo$ChangeSignature NewSignature;
  public String NewUniqueId;

  public ChangeUserInfo$Builder() {
  }

  public ChangeUserInfo$Builder(ChangeUserInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.NewInfo = message.NewInfo;
    this.NewInfoEx = message.NewInfoEx;
    this.NewSignature = message.NewSignature;
    this.NewUniqueId = message.NewUniqueId;
  }

  public final ChangeUserInfo$Builder NewInfo(ChangeUserInfo$ChangeInfo NewInfo) {
    this.NewInfo = NewInfo;
    return this;
  }

  public final ChangeUserInfo$Builder NewInfoEx(ChangeUserInfo$ChangeInfoEx NewInfoEx) {
    this.NewInfoEx = NewInfoEx;
    return this;
  }

  public final ChangeUserInfo$Builder NewSignature(ChangeUserInfo$ChangeSignature NewSignature) {
    this.NewSignature = NewSignature;
    return this;
  }

  public final ChangeUserInfo$Builder NewUniqueId(String NewUniqueId) {
    this.NewUniqueId = NewUniqueId;
    return this;
  }

  @Override
  public final ChangeUserInfo build() {
    return new ChangeUserInfo(this);
  }
}
