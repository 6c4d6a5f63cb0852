/*
 * Volley GET request (method 0) that sends headers built from the fragment's user session.
 */
package app.onboarding;

import app.callbacks2.RequestCallback;
import app.response.ResponseDispatcher;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Map;

public final class DocumentRequest extends StringRequest {

    public final PersonalDetailsFragment activity;

    @Override
    public final Map<String, String> getHeaders() {
        UserSession mUserSession = activity.userSession;
        Intrinsics.checkNotNull(mUserSession);
        // Headers are built on each call. userSession must be non-null, and requireActivity throws
        // IllegalStateException once the fragment is detached.
        return AppUtils.getRequestHeaders(activity.requireActivity(), mUserSession);
    }

    public DocumentRequest(Ref.ObjectRef imageUploadUrl, PersonalDetailsFragment activity, RequestCallback requestCallback, ResponseDispatcher responseDispatcher) {
        // The URL is read from the ref once here, so later changes to its element do not affect
        // this request.
        super(0, (String) imageUploadUrl.element, requestCallback, responseDispatcher);
        this.activity = activity;
    }
}
