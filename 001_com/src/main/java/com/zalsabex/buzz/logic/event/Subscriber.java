package com.zalsabex.buzz.logic.event;

public interface Subscriber {
    void onEvent(Event event);
}
