/*
 * Handles clicks on two controls of the NSE transaction screen, with the constructor's mode
 * choosing the action. Mode 0 reacts to the payment-mode check controls. When checkPaymentMode2 is
 * checked it makes Mandate the only selected mode, shows the mandate section and reloads
 * installments, from the checked mandates for SIP or from the scheme list otherwise. When it is
 * unchecked it clears every mode and hides the payment sections. Both paths end by hiding the
 * payment info and refreshing the submit button, and any other mode opens the mandate form with
 * the stored NSE profile.
 */
package app.transaction.listeners;

import android.content.Intent;
import android.view.View;

import com.iw.ninestar.R;

import app.dashboard.ApiCallbacks;
import app.dashboard.MandateListAdapter;
import app.databinding.NseTransactionBinding;

import kotlin.text.StringsKt;

import lorvabex.client.fragments.mandate.NseMandateFormActivity;
import lorvabex.common.alltransactions.NseTransactionActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every effect of a click goes to the activity passed in. The clicked View argument is never read,
 * so the action depends only on mode and on the activity's current state.
 */
public final class NseClickHandler implements View.OnClickListener {
    /**
     * 0 selects the payment-mode toggle; every other value opens the mandate form.
     */
    public final int mode;
    public final NseTransactionActivity activity;

