package com.zalsabex.ui.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.session.FileCacheManager;
import com.zalsabex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;

@RunWith(RobolectricTestRunner.class)
public class BTWebViewActivityTest {
    public static class ChatPicker extends Activity {
    }

    private HttpServer site;
    private String page;

    @Before
    public void start() throws Exception {
        FileCacheManager.getInstance().setInitialized(true);
        ActivityRouter.getInstance().register("BT_CHAT_SELECTION_ACTIVITY", ChatPicker.class);
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/garden", exchange -> {
            byte[] body = ("<html><head><title>Garden news</title>"
                    + "<meta property=\"og:description\" content=\"Roses in bloom\"></head><body>hi</body></html>")
                    .getBytes(Charset.forName("UTF-8"));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        site.start();
        page = "http://127.0.0.1:" + site.getAddress().getPort() + "/garden";
    }

    @After
    public void stop() {
        site.stop(0);
    }

    @Test
    public void aLoadedPageIsReadForItsTitleAndSharedToAChatAsItsLink() throws Exception {
        BTWebViewActivity screen = Robolectric.buildActivity(BTWebViewActivity.class,
                new Intent().putExtra("b.url", page).putExtra("b.title", "Loading")).setup().get();
        WebView web = (WebView) screen.findViewById(R.id.webview);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        BTWebActionView view = (BTWebActionView) web.getParent().getParent().getParent();
        for (int i = 0; i < 100 && !view.requestPending; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Garden news", view.title);
        assertEquals("Roses in bloom", view.caption);

        view.onPopupMenuItemClicked(0);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(BTWebViewPostProxy.class.getName(), share.getComponent().getClassName());
        assertEquals(1, share.getIntExtra("b.action", 0));
        assertEquals("Garden news", share.getStringExtra("b.title"));

        BTWebViewPostProxy proxy = Robolectric.buildActivity(BTWebViewPostProxy.class, share).setup().get();
        assertTrue(proxy.isFinishing());
        assertEquals(ChatPicker.class.getName(), shadowOf(proxy).getNextStartedActivity().getComponent().getClassName());
    }
}
