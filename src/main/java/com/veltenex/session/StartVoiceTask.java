/*
 * Runs on the background executor from VoicePlayer.play. It reads the voice note file, parses it
 * into a BBVoiceNoteFormat with VoicePlayer's Wire instance, and feeds each item's content to the
 * native player as a raw frame before starting playback. The player is created and initialized
 * only when none exists, which is the usual case because play frees the old one before posting
 * this task.
 */
package com.veltenex.session;

import LocalApp.AuthCache.BBVoiceNoteFormat;

import com.veltenex.imagecache.ImageFileStore;
import com.veltenex.util.Logger;
import com.veltenex.voice.AudioRouter;
import com.sellevel.jni.media.BBFilePlayerCpp;

import java.io.IOException;

final class StartVoiceTask implements Runnable {

    final VoicePlayer voicePlayer;
    final String path;

    StartVoiceTask(VoicePlayer voicePlayer, String path) {
        this.voicePlayer = voicePlayer;
        this.path = path;
    }

    @Override
    public void run() {
        BBVoiceNoteFormat data = null;
        try {
            String filePath = ImagePathResolver.getInstance().getVoiceNoteFile(path);

            byte[] raw = ImageFileStore.getInstance().readBytes(filePath);

           data = voicePlayer.wire.parseFrom(raw, BBVoiceNoteFormat.class);
        } catch (IOException e) {
            Logger.exception(e);
            // On a read or parse failure the method returns before routing audio or touching the
            // player, so VoicePlayer's state stays as play left it.
            return;
        }


        //set the audio route before playing
        AudioRouter.routeAudio();
        Logger.info("Start Create new instance====>>>");
        if (voicePlayer.player == null) {
            voicePlayer.player = new BBFilePlayerCpp();
            voicePlayer.player.create();
            voicePlayer.player.init(1, 40);

            // VoicePlayer's VoiceTaskOwner receives the native player's events and is told the
            // current path further down.
            voicePlayer.player.setCallback(voicePlayer.playerCallback);
        }

        Logger.info("end Create new instance<<<====");



        // A note with no items leaves a created but unstarted player, with playing still false.
        if (data.Item != null) {

            for (BBVoiceNoteFormat.BBVoiceNoteItem item : data.Item) {
                byte[] rawData = item.Content.toByteArray();
                voicePlayer.player.addRawFrame(rawData, rawData.length);
            }

            Logger.debug("Finish add frame start playing....:%s", path);
            // playing is set before start so that proximity changes during playback switch the
            // audio route, because onProximityChanged acts only while playing.
            voicePlayer.playing = true;
            voicePlayer.stateListener.start();
            voicePlayer.currentPath = path;
            voicePlayer.playerCallback.setCurrentPath(path);
            Logger.trace("Voice start playing: __play :" + path, "");

            voicePlayer.player.start();
        }


    }

}
