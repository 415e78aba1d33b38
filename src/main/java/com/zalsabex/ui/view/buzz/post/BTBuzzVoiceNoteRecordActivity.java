package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalsabex.R;
import com.veltenex.prefs.GifUtils;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.util.ByteUtil;
import com.veltenex.util.Logger;
import com.veltenex.voice.RecordingResult;
import com.veltenex.voice.VoiceRecorder;

import java.io.IOException;

/**
 * Records a voice note: the first tap starts, the second stops it. The note is kept under its id
 * ("voice_id", with "voice_length" in seconds), handed to the "redirect_intent" screen when given,
 * else returned as the result.
 */
public class BTBuzzVoiceNoteRecordActivity extends BBBaseActivity implements View.OnClickListener {
    private Button recordButton;
    private boolean recording;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        recordButton = new Button(this);
        recordButton.setText(R.string.buzz_record_start);
        recordButton.setOnClickListener(this);
        setContentView(recordButton);
    }

    @Override
    public void onClick(View view) {
        if (!recording) {
            recording = true;
            VoiceRecorder.getInstance().startRecording();
            recordButton.setText(R.string.buzz_record_stop);
            return;
        }
        recording = false;
        RecordingResult result = VoiceRecorder.getInstance().finishRecording();
        int seconds = result.durationMs / 1000;
        if (seconds < 1) {
            ToastManager.showToastResource(R.string.buzz_record_too_short);
            recordButton.setText(R.string.buzz_record_start);
            return;
        }
        String voiceId = ByteUtil.hashBytes(result.data);
        try {
            GifUtils.writeBytes(result.data, ImagePathResolver.getInstance().getVoiceNoteFile(voiceId));
        } catch (IOException e) {
            Logger.exception(e);
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        Intent redirect = getIntent().getParcelableExtra("redirect_intent");
        if (redirect != null) {
            startActivity(redirect.putExtra("voice_id", voiceId).putExtra("voice_length", seconds));
        } else {
            setResult(Activity.RESULT_OK, new Intent().putExtra("voice_id", voiceId).putExtra("voice_length", seconds));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (recording) {
            VoiceRecorder.getInstance().stopRecording();
        }
        super.onDestroy();
    }
}
