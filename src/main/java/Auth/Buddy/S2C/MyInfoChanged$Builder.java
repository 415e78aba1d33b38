package Auth.Buddy.S2C;

public final class MyInfoChanged$Builder extends com.squareup.wire.Message.Builder<MyInfoChanged> {
  public MyInfoChanged.MyInfo Info;

  public MyInfoChanged$Builder() {
  }

  public MyInfoChanged$Builder(MyInfoChanged message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Info = message.Info;
  }

  public final MyInfoChanged$Builder Info(MyInfoChanged.MyInfo Info) {
    this.Info = Info;
    return this;
  }

  @Override
  public final MyInfoChanged build() {
    return new MyInfoChanged(this);
  }
}
