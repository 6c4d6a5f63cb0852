/*
 * Error callback of the label request. It closes the progress loader first, then, only while the
 * fragment is attached, passes the VolleyError with the fragment's session and context to
 * AppUtils.handleVolleyError.
 */
package app.meetingnotes;

import com.android.volley.VolleyError;

import app.util.AppUtils;
import app.util.ProgressHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Failure of the request that puts a label on a note. */
public final class LabelSessionHandler extends Lambda implements Function1 {
    public final FileUploadFragment fragment;

    public LabelSessionHandler(FileUploadFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object error) {
        // Dismissed before the isAdded check, so the loader closes even after the screen has left.
        ProgressHelper.dismiss();
        if (fragment.isAdded()) {
            AppUtils.handleVolleyError((VolleyError) error, fragment.getSession(), fragment.requireContext(), "");
        }
        return Unit.INSTANCE;
    }
}
