/*
 * A started service that runs a 30-minute countdown ticking once a second. On each tick it
 * broadcasts an intent carrying the remaining milliseconds under "countdown", and when the service
 * is destroyed it cancels the timer. Binding is refused, since onBind returns null, so clients
 * start it and listen for the broadcast.
 */
package lorvabex.utils;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.iw.ninestar.R;

public class BroadcastService extends Service {
    /**
     * A single Intent is reused for every tick, and its "countdown" extra is overwritten each time
     * before sending.
     */
    public Intent broadcastIntent = new Intent("your_package_name.countdown_br");
    public CountDownTimer timer = null;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Initialize and start the CountDownTimer
        timer = new CountDownTimer(30 * 60 * 1000, 1000) { // 30 minutes in milliseconds (30 * 60 * 1000)
            @Override
            public void onTick(long millisUntilFinished) {
                // Broadcast the remaining time
                long secondsRemaining = millisUntilFinished / 1000;
                getString(R.string.txt_countdown_seconds_remaining);
                // The extra is a long in milliseconds: with 90,500 ms left it carries 90500, and a
                // receiver wanting seconds divides by 1000.
                broadcastIntent.putExtra("countdown", millisUntilFinished);
                sendBroadcast(broadcastIntent);
            }

            @Override
            public void onFinish() {
                getString(R.string.txt_timer_finished);
            }
        }.start();
    }

    /**
     * onCreate always assigns the timer before the service can be destroyed, so the timer is set
     * when onDestroy cancels it.
     */
    @Override
    public final void onDestroy() {
        // Cancel the timer
        timer.cancel();
        getString(R.string.txt_timer_cancelled);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the base Service's default restart behaviour for this started service.
        return super.onStartCommand(intent, flags, startId);
    }
}
