package com.renvemex.network.file.protocol;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Opens an upload: the file name, its part count and the uploader's token.
 */
public final class ImageUploadRequestHeader extends com.squareup.wire.Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String Name;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public final Integer Timeout;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public final String Token;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public final Integer TotalBlock;

	@ProtoField(tag = 6, type = Datatype.BOOL)
	public final Boolean Thumb;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public final String Type;

	ImageUploadRequestHeader(ImageUploadRequestHeader$Builder builder) {
		super(builder);
		this.Name = builder.Name;
		this.RequestId = builder.RequestId;
		this.Timeout = builder.Timeout;
		this.Token = builder.Token;
		this.TotalBlock = builder.TotalBlock;
		this.Thumb = builder.Thumb;
		this.Type = builder.Type;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ImageUploadRequestHeader)) {
			return false;
		}
		ImageUploadRequestHeader o = (ImageUploadRequestHeader) other;
		return equals(Name, o.Name)
				&& equals(RequestId, o.RequestId)
				&& equals(Timeout, o.Timeout)
				&& equals(Token, o.Token)
				&& equals(TotalBlock, o.TotalBlock)
				&& equals(Thumb, o.Thumb)
				&& equals(Type, o.Type);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Name != null ? Name.hashCode() : 0);
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (Timeout != null ? Timeout.hashCode() : 0);
			result = result * 37 + (Token != null ? Token.hashCode() : 0);
			result = result * 37 + (TotalBlock != null ? TotalBlock.hashCode() : 0);
			result = result * 37 + (Thumb != null ? Thumb.hashCode() : 0);
			result = result * 37 + (Type != null ? Type.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
