package com.renvemex.network.file.protocol;

import com.squareup.wire.ByteString;

public final class ImageDownloadResult$Builder extends com.squareup.wire.Message.Builder<ImageDownloadResult> {
	public String RequestId;
	public ByteString Content;

	public ImageDownloadResult$Builder() {
	}

	public ImageDownloadResult$Builder(ImageDownloadResult message) {
		super(message);
		if (message == null) {
			return;
		}
		this.RequestId = message.RequestId;
		this.Content = message.Content;
	}

	public final ImageDownloadResult$Builder RequestId(String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final ImageDownloadResult$Builder Content(ByteString Content) {
		this.Content = Content;
		return this;
	}

	@Override
	public final ImageDownloadResult build() {
		return new ImageDownloadResult(this);
	}
}
