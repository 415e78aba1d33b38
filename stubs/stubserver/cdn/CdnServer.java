package stubserver.cdn;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's CDN (not the real one): an HTTP server on 127.0.0.1 that serves the files
 * of one folder by the request's path, whatever host the URL names (the remote config app.json,
 * the update feed app/apk_update.json and the apk it names, the sticker package files). The app
 * keeps its own URLs and reaches this server as the JVM's HTTP proxy (http.proxyHost and
 * http.proxyPort), which proxied requests name in full. A file that is not there answers 404.
 * Run alone: java stubserver.cdn.CdnServer FOLDER PORT (stubs/cdn holds a plain config and feed).
 */
public final class CdnServer {
    private final HttpServer server;
    private final AtomicInteger answered = new AtomicInteger();

    public CdnServer(final File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            boolean found = file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath());
            if (!found) {
                System.err.println("stand-in CDN: no file for " + exchange.getRequestURI());
            }
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            answered.incrementAndGet();
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** How many requests were answered so far. */
    public int getAnsweredCount() {
        return answered.get();
    }

    /** Points this JVM's HTTP proxy setting at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CdnServer cdn = new CdnServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("stand-in CDN on 127.0.0.1:" + cdn.getPort() + " serving " + args[0]);
    }
}
