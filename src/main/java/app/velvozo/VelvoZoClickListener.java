/*
 * A single click handler class shared by several VelvoZoActivity views, where mode selects the
 * action to perform.
 */
package app.velvozo;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import a.SessionHelper;

import lorvabex.common.velvozo.ManageFundPickActivity;
import lorvabex.common.velvozo.VelvoZoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VelvoZoClickListener implements View.OnClickListener {

    public final VelvoZoActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        // Mode 0 opens ManageFundPickActivity, 2 the filter sheet; any other value acts as back navigation.
        switch (this.mode) {
            case 2:
                // Shows the activity's own filterSheet instance under the tag "filter".
                this.activity.filterSheet.show(this.activity.getSupportFragmentManager(), "filter");
                return;
            case 0:
                ComponentActivity velvoZoActivity = this.activity;
                Intrinsics.checkNotNullParameter(velvoZoActivity, "this$0");
                // Request code 2 identifies this launch when the result comes back to the
                // activity's onActivityResult.
                velvoZoActivity.startActivityForResult(new Intent(velvoZoActivity, ManageFundPickActivity.class), 2);
                return;
            default:
                VelvoZoActivity velvoZoActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(velvoZoActivity2, "this$0");
                velvoZoActivity2.onBackPressed();
                // Runs after onBackPressed, on the same activity.
                SessionHelper.afterBackPressed(velvoZoActivity2);
                return;
        }
    }

    public VelvoZoClickListener(VelvoZoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
