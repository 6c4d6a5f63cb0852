package app.callbacks2;

import com.android.volley.Response;

import app.clientsearch.BrokerHomeFragment;
import app.util.ApiUrls;
import lorvabex.activity.AppApplication;

/**
 * Reply of the broker home's dashboard call made without a cookie refresh (PlainRequest): kept in
 * AppApplication.lastResponse, then the home shows it, as CallbackDispatcher case 9 does.
 */
public final class CallbackRequestListener implements Response.Listener<String> {
    public final BrokerHomeFragment fragment;

    public CallbackRequestListener(BrokerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        AppApplication.lastResponse = response;
        if (!fragment.isViewReady()) {
            return;
        }
        fragment.setupBrokerData();
        if (ApiUrls.asOnDate.length() > 0) {
            fragment.binding.header.dateText.setText(ApiUrls.asOnDate);
        } else {
            fragment.showEmptyDate();
        }
        fragment.loadCards();
    }
}
