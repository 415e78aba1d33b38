package Service.S2C;

import java.util.List;

public final class MyServicesResult$Builder extends com.squareup.wire.Message.Builder<MyServicesResult> {
  public List<ServiceInfo> services;
  public Integer Version;
  public Long RequestId;

  public MyServicesResult$Builder() {
  }

  public MyServicesResult$Builder(MyServicesResult message) {
    super(message);
    if (message == null) {
      return;
    }
    this.services = message.services == null ? null : new java.util.ArrayList<>(message.services);
    this.Version = message.Version;
    this.RequestId = message.RequestId;
  }

  public final MyServicesResult$Builder services(List<ServiceInfo> services) {
    this.services = services;
    return this;
  }

  public final MyServicesResult$Builder Version(Integer Version) {
    this.Version = Version;
    return this;
  }

  public final MyServicesResult$Builder RequestId(Long RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final MyServicesResult build() {
    return new MyServicesResult(this);
  }
}
