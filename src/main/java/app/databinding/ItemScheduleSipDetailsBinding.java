/*
 * Binds the schedule row layout, which holds both summary texts and one plan's details, and
 * exposes 23 views as typed public fields. Unlike the row bindings above, it has its own inflate
 * and bind factories. inflate builds the view tree, optionally adds it to a parent and passes it
 * to the constructor, while bind wraps an existing tree. Both paths pass a null binding component,
 * map 23 ids plus the root into 24 slots, and end in invalidateAll, so a new instance has a
 * pending rebind until executeBindings zeroes the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Binding for layout/item_schedule_sip_details.xml (One SIP (or STP, SWP) in a schedule list; the first row can be the summary). Slot 0 is the root; each view with an id has the next slot.
 */
public class ItemScheduleSipDetailsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 23. Each slot number must match the index the constructor reads and
        // the cast it applies there.
        sViewsWithIds.put(R.id.llMain, 1);
        sViewsWithIds.put(R.id.tvSummaryActiveText, 2);
        sViewsWithIds.put(R.id.tvSummaryMiniAmount, 3);
        sViewsWithIds.put(R.id.tvSummarySdf, 4);
        sViewsWithIds.put(R.id.clItem, 5);
        sViewsWithIds.put(R.id.layoutDetails, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvSchemeName, 8);
        sViewsWithIds.put(R.id.tvAmount, 9);
        sViewsWithIds.put(R.id.tvFrequency, 10);
        sViewsWithIds.put(R.id.tvDate, 11);
        sViewsWithIds.put(R.id.tvNext, 12);
        sViewsWithIds.put(R.id.tvStatus, 13);
        sViewsWithIds.put(R.id.tvInstallmentNumber, 14);
        sViewsWithIds.put(R.id.tvSentInstCount, 15);
        sViewsWithIds.put(R.id.tvTopUpStatus, 16);
        sViewsWithIds.put(R.id.sdfColor, 17);
        sViewsWithIds.put(R.id.tvSDF, 18);
        sViewsWithIds.put(R.id.ivEdit, 19);
        sViewsWithIds.put(R.id.ivNext, 20);
        sViewsWithIds.put(R.id.tvViewDetails, 21);
        sViewsWithIds.put(R.id.ivArrow, 22);
        sViewsWithIds.put(R.id.llShowContent, 23);
    }

    /**
     * Public, and starts with all 64 bits set, which is -1. The methods below read and write it
     * inside synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public final android.widget.LinearLayout llMain;
    public final android.widget.TextView tvSummaryActiveText;
    public final android.widget.TextView tvSummaryMiniAmount;
    public final android.widget.TextView tvSummarySdf;
    public final android.widget.LinearLayout clItem;
    public final android.widget.LinearLayout layoutDetails;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvSchemeName;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvFrequency;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvNext;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvInstallmentNumber;
    public final android.widget.TextView tvSentInstCount;
    public final android.widget.TextView tvTopUpStatus;
    public final androidx.cardview.widget.CardView sdfColor;
    public final android.widget.TextView tvSDF;
    public final android.widget.ImageView ivEdit;
    public final android.widget.ImageView ivNext;
    public final android.widget.TextView tvViewDetails;
    public final android.widget.ImageView ivArrow;
    public final android.widget.LinearLayout llShowContent;

    public ItemScheduleSipDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // No IncludedLayouts table is passed, so no included layout becomes a sub-binding. 24 is
        // the 23 ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private ItemScheduleSipDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llMain = (android.widget.LinearLayout) bindings[1];
        this.tvSummaryActiveText = (android.widget.TextView) bindings[2];
        this.tvSummaryMiniAmount = (android.widget.TextView) bindings[3];
        this.tvSummarySdf = (android.widget.TextView) bindings[4];
        this.clItem = (android.widget.LinearLayout) bindings[5];
        this.layoutDetails = (android.widget.LinearLayout) bindings[6];
        this.tvName = (android.widget.TextView) bindings[7];
        this.tvSchemeName = (android.widget.TextView) bindings[8];
        this.tvAmount = (android.widget.TextView) bindings[9];
        this.tvFrequency = (android.widget.TextView) bindings[10];
        this.tvDate = (android.widget.TextView) bindings[11];
        this.tvNext = (android.widget.TextView) bindings[12];
        this.tvStatus = (android.widget.TextView) bindings[13];
        this.tvInstallmentNumber = (android.widget.TextView) bindings[14];
        this.tvSentInstCount = (android.widget.TextView) bindings[15];
        this.tvTopUpStatus = (android.widget.TextView) bindings[16];
        this.sdfColor = (androidx.cardview.widget.CardView) bindings[17];
        this.tvSDF = (android.widget.TextView) bindings[18];
        this.ivEdit = (android.widget.ImageView) bindings[19];
        this.ivNext = (android.widget.ImageView) bindings[20];
        this.tvViewDetails = (android.widget.TextView) bindings[21];
        this.ivArrow = (android.widget.ImageView) bindings[22];
        this.llShowContent = (android.widget.LinearLayout) bindings[23];
        // Only the dataBinding-keyed tag is set here. This constructor leaves the root's plain tag
        // as it was.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemScheduleSipDetailsBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not resolved against any parent,
        // and the view comes back unattached.
        return inflate(inflater, null, false);
    }

    public static ItemScheduleSipDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false even when attaching is asked for, so the returned view
        // is always the layout's own root. The parent, when given, is still used to build the
        // layout params.
        View view = inflater.inflate(com.iw.ninestar.R.layout.item_schedule_sip_details, root, false);
        // Attachment is done by hand here. When attachToRoot is true but the parent is null, the
        // view is left unattached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Calls the constructor directly rather than going through DataBindingUtil, with no
        // binding component.
        return new ItemScheduleSipDetailsBinding(null, view);
    }

    public static ItemScheduleSipDetailsBinding bind(View view) {
        // The view must be the root of this layout. A view of another type at a mapped id makes a
        // constructor cast throw ClassCastException. Each call builds a new binding and overwrites
        // the dataBinding tag on the view.
        return new ItemScheduleSipDetailsBinding(null, view);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. For example, right after inflate the flag is
            // 0x1, so this returns true. Once executeBindings has set it to 0, it returns false.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
