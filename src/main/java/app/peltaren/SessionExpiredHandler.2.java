package app.peltaren;

import android.content.res.Resources;
import androidx.appcompat.app.AppCompatActivity;
import lorvabex.activity.AppApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Status-code callback: only 401 raises the session-expired prompt; every other code is ignored.
 */
public final class SessionExpiredHandler extends Lambda implements Function1 {

    public final SchemeSearchSheet owner;

    public SessionExpiredHandler(SchemeSearchSheet sheet) {
        super(1);

        this.owner = sheet;
    }


    @Override
    public final Object invoke(Object object) {
        int code = ((Number) object).intValue();

        if (code == 401) {
            AppApplication application = this.owner.appApplication;
            // The application reference must be set; a null throws before any prompt is requested.
            Intrinsics.checkNotNull(application);
            AppCompatActivity activity = this.owner.brokerActivity;
            String message = null;
            Resources resources;
            String title;
            // Title and message become null when the activity or its resources are missing, and
            // the prompt is still requested.
            if (activity != null && (resources = activity.getResources()) != null) {
                title = resources.getString(com.iw.ninestar.R.string.txt_session_expired);
            } else {
                title = null;
            }
            AppCompatActivity currentActivity = this.owner.brokerActivity;
            if (currentActivity != null) {
                Resources currentResources = currentActivity.getResources();
                if (currentResources != null) {
                    message = currentResources.getString(com.iw.ninestar.R.string.txt_please_login_again_for_continue);
                }
            }
            application.showSessionExpired(activity, title, message, "sessionExpired");
        }
        return Unit.INSTANCE;
    }
}
