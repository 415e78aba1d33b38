package com.renvemex.network.file.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * The whole content of a requested file.
 */
public final class ImageDownloadResult extends com.squareup.wire.Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 2, type = Datatype.BYTES)
	public final ByteString Content;

	ImageDownloadResult(ImageDownloadResult$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.Content = builder.Content;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ImageDownloadResult)) {
			return false;
		}
		ImageDownloadResult o = (ImageDownloadResult) other;
		return equals(RequestId, o.RequestId)
				&& equals(Content, o.Content);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (Content != null ? Content.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
