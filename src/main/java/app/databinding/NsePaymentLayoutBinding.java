/*
 * Gives each control of the payment section of the NSE transaction form a public field, filled by
 * findViewById on the given root once, in the constructor. getRoot returns that same root. Many
 * fields are aliases: two names read one id and so hold the same view object. Visibility, checked
 * state or text set through one name is therefore seen through the other, and listeners set
 * through both names replace each other on that one view.
 */
package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/**
 * The paymentLayout views of activity_nse_transaction.xml under the names the older listeners use. It reads the views of the
 * layout included as layoutContent (layout/content_nse_transaction.xml): where both name the same control they share one view.
 */
public class NsePaymentLayoutBinding {
    /**
     * All lookups search this view's subtree, so it must contain the included content layout's
     * views or the fields come back null.
     */
    public final View root;
    public final android.widget.LinearLayout accountDetailsLayout;
    public final android.widget.LinearLayout bankLayout;
    public final android.widget.LinearLayout bankListLayout;
    public final android.widget.LinearLayout bankSelectLayout;
    public final android.widget.LinearLayout chequeDetailsLayout;
    public final android.widget.LinearLayout chequeLayout;
    public final android.widget.RadioButton chequeRadio;
    public final android.widget.TextView chooseBankText;
    public final android.widget.LinearLayout fifthModeLayout;
    public final android.widget.RadioButton fifthModeRadio;
    public final android.widget.LinearLayout firstModeLayout;
    public final android.widget.RadioButton firstModeRadio;
    public final android.widget.LinearLayout fourthModeLayout;
    public final android.widget.RadioButton fourthModeRadio;
    public final android.widget.LinearLayout mandateDetailsLayout;
    public final android.widget.LinearLayout mandateLayout;
    public final android.widget.RadioButton mandateRadio;
    public final android.widget.LinearLayout modeDetailsLayout;
    public final android.widget.LinearLayout neftDetailsLayout;
    public final android.widget.LinearLayout neftLayout;
    public final android.widget.RadioButton neftRadio;
    public final android.widget.LinearLayout netBankingLayout;
    public final android.widget.RadioButton netBankingRadio;
    public final android.widget.EditText optionalInputEditText;
    public final android.widget.LinearLayout optionalInputLayout;
    public final android.widget.RadioButton payNowText;
    public final android.widget.RadioGroup payOptionRadioGroup;
    public final android.widget.TextView paymentInfoLayout;
    public final android.widget.LinearLayout paymentStatusLayout;
    public final android.widget.RadioButton rbAlreadyPaid;
    public final android.widget.RadioButton rbPayLater;
    public final android.widget.RadioGroup rgPaymentStatus;
    public final android.widget.LinearLayout rtgsModeLayout;
    public final android.widget.RadioButton rtgsRadio;
    public final android.widget.LinearLayout secondModeLayout;
    public final android.widget.RadioButton secondModeRadio;
    public final android.widget.RadioButton sendPaymentText;
    public final android.widget.LinearLayout transferDetailsLayout;
    public final android.widget.TextView tvChooseBank;
    public final android.widget.LinearLayout upiDetailsLayout;
    public final android.widget.LinearLayout upiLayout;
    public final android.widget.RadioButton upiRadio;

