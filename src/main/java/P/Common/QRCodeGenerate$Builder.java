package P.Common;

import com.squareup.wire.ByteString;

public final class QRCodeGenerate$Builder extends com.squareup.wire.Message.Builder<QRCodeGenerate> {
  public Integer style;
  public ByteString token;

  public QRCodeGenerate$Builder() {
  }

  public QRCodeGenerate$Builder(QRCodeGenerate message) {
    super(message);
    if (message == null) {
      return;
    }
    this.style = message.style;
    this.token = message.token;
  }

  public final QRCodeGenerate$Builder style(Integer style) {
    this.style = style;
    return this;
  }

  public final QRCodeGenerate$Builder token(ByteString token) {
    this.token = token;
    return this;
  }

  @Override
  public final QRCodeGenerate build() {
    return new QRCodeGenerate(this);
  }
}
