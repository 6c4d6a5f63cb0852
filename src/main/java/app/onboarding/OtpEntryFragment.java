/*
 * Builds the identity-proof and OTP form. onCreateView fills the proof spinner from
 * AppUtils.identityProofTypes and hands selections to ItemClickListener, and the radio group to
 * RadioCheckListener, both given this fragment. Those listeners write otpMode, isMobileSelected
 * and selectedIdentityCode back into its public fields. The defaults are "m", true and an empty
 * code, so mobile is the assumed target until the radio group changes.
 */
package app.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.iw.ninestar.R;

import app.databinding.FragOtpEntryBinding;
import app.dialog.ItemClickListener;
import app.mandate.request.RadioCheckListener;
import app.util.AppUtils;
import app.util.UserSession;
import databinding.OtpFormBinding;

/**
 * The identity-proof and OTP form: the proof type (app.dialog.ItemClickListener kind 1 keeps its
 * code in selectedIdentityCode) and where the OTP goes, mobile or email (RadioCheckListener kind 4
 * swaps the inputs and keeps otpMode "m"/"e" and isMobileSelected in step).
 */
public class OtpEntryFragment extends Fragment {
    public OtpFormBinding binding;
    public UserSession mSession;
    public String otpMode = "m";
    public boolean isMobileSelected = true;
    public String selectedIdentityCode = "";

    /**
     * Gives the listeners access to the form's views.
     */
    public OtpFormBinding getBinding() {
        return binding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mSession = UserSession.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created from the inflated frag_otp_entry layout with no parent component.
        binding = new FragOtpEntryBinding(null, inflater.inflate(R.layout.frag_otp_entry, container, false));
        ArrayAdapter<String> proofs = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown2, AppUtils.identityProofTypes);
        proofs.setDropDownViewResource(R.layout.spinner_dropdown);
        binding.spIdentityProof.setAdapter(proofs);
        // A Spinner reports its initial selection once laid out, so the first proof type is
        // normally passed on without a tap.
        binding.spIdentityProof.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            private final ItemClickListener pick = new ItemClickListener(1, OtpEntryFragment.this);

            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Adapts the selection callback to the item-click signature the shared listener
                // expects.
                pick.onItemClick(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
        binding.rgOtpMode.setOnCheckedChangeListener(new RadioCheckListener(4, this));
        return binding.getRoot();
    }
}
