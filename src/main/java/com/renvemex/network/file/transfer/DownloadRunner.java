package com.renvemex.network.file.transfer;

import com.renvemex.network.file.protocol.FSGeneralError;
import com.renvemex.network.file.protocol.ImageDownloadRequest$Builder;
import com.renvemex.network.file.protocol.ImageDownloadResult;
import com.renvemex.network.tcp.ConnectionHandle;
import com.renvemex.network.protocol.TcpPacket;
import com.renvemex.network.tcp.TcpListener;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.util.Logger;
import com.squareup.wire.Wire;

import java.io.IOException;

/**
 * Runs one DownloadTask on a session: sends the request from the background thread and answers
 * the reply. The session is freed before the listener hears the result, then the dispatcher
 * starts the tasks that waited for a session.
 */
final class DownloadRunner implements TcpListener, Runnable {
    private static final Wire wire = new Wire(new Class[0]);
    private final ConnectionSession session;
    private final TaskDispatcher dispatcher;
    private DownloadTask task;
    private ConnectionHandle handle;
    private boolean finished;

    DownloadRunner(ConnectionSession session, TaskDispatcher dispatcher) {
        this.session = session;
        this.dispatcher = dispatcher;
    }

    final void execute(DownloadTask task) {
        this.task = task;
        this.handle = this.session.openSession(this);
        BackgroundExecutor.getInstance().execute(this);
    }

    @Override
    public final void run() {
        ImageDownloadRequest$Builder builder = new ImageDownloadRequest$Builder();
        builder.Name = this.task.name;
        builder.RequestId = this.task.name;
        builder.Token = this.task.token;
        builder.Thumb(Boolean.valueOf(false));
        this.handle.send(new TcpPacket(2, builder.build().toByteArray()));
    }

    @Override
    public final void onPacketReceived(TcpPacket frame) {
        try {
            switch (frame.getCommand()) {
                case 2:
                    this.fail(wire.parseFrom(frame.getBody(), FSGeneralError.class).ErrorCode.intValue());
                    break;
                case 3:
                    ImageDownloadResult result = wire.parseFrom(frame.getBody(), ImageDownloadResult.class);
                    if (this.task.name.equals(result.RequestId) && this.release()) {
                        this.task.listener.onComplete(result.Content == null ? new byte[0] : result.Content.toByteArray());
                        this.dispatcher.runPendingTasks();
                    }
                    break;
                default:
                    Logger.d("download ignores command %d", new Object[]{Integer.valueOf(frame.getCommand())});
                    break;
            }
        } catch (IOException ex) {
            Logger.e(ex);
            this.fail(-7);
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
            this.task.listener.onError(errorCode);
            this.dispatcher.runPendingTasks();
        }
    }

    /**
     * Frees the session once; false when the task has already ended.
     */
    private synchronized boolean release() {
        if (this.finished) {
            return false;
        }
        this.finished = true;
        this.session.clearListener();
        return true;
    }
}
