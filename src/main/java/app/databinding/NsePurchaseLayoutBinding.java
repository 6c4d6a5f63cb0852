/*
 * Exposes the purchase section of the NSE transaction form as public fields, filled once in the
 * constructor by findViewById on the given root. Many of its ids are also read by
 * NsePaymentLayoutBinding. Two bindings built over one root therefore hand out the same view
 * objects, and state set through one is seen through the other. The remaining ids, such as
 * cardPaymentSheet, cbStepUp, etAmount and llStepUp, are read only here.
 */
package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/**
 * The purchaseLayout views of activity_nse_transaction.xml under the names the older listeners use. It reads the views of the
 * layout included as layoutContent (layout/content_nse_transaction.xml): where both name the same control they share one view.
 */
public class NsePurchaseLayoutBinding {
    public final View root;
    public final androidx.cardview.widget.CardView cardPaymentSheet;
    /**
     * The cb-prefixed payment-mode fields are RadioButtons, while cbPayInstallment and cbStepUp
     * are CheckBoxes. The view under each id must match its field's type, or the constructor
     * throws ClassCastException.
     */
    public final android.widget.RadioButton cbMandate;
    public final android.widget.RadioButton cbNeft;
    public final android.widget.RadioButton cbNetBanking;
    public final android.widget.CheckBox cbPayInstallment;
    public final android.widget.RadioButton cbRtgs;
    public final android.widget.CheckBox cbStepUp;
    public final android.widget.RadioButton cbUpi;
    public final android.widget.EditText etAmount;
    public final android.widget.EditText etStepUpAmount;
    public final android.widget.LinearLayout layoutBankChoice;
    public final android.widget.LinearLayout layoutMandate;
    public final android.widget.LinearLayout layoutMandateDetails;
    public final android.widget.LinearLayout layoutNeft;
    public final android.widget.LinearLayout layoutNeftDetails;
    public final android.widget.LinearLayout layoutNetBanking;
    public final android.widget.TextView layoutPaymentNote;
    public final android.widget.LinearLayout layoutPaymentSheet;
    public final android.widget.LinearLayout layoutRtgs;
    public final android.widget.LinearLayout layoutRtgsDetails;
    public final android.widget.LinearLayout layoutUpi;
    public final android.widget.LinearLayout layoutUpiDetails;
    public final android.widget.LinearLayout llStepUp;
    public final android.widget.RadioButton rbPayNow;
    public final android.widget.RadioButton rbSendPayment;
    public final android.widget.RadioGroup rgPaymentAction;
    public final android.widget.RadioGroup rgSchemeType;
    public final android.widget.LinearLayout rlSpecificDate;
    public final android.widget.TextView tvChooseBank;
    public final android.widget.TextView tvSchemeTypeConflict;

    /**
     * An id missing under root leaves its field null rather than failing, so callers see the error
     * only at first use.
     */
    public NsePurchaseLayoutBinding(View root) {
        this.root = root;
        this.cardPaymentSheet = root.findViewById(R.id.cardPaymentSheet);
        this.cbMandate = root.findViewById(R.id.rbMandate);
        // cbNeft reads rbCheque. Together with layoutNeft (tileCheque) and layoutNeftDetails
        // (llChequeDetails), it covers the cheque radio, tile and details.
        this.cbNeft = root.findViewById(R.id.rbCheque);
        this.cbNetBanking = root.findViewById(R.id.rbNetBanking);
        this.cbPayInstallment = root.findViewById(R.id.cbPayFirstInstallment);
        this.cbRtgs = root.findViewById(R.id.rbRtgs);
        this.cbStepUp = root.findViewById(R.id.cbStepUp);
        this.cbUpi = root.findViewById(R.id.rbUpi);
        this.etAmount = root.findViewById(R.id.etAmount);
        this.etStepUpAmount = root.findViewById(R.id.etStepUpAmount);
        this.layoutBankChoice = root.findViewById(R.id.llBankList);
        this.layoutMandate = root.findViewById(R.id.tileMandate);
        this.layoutMandateDetails = root.findViewById(R.id.llMandateList);
        this.layoutNeft = root.findViewById(R.id.tileCheque);
        this.layoutNeftDetails = root.findViewById(R.id.llChequeDetails);
        this.layoutNetBanking = root.findViewById(R.id.tileNetBanking);
        this.layoutPaymentNote = root.findViewById(R.id.tvPaymentNote);
        this.layoutPaymentSheet = root.findViewById(R.id.layoutPaymentSheet);
        this.layoutRtgs = root.findViewById(R.id.tileRtgs);
        // layoutRtgsDetails reads llTransferDetails and layoutUpiDetails reads llPaymentOptions.
        // Showing or hiding either one affects every other field bound to that id.
        this.layoutRtgsDetails = root.findViewById(R.id.llTransferDetails);
        this.layoutUpi = root.findViewById(R.id.tileUpi);
        this.layoutUpiDetails = root.findViewById(R.id.llPaymentOptions);
        this.llStepUp = root.findViewById(R.id.llStepUp);
        // rbPayNow and rbSendPayment are radio1 and radio2 of rgPaymentTime, named rgPaymentAction
        // here. Checking one unchecks the other.
        this.rbPayNow = root.findViewById(R.id.radio1);
        this.rbSendPayment = root.findViewById(R.id.radio2);
        this.rgPaymentAction = root.findViewById(R.id.rgPaymentTime);
        // rgSchemeType is the rgSipPeriod group, and rlSpecificDate is the llWeeklyDates
        // LinearLayout.
        this.rgSchemeType = root.findViewById(R.id.rgSipPeriod);
        this.rlSpecificDate = root.findViewById(R.id.llWeeklyDates);
        this.tvChooseBank = root.findViewById(R.id.tvChooseBank);
        this.tvSchemeTypeConflict = root.findViewById(R.id.tvSchemeTypeConflict);
    }

    /**
     * Returns the root from the constructor unchanged.
     */
    public View getRoot() {
        return root;
    }
}
