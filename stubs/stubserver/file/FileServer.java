package stubserver.file;

import com.renvemex.network.file.protocol.FSGeneralError$Builder;
import com.renvemex.network.file.protocol.ImageDownloadRequest;
import com.renvemex.network.file.protocol.ImageDownloadResult$Builder;
import com.renvemex.network.file.protocol.ImageUploadRequestHeader;
import com.renvemex.network.file.protocol.ImageUploadRequestHeaderAck$Builder;
import com.renvemex.network.file.protocol.ImageUploadRequestPart;
import com.renvemex.network.file.protocol.ImageUploadRequestPartAck$Builder;
import com.renvemex.network.file.protocol.ImageUploadResult$Builder;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's file server (not the real one): a TCP server on 127.0.0.1 that stores
 * uploaded files in memory and serves them by name. Frames are a 4-byte big-endian length (command
 * byte and body), the command byte and a Wire body.
 * Client -> server: 2 ImageDownloadRequest, 3 ImageUploadRequestHeader, 4 ImageUploadRequestPart.
 * Server -> client: 1 ImageUploadResult (the last part stored), 2 FSGeneralError (1 no token,
 * 16 not found, 129 type not "f", 130 part without a header, 131 unknown command),
 * 3 ImageDownloadResult, 4 ImageUploadRequestPartAck, 5 ImageUploadRequestHeaderAck.
 * Run alone: java stubserver.file.FileServer PORT; the app reaches it through AppConfig.fileStoreHost.
 */
public final class FileServer {
    private static final Wire WIRE = new Wire(new Class[0]);
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Download requests by name, whether or not the file was there. */
    private final Map<String, Integer> downloads = new ConcurrentHashMap<>();
    private ServerSocket server;

    /** Uploads in progress by request id: the expected part count and the parts stored. */
    private static final class Upload {
        final String name;
        final int total;
        final Map<Integer, byte[]> parts = new TreeMap<>();

        Upload(String name, int total) {
            this.name = name;
            this.total = total;
        }
    }

    /** Listens on 127.0.0.1:port (0 picks a free port) and serves each connection on a thread. */
    public FileServer start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> serve(s), "file-server connection");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "file-server accept");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** "127.0.0.1:port", the form AppConfig.fileStoreHost takes. */
    public String getAddress() {
        return "127.0.0.1:" + getPort();
    }

    public byte[] getFile(String name) {
        return files.get(name);
    }

    public int getDownloadCount(String name) {
        return downloads.getOrDefault(name, 0);
    }

    public void stop() throws IOException {
        server.close();
    }

    private void serve(Socket s) {
        Map<String, Upload> uploads = new ConcurrentHashMap<>();
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            while (true) {
                int length = in.readInt();
                int command = in.readUnsignedByte();
                byte[] body = new byte[length - 1];
                in.readFully(body);
                switch (command) {
                    case 2:
                        download(WIRE.parseFrom(body, ImageDownloadRequest.class), out);
                        break;
                    case 3:
                        header(WIRE.parseFrom(body, ImageUploadRequestHeader.class), uploads, out);
                        break;
                    case 4:
                        part(WIRE.parseFrom(body, ImageUploadRequestPart.class), uploads, out);
                        break;
                    default:
                        error(131, out);
                        break;
                }
            }
        } catch (IOException e) {
            // the client closed the connection
        }
    }

    private void download(ImageDownloadRequest req, DataOutputStream out) throws IOException {
        if (req.Token == null || req.Token.isEmpty()) {
            error(1, out);
            return;
        }
        downloads.merge(req.Name, 1, Integer::sum);
        byte[] data = files.get(req.Name);
        if (data == null) {
            error(16, out);
            return;
        }
        send(3, new ImageDownloadResult$Builder().RequestId(req.RequestId).Content(ByteString.of(data)).build(), out);
    }

    private void header(ImageUploadRequestHeader h, Map<String, Upload> uploads, DataOutputStream out) throws IOException {
        if (h.Token == null || h.Token.isEmpty()) {
            error(1, out);
        } else if (!"f".equals(h.Type)) {
            error(129, out);
        } else if (files.containsKey(h.Name)) {
            send(5, new ImageUploadRequestHeaderAck$Builder().RequestId(h.RequestId).Exists(true).build(), out);
        } else {
            if (!uploads.containsKey(h.RequestId)) {
                uploads.put(h.RequestId, new Upload(h.Name, h.TotalBlock));
            }
            send(5, new ImageUploadRequestHeaderAck$Builder().RequestId(h.RequestId).Exists(false).build(), out);
        }
    }

    private void part(ImageUploadRequestPart p, Map<String, Upload> uploads, DataOutputStream out) throws IOException {
        Upload u = uploads.get(p.RequestId);
        if (u == null) {
            error(130, out);
            return;
        }
        u.parts.put(p.PartId, p.Content.toByteArray());
        if (u.parts.size() < u.total) {
            send(4, new ImageUploadRequestPartAck$Builder().RequestId(p.RequestId).PartId(p.PartId).build(), out);
            return;
        }
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        for (byte[] b : u.parts.values()) {
            whole.write(b);
        }
        files.put(u.name, whole.toByteArray());
        uploads.remove(p.RequestId);
        send(1, new ImageUploadResult$Builder().RequestId(p.RequestId).build(), out);
    }

    private void error(int code, DataOutputStream out) throws IOException {
        send(2, new FSGeneralError$Builder().ErrorCode(code).build(), out);
    }

    private void send(int command, Message body, DataOutputStream out) throws IOException {
        byte[] bytes = body.toByteArray();
        out.writeInt(1 + bytes.length);
        out.writeByte(command);
        out.write(bytes);
        out.flush();
    }

    public static void main(String[] args) throws Exception {
        FileServer fs = new FileServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("file server on " + fs.getAddress());
        Thread.currentThread().join();
    }
}
