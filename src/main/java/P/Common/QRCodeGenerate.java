package P.Common;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class QRCodeGenerate extends com.squareup.wire.Message {
  public static final Integer DEFAULT_STYLE = 0;
  public static final ByteString DEFAULT_TOKEN = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer style;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString token;

  QRCodeGenerate(QRCodeGenerate$Builder builder) {
    super(builder);
    this.style = builder.style;
    this.token = builder.token;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof QRCodeGenerate)) {
      return false;
    }
    QRCodeGenerate o = (QRCodeGenerate) other;
    return equals(style, o.style)
        && equals(token, o.token);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (style != null ? style.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
