package app.list;

import android.app.AlertDialog;
import android.widget.TextView;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The success callback of a goal-allocation save as Java callers build it (new SchemeUpdateCallback(dialog,
 * screen, messageView)): it runs SchemeUpdateCallbackKt.SchemeUpdateCallback for the reply.
 */
public final class SchemeUpdateCallback extends Lambda implements Function1 {
    private final Function1<JSONObject, kotlin.Unit> callback;

    public SchemeUpdateCallback(AlertDialog alertDialog, CasUploadMappingSearch screen, TextView messageView) {
        super(1);
        this.callback = SchemeUpdateCallbackKt.SchemeUpdateCallback(screen, alertDialog, messageView);
    }

    @Override
    public final Object invoke(Object response) {
        return callback.invoke((JSONObject) response);
    }
}
