package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PrefetchMessageLogin extends com.squareup.wire.Message {
  public static final String DEFAULT_ACCOUNT = "";
  public static final ByteString DEFAULT_DEVICEID = ByteString.EMPTY;
  public static final Integer DEFAULT_CLIENTTYPE = 0;
  public static final Integer DEFAULT_TIMESTAMP = 0;
  public static final String DEFAULT_MACHINEID = "";
  public static final Integer DEFAULT_SOFTWAREVERSION = 0;
  public static final ByteString DEFAULT_PROTODATA = ByteString.EMPTY;
  public static final Integer DEFAULT_CMD = 0;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Account;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString DeviceId;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer ClientType;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer Timestamp;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String MachineId;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer SoftwareVersion;

  @ProtoField(tag = 7, type = Datatype.BYTES)
  public final ByteString protodata;

  @ProtoField(tag = 8, type = Datatype.INT32)
  public final Integer cmd;

  PrefetchMessageLogin(PrefetchMessageLogin$Builder builder) {
    super(builder);
    this.Account = builder.Account;
    this.DeviceId = builder.DeviceId;
    this.ClientType = builder.ClientType;
    this.Timestamp = builder.Timestamp;
    this.MachineId = builder.MachineId;
    this.SoftwareVersion = builder.SoftwareVersion;
    this.protodata = builder.protodata;
    this.cmd = builder.cmd;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof PrefetchMessageLogin)) {
      return false;
    }
    PrefetchMessageLogin o = (PrefetchMessageLogin) other;
    return equals(Account, o.Account)
        && equals(DeviceId, o.DeviceId)
        && equals(ClientType, o.ClientType)
        && equals(Timestamp, o.Timestamp)
        && equals(MachineId, o.MachineId)
        && equals(SoftwareVersion, o.SoftwareVersion)
        && equals(protodata, o.protodata)
        && equals(cmd, o.cmd);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Account != null ? Account.hashCode() : 0);
      result = result * 37 + (DeviceId != null ? DeviceId.hashCode() : 0);
      result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
      result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
      result = result * 37 + (MachineId != null ? MachineId.hashCode() : 0);
      result = result * 37 + (SoftwareVersion != null ? SoftwareVersion.hashCode() : 0);
      result = result * 37 + (protodata != null ? protodata.hashCode() : 0);
      result = result * 37 + (cmd != null ? cmd.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
