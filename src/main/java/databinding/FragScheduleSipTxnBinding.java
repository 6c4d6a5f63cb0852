/*
 * Abstract binding base for frag_schedule_sip_txn, with fields for the shimmer placeholder, the
 * content column, the schedule card and the RecyclerView. The two inflate overloads and bind all
 * construct the concrete app.databinding.FragScheduleSipTxnBinding around the view, with a null
 * binding component.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/frag_schedule_sip_txn.xml (SIP schedule details); the class made from the layout is FragScheduleSipTxnBinding.
 */
public abstract class FragScheduleSipTxnBinding extends ViewDataBinding {
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;
    public final android.widget.LinearLayout llContent;
    public final androidx.cardview.widget.CardView cvScheduleCard;
    public final androidx.recyclerview.widget.RecyclerView recycleView;

    protected FragScheduleSipTxnBinding(Object bindingComponent, View root, int localFieldCount, com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, android.widget.LinearLayout llContent, androidx.cardview.widget.CardView cvScheduleCard, androidx.recyclerview.widget.RecyclerView recycleView) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerViewContainer = shimmerViewContainer;
        this.llContent = llContent;
        this.cvScheduleCard = cvScheduleCard;
        this.recycleView = recycleView;
    }

    public static FragScheduleSipTxnBinding inflate(android.view.LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the layout's root gets no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    public static FragScheduleSipTxnBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflation never attaches here. Attachment is done separately below, so the return value
        // is always the inflated view and not root.
        View view = inflater.inflate(com.iw.ninestar.R.layout.frag_schedule_sip_txn, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new app.databinding.FragScheduleSipTxnBinding(null, view);
    }

    public static FragScheduleSipTxnBinding bind(View view) {
        return new app.databinding.FragScheduleSipTxnBinding(null, view);
    }

}
