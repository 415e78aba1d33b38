package com.zalsabex.club.network;

/** A request to the club server, started by RequestManager. */
public interface ClubRequest {
    void start();
}
