package Auth.Buddy.C2S;

public final class ChangeUserInfo$ChangeInfo$Builder extends com.squareup.wire.Message.Builder<ChangeUserInfo$ChangeInfo> {
  public String Nickname;
  public Long Cover;

  public ChangeUserInfo$ChangeInfo$Builder() {
  }

  public ChangeUserInfo$ChangeInfo$Builder(ChangeUserInfo$ChangeInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Nickname = message.Nickname;
    this.Cover = message.Cover;
  }

  public final ChangeUserInfo$ChangeInfo$Builder Nickname(String Nickname) {
    this.Nickname = Nickname;
    return this;
  }

  public final ChangeUserInfo$ChangeInfo$Builder Cover(Long Cover) {
    this.Cover = Cover;
    return this;
  }

  @Override
  public final ChangeUserInfo$ChangeInfo build() {
    return new ChangeUserInfo$ChangeInfo(this);
  }
}
