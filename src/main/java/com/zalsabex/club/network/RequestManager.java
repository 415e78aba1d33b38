package com.zalsabex.club.network;

/** Starts club requests. */
public final class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void startRequest(ClubRequest request) {
        request.start();
    }
}
