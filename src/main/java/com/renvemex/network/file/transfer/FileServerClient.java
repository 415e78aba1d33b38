/*
 * Moves files to and from a file server over one TCP connection: uploadFile sends a header and
 * then the data in numbered blocks, and downloadFile sends one request and returns the file
 * content. A ResponseReader thread, started by the constructor, reads frames only after
 * setReady(true) and puts each frame or read error into the responses queue. The transfer methods
 * poll that queue on the calling thread, which the reader wakes early by notifying that thread's
 * monitor. Transient errors are retried after 2-second pauses, while reset closes the connection
 * and stops the reader.
 */
package com.renvemex.network.file.transfer;

import com.renvemex.network.exception.ConnectFailedException;
import com.renvemex.network.exception.ConnectionDroppedException;
import com.renvemex.network.exception.SendException;
import com.renvemex.network.file.protocol.FSGeneralError;
import com.renvemex.network.file.protocol.ImageDownloadRequest;
import com.renvemex.network.file.protocol.ImageDownloadRequest$Builder;
import com.renvemex.network.file.protocol.ImageDownloadResult;
import com.renvemex.network.file.protocol.ImageUploadRequestHeader;
import com.renvemex.network.file.protocol.ImageUploadRequestHeader$Builder;
import com.renvemex.network.file.protocol.ImageUploadRequestHeaderAck;
import com.renvemex.network.file.protocol.ImageUploadRequestPart$Builder;
import com.renvemex.network.file.protocol.ImageUploadRequestPartAck;
import com.renvemex.network.file.protocol.ImageUploadResult;
import com.renvemex.network.protocol.TcpPacket;
import com.renvemex.network.tcp.PacketReader;
import com.renvemex.network.tcp.TcpConnection;
import com.veltenex.util.Logger;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.LinkedList;
import java.util.TreeSet;
import java.util.concurrent.RejectedExecutionException;

public final class FileServerClient {
    private TcpConnection connection;
    /**
     * Shared by all clients to parse reply bodies into protocol messages.
     */
    private static volatile Wire wire = new Wire(new Class[0]);
    /**
     * Bytes per upload part; the manager overrides it through setBlockSize before each upload.
     */
    private int blockSize = 10240;
    /**
     * Upper bound on parts sent but not yet acknowledged during an upload.
     */
    private int maxPendingParts = 10;
    /**
     * Every reply must carry this request id, otherwise parsing raises -5.
     */
    private String currentRequestId;
    /**
     * Volatile because the reader thread polls it while callers set it.
     */
    private volatile boolean ready;
    private ResponseReader reader;
    private ImageUploadRequestPart$Builder partBuilder = new ImageUploadRequestPart$Builder();
    private ImageDownloadRequest$Builder downloadBuilder = new ImageDownloadRequest$Builder();
    private ImageUploadRequestHeader$Builder headerBuilder = new ImageUploadRequestHeader$Builder();
    /**
     * Filled by the reader and drained by the transfer methods through synchronized methods; each
     * transfer starts with a fresh list, so replies left over from an earlier one are dropped.
     */
    private LinkedList<ResponseSlot> responses;

    public FileServerClient(String ip, int port, boolean isDownloadOnly) {
        this.connection = this.connection == null?new TcpConnection(ip, port, false):this.connection;
        // The reader starts at once but idles until setReady(true) or reset notifies it.
        this.reader = new ResponseReader(this);
        this.reader.start();
        this.responses = new LinkedList();
    }

    protected final boolean connect(String serverAddress, int port) {
        return this.connection.connect(serverAddress, port);
    }

    protected final boolean isReady() {
        return this.ready;
    }

    /**
     * True once reset has stopped the reader: the pool then drops this client.
     */
    final boolean isClosed() {
        return this.reader.isStopRequested();
    }

    /**
     * Only a true value notifies the reader; false just makes the reader idle after its current
     * read.
     */
    protected final void setReady(boolean ready) {
        this.ready = ready;
        if(ready) {
            synchronized(this.reader) {
                this.reader.notify();
            }
        }

    }

    /**
     * The stop flag is set before the notify, so the woken reader makes one more read pass and
     * then sees the flag and leaves its loop.
     */
    protected final void reset() {
        this.currentRequestId = "";
        this.ready = false;
        this.connection.close();
        this.reader.requestStop();
        synchronized(this.reader) {
            this.reader.notify();
        }
    }

    synchronized void enqueueResponse(TcpPacket frame, FileException error) {
        this.responses.add(new ResponseSlot(this, error, frame));
    }

    private synchronized ResponseSlot pollResponse() {
        return this.responses.isEmpty()?null:this.responses.removeFirst();
    }

    protected final void setBlockSize(int newSize) {
        this.blockSize = newSize;
    }

