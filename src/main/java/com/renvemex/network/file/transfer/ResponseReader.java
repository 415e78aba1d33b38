/*
 * Background thread of one FileServerClient. While the client is ready, it reconnects if needed,
 * reads one frame at a time, queues the frame or the read error as a ResponseSlot, and notifies
 * the thread registered with setWaitingThread. While the client is not ready, it waits on its own
 * monitor until setReady(true) or reset notifies it. It leaves the loop once a stop is requested
 * and the client is not ready.
 */
package com.renvemex.network.file.transfer;

import com.renvemex.network.protocol.TcpPacket;
import com.veltenex.util.Logger;

final class ResponseReader extends Thread {
    final FileServerClient client;
    private Thread waitingThread;
    private volatile boolean stopRequested;

    public ResponseReader(FileServerClient client) {
        this.client = client;
        this.setName("File server read thread");
    }

    /**
     * Synchronized so the thread cannot change while run is notifying it.
     */
    public final synchronized void setWaitingThread(Thread caller) {
        this.waitingThread = caller;
    }

    public final void requestStop() {
        this.stopRequested = true;
    }

    final boolean isStopRequested() {
        return this.stopRequested;
    }

    @Override
    public final void run() {
        Logger.d("start " + this);

        while(true) {
            try {
                // A failed reconnect pauses 2 s but still goes on to read.
                if(this.client.isReady()) {
                    if(!this.client.ensureConnected()) {
                        try {
                            Thread.sleep(2000L);
                        } catch (InterruptedException ie) {
                            Logger.e(ie);
                        }
                    }
                } else {
                    if(this.stopRequested) {
                        break;
                    }

                    synchronized(this) {
                        try {
                            // Checked again under the lock, so a setReady or reset that came just
                            // before is not missed. After any wake-up it falls through and reads
                            // one frame, even if the client is still not ready.
                            if (!this.client.isReady() && !this.stopRequested) {
                                this.wait();
                            }
                        } catch (InterruptedException ie) {
                            Logger.e(ie);
                        }
                    }
                }

                TcpPacket frame = this.client.readFrame();
                // Each read yields exactly one slot, holding either a frame or an error.
                this.client.enqueueResponse(frame, (FileException)null);
            } catch (FileException ex) {
                Logger.e(ex);
                this.client.enqueueResponse((TcpPacket)null, ex);
            }

            // The waiting thread wakes from its 100 ms wait at once instead of at timeout.
            if(this.waitingThread != null) {
                synchronized(this) {
                    synchronized(this.waitingThread) {
                        this.waitingThread.notify();
                    }
                }
            }
        }

        Logger.d("end " + this);
    }
}
