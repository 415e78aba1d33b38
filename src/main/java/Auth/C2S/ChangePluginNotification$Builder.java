package Auth.C2S;

import com.squareup.wire.ByteString;

public final class ChangePluginNotification$Builder extends com.squareup.wire.Message.Builder<ChangePluginNotification> {
  public String Tag;
  public Boolean Enabled;
  public ByteString RequestId;

  public ChangePluginNotification$Builder() {
  }

  public ChangePluginNotification$Builder(ChangePluginNotification message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Tag = message.Tag;
    this.Enabled = message.Enabled;
    this.RequestId = message.RequestId;
  }

  public final ChangePluginNotification$Builder Tag(String Tag) {
    this.Tag = Tag;
    return this;
  }

  public final ChangePluginNotification$Builder Enabled(Boolean Enabled) {
    this.Enabled = Enabled;
    return this;
  }

  public final ChangePluginNotification$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final ChangePluginNotification build() {
    return new ChangePluginNotification(this);
  }
}