    protected final void setMaxPendingParts(int max) {
        this.maxPendingParts = max;
    }

    /**
     * Returns the first part number absent from both sets, or one past the highest if there is no
     * gap. Example: pending {0,1,3} and done {2} give 4; pending {1} and done {0,3} give 2; both
     * empty give 0. Gaps appear when pending parts are cleared after a read error, so those parts
     * are sent again.
     */
    private static int findLowestMissingPart(TreeSet<Integer> pendingParts, TreeSet<Integer> completedParts) {
        int lowest = 0;
        TreeSet allParts = new TreeSet(pendingParts);
        allParts.addAll(completedParts);
        if(!allParts.isEmpty()) {
            for(int i = 0; i <= ((Integer)allParts.last()).intValue(); ++i) {
                if(!allParts.contains(Integer.valueOf(i))) {
                    return i;
                }
            }

            lowest = ((Integer)allParts.last()).intValue() + 1;
        }

        return lowest;
    }

    // Returns 0 on success, otherwise a server or client error code.
    protected final int uploadFile(String name, String token, byte[] data) {
        // Division rounded up: 25000 bytes at 10240 gives 3 parts, and the last part holds
        // 4520 bytes.
        int partCount = (int)Math.ceil((double)data.length / this.blockSize);
        this.currentRequestId = name;
        boolean headerAcknowledged = false;
        int maxRetries;
        // Files of more than 20 parts get 8 retries instead of 6.
        if (partCount > 20) {
            maxRetries = 8;
        } else {
            maxRetries = 6;
        }

        TreeSet pendingParts = new TreeSet();
        TreeSet donePars = new TreeSet();
        this.responses = new LinkedList();
        // Lets the reader notify this thread each time it queues a reply.
        this.reader.setWaitingThread(Thread.currentThread());
        int attempts = 0;
        int result;

        // Retry loop: a FileException from the inner loop lands in the catch below and, when
        // retried, resumes with the acknowledged parts still counted.
        while (true) {
            try {
                // Each pass handles at most one reply and sends at most one header or one part.
                while (true) {
                    ResponseSlot slot = this.pollResponse();
                    if (slot != null) {
                        // A null frame means the reader failed; forgetting the pending parts turns
                        // them into gaps that findLowestMissingPart hands out again after the
                        // retry.
                        if (slot.frame == null) {
                            pendingParts.clear();
                            throw slot.error;
                        }

                        UploadRange response = this.parseResponse(slot.frame);
                        // offset is matched against the command codes parseResponse produces, and
                        // length against the server error code or the acknowledged part id.
                        switch (response.offset) {
                            // Upload result, or a header ack saying the file already exists.
                            case 1:
                                return 0;
                            case 2:
                                // Error 1 resets and returns at once, 130 forces a fresh header on
                                // the next attempt through the retry path, 131 is returned
                                // unchanged, and anything else resets and returns -1.
                                switch (response.length) {
                                    case 1:
                                        this.reset();
                                        return 1;
                                    case 130:
                                        headerAcknowledged = false;
                                        throw new FileException(-2);
                                    case 131:
                                        return 131;
                                    default:
                                        Logger.e("unknown error %d %s", new Object[]{response, this.currentRequestId});
                                        this.reset();
                                        return -1;
                                }
                            // The sets ignore duplicate acks, so completion needs partCount
                            // distinct ids; 3 parts finish after acks 0, 1 and 2 in any order.
                            case 4:
                                pendingParts.remove(response.length);
                                donePars.add(response.length);
                                if (donePars.size() == partCount) {
                                    return 0;
                                }
                                break;
                            // Header accepted, so parts may now be sent.
                            case 5:
                                headerAcknowledged = true;
                                break;
                            default:
                                Logger.e("command=" + response.offset);
                                this.reset();
                                return -1;
                        }
                    }

                    // Until the ack arrives a header goes out on every pass, roughly every 100 ms
                    // given the waits below.
                    if (!headerAcknowledged) {
                        String requestId = this.currentRequestId;
                        this.headerBuilder.Name = requestId;
                        this.headerBuilder.RequestId = requestId;
                        this.headerBuilder.Timeout = Integer.valueOf(1000);
                        this.headerBuilder.Token = token;
                        this.headerBuilder.TotalBlock = partCount;
                        this.headerBuilder.Thumb(false);
                        this.headerBuilder.Type = "f";
                        ImageUploadRequestHeader header = this.headerBuilder.build();
                        if (!this.sendFrame(new TcpPacket(3, header.toByteArray()))) {
                            throw new FileException(-2);
                        }
                    }

                    // Window full: wait up to 100 ms, or less if the reader queues a reply, before
                    // looking at the queue again.
                    if (pendingParts.size() >= this.maxPendingParts) {
                        synchronized(Thread.currentThread()) {
                            try {
                                Thread.currentThread().wait(100L);
                                continue;
                            } catch (InterruptedException ie) {
                                Logger.e(ie);
                                throw new FileException(-4);
                            }
                        }
                    }

                    if (!headerAcknowledged) {
                        synchronized(Thread.currentThread()) {
                            try {
                                Thread.currentThread().wait(100L);
                                continue;
                            } catch (InterruptedException ie) {
                                Logger.e(ie);
                                throw new FileException(-4);
                            }
                        }
                    }

                    // Part 2 of a 25000-byte file at 10240 bytes runs from 20480 to 25000, so 4520
                    // bytes are copied.
                    int i = findLowestMissingPart(pendingParts, donePars);
                    if (i < partCount) {
                        int subrangeStart = this.blockSize * i;
                        int subrangeEnd = Math.min(data.length, subrangeStart + this.blockSize);
                        byte[] subrange = new byte[subrangeEnd - subrangeStart];
                        System.arraycopy(data, subrangeStart, subrange, 0, subrangeEnd - subrangeStart);
                        this.partBuilder.PartId = Integer.valueOf(i);
                        this.partBuilder.Content = ByteString.of(subrange);
                        this.partBuilder.RequestId = this.currentRequestId;
                        if (this.sendFrame(new TcpPacket(4, this.partBuilder.build().toByteArray()))) {
                            // Counted as pending only once the send succeeded.
                            pendingParts.add(Integer.valueOf(i));
                        } else {
                            throw new FileException(-2);
                        }
                    } else if (this.responses.isEmpty()) {
                        // All parts are out; wait for the remaining acks.
                        synchronized(Thread.currentThread()) {
                            try {
                                Thread.currentThread().wait(100L);
                            } catch (InterruptedException ie) {
                                Logger.e(ie);
                                throw new FileException(-4);
                            }
                        }
                    }
                }
            } catch (FileException ex) {
                // Every failure counts, so with maxRetries 6 the seventh FileException ends the
                // upload with its own code.
                ++attempts;
                if (attempts > maxRetries) {
                    result = ex.errorCode;
                } else {
                    switch (ex.errorCode) {
                        // Id mismatches and unknown replies reset the client and end without a
                        // retry.
                        case -5:
                        case -1:
                            this.reset();
                            result = -1;
                            break;
                        default:
                            try {
                                // Other codes pause 2 s and re-enter the loop through the
                                // continue.
                                Thread.sleep(2000L);
                                continue;
                            } catch (InterruptedException ie) {
                                Logger.e(ie);
                                result = -4;
                            }
                    }
                }
            }

            return result;
        }
    }

