/*
 * Eager singleton whose static createRequestId returns a new random RequestId on each call;
 * getInstance is not needed to create IDs.
 */
package com.veltenex.model;

public final class RequestIdFactory {
	public static RequestIdFactory getInstance() {
		return RequestIdFactory.instance;
	}

	private RequestIdFactory() {
		super();
	}

	private static RequestIdFactory instance;

	public static RequestId createRequestId() {
		return new RequestId();
	}

	static {
		RequestIdFactory.instance = new RequestIdFactory();
	}

}
