package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;

public final class ChangeUserInfo$Builder extends com.squareup.wire.Message.Builder<ChangeUserInfo> {
  public ChangeUserInfo$ChangeInfo NewInfo;
  public ChangeUserInfo$ChangeInfoEx NewInfoEx;
  public ChangeUserInfo$ChangeSignature NewSignature;
  public String NewUniqueId;
  public ByteString NewIconList;
  public ByteString NewExtraInfo;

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
    this.NewIconList = message.NewIconList;
    this.NewExtraInfo = message.NewExtraInfo;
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

  public final ChangeUserInfo$Builder NewIconList(ByteString NewIconList) {
    this.NewIconList = NewIconList;
    return this;
  }

  public final ChangeUserInfo$Builder NewExtraInfo(ByteString NewExtraInfo) {
    this.NewExtraInfo = NewExtraInfo;
    return this;
  }

  @Override
  public final ChangeUserInfo build() {
    return new ChangeUserInfo(this);
  }
}
