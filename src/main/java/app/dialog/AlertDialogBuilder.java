package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.iw.ninestar.R;

/**
 * The app's alert: a title, a message and up to two buttons (btDone, btCancel). A tap on either
 * button closes the alert and goes to the listener with the button tapped.
 */
public class AlertDialogBuilder {

    /**
     * What the screen does on the alert's buttons; the button's id tells which one. Screens
     * implement one of the two methods.
     */
    public interface AlertButtonListener {
        default void onClick(Button button) {
        }

        default void onButtonClick(Button button) {
        }
    }

    public final AlertButtonListener listener;
    public AlertDialog dialog;

    public AlertDialogBuilder(AlertButtonListener listener) {
        this.listener = listener;
    }

    /** A shared dispatcher as the listener: the tapped button goes to its onButtonClick. */
    public AlertDialogBuilder(app.mandate.request.DispatchingCallback callback) {
        this(new AlertButtonListener() {
            @Override
            public void onButtonClick(Button button) {
                callback.onButtonClick(button);
            }
        });
    }

    /**
     * Shows the alert. showPositive and showNegative say whether the btDone and btCancel buttons
     * appear.
     */
    public void show(Context context, String title, String message, String positiveText, String negativeText,
                     boolean showPositive, boolean showNegative) {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_builder, null, false);
        TextView titleView = view.findViewById(R.id.tvAlertTitle);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.tvAlertMessage)).setText(message);
        Button positive = view.findViewById(R.id.btDone);
        Button negative = view.findViewById(R.id.btCancel);
        positive.setText(positiveText);
        negative.setText(negativeText);
        positive.setVisibility(showPositive ? View.VISIBLE : View.GONE);
        negative.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        View.OnClickListener onButton = v -> {
            dialog.dismiss();
            listener.onClick((Button) v);
            listener.onButtonClick((Button) v);
        };
        positive.setOnClickListener(onButton);
        negative.setOnClickListener(onButton);
        dialog.show();
    }

    public void showDialog(Context context, String title, String message, String positiveText, String negativeText,
                           boolean showPositive, boolean showNegative) {
        show(context, title, message, positiveText, negativeText, showPositive, showNegative);
    }
}
