package Service.S2C;

public final class ServiceInfo$Builder extends com.squareup.wire.Message.Builder<ServiceInfo> {
  public Integer ServiceId;
  public String ServiceName;

  public ServiceInfo$Builder() {
  }

  public ServiceInfo$Builder(ServiceInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.ServiceId = message.ServiceId;
    this.ServiceName = message.ServiceName;
  }

  public final ServiceInfo$Builder ServiceId(Integer ServiceId) {
    this.ServiceId = ServiceId;
    return this;
  }

  public final ServiceInfo$Builder ServiceName(String ServiceName) {
    this.ServiceName = ServiceName;
    return this;
  }

  @Override
  public final ServiceInfo build() {
    return new ServiceInfo(this);
  }
}
