package com.easy.game;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The one looping background music player; every call is safe when there is no player.
 */
public final class BGMManager {
    private static final BGMManager INSTANCE = new BGMManager();
    private MediaPlayer mediaPlayer;

    public static BGMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the player with one for the raw resource; none for id 0 or when it can't be made.
     */
    public void createMediaPlayer(Context context, int rawId) {
        release();
        if (rawId != 0) {
            mediaPlayer = MediaPlayer.create(context, rawId);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
