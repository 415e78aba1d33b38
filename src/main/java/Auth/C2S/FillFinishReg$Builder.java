package Auth.C2S;

public final class FillFinishReg$Builder extends com.squareup.wire.Message.Builder<FillFinishReg> {
  public Long AvatarId;
  public Integer Birthday;
  public Integer Gender;
  public String NickName;
  public Integer UserId;

  public FillFinishReg$Builder() {
  }

  public FillFinishReg$Builder(FillFinishReg message) {
    super(message);
    if (message == null) {
      return;
    }
    this.AvatarId = message.AvatarId;
    this.Birthday = message.Birthday;
    this.Gender = message.Gender;
    this.NickName = message.NickName;
    this.UserId = message.UserId;
  }

  public final FillFinishReg$Builder AvatarId(Long AvatarId) {
    this.AvatarId = AvatarId;
    return this;
  }

  public final FillFinishReg$Builder Birthday(Integer Birthday) {
    this.Birthday = Birthday;
    return this;
  }

  public final FillFinishReg$Builder Gender(Integer Gender) {
    this.Gender = Gender;
    return this;
  }

  public final FillFinishReg$Builder NickName(String NickName) {
    this.NickName = NickName;
    return this;
  }

  public final FillFinishReg$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  @Override
  public final FillFinishReg build() {
    return new FillFinishReg(this);
  }
}