    /**
     * The first argument becomes the request id and name in the request, and the second goes into
     * Token. Up to four attempts are made: codes 16, 1, -1 and -5 end at once, the last three
     * after a reset, and any other code pauses 2 s and sends the whole request again.
     */
    protected final byte[] downloadFile(String token, String name) throws FileException {
        this.currentRequestId = token;
        int attempts = 0;
        while(true) {
            try {
                String requestId = this.currentRequestId;
                this.downloadBuilder.Name = requestId;
                this.downloadBuilder.RequestId = requestId;
                this.downloadBuilder.Token = name;
                this.downloadBuilder.Thumb(Boolean.valueOf(false));
                ImageDownloadRequest req = this.downloadBuilder.build();
                TcpPacket frame = new TcpPacket(2, req.toByteArray());
                // A fresh queue per attempt discards replies from a failed earlier attempt.
                this.responses = new LinkedList();
                this.reader.setWaitingThread(Thread.currentThread());
                if(this.sendFrame(frame)) {
                    return this.readDownloadResponse();
                }

                throw new FileException(-2);
            } catch (FileException ex) {
                Logger.e(ex);
                ++attempts;
                if(attempts > 3) {
                    throw ex;
                }

                switch(ex.errorCode) {
                    case -5:
                    case -1:
                    case 1:
                        this.reset();
                        throw ex;
                    case 16:
                        throw ex;
                    default:
                        try {
                            Thread.sleep(2000L);
                        } catch (InterruptedException ie) {
                            Logger.e(ie);
                            throw new FileException(-4);
                        }
                }
            }
        }
    }

    /**
     * Returns false instead of throwing when the connection cannot be opened or the send fails;
     * callers turn false into -2.
     */
    private boolean sendFrame(TcpPacket frame) {
        boolean success = false;

        try {
            if(this.ensureConnected()) {
                this.connection.send(frame.serialize());
                success = true;
            }
        } catch (SendException ex) {
            Logger.e(ex);
        }

        return success;
    }

