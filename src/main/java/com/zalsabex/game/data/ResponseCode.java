package com.zalsabex.game.data;

public enum ResponseCode {
    SUCCESS,
    NOT_FOUND
}
