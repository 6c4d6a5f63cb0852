/*
 * Issues a GET StringRequest for a summary URL, with headers built from the owning
 * DialogErrorListener's host activity and user. The two callbacks passed in become the Volley
 * response and error listeners. The owner is read again each time headers are requested.
 */
package app.portfolio;

import com.android.volley.toolbox.StringRequest;
import app.callbacks2.CallbackRouter;
import app.animation.AnimationCallback;
import app.util.AppUtils;

import java.util.Map;

public final class SummaryRequest extends StringRequest {

    public final DialogErrorListener owner;

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        DialogErrorListener dialogErrorListener = this.owner;
        return AppUtils.getRequestHeaders(dialogErrorListener.hostActivity, dialogErrorListener.user);
    }

    public SummaryRequest(DialogErrorListener dialogErrorListener, String str, AnimationCallback animationCallback, CallbackRouter callbackRouter) {
        super(0, str, animationCallback, callbackRouter);
        this.owner = dialogErrorListener;
    }
}
