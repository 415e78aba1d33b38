/*
 * Error callback for the game-image upload in DailyLifeSender; it only logs and never uses the
 * stored owner.
 */
package com.veltenex.dailylife;

import com.veltenex.util.Logger;

final class FileListErrorHandler
implements Runnable
{
	final DailyLifeSender owner;
	FileListErrorHandler(DailyLifeSender owner)
	{
		super();
		this.owner = owner;
	}
	public final void run() {
		Logger.info("upload file list error");
	}
}