    /**
     * Synchronized on the client because the reader thread calls it too; the connection is
     * reopened only when it is down.
     */
    final synchronized boolean ensureConnected() {
        boolean success = true;
        if(!this.connection.isConnected()) {
            try {
                this.connection.open();
                success = this.connection.isConnected();
            } catch (ConnectFailedException ex) {
                Logger.e(ex);
                success = false;
            }
        }

        return success;
    }

    /**
     * Reduces a reply to a command and a value: 1 for a matching upload result, 2 with the server
     * error code, 4 with the acknowledged part id, and 5 for a header ack. Body parse errors
     * become -7, and commands 3, 6 or any other become -1.
     */
    private UploadRange parseResponse(TcpPacket frame) throws FileException {
        try {
            if(frame == null || frame.getBody() == null) {
                throw new FileException(-7);
            }

            Integer e = Integer.valueOf(frame.getCommand());
            switch(e.intValue()) {
                case 1:
                    if(!wire.parseFrom(frame.getBody(), ImageUploadResult.class).RequestId.equals(this.currentRequestId)) {
                        throw new FileException(-5);
                    }

                    return new UploadRange(e.intValue());
                case 2:
                    FSGeneralError e1 = wire.parseFrom(frame.getBody(), FSGeneralError.class);
                    return new UploadRange(e.intValue(), e1.ErrorCode.intValue());
                case 3:
                case 6:
                default:
                    throw new FileException(-1);
                case 4:
                    ImageUploadRequestPartAck ackPart = wire.parseFrom(frame.getBody(), ImageUploadRequestPartAck.class);
                    if(!ackPart.RequestId.equals(this.currentRequestId)) {
                        throw new FileException(-5);
                    }

                    return new UploadRange(e.intValue(), ackPart.PartId.intValue());
                case 5:
                    ImageUploadRequestHeaderAck ackHeader = wire.parseFrom(frame.getBody(), ImageUploadRequestHeaderAck.class);
                    if(!ackHeader.RequestId.equals(this.currentRequestId)) {
                        throw new FileException(-5);
                    }

                    // A header ack reporting that the file exists is turned into command 1, which
                    // uploadFile treats as success.
                    return ackHeader.Exists.booleanValue()?new UploadRange(1):new UploadRange(e.intValue());
            }
        } catch (IOException ex) {
            Logger.e(ex);
            throw new FileException(-7);
        }
    }

    /**
     * Takes only the first queued slot. There is no timeout: it polls every 100 ms, woken early by
     * the reader, until a slot arrives or the thread is interrupted.
     */
    private byte[] readDownloadResponse() throws FileException {
        if(!this.connection.isConnected()) {
            throw new FileException(-2);
        } else {
            ResponseSlot slot;
            for(slot = this.pollResponse(); slot == null; slot = this.pollResponse()) {
                synchronized(Thread.currentThread()) {
                    try {
                        Thread.currentThread().wait(100L);
                    } catch (InterruptedException ie) {
                        Logger.e(ie);
                        throw new FileException(-4);
                    }
                }
            }

            if(slot.error != null) {
                throw slot.error;
            } else {
                TcpPacket frame = slot.frame;

                try {
                    Integer e = Integer.valueOf(frame.getCommand());
                    switch(e.intValue()) {
                        case 2:
                            FSGeneralError e1 = wire.parseFrom(frame.getBody(), FSGeneralError.class);
                            // Server codes 1 and 16 keep their number so downloadFile can stop at
                            // once; other codes become -1.
                            switch(e1.ErrorCode.intValue()) {
                                case 1:
                                    throw new FileException(1);
                                case 16:
                                    throw new FileException(16);
                                default:
                                    throw new FileException(-1);
                            }
                        case 3:
                            ImageDownloadResult data = wire.parseFrom(frame.getBody(), ImageDownloadResult.class);
                            if(!data.RequestId.equals(this.currentRequestId)) {
                                throw new FileException(-5);
                            }

                            return data.Content.toByteArray();
                        default:
                            throw new FileException(-1);
                    }
                } catch (IOException ex) {
                    Logger.e(ex);
                    throw new FileException(-7);
                }
            }
        }
    }

    /**
     * Runs on the reader thread, with a new PacketReader over the connection's input for each
     * frame. A dropped connection is closed and reported as -2, and a rejected execution as -6.
     */
    final TcpPacket readFrame() throws FileException {
        PacketReader fr = new PacketReader(this.connection.getInput());

        try {
            return fr.read();
        } catch (ConnectionDroppedException ex) {
            Logger.d("connection dropped");
            if(this.connection.isConnected()) {
                this.connection.close();
            }

            throw new FileException(-2);
        } catch (RejectedExecutionException ex) {
            throw new FileException(-6);
        }
    }
}
