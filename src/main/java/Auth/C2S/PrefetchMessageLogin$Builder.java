package Auth.C2S;

import com.squareup.wire.ByteString;

public final class PrefetchMessageLogin$Builder extends com.squareup.wire.Message.Builder<PrefetchMessageLogin> {
  public String Account;
  public ByteString DeviceId;
  public Integer ClientType;
  public Integer Timestamp;
  public String MachineId;
  public Integer SoftwareVersion;
  public ByteString protodata;
  public Integer cmd;

  public PrefetchMessageLogin$Builder() {
  }

  public PrefetchMessageLogin$Builder(PrefetchMessageLogin message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Account = message.Account;
    this.DeviceId = message.DeviceId;
    this.ClientType = message.ClientType;
    this.Timestamp = message.Timestamp;
    this.MachineId = message.MachineId;
    this.SoftwareVersion = message.SoftwareVersion;
    this.protodata = message.protodata;
    this.cmd = message.cmd;
  }

  public final PrefetchMessageLogin$Builder Account(String Account) {
    this.Account = Account;
    return this;
  }

  public final PrefetchMessageLogin$Builder DeviceId(ByteString DeviceId) {
    this.DeviceId = DeviceId;
    return this;
  }

  public final PrefetchMessageLogin$Builder ClientType(Integer ClientType) {
    this.ClientType = ClientType;
    return this;
  }

  public final PrefetchMessageLogin$Builder Timestamp(Integer Timestamp) {
    this.Timestamp = Timestamp;
    return this;
  }

  public final PrefetchMessageLogin$Builder MachineId(String MachineId) {
    this.MachineId = MachineId;
    return this;
  }

  public final PrefetchMessageLogin$Builder SoftwareVersion(Integer SoftwareVersion) {
    this.SoftwareVersion = SoftwareVersion;
    return this;
  }

  public final PrefetchMessageLogin$Builder protodata(ByteString protodata) {
    this.protodata = protodata;
    return this;
  }

  public final PrefetchMessageLogin$Builder cmd(Integer cmd) {
    this.cmd = cmd;
    return this;
  }

  @Override
  public final PrefetchMessageLogin build() {
    return new PrefetchMessageLogin(this);
  }
}
