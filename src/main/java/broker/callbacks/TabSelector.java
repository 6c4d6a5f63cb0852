package broker.callbacks;

import lorvabex.broker.activity.BrokerActivity;

/**
 * Runnable that reselects, on the given activity, the tab stored in the static
 * BrokerActivity.currentTab.
 */
public final class TabSelector implements Runnable {

    public final BrokerActivity activity;

    public TabSelector(BrokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        // Only 1, 2 and 3 select a tab; any other value leaves the tabs unchanged.
        switch (BrokerActivity.currentTab) {
            case 1:
                activity.selectTab(1);
                break;

            case 2:
                activity.selectTab(2);
                break;

            case 3:
                activity.selectTab(3);
                break;
        }
    }
}
