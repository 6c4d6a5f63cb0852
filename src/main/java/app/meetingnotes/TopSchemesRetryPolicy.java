/*
 * Status-code callback of the note-view screen's request, with the same rule as the list: a 401
 * while the fragment is attached opens the session-expired alert through AppApplication.showAlert,
 * and other codes do nothing.
 */
package app.meetingnotes;

import com.iw.ninestar.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lorvabex.activity.AppApplication;

/** Status code of a failed note request of the note screen: 401 shows the session-expired alert. */
public final class TopSchemesRetryPolicy extends Lambda implements Function1 {
    public final NoteViewFragment fragment;

    public TopSchemesRetryPolicy(NoteViewFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object code) {
        // isAdded guards requireActivity and getString, which throw once the fragment is detached.
        if (((Number) code).intValue() == 401 && fragment.isAdded()) {
            ((AppApplication) fragment.requireActivity().getApplication()).showAlert(fragment.requireContext(),
                    fragment.getString(R.string.txt_session_expired),
                    fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        return Unit.INSTANCE;
    }
}
