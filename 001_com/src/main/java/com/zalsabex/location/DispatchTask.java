package com.zalsabex.location;

import com.veltenex.packet.PacketProcessor;

/**
 * Runs a club sub processor on the main loop, skipping the sub command byte at index 0 as the
 * direct path does.
 */
final class DispatchTask implements Runnable
{
   final ClubCommandDispatcher dispatcher;
   final PacketProcessor processor;
   final byte data[];
   final int length;

   DispatchTask(ClubCommandDispatcher dispatcher, PacketProcessor processor, byte[] data, int length)
   {
      this.dispatcher = dispatcher;
      this.processor = processor;
      this.data = data;
      this.length = length;
   }

   @Override
   public final void run()
   {
      processor.process(data, 1, length - 1);
   }
}
