package com.veltenex.ui.control.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.StickerDownloader;
import com.veltenex.session.StickerManager;
import com.zalsabex.StandInUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerPackageDownloadTest {
    private HttpServer cdn;
    private ProxySelector systemProxies;

    /** The sticker host is reached through the device's HTTP proxy, here a local stand-in. */
    @Before
    public void startCdn() throws IOException {
        cdn = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        cdn.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.endsWith("/sticker/basic.json")
                    ? "{\"id\": [1, 2], \"file\": [\"hi\", \"bye\"], \"version\": [1, 1]}".getBytes("UTF-8")
                    : path.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        cdn.start();
        systemProxies = ProxySelector.getDefault();
        final SocketAddress proxy = cdn.getAddress();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, proxy));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        UserDatabaseManager.getInstance().switchUser(4404);
        MyInfoManager.getInstance().setAccount2("6591234404");
    }

    @After
    public void stopCdn() {
        ProxySelector.setDefault(systemProxies);
        cdn.stop(0);
        UserDatabaseManager.getInstance().release();
    }

    @Test
    public void bundledPackageDownloadsAndGetsItsTab() throws Exception {
        StickerManager.getInstance().refreshPackages();
        List<BBStickerPackageInfo> installed = StickerManager.getInstance().getInstalledPackages();
        assertEquals(1, installed.size());
        final BBStickerPackageInfo basic = installed.get(0);
        assertEquals(BBStickerPackageInfo.DownloadStatus.NOT_DOWNLOADED, basic.getDownloadState());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BTStickerMenuPanel menu = new BTStickerMenuPanel(activity);
        menu.showPanel();
        BTStickerDownloadPanel panel = new BTStickerDownloadPanel(activity, basic);
        panel.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 480, 200);
        panel.progressBar.performClick();

        StandInUsers.await("the package downloaded", () -> UserDatabaseManager.getInstance().unreadManager
                .getById(basic.getPackageId()).getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED);
        assertEquals(2, StickerManager.getStickerInfos("basic").size());
        assertEquals(2, StickerDownloader.countProgress(basic)[0]);

        menu.reset();
        menu.showPanel();
        assertEquals("basic", menu.tabs.get(menu.tabs.size() - 1).packageInfo.getPackageName());
        assertEquals(BBStickerPackageInfo.DownloadStatus.DOWNLOADED, menu.packages.get(1).getDownloadState());
    }
}
