package app.broker;

import app.clientsearch.BrokerHomeFragment;

/**
 * The broker's dashboard under the name the popup-image zoom (ClickListenerDispatcher case 1)
 * reads: the broker home itself.
 */
public class BrokerDashboardFragment extends BrokerHomeFragment {
}
