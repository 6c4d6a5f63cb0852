package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The modal "please wait" dialog the screens show while a request runs: the given loader image
 * over a line of text, not cancellable. show() replaces one that is still up; the dialog is read
 * back through getDialog() (or dialog()) to dismiss it.
 */
public class LoadingDialog {
    private Dialog dialog;

    /** Shows the loader image imageRes with message under it, over the given screen. */
    public void show(int imageRes, Context context, String message) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // the window went away with its screen
            }
        }
        Dialog progress = new Dialog(context);
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.setBackgroundColor(Color.WHITE);
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        content.addView(image, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        content.addView(text);
        progress.setContentView(content);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        Window window = progress.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog = progress;
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            progress.show();
        }
    }

    /** The dialog last shown (null before the first show). */
    public Dialog getDialog() {
        return dialog;
    }

    public Dialog dialog() {
        return getDialog();
    }

    /** The name the onboarding listeners (JointHolderSaveListener) read the dialog by. */
    public Dialog a() {
        return getDialog();
    }

    /** Closes the dialog if it is up (added for the onboarding steps, area05). */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // the window went away with its screen
            }
        }
    }
}
