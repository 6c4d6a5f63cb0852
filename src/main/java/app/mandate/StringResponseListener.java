package app.mandate;

import com.android.volley.Response;

import app.util.ProgressHelper;

/**
 * Reply to AdditionalSipNseFragment.fetchSystematicDetails (the scheme picked in the change-scheme
 * dialog): the body has the same shape as the transaction-config reply, so it is read the same way.
 */
public final class StringResponseListener implements Response.Listener<String> {
    public final AdditionalSipNseFragment fragment;

    public StringResponseListener(AdditionalSipNseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        ProgressHelper.dismiss();
        if (fragment.isAdded()) {
            new ErrorHandler(fragment, 1).onResponse(response);
        }
    }
}
