package com.renvemex.network.file.protocol;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Accepts an upload header; Exists tells that the file is already stored.
 */
public final class ImageUploadRequestHeaderAck extends com.squareup.wire.Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 2, type = Datatype.BOOL)
	public final Boolean Exists;

	ImageUploadRequestHeaderAck(ImageUploadRequestHeaderAck$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.Exists = builder.Exists;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ImageUploadRequestHeaderAck)) {
			return false;
		}
		ImageUploadRequestHeaderAck o = (ImageUploadRequestHeaderAck) other;
		return equals(RequestId, o.RequestId)
				&& equals(Exists, o.Exists);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (Exists != null ? Exists.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
