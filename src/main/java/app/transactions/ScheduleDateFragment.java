package app.transactions;

import android.content.Context;

import androidx.fragment.app.Fragment;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;

/**
 * Transactions screen whose add action (app.peltaren.ClickDispatcher kind 20) opens the create form
 * on its host: screen 80 on a broker host, 94 on a client host. The host is kept on attach.
 */
public class ScheduleDateFragment extends Fragment {
    public BrokerActivity brokerActivity;
    public ClientActivity clientActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) context;
        } else if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
        }
    }
}
