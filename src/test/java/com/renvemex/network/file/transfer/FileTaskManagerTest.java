package com.renvemex.network.file.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import stubserver.file.FileServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FileTaskManagerTest {
    private FileServer server;
    private FileTaskManager manager;

    @Before
    public void startServer() throws Exception {
        server = new FileServer().start(0);
        manager = new FileTaskManager(2, 4);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private static byte[] randomBytes(int n) {
        byte[] data = new byte[n];
        new Random(n).nextBytes(data);
        return data;
    }

    @Test
    public void missingFileAndMissingTokenAreServerErrors() {
        try {
            manager.downloadSync(server.getAddress(), "never-uploaded", "42", 2);
            fail();
        } catch (FileException ex) {
            assertEquals(16, ex.errorCode);
        }
        assertEquals(1, manager.uploadSync(server.getAddress(), "f1", randomBytes(10), "", 2));
    }

    @Test
    public void fileUploadedByPathComesBackThroughQueuedDownload() throws Exception {
        byte[] data = randomBytes(30000);
        File file = File.createTempFile("upload", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        final CountDownLatch uploaded = new CountDownLatch(1);
        final int[] progress = {0, Integer.MIN_VALUE};
        manager.scheduleUpload(server.getAddress(), "by-path", file.getPath(), "42", new UploadListener() {
            @Override
            public void onComplete() {
                uploaded.countDown();
            }

            @Override
            public void onProgress(int errorCode) {
                progress[1] = errorCode;
                uploaded.countDown();
            }

            @Override
            public void onBlockProgress(int total, int sent) {
                progress[0] = sent;
            }
        });
        assertTrue(uploaded.await(10, TimeUnit.SECONDS));
        assertEquals(Integer.MIN_VALUE, progress[1]);
        assertEquals(30000, progress[0]);
        assertArrayEquals(data, server.getFile("by-path"));

        final CountDownLatch downloaded = new CountDownLatch(2);
        final Object[] results = new Object[2];
        manager.submitDownload(server.getAddress(), "by-path", "42", new FileDownloadListener() {
            @Override
            public void onError(int errorCode) {
                results[0] = errorCode;
                downloaded.countDown();
            }

            @Override
            public void onComplete(byte[] bytes) {
                results[0] = bytes;
                downloaded.countDown();
            }
        });
        manager.submitDownload(server.getAddress(), "nothing", "42", new FileDownloadListener() {
            @Override
            public void onError(int errorCode) {
                results[1] = errorCode;
                downloaded.countDown();
            }

            @Override
            public void onComplete(byte[] bytes) {
                results[1] = bytes;
                downloaded.countDown();
            }
        });
        assertTrue(downloaded.await(10, TimeUnit.SECONDS));
        assertArrayEquals(data, (byte[]) results[0]);
        assertEquals(16, results[1]);
    }
}
