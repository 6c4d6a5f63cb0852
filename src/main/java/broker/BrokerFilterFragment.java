/*
 * Keeps the broker screen and the filter values handed to this fragment, both taken when the
 * fragment attaches.
 */
package broker;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lorvabex.broker.activity.BrokerActivity;

/** Broker filter; on Done (app.mandate.request.DispatchingCallback default) the broker screen goes to 76 with mFilterData. */
public class BrokerFilterFragment extends Fragment {
    public BrokerActivity mBrokerActivity;
    public Bundle mFilterData = new Bundle();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the fragment is attached to any other activity, mBrokerActivity stays null.
        if (context instanceof BrokerActivity) {
            mBrokerActivity = (BrokerActivity) context;
        }
        if (getArguments() != null) {
            // The arguments Bundle itself replaces the empty default; it is not copied.
            mFilterData = getArguments();
        }
    }
}