    public NseClickHandler(NseTransactionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Toggles the mandate payment mode
                NseTransactionActivity this$0 = this.activity;
                int i = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Every binding read repeats this check. The call throws an
                // UninitializedPropertyAccessException naming binding, so no view is touched
                // before the activity has created its binding.
                NseTransactionBinding nseTransactionBinding = this$0.binding;
                if (nseTransactionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (nseTransactionBinding.content.checkPaymentMode2.isChecked()) {
                    NseTransactionBinding nseTransactionBinding2 = this$0.binding;
                    if (nseTransactionBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only layoutPaymentMode2 gets the selected background, and modes 1, 3, 4 and
                    // 5 are reset, so at most one mode looks selected.
                    nseTransactionBinding2.content.layoutPaymentMode1.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding3 = this$0.binding;
                    if (nseTransactionBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding3.content.layoutPaymentMode2.setBackgroundResource(R.drawable.selected_payment_mode);
                    NseTransactionBinding nseTransactionBinding4 = this$0.binding;
                    if (nseTransactionBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding4.content.layoutPaymentMode3.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding5 = this$0.binding;
                    if (nseTransactionBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding5.content.layoutPaymentMode4.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding6 = this$0.binding;
                    if (nseTransactionBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding6.content.layoutPaymentMode5.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding7 = this$0.binding;
                    if (nseTransactionBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Check states are forced to match the backgrounds. Only checkPaymentMode2
                    // stays checked, even if another box was checked before.
                    nseTransactionBinding7.content.checkPaymentMode1.setChecked(false);
                    NseTransactionBinding nseTransactionBinding8 = this$0.binding;
                    if (nseTransactionBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding8.content.checkPaymentMode2.setChecked(true);
                    NseTransactionBinding nseTransactionBinding9 = this$0.binding;
                    if (nseTransactionBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding9.content.checkPaymentMode3.setChecked(false);
                    NseTransactionBinding nseTransactionBinding10 = this$0.binding;
                    if (nseTransactionBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding10.content.checkPaymentMode4.setChecked(false);
                    NseTransactionBinding nseTransactionBinding11 = this$0.binding;
                    if (nseTransactionBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding11.content.checkPaymentMode5.setChecked(false);
                    // paymentMode is set before the installment loads below, which receive it as
                    // their first argument.
                    this$0.paymentMode = "Mandate";
                    NseTransactionBinding nseTransactionBinding12 = this$0.binding;
                    if (nseTransactionBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The mandate section title switches to the Choose_Mandate string resource.
                    nseTransactionBinding12.content.tvMandateTitle.setText(this$0.getString(R.string.Choose_Mandate));
                    // subType is compared ignoring case, so both "SIP", as set by the sub-type
                    // radio listener, and "sip" take this path. Any other value, such as "NRP",
                    // uses the scheme list instead.
                    if (StringsKt.equals(this$0.subType, "sip", true)) {
                        // Gathers the mandate items whose flag in checkedStates is true, pairing
                        // the two lists by index; e.g. checkedStates [false, true, true] collects
                        // items 1 and 2.
                        ArrayList arrayList = new ArrayList();
                        MandateListAdapter mandateListAdapter = this$0.mandateAdapter;
                        Intrinsics.checkNotNull(mandateListAdapter);
                        // The loop bound comes from checkedStates, so items must hold at least as
                        // many entries. A null adapter or a null flag throws.
                        int size = mandateListAdapter.checkedStates.size();
                        for (int i2 = 0; i2 < size; i2++) {
                            MandateListAdapter mandateListAdapter2 = this$0.mandateAdapter;
                            Intrinsics.checkNotNull(mandateListAdapter2);
                            Object obj = mandateListAdapter2.checkedStates.get(i2);
                            Intrinsics.checkNotNull(obj);
                            if (((Boolean) obj).booleanValue()) {
                                MandateListAdapter mandateListAdapter3 = this$0.mandateAdapter;
                                Intrinsics.checkNotNull(mandateListAdapter3);
                                arrayList.add(mandateListAdapter3.items.get(i2));
                            }
                        }
                        // With no mandate checked, no SIP installment load is requested.
                        if (arrayList.size() > 0) {
                            ApiCallbacks apiCallbacks = this$0.installmentAdapter;
                            Intrinsics.checkNotNull(apiCallbacks);
                            // Receives the Mandate payment mode, the current subType and only the
                            // checked mandate items.
                            apiCallbacks.loadSipInstallments(this$0.paymentMode, this$0.subType, arrayList);
                        }
                    } else {
                        // A null schemeList throws here; an empty one skips the load.
                        ArrayList<JSONObject> arrayList2 = this$0.schemeList;
                        Intrinsics.checkNotNull(arrayList2);
                        if (arrayList2.size() > 0) {
                            ApiCallbacks apiCallbacks2 = this$0.installmentAdapter;
                            Intrinsics.checkNotNull(apiCallbacks2);
                            ArrayList<JSONObject> arrayList3 = this$0.schemeList;
                            // Receives the Mandate payment mode and the whole scheme list.
                            apiCallbacks2.loadInstallments(this$0.paymentMode, arrayList3);
                        }
                    }
                    // The mandate section is shown and all four payment detail layouts are hidden,
                    // so only the mandate choice remains visible among them.
                    NseTransactionBinding nseTransactionBinding13 = this$0.binding;
                    if (nseTransactionBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding13.content.layoutMandate.setVisibility(View.VISIBLE);
                    NseTransactionBinding nseTransactionBinding14 = this$0.binding;
                    if (nseTransactionBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding14.content.layoutPaymentDetails4.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding15 = this$0.binding;
                    if (nseTransactionBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding15.content.layoutPaymentDetails3.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding16 = this$0.binding;
                    if (nseTransactionBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding16.content.layoutPaymentDetails1.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding17 = this$0.binding;
                    if (nseTransactionBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding17.content.layoutPaymentDetails2.setVisibility(View.GONE);
                } else {
                    // Clearing branch: paymentMode becomes empty and all five modes are drawn
                    // unselected and unchecked, checkPaymentMode2 included.
                    this$0.paymentMode = "";
                    NseTransactionBinding nseTransactionBinding18 = this$0.binding;
                    if (nseTransactionBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding18.content.layoutPaymentMode1.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding19 = this$0.binding;
                    if (nseTransactionBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding19.content.layoutPaymentMode2.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding20 = this$0.binding;
                    if (nseTransactionBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding20.content.layoutPaymentMode3.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding21 = this$0.binding;
                    if (nseTransactionBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding21.content.layoutPaymentMode4.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding22 = this$0.binding;
                    if (nseTransactionBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding22.content.layoutPaymentMode5.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding23 = this$0.binding;
                    if (nseTransactionBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding23.content.checkPaymentMode1.setChecked(false);
                    NseTransactionBinding nseTransactionBinding24 = this$0.binding;
                    if (nseTransactionBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding24.content.checkPaymentMode2.setChecked(false);
                    NseTransactionBinding nseTransactionBinding25 = this$0.binding;
                    if (nseTransactionBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding25.content.checkPaymentMode3.setChecked(false);
                    NseTransactionBinding nseTransactionBinding26 = this$0.binding;
                    if (nseTransactionBinding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding26.content.checkPaymentMode4.setChecked(false);
                    NseTransactionBinding nseTransactionBinding27 = this$0.binding;
                    if (nseTransactionBinding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding27.content.checkPaymentMode5.setChecked(false);
                    NseTransactionBinding nseTransactionBinding28 = this$0.binding;
                    if (nseTransactionBinding28 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // No installment load runs in this branch; the mandate section and the four
                    // payment detail layouts are only hidden.
                    nseTransactionBinding28.content.layoutMandate.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding29 = this$0.binding;
                    if (nseTransactionBinding29 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding29.content.layoutPaymentDetails4.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding30 = this$0.binding;
                    if (nseTransactionBinding30 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding30.content.layoutPaymentDetails3.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding31 = this$0.binding;
                    if (nseTransactionBinding31 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding31.content.layoutPaymentDetails1.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding32 = this$0.binding;
                    if (nseTransactionBinding32 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding32.content.layoutPaymentDetails2.setVisibility(View.GONE);
                }
                // Shared tail of both branches. updateSubmitButton runs last, so it sees the new
                // paymentMode and check states.
                NseTransactionBinding nseTransactionBinding33 = this$0.binding;
                if (nseTransactionBinding33 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                nseTransactionBinding33.content.layoutPaymentInfo.setVisibility(View.GONE);
                this$0.updateSubmitButton();
                return;
            default:
                // Opens the mandate form for the NSE profile
                NseTransactionActivity this$02 = this.activity;
                int i3 = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The form receives the profile as JSON text under "result", with
                // "fromNavigationPoint" set to "profile".
                Intent intent = new Intent(this$02, NseMandateFormActivity.class);
                JSONObject jSONObject = this$02.nseProfile;
                // nseProfile must be set before this click; otherwise an
                // UninitializedPropertyAccessException is thrown and no screen opens.
                if (jSONObject == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mJSONObjectNseProfile");
                    throw null;
                }
                intent.putExtra("result", jSONObject.toString());
                intent.putExtra("fromNavigationPoint", "profile");
                // Started with startActivity rather than for a result, so this handler gets
                // nothing back from the form.
                this$02.startActivity(intent);
                return;
        }
    }
}
