/*
 * Handles the holdings status response. It hides the shared progress indicator, stores the result
 * on the fragment, and warns the user when nothing is available or the server reports a failure.
 * It always ends by handing trackKey and backupPayload to HoldingsFragment.handleResult.
 */
package app.portfolio;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import org.json.JSONObject;

import app.util.ProgressHelper;
import com.android.volley.Response;

public final class StatusResponseListener implements Response.Listener {

    @NonNull
    public final HoldingsFragment screen;

    @NonNull
    public final String trackKey;

    @NonNull
    public final JSONObject backupPayload;

    public StatusResponseListener(
            @NonNull HoldingsFragment screen,
            @NonNull String trackKey,
            @NonNull JSONObject backupPayload
    ) {
        this.screen = screen;
        this.trackKey = trackKey;
        this.backupPayload = backupPayload;
    }

    @Override
    public final void onResponse(Object response) {
        // The progress indicator is hidden before parsing, so it disappears even when the body is
        // malformed.
        ProgressHelper.hide();
        try {

            JSONObject status = new JSONObject((String) response);
            if(status.optInt("status") == 0) {

                // Stored before the checks below, so handleResult in the finally block sees the
                // new result.
                screen.result = status.optJSONObject("result");

                // The warning shows only when recommended is false and the data array is empty; a
                // missing result or data field throws, which the catch swallows.
                if(!((HoldingsFragment)screen).result.optBoolean("recommended") && ((HoldingsFragment)screen).result.getJSONArray("data").length() <= 0) {
                    // The user type selects the message: "1" gives no_iin_available, "2" gives
                    // no_ucc_available, "3" gives no_can_available. Any other type shows no toast.
                    if(((HoldingsFragment)screen).userSession.getUserType().equals("1")) {
                        Toast.makeText(((HoldingsFragment) screen).activity, ((HoldingsFragment) screen).getString(R.string.no_iin_available), Toast.LENGTH_SHORT).show();
                    } else if(((HoldingsFragment)screen).userSession.getUserType().equals("2")) {
                        Toast.makeText(((HoldingsFragment) screen).activity, ((HoldingsFragment) screen).getString(R.string.no_ucc_available), Toast.LENGTH_SHORT).show();
                    } else if(((HoldingsFragment)screen).userSession.getUserType().equals("3")) {
                        Toast.makeText(((HoldingsFragment) screen).activity, ((HoldingsFragment) screen).getString(R.string.no_can_available), Toast.LENGTH_SHORT).show();
                    }
                }

            } else if(status.optInt("status") == -1) {
                ((AppApplication)screen.getActivity().getApplication()).showAlert(screen.getActivity(), "Failed",status.optString("message"),"message");
            }
        } catch (Exception e) {
            // ignore
        } finally {
            // Runs on every path, including parse failures and status values other than 0 and -1.
            HoldingsFragment.handleResult(screen, trackKey, backupPayload);
        }
    }
}
