/*
 * Runs file transfers in two ways. Asynchronous uploads and downloads ask the ConnectionPool for a
 * ConnectionSession and hand the task to a runner; without a session the task is parked in
 * pendingTasks until runPendingTasks is called. Synchronous calls borrow a FileServerClient from
 * the pool, and when none is free the caller parks a waiter in the waiters queue and sleeps on it.
 * When a transfer ends, waiters for the same key get its result directly and one further waiter is
 * woken to try the pool again; the signalled set catches wake-ups that arrive before the wait
 * starts.
 */
package com.renvemex.network.file.transfer;

import android.text.TextUtils;

import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;

public final class FileTaskManager implements TaskDispatcher {
    /**
     * Passed to each client before a synchronous upload.
     */
    private int blockSize = 10240;
    /**
     * Passed to each client as its limit of unacknowledged parts.
     */
    private int concurrency = 10;
    private List<FileTask> pendingTasks = new ArrayList();
    /**
     * Ordered by the priority field through TaskPriorityComparator, and changed only under this
     * queue's own monitor.
     */
    private final PriorityQueue<PendingRequest> waiters = new PriorityQueue(10, new TaskPriorityComparator(this));
    // Waiters that were woken and removed from the queue, possibly before they started waiting.
    private final Set<PendingRequest> signalled = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<PendingRequest, Boolean>()));
    // The pool always starts with limits 2 and 4; the constructor arguments are not used.
    private ConnectionPool connectionPool = new ConnectionPool(2, 4);

    public FileTaskManager(int minIdleTime, int maxIdleTime) {
    }

    public final synchronized void setPoolLimits(int minIdleTime, int maxIdleTime) {
        this.connectionPool.setLimits(minIdleTime, maxIdleTime);
    }

    /**
     * The address is "host:port" and is parsed before the data check, so an address without a
     * colon throws even for empty data. Empty or null data reports -3 to the listener and
     * schedules nothing. A false start only means the task was queued.
     */
    public final void scheduleUpload(String address, String token, byte[] data, String type, UploadListener listener) {
        String[] pair = address.split(":");
        String ip = pair[0];
        int port = Integer.parseInt(pair[1]);
        if (data == null || data.length == 0) {
            listener.onProgress(-3);
            return;
        }
        if (this.tryStartUpload(new ImageUploadTask(ip, port, token, data, type, listener))) {
            Logger.d("schedule task %s with success", new Object[]{token});
        } else {
            Logger.d("schedule task %s with failure", new Object[]{token});
        }

    }

    /**
     * Same flow for a string payload; an empty token or rs reports -3.
     */
    public final void scheduleUpload(String address, String token, String rs, String voiceNoteId, UploadListener listener) {
        String[] pair = address.split(":");
        String ip = pair[0];
        int port = Integer.parseInt(pair[1]);
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(rs)) {
            ImageUploadTask task = new ImageUploadTask(ip, port, token, rs, voiceNoteId, listener);
            if (this.tryStartUpload(task)) {
                Logger.d("schedule task %s with success", new Object[]{token});
            } else {
                Logger.d("schedule task %s with failure", new Object[]{token});
            }
        } else {
            listener.onProgress(-3);
        }

    }

    /**
     * No input checks here; the task either runs now or waits in pendingTasks.
     */
    public final void submitDownload(String position, String token, String voiceNoteId, FileDownloadListener listener) {
        String[] pair = position.split(":");
        String host = pair[0];
        int port = Integer.parseInt(pair[1]);
        this.tryStartDownload(new DownloadTask(host, port, token, voiceNoteId, listener));
    }

    /**
     * The waiter key is voiceNoteId, so concurrent calls for the same id can share one download.
     */
    public final byte[] downloadSync(String position, String voiceNoteId, String token, int priority) throws FileException {
        Logger.d("begin to sync download file:" + voiceNoteId);
        String[] pair = position.split(":");
        String host = pair[0];
        int port = Integer.parseInt(pair[1]);
        DownloadWaiter waiter = new DownloadWaiter(priority, voiceNoteId);

        // The loop ends when another download of the same id fills data; otherwise a woken waiter
        // tries the pool again.
        while(waiter.data == null) {
            FileServerClient client = this.connectionPool.getClient(host, port);
            if (client == null) {
                synchronized(this.waiters) {
                    this.waiters.add(waiter);
                }

                try {
                    synchronized(waiter) {
                        Logger.e("before wait with size %d", new Object[]{Integer.valueOf(this.waiters.size())});
                        // A notifier may already have removed and signalled this waiter between
                        // the add above and this lock; taking it out of signalled then skips a
                        // wait that nothing would end.
                        if (!this.signalled.remove(waiter)) {
                            waiter.wait();
                            this.signalled.remove(waiter);
                        }
                    }
                    continue;
                } catch (InterruptedException ex) {
                    Logger.e(ex);
                    synchronized(this.waiters) {
                        this.waiters.remove(waiter);
                        this.signalled.remove(waiter);
                    }

                    throw new FileException(-4);
                }
            } else {
                byte[] f;
                try {
                    f = client.downloadFile(voiceNoteId, token);
                    // Called on success and on failure alike, before same-id waiters are served.
                    client.setReady(false);
                    Logger.d("finished sync download file:" + voiceNoteId + (f == null?" data is null":" data size is " + f.length));
                    this.notifyDownloadWaiters(voiceNoteId, f);
                } catch (FileException ex) {
                    Logger.e(ex);
                    client.setReady(false);
                    // Same-id waiters get null, which keeps their loop running so each tries the
                    // download itself.
                    this.notifyDownloadWaiters(voiceNoteId, (byte[])null);
                    throw ex;
                }
                return f;
            }
        }

        return waiter.data;
    }

    /**
     * Returns 0 on success, the client's code otherwise, or -4 if interrupted while parked. The
     * waiter starts at -1 and is keyed by token.
     */
    public final int uploadSync(String position, String token, byte[] rs, String voiceNoteId, int priority) {
        String[] pair = position.split(":");
        String host = pair[0];
        int port = Integer.parseInt(pair[1]);
        UploadWaiter waiter = new UploadWaiter(priority, token);
        int result = 0;

        while(true) {
            // The loop ends early only when another caller's same-token upload wrote 0, and the
            // method then returns 0 without uploading. Any other code written there makes this
            // caller try the upload itself.
            while(waiter.resultCode != 0) {
                FileServerClient client = this.connectionPool.getClient(host, port);
                if (client == null) {
                    synchronized(this.waiters) {
                        this.waiters.add(waiter);
                    }

                    try {
                        synchronized(waiter) {
                            Logger.e("before upload wait size %d", new Object[]{Integer.valueOf(this.waiters.size())});
                            if (!this.signalled.remove(waiter)) {
                                waiter.wait();
                                this.signalled.remove(waiter);
                            }
                        }
                        continue;
                    } catch (IllegalMonitorStateException ex) {
                        Logger.e(ex);
                        continue;
                    } catch (InterruptedException ex) {
                        Logger.e(ex);
                        synchronized(this.waiters) {
                            this.waiters.remove(waiter);
                            this.signalled.remove(waiter);
                        }

                        return -4;
                    }
                } else {
                    client.setBlockSize(this.blockSize);
                    client.setMaxPendingParts(this.concurrency);
                    // Argument order matters: token becomes the upload name and request id, while
                    // voiceNoteId goes into the header Token.
                    result = client.uploadFile(token, voiceNoteId, rs);
                    client.setReady(false);
                    synchronized(this.waiters) {
                        // Same-token waiters take this result and are removed, and then one other
                        // waiter is woken.
                        Iterator iterator = this.waiters.iterator();

                        while(iterator.hasNext()) {
                            PendingRequest w = (PendingRequest)iterator.next();
                            synchronized(w) {
                                if(w instanceof UploadWaiter && token != null && token.equals(w.key)) {
                                    ((UploadWaiter)w).resultCode = result;
                                    this.signalled.add(w);
                                    Logger.d("same file detected and returned" + token);

                                    try {
                                        w.notify();
                                        iterator.remove();
                                    } catch (IllegalMonitorStateException ex) {
                                        Logger.e(ex);
                                    }
                                }
                            }
                        }

                        this.notifyNextWaiter();
                        break;
                    }
                }
            }

            return result;
        }
    }

    /**
     * Runs under the waiters lock. Each matching waiter is marked signalled before notify, so one
     * not yet waiting skips its wait, and it is removed from the queue.
     */
    private void notifyDownloadWaiters(String token, byte[] data) {
        synchronized(this.waiters) {
            Iterator iterator = this.waiters.iterator();

            while(iterator.hasNext()) {
                PendingRequest w = (PendingRequest)iterator.next();
                synchronized(w) {
                    if(w instanceof DownloadWaiter && token != null && token.equals(w.key)) {
                        ((DownloadWaiter)w).data = data;
                        this.signalled.add(w);
                        Logger.d("same file detected and returned" + token);

                        try {
                            w.notify();
                            iterator.remove();
                        } catch (IllegalMonitorStateException ex) {
                            Logger.e(ex);
                        }
                    }
                }
            }

            this.notifyNextWaiter();
        }
    }

    /**
     * Callers hold the waiters lock. Wakes the first waiter the iterator yields and removes it; if
     * that waiter still finds no client, it adds itself again.
     */
    private void notifyNextWaiter() {
        Iterator iterator = this.waiters.iterator();

        while(iterator.hasNext()) {
            PendingRequest w = (PendingRequest)iterator.next();
            //Handle illegal monitor exceptions while notifying next waiter
            synchronized(w) {
                try {
                    Logger.e("Before notify, %d", new Object[]{Integer.valueOf(this.waiters.size())});
                    this.signalled.add(w);
                    w.notify();
                    iterator.remove();
                    break;
                } catch (IllegalMonitorStateException ex) {
                    Logger.e(ex);
                    continue;
                }
            }
        }

    }

    /**
     * Synchronized on the manager, like tryStartUpload and runPendingTasks, which call these
     * methods reentrantly.
     */
    private synchronized boolean tryStartDownload(DownloadTask task) {
        ConnectionSession session = this.connectionPool.getSession(task.getHost(), task.getPort());
        if (session != null) {
            (new DownloadRunner(session, this)).execute(task);
            return true;
        } else {
            // the case session is null
            if (!this.pendingTasks.contains(task)) {
                this.pendingTasks.add(task);
            }

            return false;
        }
    }

    private synchronized boolean tryStartUpload(ImageUploadTask task) {
        ConnectionSession session = this.connectionPool.getSession(task.getPosition(), task.getVoiceNoteId());
        if(session != null) {
            UploadRunner uploader = new UploadRunner(session, this);
            // The payload is loaded only after a session was found.
            task.loadFileData();
            uploader.execute(task);
            return true;
        } else {
            if(!this.pendingTasks.contains(task)) {
                // Uploads go to the head of the list, ahead of waiting downloads.
                this.pendingTasks.add(0, task);
            }

            return false;
        }
    }

    @Override
    public final synchronized void runPendingTasks() {
        while(!this.pendingTasks.isEmpty()) {
            FileTask task = this.pendingTasks.get(0);
            boolean started = false;
            switch(task.getType()) {
                case 1:
                    started = this.tryStartUpload((ImageUploadTask)task);
                    break;
                case 2:
                    started = this.tryStartDownload((DownloadTask)task);
                    break;
                default:
                    Logger.e("Unknown task type");
                    break;
            }

            if(!started) {
                break;
            }

            // The started task is still at index 0, because a successful start leaves the list
            // untouched.
            this.pendingTasks.remove(0);
        }

    }
}
