package com.zalsabex.d.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.Session;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import stubserver.facebook.GraphServer;

@RunWith(RobolectricTestRunner.class)
public class FacebookPosterTest {
    private GraphServer graph;
    private String userId;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        graph = GraphServer.start();
        userId = graph.addUser(new JSONObject().put("name", "Ana Lee"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Session.openActiveSession(activity, true, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Session.getActiveSession().isOpened());
    }

    private void grantPublishing() {
        Session.getActiveSession().requestNewPublishPermissions(
                new Session.NewPermissionsRequest(activity, Arrays.asList("publish_actions")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the Graph service to have received n requests, then for any further ones to settle. */
    private List<GraphServer.Call> awaitCalls(int n) throws InterruptedException {
        int settled = 0;
        for (int i = 0; i < 500 && settled < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            settled = graph.received().size() >= n ? settled + 1 : 0;
            Thread.sleep(10);
        }
        return graph.received();
    }

    @Test
    public void sharingALinkPostsItToTheUsersFeed() throws Exception {
        grantPublishing();

        FacebookPoster.shareLink("http://chat.example/t/42", "look at this", 0);

        List<GraphServer.Call> calls = awaitCalls(1);
        assertEquals(1, calls.size());
        GraphServer.Call call = calls.get(0);
        assertEquals("POST", call.method);
        assertEquals("me/feed", call.path);
        assertEquals("http://chat.example/t/42", call.params.getString("link"));
        assertEquals("look at this", call.params.getString("message"));
        assertEquals(userId, call.userId);
        assertEquals(200, call.status);
    }

    @Test
    public void aThrottledShareIsTriedFourTimesInAllAndAPermissionErrorOnce() throws Exception {
        // without the publishing permission: refused, and not tried again
        FacebookPoster.postStatusUpdate("hello", 0);
        assertEquals(1, awaitCalls(1).size());
        assertEquals(403, graph.received().get(0).status);

        grantPublishing();
        graph.setCallsPerHour(0);
        FacebookPoster.shareLink("http://chat.example/t/7", null, 0);
        List<GraphServer.Call> calls = awaitCalls(5);
        assertEquals(5, calls.size());
        for (GraphServer.Call call : calls.subList(1, 5)) {
            assertEquals("me/feed", call.path);
            assertEquals(null, call.params.getString("message"));
        }
    }

    @Test
    public void anImagePostStagesTheImageThenCreatesTheObjectThenPostsTheActionOnIt() throws Exception {
        grantPublishing();
        File image = File.createTempFile("post", ".png");
        FileOutputStream out = new FileOutputStream(image);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        out.close();

        FacebookPoster.uploadImagePost(image.getPath(), "my photo", 0);

        List<GraphServer.Call> calls = awaitCalls(3);
        assertEquals(3, calls.size());
        assertEquals("me/staging_resources", calls.get(0).path);
        assertEquals(7, calls.get(0).params.getByteArray("file").length);

        assertEquals("me/objects/zalsabex:update", calls.get(1).path);
        JSONObject object = new JSONObject(calls.get(1).params.getString("object"));
        JSONObject imageRef = object.getJSONArray("image").getJSONObject(0);
        assertTrue(imageRef.getString("url").startsWith("fbstaging://"));
        assertEquals("true", imageRef.getString("user_generated"));

        GraphServer.Call action = calls.get(2);
        assertEquals("/me/zalsabex:post", action.path);
        assertEquals("my photo", action.params.getString("message"));
        assertEquals("true", action.params.getString("fb:explicitly_shared"));
        JSONObject created = graph.getObject(action.params.getString("update"));
        assertNotNull(created);
        assertEquals("zalsabex:update", created.getString("type"));
    }
}
