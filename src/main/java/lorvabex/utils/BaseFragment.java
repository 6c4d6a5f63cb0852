package lorvabex.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.m_2;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;

import java.util.ArrayList;

import xd.Intrinsics;

import app.util.UserSession;

/**
 * Base fragment that records its host activity on attach.
 */
public class BaseFragment extends m_2 {
    public Activity hostActivity;

    @Override
    public void H0() {
        S = true;
    }

    @Override
    public View x0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return null;
    }

    @Override
    public void u0(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.u0(context);
        UserSession.getInstance(context);
        // The context itself is kept when it is a ClientActivity or BrokerActivity. Any other host
        // is taken from N0().
        this.hostActivity = (context instanceof ClientActivity || (context instanceof BrokerActivity)) ? (Activity) context : N0();
    }

    public BaseFragment() {
        new ArrayList<>();
    }
}
