/*
 * Exposes the views of a long transaction form as public fields. The first constructor asks
 * mapBindings for a 60-slot array, using sViewsWithIds to put each of 59 id-listed views at its
 * slot from 1 to 59, and the private constructor casts each slot into its field; slot 0, the root,
 * is not stored. The layout binds no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under the instance lock. This class never
 * shows, hides or fills any of these views itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Binding for layout/content_nse_transaction.xml (included as layoutContent). Slot 0 is the root; each view with an id has the next slot.
 */
public class ContentNseTransactionBinding extends ViewDataBinding {
    /**
     * Id-to-slot table shared by all instances. A slot number here must equal the index read in
     * the private constructor: R.id.etAmount is put at 14, and etAmount is cast from bindings[14].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are the scheme search list and the selected-scheme row with its edit icon.
        sViewsWithIds.put(R.id.llSearchScheme, 1);
        sViewsWithIds.put(R.id.rvFunds, 2);
        sViewsWithIds.put(R.id.llSelectedScheme, 3);
        sViewsWithIds.put(R.id.tvSchemeName, 4);
        sViewsWithIds.put(R.id.ivEditScheme, 5);
        // Slots 6 to 12 cover the investment type and scheme option pickers, each paired with its
        // own progress view at slots 7 and 12.
        sViewsWithIds.put(R.id.llInvestmentType, 6);
        sViewsWithIds.put(R.id.progressInvestmentType, 7);
        sViewsWithIds.put(R.id.rgSipType, 8);
        sViewsWithIds.put(R.id.rgSipPeriod, 9);
        sViewsWithIds.put(R.id.llSchemeOptions, 10);
        sViewsWithIds.put(R.id.acSchemeOption, 11);
        sViewsWithIds.put(R.id.progressSchemeOptions, 12);
        // Slots 13 to 19 are the amount entry, the llArn block with its two AutoCompleteTextViews,
        // and the two applicant CheckBoxes.
        sViewsWithIds.put(R.id.llInvestmentDetails, 13);
        sViewsWithIds.put(R.id.etAmount, 14);
        sViewsWithIds.put(R.id.llArn, 15);
        sViewsWithIds.put(R.id.acArn, 16);
        sViewsWithIds.put(R.id.acFolio, 17);
        sViewsWithIds.put(R.id.cbApplicant1, 18);
        sViewsWithIds.put(R.id.cbApplicant2, 19);
        // Slots 20 to 33 belong to llSipDetails: the frequency and account pickers, the start and
        // end date rows, the weekly and monthly date containers, and the step-up block with its
        // amount and frequency group.
        sViewsWithIds.put(R.id.llSipDetails, 20);
        sViewsWithIds.put(R.id.llFrequency, 21);
        sViewsWithIds.put(R.id.acFrequency, 22);
        sViewsWithIds.put(R.id.acAccount, 23);
        sViewsWithIds.put(R.id.llSelectStartDate, 24);
        sViewsWithIds.put(R.id.rgDepositType, 25);
        sViewsWithIds.put(R.id.llSelectEndDate, 26);
        sViewsWithIds.put(R.id.llWeeklyDates, 27);
        sViewsWithIds.put(R.id.llMonthlyDates, 28);
        sViewsWithIds.put(R.id.llStepUp, 29);
        sViewsWithIds.put(R.id.cbStepUp, 30);
        sViewsWithIds.put(R.id.llStepUpDetails, 31);
        sViewsWithIds.put(R.id.etStepUpAmount, 32);
        sViewsWithIds.put(R.id.rgStepUpFrequency, 33);
        // Slots 34 to 40 are two TextView actions, then the five payment RadioButtons in this
        // order: rbNetBanking, rbMandate, rbRtgs, rbCheque, rbUpi.
        sViewsWithIds.put(R.id.tvCancel, 34);
        sViewsWithIds.put(R.id.tvAddBank, 35);
        sViewsWithIds.put(R.id.rbNetBanking, 36);
        sViewsWithIds.put(R.id.rbMandate, 37);
        sViewsWithIds.put(R.id.rbRtgs, 38);
        sViewsWithIds.put(R.id.rbCheque, 39);
        sViewsWithIds.put(R.id.rbUpi, 40);
        // Slots 41 to 48 hold the payment options group, the bank and mandate lists with their
        // RecyclerViews, and the first-installment CheckBox.
        sViewsWithIds.put(R.id.llPaymentOptions, 41);
        sViewsWithIds.put(R.id.rgPaymentTime, 42);
        sViewsWithIds.put(R.id.llBankList, 43);
        sViewsWithIds.put(R.id.rvBanks, 44);
        sViewsWithIds.put(R.id.llMandateList, 45);
        sViewsWithIds.put(R.id.rvMandates, 46);
        sViewsWithIds.put(R.id.tvAddMandate, 47);
        sViewsWithIds.put(R.id.cbPayFirstInstallment, 48);
        // Slots 49 to 55 are two entry groups: etUtr and etTransferDate under llTransferDetails,
        // then etChequeNo, etChequeDate and etMicrNo under llChequeDetails.
        sViewsWithIds.put(R.id.llTransferDetails, 49);
        sViewsWithIds.put(R.id.etUtr, 50);
        sViewsWithIds.put(R.id.etTransferDate, 51);
        sViewsWithIds.put(R.id.llChequeDetails, 52);
        sViewsWithIds.put(R.id.etChequeNo, 53);
        sViewsWithIds.put(R.id.etChequeDate, 54);
        sViewsWithIds.put(R.id.etMicrNo, 55);
        // Slots 56 to 59 end the table. Slot 59 is the highest, which is why the array size passed
        // to mapBindings is 60.
        sViewsWithIds.put(R.id.llBankDetails, 56);
        sViewsWithIds.put(R.id.llRedeemBankList, 57);
        sViewsWithIds.put(R.id.btnProceed, 58);
        sViewsWithIds.put(R.id.progressProceed, 59);
    }

    /**
     * Public, and starts with all 64 bits set. The constructor's final invalidateAll narrows it to
     * 1, and executeBindings clears it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public final android.widget.LinearLayout llSearchScheme;
    public final androidx.recyclerview.widget.RecyclerView rvFunds;
    public final android.widget.LinearLayout llSelectedScheme;
    /**
     * Declared, and cast, as an EditText even though its name starts with tv.
     */
    public final android.widget.EditText tvSchemeName;
    public final android.widget.ImageView ivEditScheme;
    public final android.widget.LinearLayout llInvestmentType;
    public final android.widget.ProgressBar progressInvestmentType;
    public final android.widget.RadioGroup rgSipType;
    public final android.widget.RadioGroup rgSipPeriod;
    public final android.widget.LinearLayout llSchemeOptions;
    public final android.widget.AutoCompleteTextView acSchemeOption;
    public final androidx.core.widget.ContentLoadingProgressBar progressSchemeOptions;
    public final android.widget.LinearLayout llInvestmentDetails;
    public final android.widget.EditText etAmount;
    public final android.widget.LinearLayout llArn;
    public final android.widget.AutoCompleteTextView acArn;
    public final android.widget.AutoCompleteTextView acFolio;
    public final android.widget.CheckBox cbApplicant1;
    public final android.widget.CheckBox cbApplicant2;
    public final android.widget.LinearLayout llSipDetails;
    public final android.widget.LinearLayout llFrequency;
    public final android.widget.AutoCompleteTextView acFrequency;
    public final android.widget.AutoCompleteTextView acAccount;
    public final android.widget.LinearLayout llSelectStartDate;
    public final android.widget.RadioGroup rgDepositType;
    public final android.widget.LinearLayout llSelectEndDate;
    public final android.widget.LinearLayout llWeeklyDates;
    public final android.widget.LinearLayout llMonthlyDates;
    public final android.widget.LinearLayout llStepUp;
    public final android.widget.CheckBox cbStepUp;
    public final android.widget.LinearLayout llStepUpDetails;
    public final android.widget.EditText etStepUpAmount;
    public final android.widget.RadioGroup rgStepUpFrequency;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvAddBank;
    public final android.widget.RadioButton rbNetBanking;
    public final android.widget.RadioButton rbMandate;
    public final android.widget.RadioButton rbRtgs;
    public final android.widget.RadioButton rbCheque;
    public final android.widget.RadioButton rbUpi;
    public final android.widget.LinearLayout llPaymentOptions;
    public final android.widget.RadioGroup rgPaymentTime;
    public final android.widget.LinearLayout llBankList;
    public final androidx.recyclerview.widget.RecyclerView rvBanks;
    public final android.widget.LinearLayout llMandateList;
    public final androidx.recyclerview.widget.RecyclerView rvMandates;
    public final android.widget.TextView tvAddMandate;
    public final android.widget.CheckBox cbPayFirstInstallment;
    public final android.widget.LinearLayout llTransferDetails;
    public final android.widget.EditText etUtr;
    public final android.widget.EditText etTransferDate;
    public final android.widget.LinearLayout llChequeDetails;
    public final android.widget.EditText etChequeNo;
    public final android.widget.EditText etChequeDate;
    public final android.widget.EditText etMicrNo;
    public final android.widget.LinearLayout llBankDetails;
    public final android.widget.LinearLayout llRedeemBankList;
    public final android.widget.Button btnProceed;
    public final androidx.core.widget.ContentLoadingProgressBar progressProceed;

