/*
 * Fragment whose whole inflated layout is one click target, handing this fragment to
 * ClickDispatcher with code -1. Its host activity is recorded in onAttach, which runs before
 * onCreateView, so the host field is already filled by the time any view or click listener exists.
 * The host fields are public so the dispatcher, outside the fragment, can read them, and
 * startDebug is the hook through which the intent it builds is launched from the fragment.
 */
package lorvabex.utils.customView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.iw.ninestar.R;

import app.databinding.FragmentDebugLaunchBinding;
import app.peltaren.ClickDispatcher;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;
import lorvabex.common.allprofiles.BseProfileActivity;
import lorvabex.common.allprofiles.NseProfileActivity;
import lorvabex.common.alltransactions.BseTransactionActivity;
import lorvabex.common.alltransactions.NseTransactionActivity;
import lorvabex.common.factsheet.FactSheetActivity;
import lorvabex.common.nfo.NfoActivity;
import lorvabex.common.onboarding.DocSubmitActivity;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.onboarding.cheque.ChequeUploadActivity;
import lorvabex.common.onboarding.signature.SignatureUploadActivity;
import lorvabex.common.velvozo.VelvoZoActivity;

/**
 * A tap on this view opens the debug screen (DebugActivity) from whichever screen hosts it: the host is kept in
 * the field of its type, and app.peltaren.ClickDispatcher (its default branch) builds the intent from the first
 * host set.
 */
public class DebugLaunchFragment extends Fragment {
    /**
     * Set in onCreateView, so it is null until the view has been created.
     */
    public FragmentDebugLaunchBinding binding;
    /**
     * At most one of these host fields is set per attach, the one matching the host's type; a host
     * of any other type leaves them all null.
     */
    public ClientActivity clientActivity;
    public BrokerActivity brokerActivity;
    public BrokerBseOnBoardingActivity bseOnBoardingActivity;
    public VelvoZoActivity velvoZoActivity;
    public FactSheetActivity factSheetActivity;
    public DocSubmitActivity docSubmitActivity;
    public OnBoardingActivity onBoardingActivity;
    public BseMandateFormActivity bseMandateActivity;
    public SignatureUploadActivity signatureActivity;
    public ChequeUploadActivity chequeActivity;
    public BseProfileActivity bseProfileActivity;
    public NseProfileActivity nseProfileActivity;
    public NfoActivity nfoActivity;
    public BseTransactionActivity bseTransactionActivity;
    public NseTransactionActivity nseTransactionActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The checks run in this order and stop at the first match, so a host that is an instance
        // of two listed types lands only in the earlier field.
        if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
        } else if (context instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) context;
        } else if (context instanceof BrokerBseOnBoardingActivity) {
            bseOnBoardingActivity = (BrokerBseOnBoardingActivity) context;
        } else if (context instanceof VelvoZoActivity) {
            velvoZoActivity = (VelvoZoActivity) context;
        } else if (context instanceof FactSheetActivity) {
            factSheetActivity = (FactSheetActivity) context;
        } else if (context instanceof DocSubmitActivity) {
            docSubmitActivity = (DocSubmitActivity) context;
        } else if (context instanceof OnBoardingActivity) {
            onBoardingActivity = (OnBoardingActivity) context;
        } else if (context instanceof BseMandateFormActivity) {
            bseMandateActivity = (BseMandateFormActivity) context;
        } else if (context instanceof SignatureUploadActivity) {
            signatureActivity = (SignatureUploadActivity) context;
        } else if (context instanceof ChequeUploadActivity) {
            chequeActivity = (ChequeUploadActivity) context;
        } else if (context instanceof BseProfileActivity) {
            bseProfileActivity = (BseProfileActivity) context;
        } else if (context instanceof NseProfileActivity) {
            nseProfileActivity = (NseProfileActivity) context;
        } else if (context instanceof NfoActivity) {
            nfoActivity = (NfoActivity) context;
        } else if (context instanceof BseTransactionActivity) {
            bseTransactionActivity = (BseTransactionActivity) context;
        } else if (context instanceof NseTransactionActivity) {
            nseTransactionActivity = (NseTransactionActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debug_launch, container, false);
        // -1 has no case of its own in ClickDispatcher: the default branch opens the debug screen.
        binding.getRoot().setOnClickListener(new ClickDispatcher(-1, this));
        // The returned root is the view carrying the click listener, so a tap anywhere on the
        // fragment's layout is caught.
        return binding.getRoot();
    }

    /** Opens the debug screen built by ClickDispatcher. */
    public void startDebug(Intent intent) {
        // Fragment.startActivity needs the fragment to be attached to its host; called after
        // detach it throws IllegalStateException.
        startActivity(intent);
    }
}
