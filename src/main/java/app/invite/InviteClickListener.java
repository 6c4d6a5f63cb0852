package app.invite;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.iw.ninestar.R;

/**
 * The client home top card's info icons (DashboardAdapter.TopCardHolder): kind 10 explains the
 * overall gain, kind 12 the gain, each in a dialog with OK.
 */
public final class InviteClickListener implements View.OnClickListener {
    public final Object holder;
    public final int kind;
    public final Context context;

    public InviteClickListener(Object holder, int kind, Context context) {
        this.holder = holder;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        int message = kind == 10 ? R.string.dialog_overall_gain_info_dashboard : R.string.dialog_gain_info_dashboard;
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}
