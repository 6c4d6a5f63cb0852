package callback;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of AppUtils' background requests. Kind 25 is the session refresh: its failure is
 * silent, as the refresh runs behind another call's error.
 */
public final class AnimationCallback implements Response.ErrorListener {
    public final int kind;
    public final Context context;

    public AnimationCallback(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 25:
                return;
            default:
                throw new IllegalStateException("AnimationCallback: no handler for kind " + kind);
        }
    }
}
