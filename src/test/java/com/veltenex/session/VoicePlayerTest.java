package com.veltenex.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.veltenex.event.ActionHandler;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.voice.VoiceNotePlayingParam;
import com.zalsabex.ui.view.buzz.control.BBVoiceNoteView;
import com.zalsabex.ui.view.buzz.post.BTBuzzVoiceNoteRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * A voice note recorded on the record screen plays from a post's voice note view.
 */
@RunWith(RobolectricTestRunner.class)
public class VoicePlayerTest {
    private final ByteArrayOutputStream recorded = new ByteArrayOutputStream();
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    private final ShadowAudioTrack.OnAudioDataWrittenListener playback = new ShadowAudioTrack.OnAudioDataWrittenListener() {
        @Override
        public void onAudioDataWritten(AudioTrack track, byte[] data, AudioFormat format) {
            synchronized (played) {
                played.write(data, 0, data.length);
            }
        }
    };

    @Before
    public void setUp() {
        // a user's session is open, as after login
        FileCacheManager.getInstance().setInitialized(true);
        // the microphone hears a rising signal
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int next;

            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                byte[] chunk = new byte[sizeInBytes];
                for (int i = 0; i < sizeInBytes; i++) {
                    chunk[i] = (byte) next++;
                }
                System.arraycopy(chunk, 0, audioData, offsetInBytes, sizeInBytes);
                synchronized (recorded) {
                    recorded.write(chunk, 0, sizeInBytes);
                }
                return sizeInBytes;
            }
        });
        ShadowAudioTrack.addAudioDataListener(playback);
    }

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(playback);
        ShadowAudioRecord.clearSource();
    }

    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aRecordedNoteIsPlayedFromItsView() throws Exception {
        BTBuzzVoiceNoteRecordActivity recorder = Robolectric.buildActivity(BTBuzzVoiceNoteRecordActivity.class).setup().get();
        Button record = findButton(recorder.getWindow().getDecorView());
        record.performClick();
        Thread.sleep(1500);
        record.performClick();
        Intent result = shadowOf(recorder).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        String voiceId = result.getStringExtra("voice_id");
        assertTrue(result.getIntExtra("voice_length", 0) >= 1);

        final VoiceNotePlayingParam[] stopped = new VoiceNotePlayingParam[1];
        ChatSessionManager.getInstance().getStopEvent().register(new ActionHandler() {
            @Override
            public void fire(Object data) {
                stopped[0] = (VoiceNotePlayingParam) data;
            }
        });
        BBVoiceNoteView note = new BBVoiceNoteView(RuntimeEnvironment.getApplication());
        note.setVoiceInfo(voiceId, result.getIntExtra("voice_length", 0));
        note.performClick();
        for (int i = 0; i < 200 && stopped[0] == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(voiceId, stopped[0].getVoiceNoteId());
        byte[] heard;
        synchronized (played) {
            heard = played.toByteArray();
        }
        byte[] said;
        synchronized (recorded) {
            said = recorded.toByteArray();
        }
        // every frame the note holds was read from the microphone, in order, and played
        assertTrue(heard.length >= 25 * 640);
        byte[] start = new byte[heard.length];
        System.arraycopy(said, 0, start, 0, heard.length);
        assertArrayEquals(start, heard);
    }
}
