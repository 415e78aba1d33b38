package com.renvemex.network.file.protocol;

public final class ImageUploadRequestPartAck$Builder extends com.squareup.wire.Message.Builder<ImageUploadRequestPartAck> {
	public String RequestId;
	public Integer PartId;

	public ImageUploadRequestPartAck$Builder() {
	}

	public ImageUploadRequestPartAck$Builder(ImageUploadRequestPartAck message) {
		super(message);
		if (message == null) {
			return;
		}
		this.RequestId = message.RequestId;
		this.PartId = message.PartId;
	}

	public final ImageUploadRequestPartAck$Builder RequestId(String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final ImageUploadRequestPartAck$Builder PartId(Integer PartId) {
		this.PartId = PartId;
		return this;
	}

	@Override
	public final ImageUploadRequestPartAck build() {
		return new ImageUploadRequestPartAck(this);
	}
}
