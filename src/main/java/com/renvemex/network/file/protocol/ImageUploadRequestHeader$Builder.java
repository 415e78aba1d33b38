package com.renvemex.network.file.protocol;

public final class ImageUploadRequestHeader$Builder extends com.squareup.wire.Message.Builder<ImageUploadRequestHeader> {
	public String Name;
	public String RequestId;
	public Integer Timeout;
	public String Token;
	public Integer TotalBlock;
	public Boolean Thumb;
	public String Type;

	public ImageUploadRequestHeader$Builder() {
	}

	public ImageUploadRequestHeader$Builder(ImageUploadRequestHeader message) {
		super(message);
		if (message == null) {
			return;
		}
		this.Name = message.Name;
		this.RequestId = message.RequestId;
		this.Timeout = message.Timeout;
		this.Token = message.Token;
		this.TotalBlock = message.TotalBlock;
		this.Thumb = message.Thumb;
		this.Type = message.Type;
	}

	public final ImageUploadRequestHeader$Builder Name(String Name) {
		this.Name = Name;
		return this;
	}

	public final ImageUploadRequestHeader$Builder RequestId(String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final ImageUploadRequestHeader$Builder Timeout(Integer Timeout) {
		this.Timeout = Timeout;
		return this;
	}

	public final ImageUploadRequestHeader$Builder Token(String Token) {
		this.Token = Token;
		return this;
	}

	public final ImageUploadRequestHeader$Builder TotalBlock(Integer TotalBlock) {
		this.TotalBlock = TotalBlock;
		return this;
	}

	public final ImageUploadRequestHeader$Builder Thumb(Boolean Thumb) {
		this.Thumb = Thumb;
		return this;
	}

	public final ImageUploadRequestHeader$Builder Type(String Type) {
		this.Type = Type;
		return this;
	}

	@Override
	public final ImageUploadRequestHeader build() {
		return new ImageUploadRequestHeader(this);
	}
}
