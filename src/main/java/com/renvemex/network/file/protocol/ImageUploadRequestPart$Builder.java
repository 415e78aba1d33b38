package com.renvemex.network.file.protocol;

import com.squareup.wire.ByteString;

public final class ImageUploadRequestPart$Builder extends com.squareup.wire.Message.Builder<ImageUploadRequestPart> {
	public Integer PartId;
	public ByteString Content;
	public String RequestId;

	public ImageUploadRequestPart$Builder() {
	}

	public ImageUploadRequestPart$Builder(ImageUploadRequestPart message) {
		super(message);
		if (message == null) {
			return;
		}
		this.PartId = message.PartId;
		this.Content = message.Content;
		this.RequestId = message.RequestId;
	}

	public final ImageUploadRequestPart$Builder PartId(Integer PartId) {
		this.PartId = PartId;
		return this;
	}

	public final ImageUploadRequestPart$Builder Content(ByteString Content) {
		this.Content = Content;
		return this;
	}

	public final ImageUploadRequestPart$Builder RequestId(String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public final ImageUploadRequestPart build() {
		return new ImageUploadRequestPart(this);
	}
}
