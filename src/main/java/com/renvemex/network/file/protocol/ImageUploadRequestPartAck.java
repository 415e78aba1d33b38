package com.renvemex.network.file.protocol;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Confirms one stored part.
 */
public final class ImageUploadRequestPartAck extends com.squareup.wire.Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 2, type = Datatype.INT32)
	public final Integer PartId;

	ImageUploadRequestPartAck(ImageUploadRequestPartAck$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.PartId = builder.PartId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ImageUploadRequestPartAck)) {
			return false;
		}
		ImageUploadRequestPartAck o = (ImageUploadRequestPartAck) other;
		return equals(RequestId, o.RequestId)
				&& equals(PartId, o.PartId);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (PartId != null ? PartId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
