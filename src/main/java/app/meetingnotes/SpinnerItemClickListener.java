package app.meetingnotes;

import com.android.volley.VolleyError;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Failure of the note request of the note screen: the loader goes and the error is reported. */
public final class SpinnerItemClickListener extends Lambda implements Function1 {
    public final NoteViewFragment fragment;

    public SpinnerItemClickListener(NoteViewFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object error) {
        if (fragment.isAdded()) {
            NoteViewFragment.getBinding(fragment).shimmerView.setVisibility(android.view.View.GONE);
            AppUtils.handleVolleyError((VolleyError) error, fragment.getSession(), fragment.requireContext(), "");
        }
        return Unit.INSTANCE;
    }
}
