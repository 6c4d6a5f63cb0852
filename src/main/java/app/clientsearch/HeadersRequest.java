package app.clientsearch;

import app.dispatch.ResponseDispatcher;
import app.callbacks2.RequestCallback;
import app.util.AppUtils;

import java.util.Map;

public final class HeadersRequest extends g3.k_2 {
    public final ObjectiveListFragment owner;

    public HeadersRequest(ObjectiveListFragment objectiveListFragment, String str, RequestCallback listener, ResponseDispatcher responseDispatcher) {
        super(0, str, listener, responseDispatcher);
        this.owner = objectiveListFragment;
    }

    @Override
    public final Map<String, String> r() {
        // Headers are built from requireAppContext and the fragment's session on every call.
        return AppUtils.getRequestHeaders(this.owner.requireAppContext(), this.owner.userSession);
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 response) {
        ObjectiveListFragment objectiveListFragment = this.owner;
        // Auth cookies are processed with requireHostContext before the response is passed to the
        // superclass.
        AppUtils.processAuthCookies(objectiveListFragment.userSession, response, objectiveListFragment.requireHostContext());
        return super.x(response);
    }
}
