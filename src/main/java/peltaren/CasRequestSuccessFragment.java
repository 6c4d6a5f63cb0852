/*
 * Shows a confirmation screen built in code: a centred vertical layout holding a message and one
 * button. onAttach keeps the host BrokerActivity and the fragment arguments so both are on hand
 * once the view exists. onCreateView builds the views. The button's click goes to
 * app.click.ViewClickDispatcher, which is given this fragment.
 */
package peltaren;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.iw.ninestar.R;

import lorvabex.broker.activity.BrokerActivity;

/** "CAS request sent": MF Central will mail the statement; the button goes back. */
public class CasRequestSuccessFragment extends Fragment {
    /**
     * Stays null when the fragment is attached to any other activity, so code reading it must
     * check for null.
     */
    public BrokerActivity brokerActivity;
    public Bundle bundle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) context;
        }
        // getArguments() gives null when the fragment was created without arguments, and bundle
        // then stays null.
        bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(inflater.getContext());
        message.setText(R.string.cas_request_sent);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        Button back = new Button(inflater.getContext());
        back.setText(R.string.cas_done);
        // The click handling lives in ViewClickDispatcher; it receives the code it is built with
        // and this fragment.
        back.setOnClickListener(new app.click.ViewClickDispatcher(25, this));
        root.addView(back);
        return root;
    }
}
