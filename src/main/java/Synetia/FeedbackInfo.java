package Synetia;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class FeedbackInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_SOFTWAREVERSION = 0;
  public static final Integer DEFAULT_OSTYPE = 0;
  public static final String DEFAULT_OSVERSION = "";
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_EMAIL = "";
  public static final String DEFAULT_COMMENT = "";

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer SoftwareVersion;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer OSType;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String OSVersion;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String Title;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String Email;

  @ProtoField(tag = 6, type = Datatype.STRING)
  public final String Comment;

  FeedbackInfo(FeedbackInfo$Builder builder) {
    super(builder);
    this.SoftwareVersion = builder.SoftwareVersion;
    this.OSType = builder.OSType;
    this.OSVersion = builder.OSVersion;
    this.Title = builder.Title;
    this.Email = builder.Email;
    this.Comment = builder.Comment;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof FeedbackInfo)) {
      return false;
    }
    FeedbackInfo o = (FeedbackInfo) other;
    return equals(SoftwareVersion, o.SoftwareVersion)
        && equals(OSType, o.OSType)
        && equals(OSVersion, o.OSVersion)
        && equals(Title, o.Title)
        && equals(Email, o.Email)
        && equals(Comment, o.Comment);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (SoftwareVersion != null ? SoftwareVersion.hashCode() : 0);
      result = result * 37 + (OSType != null ? OSType.hashCode() : 0);
      result = result * 37 + (OSVersion != null ? OSVersion.hashCode() : 0);
      result = result * 37 + (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (Email != null ? Email.hashCode() : 0);
      result = result * 37 + (Comment != null ? Comment.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
