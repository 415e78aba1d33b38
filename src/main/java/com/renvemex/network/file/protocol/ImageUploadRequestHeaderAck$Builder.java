package com.renvemex.network.file.protocol;

public final class ImageUploadRequestHeaderAck$Builder extends com.squareup.wire.Message.Builder<ImageUploadRequestHeaderAck> {
	public String RequestId;
	public Boolean Exists;

	public ImageUploadRequestHeaderAck$Builder() {
	}

	public ImageUploadRequestHeaderAck$Builder(ImageUploadRequestHeaderAck message) {
		super(message);
		if (message == null) {
			return;
		}
		this.RequestId = message.RequestId;
		this.Exists = message.Exists;
	}

	public final ImageUploadRequestHeaderAck$Builder RequestId(String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final ImageUploadRequestHeaderAck$Builder Exists(Boolean Exists) {
		this.Exists = Exists;
		return this;
	}

	@Override
	public final ImageUploadRequestHeaderAck build() {
		return new ImageUploadRequestHeaderAck(this);
	}
}
