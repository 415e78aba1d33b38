package Auth.S2C;

public final class ChangePasswordResult$Builder extends com.squareup.wire.Message.Builder<ChangePasswordResult> {

  public ChangePasswordResult$Builder() {
  }

  public ChangePasswordResult$Builder(ChangePasswordResult message) {
    super(message);
    if (message == null) {
      return;
    }
  }

  @Override
  public final ChangePasswordResult build() {
    return new ChangePasswordResult(this);
  }
}
