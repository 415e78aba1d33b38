/*
 * Runs a sub-command handler on a captured buffer, skipping the buffer's first byte.
 */
package com.zalsabex.location;

import com.veltenex.processor.SubCommandHandler;

final class DispatchTask implements Runnable
{
   final ClubCommandDispatcher dispatcher;
   final SubCommandHandler processor;
   final byte data[];
   final int length;

   DispatchTask(ClubCommandDispatcher dispatcher, SubCommandHandler processor, byte[] data, int length)
   {
      this.dispatcher = dispatcher;
      this.processor = processor;
      this.data = data;
      this.length = length;
   }

   @Override
   public final void run()
   {
      // Offset 1 and length − 1 drop the leading byte: for a 10-byte packet the handler sees bytes
      // 1 to 9, a count of 9.
      processor.process(data, 1, length - 1);
   }
}
