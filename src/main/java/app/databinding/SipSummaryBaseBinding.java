package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of fh_schedule_item (ApplicationListAdapter): the card of one applicant of a schedule
 * with the number of entries and the total amount. SipSummaryCardBinding implements it.
 */
public abstract class SipSummaryBaseBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final TextView amount;
    public final TextView dataCount;
    public final TextView applicantName;

    protected SipSummaryBaseBinding(Object bindingComponent, View root, MaterialCardView cardView, TextView amount,
                                    TextView dataCount, TextView applicantName) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.amount = amount;
        this.dataCount = dataCount;
        this.applicantName = applicantName;
    }
}
