/*
 * Container screen that hosts the schedule and transaction-history tabs. onAttach registers the
 * fragment with a hosting ClientActivity, createBinding supplies the layout, and onViewCreated
 * wires the header button and starts TabSetupJob, which fills tabs and tabAdapter and binds them
 * to the pager.
 */
package app.sip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.click.ClickHandler;

import app.dashboard.FragmentListPagerAdapter2;

import databinding.FragMysipHomeBinding;

import lorvabex.client.activity.ClientActivity;

import java.util.ArrayList;

import app.network.adapter.NetworkInfoProvider;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SipMainContainerFragment extends SipMainContainerBaseFragment {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Must be set before onViewCreated; it supplies the coroutine context that TabSetupJob runs
     * in.
     */
    public NetworkInfoProvider dispatcherProvider;
    /**
     * Shared with TabSetupJob, which clears and refills it each time the view is created.
     */
    public ArrayList tabs = new ArrayList<>();
    public FragmentListPagerAdapter2 tabAdapter;

    @Override
    public final void onViewCreated(View view) {
        ((FragMysipHomeBinding) getBinding()).headerButton.setOnClickListener(new ClickHandler(19, this));

        // Using the view lifecycle scope cancels the tab setup if the view is destroyed before it
        // runs.
        LifecycleCoroutineScopeImpl lifeCoroutineScope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        NetworkInfoProvider provider = this.dispatcherProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dispatcherProvider");
            throw null;
        }
        BuildersKt.launch(lifeCoroutineScope, provider.getEnvelope(), CoroutineStart.DEFAULT, new TabSetupJob(this, null));
    }

    @Override
    public final ViewBinding createBinding() {
        LayoutInflater inflater = getLayoutInflater();
        FragMysipHomeBinding inflate = FragMysipHomeBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Hosts other than ClientActivity skip registration.
        if (context instanceof ClientActivity) {
            ClientActivity activity = (ClientActivity) context;
            activity.registerSipListener(this);
        }
    }

}
