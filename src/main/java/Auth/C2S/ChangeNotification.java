package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ChangeNotification extends com.squareup.wire.Message {
  public static final Boolean DEFAULT_ENABLED = false;
  public static final Boolean DEFAULT_TIMESILENCE = false;
  public static final Integer DEFAULT_STARTTIME = 0;
  public static final Integer DEFAULT_ENDTIME = 0;
  public static final Integer DEFAULT_TIMEZONE = 0;
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BOOL)
  public final Boolean Enabled;

  @ProtoField(tag = 2, type = Datatype.BOOL)
  public final Boolean TimeSilence;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer StartTime;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer EndTime;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer TimeZone;

  @ProtoField(tag = 6, type = Datatype.BYTES)
  public final ByteString RequestId;

  ChangeNotification(ChangeNotification$Builder builder) {
    super(builder);
    this.Enabled = builder.Enabled;
    this.TimeSilence = builder.TimeSilence;
    this.StartTime = builder.StartTime;
    this.EndTime = builder.EndTime;
    this.TimeZone = builder.TimeZone;
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChangeNotification)) {
      return false;
    }
    ChangeNotification o = (ChangeNotification) other;
    return equals(Enabled, o.Enabled)
        && equals(TimeSilence, o.TimeSilence)
        && equals(StartTime, o.StartTime)
        && equals(EndTime, o.EndTime)
        && equals(TimeZone, o.TimeZone)
        && equals(RequestId, o.RequestId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Enabled != null ? Enabled.hashCode() : 0);
      result = result * 37 + (TimeSilence != null ? TimeSilence.hashCode() : 0);
      result = result * 37 + (StartTime != null ? StartTime.hashCode() : 0);
      result = result * 37 + (EndTime != null ? EndTime.hashCode() : 0);
      result = result * 37 + (TimeZone != null ? TimeZone.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
