package app.clientsearch;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.iw.ninestar.R;

import app.broker.ui.ClickDispatcher;

/**
 * The objective list with the hidden debug entry: taps on its title go to the broker
 * ClickDispatcher case 5 (with a valid session the debug screen opens after 3 s through
 * OpenDebugActivityRunnable, otherwise every 50th tap opens the debug dialog).
 */
public class DebugMonitor extends ObjectiveListFragment {

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tvObjectivesTitle).setOnClickListener(new ClickDispatcher(5, this));
    }
}
