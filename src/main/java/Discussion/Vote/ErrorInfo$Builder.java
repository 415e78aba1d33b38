package Discussion.Vote;

public final class ErrorInfo$Builder extends com.squareup.wire.Message.Builder<ErrorInfo> {
  public Integer Error;

  public ErrorInfo$Builder() {
  }

  public ErrorInfo$Builder(ErrorInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Error = message.Error;
  }

  public final ErrorInfo$Builder Error(Integer Error) {
    this.Error = Error;
    return this;
  }

  @Override
  public final ErrorInfo build() {
    return new ErrorInfo(this);
  }
}
