package Auth.Buddy.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class BuddyRelationInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_NICKNAME = "";
  public static final Integer DEFAULT_RELATIONSHIP = 0;
  public static final Integer DEFAULT_OPT = 0;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Nickname;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Relationship;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer opt;

  BuddyRelationInfo(BuddyRelationInfo$Builder builder) {
    super(builder);
    this.Nickname = builder.Nickname;
    this.Relationship = builder.Relationship;
    this.opt = builder.opt;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BuddyRelationInfo)) {
      return false;
    }
    BuddyRelationInfo o = (BuddyRelationInfo) other;
    return equals(Nickname, o.Nickname)
        && equals(Relationship, o.Relationship)
        && equals(opt, o.opt);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Nickname != null ? Nickname.hashCode() : 0);
      result = result * 37 + (Relationship != null ? Relationship.hashCode() : 0);
      result = result * 37 + (opt != null ? opt.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
