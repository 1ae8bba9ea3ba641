package com.RallaLor.jywl.im.media;

import android.media.MediaPlayer;

/**
 * Installed once, when AudioPlayer.play creates the shared player.
 */
final class ErrorResetListener implements MediaPlayer.OnErrorListener {
    ErrorResetListener() {
    }

    /**
     * Called to indicate an error.
     *
     * @param mp    the MediaPlayer the error pertains to
     * @param what  the type of error that has occurred:
     *              <ul>
     *              <li>{@link MediaPlayer#MEDIA_ERROR_UNKNOWN}
     *              <li>{@link MediaPlayer#MEDIA_ERROR_SERVER_DIED}
     *              </ul>
     * @param extra an extra code, specific to the error. Typically
     *              implementation dependent.
     * @return True if the method handled the error, false if it didn't.
     * Returning false, or not having an OnErrorListener at all, will
     * cause the OnCompletionListener to be called.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // reset returns the shared player to Idle, so the next play can set a new source.
        // Returning false lets the listener passed to play still get its completion call.
        AudioPlayer.player.reset();
        return false;
    }
}
