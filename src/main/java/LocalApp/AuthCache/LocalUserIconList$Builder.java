package LocalApp.AuthCache;

import java.util.List;

public final class LocalUserIconList$Builder extends com.squareup.wire.Message.Builder<LocalUserIconList> {
  public List<Long> iconId;

  public LocalUserIconList$Builder() {
  }

  public LocalUserIconList$Builder(LocalUserIconList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.iconId = message.iconId == null ? null : new java.util.ArrayList<>(message.iconId);
  }

  public final LocalUserIconList$Builder iconId(List<Long> iconId) {
    this.iconId = iconId;
    return this;
  }

  @Override
  public final LocalUserIconList build() {
    return new LocalUserIconList(this);
  }
}
