/*
 * Receives a status code as a boxed Number and acts only when it is 401 and the fragment is still
 * added. Any other code, or a detached fragment, returns Unit with no effect.
 */
package app.peltaren;

import com.iw.ninestar.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Status code of a failed unmapped-scheme request: 401 shows the session-expired dialog. */
public final class DatePickerListener extends Lambda implements Function1 {
    public final SchemeMappingFragment fragment;

    public DatePickerListener(SchemeMappingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object code) {
        // The isAdded check comes first because requireContext and getString throw once the
        // fragment has no host.
        if (((Number) code).intValue() == 401 && fragment.isAdded()) {
            fragment.appApplication.showSessionExpiredDialog(fragment.requireContext(),
                    fragment.getString(R.string.txt_session_expired),
                    fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        return Unit.INSTANCE;
    }
}
