package com.renvemex.network.file.protocol;

public final class ImageDownloadRequest$Builder extends com.squareup.wire.Message.Builder<ImageDownloadRequest> {
	public String Name;
	public String RequestId;
	public String Token;
	public Boolean Thumb;

	public ImageDownloadRequest$Builder() {
	}

	public ImageDownloadRequest$Builder(ImageDownloadRequest message) {
		super(message);
		if (message == null) {
			return;
		}
		this.Name = message.Name;
		this.RequestId = message.RequestId;
		this.Token = message.Token;
		this.Thumb = message.Thumb;
	}

	public final ImageDownloadRequest$Builder Name(String Name) {
		this.Name = Name;
		return this;
	}

	public final ImageDownloadRequest$Builder RequestId(String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final ImageDownloadRequest$Builder Token(String Token) {
		this.Token = Token;
		return this;
	}

	public final ImageDownloadRequest$Builder Thumb(Boolean Thumb) {
		this.Thumb = Thumb;
		return this;
	}

	@Override
	public final ImageDownloadRequest build() {
		return new ImageDownloadRequest(this);
	}
}
