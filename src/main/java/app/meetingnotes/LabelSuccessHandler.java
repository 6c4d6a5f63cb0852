/*
 * Progress callback of the label request: true shows the ProgressHelper loader on the fragment's
 * activity, and false dismisses it.
 */
package app.meetingnotes;

import app.util.ProgressHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Progress of the request that puts a label on a note. */
public final class LabelSuccessHandler extends Lambda implements Function1 {
    public final FileUploadFragment fragment;

    public LabelSuccessHandler(FileUploadFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object loading) {
        if ((Boolean) loading) {
            // requireActivity throws if the fragment is detached when the call starts.
            ProgressHelper.show(fragment.requireActivity());
        } else {
            ProgressHelper.dismiss();
        }
        return Unit.INSTANCE;
    }
}