    /**
     * Each assignment casts the found view to the field's declared type. An id whose view is of
     * another class throws ClassCastException here; an id absent under root leaves its field null.
     */
    public NsePaymentLayoutBinding(View root) {
        this.root = root;
        // accountDetailsLayout and chequeDetailsLayout both read llChequeDetails. Likewise
        // bankLayout and bankListLayout share llBankList, and bankSelectLayout and
        // paymentStatusLayout share llPaymentOptions.
        this.accountDetailsLayout = root.findViewById(R.id.llChequeDetails);
        this.bankLayout = root.findViewById(R.id.llBankList);
        this.bankListLayout = root.findViewById(R.id.llBankList);
        this.bankSelectLayout = root.findViewById(R.id.llPaymentOptions);
        this.chequeDetailsLayout = root.findViewById(R.id.llChequeDetails);
        // Each mode's tile and radio have two names. chequeLayout/fourthModeLayout and
        // chequeRadio/fourthModeRadio read the cheque pair, and the first, second and fifth mode
        // names read the net-banking, mandate and UPI pairs.
        this.chequeLayout = root.findViewById(R.id.tileCheque);
        this.chequeRadio = root.findViewById(R.id.rbCheque);
        this.chooseBankText = root.findViewById(R.id.tvChooseBank);
        this.fifthModeLayout = root.findViewById(R.id.tileUpi);
        this.fifthModeRadio = root.findViewById(R.id.rbUpi);
        this.firstModeLayout = root.findViewById(R.id.tileNetBanking);
        this.firstModeRadio = root.findViewById(R.id.rbNetBanking);
        this.fourthModeLayout = root.findViewById(R.id.tileCheque);
        this.fourthModeRadio = root.findViewById(R.id.rbCheque);
        this.mandateDetailsLayout = root.findViewById(R.id.llMandateList);
        this.mandateLayout = root.findViewById(R.id.tileMandate);
        this.mandateRadio = root.findViewById(R.id.rbMandate);
        this.modeDetailsLayout = root.findViewById(R.id.llMandateList);
        this.neftDetailsLayout = root.findViewById(R.id.llTransferDetails);
        // neftLayout, neftRadio and neftDetailsLayout read tileRtgs, rbRtgs and llTransferDetails.
        // These are the same views as rtgsModeLayout, rtgsRadio and transferDetailsLayout.
        this.neftLayout = root.findViewById(R.id.tileRtgs);
        this.neftRadio = root.findViewById(R.id.rbRtgs);
        this.netBankingLayout = root.findViewById(R.id.tileNetBanking);
        this.netBankingRadio = root.findViewById(R.id.rbNetBanking);
        // These two read the step-up amount EditText and its container llStepUpDetails.
        this.optionalInputEditText = root.findViewById(R.id.etStepUpAmount);
        this.optionalInputLayout = root.findViewById(R.id.llStepUpDetails);
        // radio1 is read as both payNowText and rbPayLater, and radio2 as both sendPaymentText and
        // rbAlreadyPaid. payOptionRadioGroup and rgPaymentStatus are the one rgPaymentTime group.
        // So checking radio1 through either name unchecks radio2 under both of its names.
        this.payNowText = root.findViewById(R.id.radio1);
        this.payOptionRadioGroup = root.findViewById(R.id.rgPaymentTime);
        // paymentInfoLayout holds the tvPaymentNote TextView, so text or visibility set on it acts
        // on that note.
        this.paymentInfoLayout = root.findViewById(R.id.tvPaymentNote);
        this.paymentStatusLayout = root.findViewById(R.id.llPaymentOptions);
        this.rbAlreadyPaid = root.findViewById(R.id.radio2);
        this.rbPayLater = root.findViewById(R.id.radio1);
        this.rgPaymentStatus = root.findViewById(R.id.rgPaymentTime);
        this.rtgsModeLayout = root.findViewById(R.id.tileRtgs);
        this.rtgsRadio = root.findViewById(R.id.rbRtgs);
        this.secondModeLayout = root.findViewById(R.id.tileMandate);
        this.secondModeRadio = root.findViewById(R.id.rbMandate);
        this.sendPaymentText = root.findViewById(R.id.radio2);
        this.transferDetailsLayout = root.findViewById(R.id.llTransferDetails);
        this.tvChooseBank = root.findViewById(R.id.tvChooseBank);
        this.upiDetailsLayout = root.findViewById(R.id.llUpiDetails);
        this.upiLayout = root.findViewById(R.id.tileUpi);
        this.upiRadio = root.findViewById(R.id.rbUpi);
    }

    /**
     * Returns the view given to the constructor; no inflation happens in this class.
     */
    public View getRoot() {
        return root;
    }
}
