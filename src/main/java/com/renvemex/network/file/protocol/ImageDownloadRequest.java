package com.renvemex.network.file.protocol;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Asks for one stored file by name.
 */
public final class ImageDownloadRequest extends com.squareup.wire.Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String Name;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String Token;

	@ProtoField(tag = 4, type = Datatype.BOOL)
	public final Boolean Thumb;

	ImageDownloadRequest(ImageDownloadRequest$Builder builder) {
		super(builder);
		this.Name = builder.Name;
		this.RequestId = builder.RequestId;
		this.Token = builder.Token;
		this.Thumb = builder.Thumb;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ImageDownloadRequest)) {
			return false;
		}
		ImageDownloadRequest o = (ImageDownloadRequest) other;
		return equals(Name, o.Name)
				&& equals(RequestId, o.RequestId)
				&& equals(Token, o.Token)
				&& equals(Thumb, o.Thumb);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Name != null ? Name.hashCode() : 0);
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (Token != null ? Token.hashCode() : 0);
			result = result * 37 + (Thumb != null ? Thumb.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
