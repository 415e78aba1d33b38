package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;

public final class UserInfo2$Builder extends com.squareup.wire.Message.Builder<UserInfo2> {
  public ByteString ExtraInfo;
  public ByteString IconList;
  public Integer Version;

  public UserInfo2$Builder() {
  }

  public UserInfo2$Builder(UserInfo2 message) {
    super(message);
    if (message == null) {
      return;
    }
    this.ExtraInfo = message.ExtraInfo;
    this.IconList = message.IconList;
    this.Version = message.Version;
  }

  public final UserInfo2$Builder ExtraInfo(ByteString ExtraInfo) {
    this.ExtraInfo = ExtraInfo;
    return this;
  }

  public final UserInfo2$Builder IconList(ByteString IconList) {
    this.IconList = IconList;
    return this;
  }

  public final UserInfo2$Builder Version(Integer Version) {
    this.Version = Version;
    return this;
  }

  @Override
  public final UserInfo2 build() {
    return new UserInfo2(this);
  }
}
