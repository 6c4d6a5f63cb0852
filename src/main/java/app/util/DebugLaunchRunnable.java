/*
 * Counts a shared value up to 100 on a worker thread, one step per 20 ms (about two seconds from
 * zero). Each value is posted to the main-thread handler for the bar and the percent label. At 100
 * it posts the dialog's dismissal and the start of the debug activity.
 */
package app.util;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

import lorvabex.common.debugmode.DebugActivity;

/**
 * The debug-launch dialog's countdown (AppUtils.showDebugLaunchDialog): on its own thread it counts
 * the progress to 100, shows each step through the main-thread handler, then closes the dialog and
 * opens the debug screen.
 */
public final class DebugLaunchRunnable implements Runnable {
    /**
     * Shared with the code that made this task. A value already at or above 100 skips the loop and
     * closes the dialog at once.
     */
    private final Ref.IntRef process;
    private final Handler handler;
    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView statusText;

    public DebugLaunchRunnable(Ref.IntRef process, Handler handler, Dialog dialog, ProgressBar progressBar,
            TextView statusText) {
        this.process = process;
        this.handler = handler;
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    @Override
    public void run() {
        while (process.element < 100) {
            process.element += 1;
            // Each post gets its own copy, so an update that runs late still shows its own step
            // and not the counter's newer value.
            final int value = process.element;
            handler.post(() -> {
                progressBar.setProgress(value);
                statusText.setText(value + "%");
            });
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the countdown here: the dialog stays up and the debug screen
                // is not opened.
                return;
            }
        }
        handler.post(() -> {
            dialog.dismiss();
            // NEW_TASK lets the start work from a dialog context that is not an activity.
            dialog.getContext().startActivity(new Intent(dialog.getContext(), DebugActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
    }
}
