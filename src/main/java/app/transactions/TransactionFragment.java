/*
 * Shows a single add button. On attach it fetches the user session and records whether its host is
 * a broker or a client activity. The button's click goes to OnBoardingClickListener together with
 * this fragment, which lets the listener reach these host fields.
 */
package app.transactions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.onboarding.OnBoardingClickListener;
import app.util.UserSession;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;

/**
 * Entry screen of the other-asset transactions: its button opens the fixed-deposit form in create
 * mode on the host (OnBoardingClickListener kind 11: screen 81 on a broker host, 95 on a client
 * host).
 */
public class TransactionFragment extends Fragment {
    public UserSession session;
    public BrokerActivity brokerActivity;
    public ClientActivity clientActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The session is fetched only once. A session that is already set is kept on later
        // attaches.
        if (session == null) {
            session = UserSession.getInstance(context);
        }
        // At most one host field is set. A host of neither type leaves both fields null.
        if (context instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) context;
        } else if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code, so no layout resource is inflated.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button add = new Button(inflater.getContext());
        add.setText(com.iw.ninestar.R.string.add_transaction);
        add.setOnClickListener(new OnBoardingClickListener(11, this));
        root.addView(add);
        return root;
    }
}
