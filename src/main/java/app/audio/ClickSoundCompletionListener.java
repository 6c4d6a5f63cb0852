/*
 * Releases the owning ClickSoundPlayer's MediaPlayer once playback ends and clears the reference,
 * so the next playClickSound call starts with no player left over.
 */
package app.audio;

import android.media.MediaPlayer;

public final class ClickSoundCompletionListener implements MediaPlayer.OnCompletionListener {

    public final ClickSoundPlayer sound;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaPlayer mediaPlayer2 = this.sound.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
            this.sound.player = null;
        }
    }

    public ClickSoundCompletionListener(ClickSoundPlayer clickSoundPlayer) {
        this.sound = clickSoundPlayer;
    }
}
