package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LocalUserIconList extends com.squareup.wire.Message {
  public static final List<Long> DEFAULT_ICONID = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.UINT64, label = Label.REPEATED)
  public final List<Long> iconId;

  LocalUserIconList(LocalUserIconList$Builder builder) {
    super(builder);
    this.iconId = immutableCopyOf(builder.iconId);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalUserIconList)) {
      return false;
    }
    LocalUserIconList o = (LocalUserIconList) other;
    return equals(iconId, o.iconId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    return result != 0 ? result : (hashCode = iconId != null ? iconId.hashCode() : 1);
  }
}
