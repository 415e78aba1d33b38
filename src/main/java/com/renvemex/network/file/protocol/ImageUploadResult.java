package com.renvemex.network.file.protocol;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sent once every part of an upload is stored.
 */
public final class ImageUploadResult extends com.squareup.wire.Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String RequestId;

	ImageUploadResult(ImageUploadResult$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ImageUploadResult)) {
			return false;
		}
		ImageUploadResult o = (ImageUploadResult) other;
		return equals(RequestId, o.RequestId);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
