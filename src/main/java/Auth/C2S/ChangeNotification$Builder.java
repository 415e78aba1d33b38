package Auth.C2S;

import com.squareup.wire.ByteString;

public final class ChangeNotification$Builder extends com.squareup.wire.Message.Builder<ChangeNotification> {
  public Boolean Enabled;
  public Boolean TimeSilence;
  public Integer StartTime;
  public Integer EndTime;
  public Integer TimeZone;
  public ByteString RequestId;

  public ChangeNotification$Builder() {
  }

  public ChangeNotification$Builder(ChangeNotification message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Enabled = message.Enabled;
    this.TimeSilence = message.TimeSilence;
    this.StartTime = message.StartTime;
    this.EndTime = message.EndTime;
    this.TimeZone = message.TimeZone;
    this.RequestId = message.RequestId;
  }

  public final ChangeNotification$Builder Enabled(Boolean Enabled) {
    this.Enabled = Enabled;
    return this;
  }

  public final ChangeNotification$Builder TimeSilence(Boolean TimeSilence) {
    this.TimeSilence = TimeSilence;
    return this;
  }

  public final ChangeNotification$Builder StartTime(Integer StartTime) {
    this.StartTime = StartTime;
    return this;
  }

  public final ChangeNotification$Builder EndTime(Integer EndTime) {
    this.EndTime = EndTime;
    return this;
  }

  public final ChangeNotification$Builder TimeZone(Integer TimeZone) {
    this.TimeZone = TimeZone;
    return this;
  }

  public final ChangeNotification$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final ChangeNotification build() {
    return new ChangeNotification(this);
  }
}
