package Auth.C2S;

import com.squareup.wire.ByteString;

public final class LastSeenSetting$Builder extends com.squareup.wire.Message.Builder<LastSeenSetting> {
  public ByteString RequestId;
  public Integer disable;

  public LastSeenSetting$Builder() {
  }

  public LastSeenSetting$Builder(LastSeenSetting message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.disable = message.disable;
  }

  public final LastSeenSetting$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final LastSeenSetting$Builder disable(Integer disable) {
    this.disable = disable;
    return this;
  }

  @Override
  public final LastSeenSetting build() {
    return new LastSeenSetting(this);
  }
}
