package com.zalsabex.buzz.beetalkapi;

/**
 * The logged-in user as the Buzz module sees him.
 */
public interface IUserInfoAPI {
    int getMyUserId();
}
