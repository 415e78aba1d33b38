package Auth.Buddy.C2S;

public final class ChangeUserInfo$ChangeInfoEx$Builder extends com.squareup.wire.Message.Builder<ChangeUserInfo$ChangeInfoEx> {
  public Integer BirthDay;
  public Integer Gender;
  public Integer Relationship;

  public ChangeUserInfo$ChangeInfoEx$Builder() {
  }

  public ChangeUserInfo$ChangeInfoEx$Builder(ChangeUserInfo$ChangeInfoEx message) {
    super(message);
    if (message == null) {
      return;
    }
    this.BirthDay = message.BirthDay;
    this.Gender = message.Gender;
    this.Relationship = message.Relationship;
  }

  public final ChangeUserInfo$ChangeInfoEx$Builder BirthDay(Integer BirthDay) {
    this.BirthDay = BirthDay;
    return this;
  }

  public final ChangeUserInfo$ChangeInfoEx$Builder Gender(Integer Gender) {
    this.Gender = Gender;
    return this;
  }

  public final ChangeUserInfo$ChangeInfoEx$Builder Relationship(Integer Relationship) {
    this.Relationship = Relationship;
    return this;
  }

  @Override
  public final ChangeUserInfo$ChangeInfoEx build() {
    return new ChangeUserInfo$ChangeInfoEx(this);
  }
}
