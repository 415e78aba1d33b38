package Auth.S2C;

import com.squareup.wire.ByteString;

public final class LastSeenTime$Builder extends com.squareup.wire.Message.Builder<LastSeenTime> {
  public ByteString RequestId;
  public Integer targetid;
  public Integer lastseen;

  public LastSeenTime$Builder() {
  }

  public LastSeenTime$Builder(LastSeenTime message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.targetid = message.targetid;
    this.lastseen = message.lastseen;
  }

  public final LastSeenTime$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final LastSeenTime$Builder targetid(Integer targetid) {
    this.targetid = targetid;
    return this;
  }

  public final LastSeenTime$Builder lastseen(Integer lastseen) {
    this.lastseen = lastseen;
    return this;
  }

  @Override
  public final LastSeenTime build() {
    return new LastSeenTime(this);
  }
}
