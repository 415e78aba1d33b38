package Synetia;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class CreateFeedback extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString RequestId;

  @ProtoField(tag = 2)
  public final FeedbackInfo FeedbackInfo;

  CreateFeedback(CreateFeedback$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.FeedbackInfo = builder.FeedbackInfo;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CreateFeedback)) {
      return false;
    }
    CreateFeedback o = (CreateFeedback) other;
    return equals(RequestId, o.RequestId)
        && equals(FeedbackInfo, o.FeedbackInfo);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (FeedbackInfo != null ? FeedbackInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
