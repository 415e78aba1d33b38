package com.renvemex.network.file.transfer;

/**
 * An asynchronous download of the file called name from host:port.
 */
final class DownloadTask implements FileTask {
    private final String host;
    private final int port;
    final String name;
    final String token;
    final FileDownloadListener listener;

    DownloadTask(String host, int port, String name, String token, FileDownloadListener listener) {
        this.host = host;
        this.port = port;
        this.name = name;
        this.token = token;
        this.listener = listener;
    }

    @Override
    public final int getType() {
        return 2;
    }

    final String getHost() {
        return this.host;
    }

    final int getPort() {
        return this.port;
    }
}
