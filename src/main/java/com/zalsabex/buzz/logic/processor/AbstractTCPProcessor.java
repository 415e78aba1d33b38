/*
 * Base for sub-command handlers that parse a byte range. process passes data, start and end
 * unchanged to the subclass's processLogic, and logs any exception thrown there through the shared
 * logger instead of passing it to the caller.
 */
package com.zalsabex.buzz.logic.processor;

import com.zalsabex.buzz.beetalkapi.ApiManager;
import com.zalsabex.buzz.beetalkapi.ILoggingAPI;
import com.veltenex.processor.SubCommandHandler;

import java.io.IOException;

public abstract class AbstractTCPProcessor implements SubCommandHandler {

	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

	@Override
	public void process(byte[] data, int start, int end) {
		try {
			__innerProcess(data, start, end);
		} catch (Exception e) {
			mLogger.exception(e);
		}
	}

	private void __innerProcess(byte[] data, int start, int end) throws IOException {
		processLogic(data,start,end);
	}

	/**
	 * Subclasses should override this method to do your own logic.  
	 */
	public abstract void processLogic(byte[] data, int start, int end) throws IOException;


}
