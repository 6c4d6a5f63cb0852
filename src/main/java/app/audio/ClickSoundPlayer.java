/*
 * Plays a short click sound. Each call builds a fresh MediaPlayer, and
 * ClickSoundCompletionListener releases that player when it finishes.
 */
package app.audio;

import android.media.MediaPlayer;

import com.iw.ninestar.R;

import androidx.appcompat.app.AppCompatActivity;

public final class ClickSoundPlayer {

    public MediaPlayer player;

    public final void playClickSound(AppCompatActivity activityHost) {
        // A click that is still playing is released first, so repeated taps restart the sound
        // instead of stacking several players.
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            this.player = null;
        }
        MediaPlayer player = MediaPlayer.create(activityHost, R.raw.click_sound2);
        this.player = player;
        player.setOnCompletionListener(new ClickSoundCompletionListener(this));
        this.player.start();
    }
}
