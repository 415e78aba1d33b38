package RalriZo;

import static org.junit.Assert.assertEquals;


import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RequestMessageTest {

    @Test
    public void offlineMessageRequestSurvivesTheWire() throws Exception {
        RequestMessage sent = new RequestMessage$Builder()
                .request_id(ByteString.of(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}))
                .ids(Arrays.asList(
                        new IdInfo$Builder().message_id(9000000001L).from_user_id(42).build(),
                        new IdInfo$Builder().message_id(7L).from_user_id(-3).build()))
                .user_id(1234)
                .build();

        RequestMessage read = new Wire().parseFrom(sent.toByteArray(), RequestMessage.class);

        assertEquals(sent.request_id, read.request_id);
        assertEquals(1234, read.user_id.intValue());
        assertEquals(2, read.ids.size());
        assertEquals(9000000001L, read.ids.get(0).message_id.longValue());
        assertEquals(42, read.ids.get(0).from_user_id.intValue());
        assertEquals(7L, read.ids.get(1).message_id.longValue());
        assertEquals(-3, read.ids.get(1).from_user_id.intValue());
    }
}
