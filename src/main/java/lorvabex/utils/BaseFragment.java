package lorvabex.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.util.UserSession;

/**
 * Base fragment that records its host activity on attach.
 */
public class BaseFragment extends Fragment {
    public Activity hostActivity;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        UserSession.getInstance(context);
        // The context itself is kept when it is a ClientActivity or BrokerActivity. Any other host
        // is taken from requireActivity().
        this.hostActivity = (context instanceof ClientActivity || (context instanceof BrokerActivity)) ? (Activity) context : requireActivity();
    }

    /** The host activity under the name the response dispatchers read it by. */
    public Context getMContext() {
        return hostActivity;
    }

    public BaseFragment() {
        new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /** Called once the view exists: the screens that need only the view override this. */
    public void onViewCreated(View view) {
    }
}
