package Synetia;

import com.squareup.wire.ByteString;

public final class CreateFeedback$Builder extends com.squareup.wire.Message.Builder<CreateFeedback> {
  public ByteString RequestId;
  public FeedbackInfo FeedbackInfo;

  public CreateFeedback$Builder() {
  }

  public CreateFeedback$Builder(CreateFeedback message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.FeedbackInfo = message.FeedbackInfo;
  }

  public final CreateFeedback$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final CreateFeedback$Builder FeedbackInfo(FeedbackInfo FeedbackInfo) {
    this.FeedbackInfo = FeedbackInfo;
    return this;
  }

  @Override
  public final CreateFeedback build() {
    return new CreateFeedback(this);
  }
}
