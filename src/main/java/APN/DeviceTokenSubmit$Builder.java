package APN;

import com.squareup.wire.ByteString;

public final class DeviceTokenSubmit$Builder extends com.squareup.wire.Message.Builder<DeviceTokenSubmit> {
  public ByteString DeviceToken;
  public String Source;

  public DeviceTokenSubmit$Builder() {
  }

  public DeviceTokenSubmit$Builder(DeviceTokenSubmit message) {
    super(message);
    if (message == null) {
      return;
    }
    this.DeviceToken = message.DeviceToken;
    this.Source = message.Source;
  }

  public final DeviceTokenSubmit$Builder DeviceToken(ByteString DeviceToken) {
    this.DeviceToken = DeviceToken;
    return this;
  }

  public final DeviceTokenSubmit$Builder Source(String Source) {
    this.Source = Source;
    return this;
  }

  @Override
  public final DeviceTokenSubmit build() {
    return new DeviceTokenSubmit(this);
  }
}
