package com.renvemex.network.file.protocol;

public final class ImageUploadResult$Builder extends com.squareup.wire.Message.Builder<ImageUploadResult> {
	public String RequestId;

	public ImageUploadResult$Builder() {
	}

	public ImageUploadResult$Builder(ImageUploadResult message) {
		super(message);
		if (message == null) {
			return;
		}
		this.RequestId = message.RequestId;
	}

	public final ImageUploadResult$Builder RequestId(String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public final ImageUploadResult build() {
		return new ImageUploadResult(this);
	}
}
