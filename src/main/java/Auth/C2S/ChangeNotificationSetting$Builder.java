package Auth.C2S;

import com.squareup.wire.ByteString;

public final class ChangeNotificationSetting$Builder extends com.squareup.wire.Message.Builder<ChangeNotificationSetting> {
  public ByteString RequestId;
  public Integer UserId;
  public Boolean Disabled;
  public Boolean FromService;

  public ChangeNotificationSetting$Builder() {
  }

  public ChangeNotificationSetting$Builder(ChangeNotificationSetting message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.UserId = message.UserId;
    this.Disabled = message.Disabled;
    this.FromService = message.FromService;
  }

  public final ChangeNotificationSetting$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final ChangeNotificationSetting$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final ChangeNotificationSetting$Builder Disabled(Boolean Disabled) {
    this.Disabled = Disabled;
    return this;
  }

  public final ChangeNotificationSetting$Builder FromService(Boolean FromService) {
    this.FromService = FromService;
    return this;
  }

  @Override
  public final ChangeNotificationSetting build() {
    return new ChangeNotificationSetting(this);
  }
}
