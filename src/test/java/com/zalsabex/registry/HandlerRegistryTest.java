package com.zalsabex.registry;

import static org.junit.Assert.assertEquals;

import Auth.Buddy.S2C.RequestErrorCode;
import Auth.Buddy.S2C.RequestUserInfoError$Builder;

import com.renvemex.network.dispatch.NetworkDispatcher;
import com.veltenex.event.AnyThreadListener;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.zalsabex.StandInUsers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class HandlerRegistryTest {

    @Test
    public void aPacketReachesTheHandlerTheAppRegisteredForItsCommand() throws Exception {
        final LinkedBlockingQueue<Object> errors = new LinkedBlockingQueue<Object>();
        AnyThreadListener listener = new AnyThreadListener() {
            @Override
            public void onEvent(Event2 event) {
                errors.add(event.data);
            }
        };
        EventBus2.getInstance().register("request_user_error", listener);
        try {
            byte[] body = new RequestUserInfoError$Builder().RequestId(7).Error(RequestErrorCode.NOT_EXISTS).build().toByteArray();

            NetworkDispatcher.getInstance().onReceivePacket(113, body, body.length);

            StandInUsers.await("request_user_error", () -> !errors.isEmpty());
            assertEquals(1, errors.poll());
        } finally {
            EventBus2.getInstance().unregister("request_user_error", listener);
        }
    }
}
