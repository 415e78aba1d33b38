/*
 * Second-level dispatcher for packets whose first byte selects a sub-command. handle posts the
 * data to a SubCommandHandler on the main loop, while onReceive passes it at once to a
 * TimeoutListener. Both 256-slot tables are indexed by that unsigned byte and keep the first
 * registration per id.
 */
package com.veltenex.discussion2;

import com.renvemex.network.dispatch.ReceiveListener;
import com.renvemex.network.dispatch.SubCommand;
import com.renvemex.network.dispatch.TimeoutListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.processor.SubCommandHandler;
import com.veltenex.util.Logger;

import java.util.Arrays;

public abstract class SubCommandProcessor implements ReceiveListener,
		SubCommand {

	protected SubCommandHandler[] subProcessors = new SubCommandHandler[256];
	protected TimeoutListener[] errorProcessors = new TimeoutListener[256];

	/**
	 * data needs at least one byte. The id is read unsigned, so 0x85 selects slot 133, and the
	 * posted task strips that byte.
	 */
	@Override
	public void handle(byte[] data, int size) {
		int subId = data[0] & 0xFF;
		SubCommandHandler processor = subProcessors[subId];
		if (processor != null) {
			Logger.info("Call processor " + processor.getClass().getName());
			MainLoop.getInstance().post(
					new SubCommandTask(this, processor, data, size));
		} else {
			Logger.error(
					"Can not get the sub command:%d, may be you forget to register such processor?",
					subId);
		}
	}

	/**
	 * The handler's command must lie in 0..255. A second handler for the same id is logged and
	 * ignored.
	 */
	public final void registerProcessor(SubCommandHandler processor) {
		int commandId = processor.getCommand();
		if (subProcessors[commandId] != null) {
			Logger.error("Can not register the duplicate sub command:%d",
					commandId);
		} else {
			subProcessors[commandId] = processor;
		}
	}

	public final void registerErrorProcessor(TimeoutListener errorProcessor) {
		int commandId = errorProcessor.getErrorCommand();
		if (errorProcessors[commandId] != null) {
			Logger.error("Can not register the duplicate sub command:%d",
					commandId);
		} else {
			errorProcessors[commandId] = errorProcessor;
		}
	}
	
	public final int getCommand2() {
		return getCommand();
	}

	@Override
	public final void onReceive(byte[] data, int len) {
		int errorCommandId = data[0] & 0xFF;
		TimeoutListener errorProcessor = errorProcessors[errorCommandId];
		if (errorProcessor != null) {
			byte[] receivedData = Arrays.copyOfRange(data, 1, len);
			errorProcessor.processTimeout(receivedData, receivedData.length);
		}
	}
}
