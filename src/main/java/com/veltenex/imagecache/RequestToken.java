package com.veltenex.imagecache;

import com.veltenex.config2.AppConfig;
import com.veltenex.session.ThumbUploadEvent;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Uploads local files to the file server under their names. Events registered for a name that is
 * already uploading join that upload; an UploadListener reports to all of them.
 */
public final class RequestToken {
    private static final RequestToken INSTANCE = new RequestToken();
    final Map<String, List<BBUploadFileEvent>> uploadEvents = new HashMap();
    private final Map<String, String> paths = new HashMap();

    public static RequestToken getInstance() {
        return INSTANCE;
    }

    /**
     * Uploads each name -> path of files; event hears onFinish once every file is stored, or
     * onError at the first that fails.
     */
    public final void uploadFiles(Map<String, String> files, BBUploadFileEvent event) {
        if (files.isEmpty()) {
            event.onFinish();
            return;
        }
        Set<String> pendingKeys = Collections.synchronizedSet(new HashSet(files.keySet()));
        for (Map.Entry<String, String> file : files.entrySet()) {
            this.uploadFile(file.getKey(), file.getValue(), new ThumbUploadEvent(new UploadErrorRunnable(pendingKeys, event), new UploadFinishRunnable(this, pendingKeys, file.getKey(), event)));
        }
    }

    public final void uploadFile(String name, String path, BBUploadFileEvent event) {
        synchronized (this.uploadEvents) {
            List<BBUploadFileEvent> events = this.uploadEvents.get(name);
            if (events != null) {
                events.add(event);
                return;
            }
            events = new ArrayList();
            events.add(event);
            this.uploadEvents.put(name, events);
            this.paths.put(name, path);
        }
        this.schedule(name, path, new UploadListener(this, name));
    }

    /**
     * Sends the file again with the same listener, which counts the attempts.
     */
    final void retryUpload(int retryCount, String name, UploadListener listener) {
        String path;
        synchronized (this.uploadEvents) {
            path = this.paths.get(name);
        }
        if (path != null) {
            this.schedule(name, path, listener);
        }
    }

    final void finishUpload(String name) {
        synchronized (this.uploadEvents) {
            this.uploadEvents.remove(name);
            this.paths.remove(name);
        }
    }

    private void schedule(String name, String path, UploadListener listener) {
        DownloadManager.sharedClient.scheduleUpload(AppConfig.fileStoreHost, name, path, AppConfig.counter.toString(), listener);
    }
}