    /**
     * The size 60 must stay one more than the largest slot in sViewsWithIds; a smaller array could
     * not hold slot 59.
     */
    public ContentNseTransactionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, null, sViewsWithIds));
    }

    /**
     * Each cast expects the view with that id in the layout to be of the declared type; if it is
     * not, a ClassCastException is thrown while the binding is built.
     */
    private ContentNseTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llSearchScheme = (android.widget.LinearLayout) bindings[1];
        this.rvFunds = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.llSelectedScheme = (android.widget.LinearLayout) bindings[3];
        this.tvSchemeName = (android.widget.EditText) bindings[4];
        this.ivEditScheme = (android.widget.ImageView) bindings[5];
        this.llInvestmentType = (android.widget.LinearLayout) bindings[6];
        this.progressInvestmentType = (android.widget.ProgressBar) bindings[7];
        this.rgSipType = (android.widget.RadioGroup) bindings[8];
        this.rgSipPeriod = (android.widget.RadioGroup) bindings[9];
        this.llSchemeOptions = (android.widget.LinearLayout) bindings[10];
        this.acSchemeOption = (android.widget.AutoCompleteTextView) bindings[11];
        this.progressSchemeOptions = (androidx.core.widget.ContentLoadingProgressBar) bindings[12];
        this.llInvestmentDetails = (android.widget.LinearLayout) bindings[13];
        this.etAmount = (android.widget.EditText) bindings[14];
        this.llArn = (android.widget.LinearLayout) bindings[15];
        this.acArn = (android.widget.AutoCompleteTextView) bindings[16];
        this.acFolio = (android.widget.AutoCompleteTextView) bindings[17];
        this.cbApplicant1 = (android.widget.CheckBox) bindings[18];
        this.cbApplicant2 = (android.widget.CheckBox) bindings[19];
        this.llSipDetails = (android.widget.LinearLayout) bindings[20];
        this.llFrequency = (android.widget.LinearLayout) bindings[21];
        this.acFrequency = (android.widget.AutoCompleteTextView) bindings[22];
        this.acAccount = (android.widget.AutoCompleteTextView) bindings[23];
        this.llSelectStartDate = (android.widget.LinearLayout) bindings[24];
        this.rgDepositType = (android.widget.RadioGroup) bindings[25];
        this.llSelectEndDate = (android.widget.LinearLayout) bindings[26];
        this.llWeeklyDates = (android.widget.LinearLayout) bindings[27];
        this.llMonthlyDates = (android.widget.LinearLayout) bindings[28];
        this.llStepUp = (android.widget.LinearLayout) bindings[29];
        this.cbStepUp = (android.widget.CheckBox) bindings[30];
        this.llStepUpDetails = (android.widget.LinearLayout) bindings[31];
        this.etStepUpAmount = (android.widget.EditText) bindings[32];
        this.rgStepUpFrequency = (android.widget.RadioGroup) bindings[33];
        this.tvCancel = (android.widget.TextView) bindings[34];
        this.tvAddBank = (android.widget.TextView) bindings[35];
        this.rbNetBanking = (android.widget.RadioButton) bindings[36];
        this.rbMandate = (android.widget.RadioButton) bindings[37];
        this.rbRtgs = (android.widget.RadioButton) bindings[38];
        this.rbCheque = (android.widget.RadioButton) bindings[39];
        this.rbUpi = (android.widget.RadioButton) bindings[40];
        this.llPaymentOptions = (android.widget.LinearLayout) bindings[41];
        this.rgPaymentTime = (android.widget.RadioGroup) bindings[42];
        this.llBankList = (android.widget.LinearLayout) bindings[43];
        this.rvBanks = (androidx.recyclerview.widget.RecyclerView) bindings[44];
        this.llMandateList = (android.widget.LinearLayout) bindings[45];
        this.rvMandates = (androidx.recyclerview.widget.RecyclerView) bindings[46];
        this.tvAddMandate = (android.widget.TextView) bindings[47];
        this.cbPayFirstInstallment = (android.widget.CheckBox) bindings[48];
        this.llTransferDetails = (android.widget.LinearLayout) bindings[49];
        this.etUtr = (android.widget.EditText) bindings[50];
        this.etTransferDate = (android.widget.EditText) bindings[51];
        this.llChequeDetails = (android.widget.LinearLayout) bindings[52];
        this.etChequeNo = (android.widget.EditText) bindings[53];
        this.etChequeDate = (android.widget.EditText) bindings[54];
        this.etMicrNo = (android.widget.EditText) bindings[55];
        this.llBankDetails = (android.widget.LinearLayout) bindings[56];
        this.llRedeemBankList = (android.widget.LinearLayout) bindings[57];
        this.btnProceed = (android.widget.Button) bindings[58];
        this.progressProceed = (androidx.core.widget.ContentLoadingProgressBar) bindings[59];
        // Stores this binding on the root under R.id.dataBinding, the key that
        // DataBindingUtil.getBinding reads to find it again from the view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as hasPendingBindings and executeBindings, so the flag is always
        // read and written under one lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, or from any invalidateAll call, until the next
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag: there are no variables, so nothing is pushed into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
