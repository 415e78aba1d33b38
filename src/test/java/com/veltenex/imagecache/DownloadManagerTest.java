package com.veltenex.imagecache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veltenex.config2.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

import stubserver.file.FileServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private FileServer server;

    @Before
    public void startServer() throws Exception {
        server = new FileServer().start(0);
        AppConfig.fileStoreHost = server.getAddress();
        AppConfig.counter = 4711;
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void uploadedImageComesBackByteForByte() {
        // Three parts of the client's 10240-byte blocks.
        byte[] image = new byte[25000];
        new Random(7).nextBytes(image);

        assertTrue(DownloadManager.getInstance().uploadSync("photo-1", image));
        assertArrayEquals(image, server.getFile("photo-1"));
        assertArrayEquals(image, DownloadManager.getInstance().downloadSync("photo-1", 2));
        assertNull(DownloadManager.getInstance().downloadSync("photo-2", 2));
    }
}
