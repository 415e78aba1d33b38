package APN;

import com.squareup.wire.ByteString;

public final class DeviceTokenRemove$Builder extends com.squareup.wire.Message.Builder<DeviceTokenRemove> {
  public ByteString DeviceToken;
  public String Source;

  public DeviceTokenRemove$Builder() {
  }

  public DeviceTokenRemove$Builder(DeviceTokenRemove message) {
    super(message);
    if (message == null) {
      return;
    }
    this.DeviceToken = message.DeviceToken;
    this.Source = message.Source;
  }

  public final DeviceTokenRemove$Builder DeviceToken(ByteString DeviceToken) {
    this.DeviceToken = DeviceToken;
    return this;
  }

  public final DeviceTokenRemove$Builder Source(String Source) {
    this.Source = Source;
    return this;
  }

  @Override
  public final DeviceTokenRemove build() {
    return new DeviceTokenRemove(this);
  }
}
