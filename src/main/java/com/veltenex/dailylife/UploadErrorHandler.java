/*
 * Error half of the UploadCallback for image and voice uploads; it only logs the failure, with the
 * same message FileListErrorHandler writes.
 */
package com.veltenex.dailylife;

import com.veltenex.util.Logger;

final class UploadErrorHandler
implements Runnable
{
	final DailyLifeSender owner;
	UploadErrorHandler(DailyLifeSender owner)
	{
		super();
		this.owner = owner;
	}
	public final void run() {
		Logger.info("upload file list error");
	}
}
