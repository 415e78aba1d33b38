package com.renvemex.network.file.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * One part of an upload, numbered from 0.
 */
public final class ImageUploadRequestPart extends com.squareup.wire.Message {

	@ProtoField(tag = 1, type = Datatype.INT32)
	public final Integer PartId;

	@ProtoField(tag = 2, type = Datatype.BYTES)
	public final ByteString Content;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String RequestId;

	ImageUploadRequestPart(ImageUploadRequestPart$Builder builder) {
		super(builder);
		this.PartId = builder.PartId;
		this.Content = builder.Content;
		this.RequestId = builder.RequestId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ImageUploadRequestPart)) {
			return false;
		}
		ImageUploadRequestPart o = (ImageUploadRequestPart) other;
		return equals(PartId, o.PartId)
				&& equals(Content, o.Content)
				&& equals(RequestId, o.RequestId);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (PartId != null ? PartId.hashCode() : 0);
			result = result * 37 + (Content != null ? Content.hashCode() : 0);
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
