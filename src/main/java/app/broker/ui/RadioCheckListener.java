/*
 * Handles radio-group changes for four screens, chosen by kind, and writes the chosen option into
 * a field of the target object. Kind 0 sets a FATCA fragment's politically-exposed flag and
 * recolours its labels. Kind 1 sets a transfer screen's scheme option and reloads its schemes.
 * Kind 2 sets an SIP fragment's investment type. Any other kind switches a transaction list
 * between matured and running and reloads it. Kinds 1 and 2 share the local default "DP" for the
 * option that maps to neither "G" nor "DR".
 */
package app.broker.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.iw.ninestar.R;

import androidx.core.content.ContextCompat;

import app.databinding.SchemeFragmentBinding;
import app.mandate.AdditionalSipNseFragment;
import app.transactions.TransactionListFragment;

import lorvabex.activity.AppApplication;
import lorvabex.client.activity.TransferHoldingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Selects the branch: 0 is the FATCA fragment, 1 the transfer activity, 2 the SIP fragment,
     * and any other value the transaction list.
     */
    public final int kind;
    /**
     * The screen object the chosen branch casts to. It must match kind, or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public RadioCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int kind = this.kind;
        // Default code, kept when kind 1 sees the dividend label or kind 2 sees radioSchemeType2.
        String s = "DP";
        switch (kind) {
            case 0: {
                BrokerBseFatcaFragment brokerBseFatcaFragment = (BrokerBseFatcaFragment)this.target;
                int num = BrokerBseFatcaFragment.ZERO_INT;
                Intrinsics.checkNotNullParameter(brokerBseFatcaFragment, "this$0");
                int i2;
                // When getActivity() is null, the change is ignored and politicallyExposed keeps its old
                // value.
                if (brokerBseFatcaFragment.getActivity() != null) {
                    SchemeFragmentBinding schemeFragmentBinding = brokerBseFatcaFragment.binding;
                    if (schemeFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The position among the group's children picks the value, not the view id. A
                    // view that is not a direct child gives -1, and an index above 2 also falls to
                    // the default, so the flag stays unchanged in both cases.
                    i2 = schemeFragmentBinding.rgPoliticallyExposed.indexOfChild(brokerBseFatcaFragment.requireActivity().findViewById(i));
                    // Highlights the label of the checked option
                    switch (i2) {
                        case 0: {
                            // The first option stores "N" and turns only the No label white,
                            // greying the other two.
                            brokerBseFatcaFragment.politicallyExposed = "N";
                            SchemeFragmentBinding schemeFragmentBinding2 = brokerBseFatcaFragment.binding;
                            if (schemeFragmentBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView = schemeFragmentBinding2.tvExposedYes;
                            // requireActivity would throw if the fragment were detached, but the
                            // check above has already found an activity.
                            FragmentActivity N0 = brokerBseFatcaFragment.requireActivity();
                            textView.setTextColor(ContextCompat.getColor(N0, R.color.colorGrey_500));
                            SchemeFragmentBinding schemeFragmentBinding3 = brokerBseFatcaFragment.binding;
                            if (schemeFragmentBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            schemeFragmentBinding3.tvExposedNo.setTextColor(ContextCompat.getColor(brokerBseFatcaFragment.requireActivity(), R.color.colorWhite));
                            SchemeFragmentBinding schemeFragmentBinding4 = brokerBseFatcaFragment.binding;
                            if (schemeFragmentBinding4 != null) {
                                schemeFragmentBinding4.tvExposedRelated.setTextColor(ContextCompat.getColor(brokerBseFatcaFragment.requireActivity(), R.color.colorGrey_500));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        case 1: {
                            // The second option stores "Y", with only the Yes label white.
                            brokerBseFatcaFragment.politicallyExposed = "Y";
                            SchemeFragmentBinding schemeFragmentBinding5 = brokerBseFatcaFragment.binding;
                            if (schemeFragmentBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView2 = schemeFragmentBinding5.tvExposedYes;
                            FragmentActivity N02 = brokerBseFatcaFragment.requireActivity();
                            textView2.setTextColor(ContextCompat.getColor(N02, R.color.colorWhite));
                            SchemeFragmentBinding schemeFragmentBinding6 = brokerBseFatcaFragment.binding;
                            if (schemeFragmentBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            schemeFragmentBinding6.tvExposedNo.setTextColor(ContextCompat.getColor(brokerBseFatcaFragment.requireActivity(), R.color.colorGrey_500));
                            SchemeFragmentBinding schemeFragmentBinding7 = brokerBseFatcaFragment.binding;
                            if (schemeFragmentBinding7 != null) {
                                schemeFragmentBinding7.tvExposedRelated.setTextColor(ContextCompat.getColor(brokerBseFatcaFragment.requireActivity(), R.color.colorGrey_500));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        case 2: {
                            // The third option stores "R", with only the related label white.
                            brokerBseFatcaFragment.politicallyExposed = "R";
                            SchemeFragmentBinding schemeFragmentBinding8 = brokerBseFatcaFragment.binding;
                            if (schemeFragmentBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView3 = schemeFragmentBinding8.tvExposedYes;
                            FragmentActivity N03 = brokerBseFatcaFragment.requireActivity();
                            textView3.setTextColor(ContextCompat.getColor(N03, R.color.colorGrey_500));
                            SchemeFragmentBinding schemeFragmentBinding9 = brokerBseFatcaFragment.binding;
                            if (schemeFragmentBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            schemeFragmentBinding9.tvExposedNo.setTextColor(ContextCompat.getColor(brokerBseFatcaFragment.requireActivity(), R.color.colorGrey_500));
                            SchemeFragmentBinding schemeFragmentBinding10 = brokerBseFatcaFragment.binding;
                            if (schemeFragmentBinding10 != null) {
                                schemeFragmentBinding10.tvExposedRelated.setTextColor(ContextCompat.getColor(brokerBseFatcaFragment.requireActivity(), R.color.colorWhite));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        default:
                            return;
                    }
                }
                return;
            }
            case 1: {
                TransferHoldingActivity transferHoldingActivity = (TransferHoldingActivity) this.target;
                int num2 = TransferHoldingActivity.FLAGS;
                Intrinsics.checkNotNullParameter(transferHoldingActivity, "this$0");
                // The button's text decides the code, not its id: text equal to the Growth string
                // gives "G", the dividend string keeps "DP", and any other text gives "DR".
                RadioButton radioButton = (RadioButton)transferHoldingActivity.findViewById(i);
                if (radioButton.getText().equals(transferHoldingActivity.getString(R.string.txt_Growth))) {
                    s = "G";
                } else if (!radioButton.getText().equals(transferHoldingActivity.getString(R.string.dividend))) {
                    s = "DR";
                }
                transferHoldingActivity.schemeOption = s;
                // Reloads schemes only after the new option is stored; amcCode and schemeCode are
                // passed unchanged.
                transferHoldingActivity.loadSchemes(transferHoldingActivity.amcCode, transferHoldingActivity.schemeCode, "2");
                return;
            }
            case 2: {
                AdditionalSipNseFragment additionalSipNseFragment = (AdditionalSipNseFragment)this.target;
                int num3 = AdditionalSipNseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(additionalSipNseFragment, "this$0");
                // Here the checked id decides. An id not listed returns before investmentType is
                // written.
                switch (i) {
                    case R.id.radioSchemeType1:
                        s = "G";
                        break;
                    // The second button keeps the "DP" default.
                    case R.id.radioSchemeType2:
                        break;
                    case R.id.radioSchemeType3:
                        s = "DR";
                        break;
                    default:
                        return;
                }
                additionalSipNseFragment.investmentType = s;
                return;
            }
            // Any kind outside 0 to 2 lands here.
            default: {
                TransactionListFragment transactionListFragment = (TransactionListFragment)this.target;
                int num4 = TransactionListFragment.FLAGS;
                Intrinsics.checkNotNullParameter(transactionListFragment, "this$0");
                switch (i) {
                    case R.id.rbMatured:
                        // Matured uses status 0. Paging restarts at 1, the status is copied into
                        // the application object, which must be non-null, and the list reloads
                        // with the current head, date range and filter.
                        transactionListFragment.currentPage = 1;
                        transactionListFragment.transactionStatus = 0;
                        AppApplication appApplication = transactionListFragment.appApplication;
                        Intrinsics.checkNotNull(appApplication);
                        appApplication.transactionStatus = 0;
                        String str4 = transactionListFragment.transactionHead;
                        String str5 = transactionListFragment.fromDate;
                        String str6 = transactionListFragment.toDate;
                        TransactionListFragment.loadTransactions(transactionListFragment, 0, str4, str5, str6, transactionListFragment.filterPair, 32);
                        return;
                    case R.id.rbRunning:
                        // Running repeats the same steps with status 1.
                        transactionListFragment.currentPage = 1;
                        transactionListFragment.transactionStatus = 1;
                        AppApplication appApplication2 = transactionListFragment.appApplication;
                        Intrinsics.checkNotNull(appApplication2);
                        appApplication2.transactionStatus = 1;
                        String str = transactionListFragment.transactionHead;
                        String str2 = transactionListFragment.fromDate;
                        String str3 = transactionListFragment.toDate;
                        TransactionListFragment.loadTransactions(transactionListFragment, 1, str, str2, str3, transactionListFragment.filterPair, 32);
                        return;
                    // Other ids leave the status and the page untouched.
                    default:
                        return;
                }
            }
        }
    }

}
