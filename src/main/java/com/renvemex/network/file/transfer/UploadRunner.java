package com.renvemex.network.file.transfer;

import com.renvemex.network.file.protocol.FSGeneralError;
import com.renvemex.network.file.protocol.ImageUploadRequestHeaderAck;
import com.renvemex.network.file.protocol.ImageUploadRequestPart;
import com.renvemex.network.file.protocol.ImageUploadRequestPartAck;
import com.renvemex.network.file.protocol.ImageUploadResult;
import com.renvemex.network.tcp.ConnectionHandle;
import com.renvemex.network.protocol.TcpPacket;
import com.renvemex.network.tcp.TcpListener;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.util.Logger;
import com.squareup.wire.Wire;

import java.io.IOException;

/**
 * Runs one ImageUploadTask on a session: the header, then one part after each ack, from the part
 * after the last one acked. Errors reach the task's listener through reportProgress with the error
 * code; code 130 sends the header again.
 */
final class UploadRunner implements TcpListener, Runnable {
    private static final Wire wire = new Wire(new Class[0]);
    private final ConnectionSession session;
    private final TaskDispatcher dispatcher;
    private ImageUploadTask task;
    private ConnectionHandle handle;
    private boolean finished;

    UploadRunner(ConnectionSession session, TaskDispatcher dispatcher) {
        this.session = session;
        this.dispatcher = dispatcher;
    }

    final void execute(ImageUploadTask task) {
        this.task = task;
        this.handle = this.session.openSession(this);
        BackgroundExecutor.getInstance().execute(this);
    }

    @Override
    public final void run() {
        if (this.task.getTotalBlocks() == 0) {
            // The file could not be read.
            this.fail(-3);
            return;
        }
        this.handle.send(new TcpPacket(3, this.task.getMax().toByteArray()));
    }

    @Override
    public final void onPacketReceived(TcpPacket frame) {
        try {
            switch (frame.getCommand()) {
                case 1:
                    if (this.task.name.equals(wire.parseFrom(frame.getBody(), ImageUploadResult.class).RequestId)) {
                        this.complete();
                    }
                    break;
                case 2:
                    int code = wire.parseFrom(frame.getBody(), FSGeneralError.class).ErrorCode.intValue();
                    if (code == 130) {
                        this.handle.send(new TcpPacket(3, this.task.getMax().toByteArray()));
                    } else {
                        this.fail(code);
                    }
                    break;
                case 4:
                    ImageUploadRequestPartAck ack = wire.parseFrom(frame.getBody(), ImageUploadRequestPartAck.class);
                    if (this.task.name.equals(ack.RequestId)) {
                        this.sendPart(ack.PartId.intValue() + 1);
                    }
                    break;
                case 5:
                    ImageUploadRequestHeaderAck headerAck = wire.parseFrom(frame.getBody(), ImageUploadRequestHeaderAck.class);
                    if (this.task.name.equals(headerAck.RequestId)) {
                        if (Boolean.TRUE.equals(headerAck.Exists)) {
                            this.complete();
                        } else {
                            this.sendPart(this.task.getAutoPlay() + 1);
                        }
                    }
                    break;
                default:
                    Logger.d("upload ignores command %d", new Object[]{Integer.valueOf(frame.getCommand())});
                    break;
            }
        } catch (IOException ex) {
            Logger.e(ex);
            this.fail(-7);
        }
    }

    /**
     * Past the last part buildPart reports completion itself.
     */
    private void sendPart(int partId) {
        ImageUploadRequestPart part = this.task.buildPart(partId);
        if (part != null) {
            this.handle.send(new TcpPacket(4, part.toByteArray()));
        } else {
            this.complete();
        }
    }

    private void complete() {
        if (this.release()) {
            if (this.task.getAutoPlay() < this.task.getTotalBlocks() - 1) {
                this.task.buildPart(this.task.getTotalBlocks());
            }
            this.dispatcher.runPendingTasks();
        }
    }

    @Override
    public final void onPacketSent(TcpPacket frame) {
    }

    @Override
    public final void onProgress(int sending, int count) {
    }

    @Override
    public final void onDisconnected(int errorCode) {
        this.fail(errorCode);
    }

    @Override
    public final void onError(int errorCode) {
        this.fail(errorCode);
    }

    private void fail(int errorCode) {
        if (this.release()) {
            this.task.reportProgress(errorCode);
            this.dispatcher.runPendingTasks();
        }
    }

    private synchronized boolean release() {
        if (this.finished) {
            return false;
        }
        this.finished = true;
        this.session.clearListener();
        return true;
    }
}
