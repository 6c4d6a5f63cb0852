/*
 * Declares the shared view fields of a mandate form as one abstract binding type, so code can
 * reach any subclass's views through the same names. The protected constructor only stores each
 * argument in its final field after the library base constructor runs. The subclass decides which
 * view goes where, and MandateFormActivityBseBinding passes some views twice so that several names
 * point at one view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class MandateFormBinding extends ViewDataBinding {
    /**
     * Child binding for the included toolbar. MandateFormActivityBseBinding passes it from slot 2
     * and links it as its child.
     */
    public final app.databinding.ToolbarOnBoardingBinding toolbar;
    public final lorvabex.utils.indicator.AVLoadingIndicatorView loader;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerBank;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvUcc;
    public final android.widget.TextView tvPan;
    public final android.widget.TextView tvTaxStatus;
    public final android.widget.TextView tvInvestorName;
    public final android.widget.LinearLayout layoutBankDetails;
    public final android.widget.AutoCompleteTextView actvBank;
    public final android.widget.EditText etAmount;
    public final android.widget.LinearLayout llStartDate;
    public final android.widget.TextView tvStartDate;
    public final android.widget.LinearLayout llEndDate;
    public final android.widget.TextView tvEndDate;
    public final android.widget.RadioGroup rgMandateType;
    public final android.widget.RadioButton rbNach;
    public final android.widget.RadioButton rdPhysical;
    public final android.widget.LinearLayout layoutNach;
    public final android.widget.Button btCancel;
    public final android.widget.Button btSubmit;
    /**
     * The next four fields are aliases when MandateFormActivityBseBinding fills them: loadingView
     * and progressView get the same view as loader, and startDateView and endDateView get the same
     * views as tvStartDate and tvEndDate.
     */
    public final lorvabex.utils.indicator.AVLoadingIndicatorView loadingView;
    public final lorvabex.utils.indicator.AVLoadingIndicatorView progressView;
    public final android.widget.TextView startDateView;
    public final android.widget.TextView endDateView;

    /**
     * Arguments must come in the order of the parameter list, since every view is passed by
     * position and many share a type. Swapping two TextView arguments still compiles but wires the
     * wrong views.
     */
    protected MandateFormBinding(Object bindingComponent, View root, int localFieldCount, app.databinding.ToolbarOnBoardingBinding toolbar, lorvabex.utils.indicator.AVLoadingIndicatorView loader, com.facebook.shimmer.ShimmerFrameLayout shimmerBank, android.widget.LinearLayout contentLayout, android.widget.TextView tvName, android.widget.TextView tvUcc, android.widget.TextView tvPan, android.widget.TextView tvTaxStatus, android.widget.TextView tvInvestorName, android.widget.LinearLayout layoutBankDetails, android.widget.AutoCompleteTextView actvBank, android.widget.EditText etAmount, android.widget.LinearLayout llStartDate, android.widget.TextView tvStartDate, android.widget.LinearLayout llEndDate, android.widget.TextView tvEndDate, android.widget.RadioGroup rgMandateType, android.widget.RadioButton rbNach, android.widget.RadioButton rdPhysical, android.widget.LinearLayout layoutNach, android.widget.Button btCancel, android.widget.Button btSubmit, lorvabex.utils.indicator.AVLoadingIndicatorView loadingView, lorvabex.utils.indicator.AVLoadingIndicatorView progressView, android.widget.TextView startDateView, android.widget.TextView endDateView) {
        // localFieldCount is the number of observable fields the library tracks;
        // MandateFormActivityBseBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.loader = loader;
        this.shimmerBank = shimmerBank;
        this.contentLayout = contentLayout;
        this.tvName = tvName;
        this.tvUcc = tvUcc;
        this.tvPan = tvPan;
        this.tvTaxStatus = tvTaxStatus;
        this.tvInvestorName = tvInvestorName;
        this.layoutBankDetails = layoutBankDetails;
        this.actvBank = actvBank;
        this.etAmount = etAmount;
        this.llStartDate = llStartDate;
        this.tvStartDate = tvStartDate;
        this.llEndDate = llEndDate;
        this.tvEndDate = tvEndDate;
        this.rgMandateType = rgMandateType;
        this.rbNach = rbNach;
        this.rdPhysical = rdPhysical;
        this.layoutNach = layoutNach;
        this.btCancel = btCancel;
        this.btSubmit = btSubmit;
        this.loadingView = loadingView;
        this.progressView = progressView;
        this.startDateView = startDateView;
        // No null checks are made, so any argument passed as null leaves that field null.
        this.endDateView = endDateView;
    }
}
