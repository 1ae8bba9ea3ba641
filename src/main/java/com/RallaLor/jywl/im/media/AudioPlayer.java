/*
 * Plays one audio file at a time through a single static MediaPlayer shared with the error
 * listener. play creates the player on first use and resets it on later calls, pause and resume
 * switch on the paused flag, and release frees the player so the next play builds a new one.
 */
package com.RallaLor.jywl.im.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import java.io.IOException;

public class AudioPlayer {
	static MediaPlayer player;
    private static boolean paused;

    public static void pause() {
    	if (player != null && player.isPlaying()) {
        	player.pause();
        	paused = true;
        }
    }
    
    public static void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
    
    public static void resume() {
        if (player != null && paused) {
        	player.start();
            paused = false;
        }
    }
	
	public static void play(String filePath, OnCompletionListener listener) {
		if (player == null) {
			player = new MediaPlayer();
			player.setOnErrorListener(new ErrorResetListener());
		}else {
			// reset returns the player to its idle state, the only state in which setDataSource
			// may be called again.
			player.reset();
		}
        try {
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setOnCompletionListener(listener);
	        player.setDataSource(filePath);
	        // prepare runs synchronously and blocks the calling thread until the file is ready.
	        player.prepare();
	        player.start();
        } catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
