/*
 * Binds the SIP list item. The static table gives each of the 21 views with ids a slot, and
 * mapBindings walks the inflated tree into a 22-slot array. The private constructor then casts
 * each slot into its final field, clears the root's layout tag, tags the root with this binding
 * and requests a rebind. The fields form two parallel groups, a totals header and a row, each with
 * four month and value text pairs. executeBindings writes no view, so any text shown is set by the
 * caller through the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of my_sip_layout (SipListAdapter): the totals header (SIP, STP or SWP over four months) and a schedule row with four months of values.
 */
public class MySipLayoutBinding extends ViewDataBinding {

    /**
     * Maps view id to array slot. Slot 0 is kept for the root, so ids start at 1, and the highest
     * slot, 21, sets the array size of 22 used below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTypeLabel, 1);
        sViewsWithIds.put(R.id.tvTotalLabel, 2);
        sViewsWithIds.put(R.id.tvTotalFirstMonth, 3);
        sViewsWithIds.put(R.id.tvTotalFirstValue, 4);
        sViewsWithIds.put(R.id.tvTotalSecondMonth, 5);
        sViewsWithIds.put(R.id.tvTotalSecondValue, 6);
        sViewsWithIds.put(R.id.tvTotalThirdMonth, 7);
        sViewsWithIds.put(R.id.tvTotalThirdValue, 8);
        sViewsWithIds.put(R.id.tvTotalFourthMonth, 9);
        sViewsWithIds.put(R.id.tvTotalFourthValue, 10);
        // Slot 11 starts the row group. Its month and value pairs at 14 to 21 mirror the totals
        // pairs at 3 to 10 one for one.
        sViewsWithIds.put(R.id.rowLayout, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.ivNext, 13);
        sViewsWithIds.put(R.id.tvFirstMonth, 14);
        sViewsWithIds.put(R.id.tvFirstValue, 15);
        sViewsWithIds.put(R.id.tvSecondMonth, 16);
        sViewsWithIds.put(R.id.tvSecondValue, 17);
        sViewsWithIds.put(R.id.tvThirdMonth, 18);
        sViewsWithIds.put(R.id.tvThirdValue, 19);
        sViewsWithIds.put(R.id.tvFourthMonth, 20);
        sViewsWithIds.put(R.id.tvFourthValue, 21);
    }

    public final RelativeLayout rlTypeLabel;
    public final TextView tvTotalLabel;
    public final TextView tvTotalFirstMonth;
    public final TextView tvTotalFirstValue;
    public final TextView tvTotalSecondMonth;
    public final TextView tvTotalSecondValue;
    public final TextView tvTotalThirdMonth;
    public final TextView tvTotalThirdValue;
    public final TextView tvTotalFourthMonth;
    public final TextView tvTotalFourthValue;
    public final LinearLayout rowLayout;
    public final TextView tvTitle;
    public final ImageView ivNext;
    public final TextView tvFirstMonth;
    public final TextView tvFirstValue;
    public final TextView tvSecondMonth;
    public final TextView tvSecondValue;
    public final TextView tvThirdMonth;
    public final TextView tvThirdValue;
    public final TextView tvFourthMonth;
    public final TextView tvFourthValue;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction. invalidateAll then
     * narrows the value to 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public MySipLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 22 must stay one above the highest slot in sViewsWithIds, since the array has one
        // entry per slot. A view added at slot 22 needs this raised to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private MySipLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rlTypeLabel = (RelativeLayout) bindings[1];
        this.tvTotalLabel = (TextView) bindings[2];
        this.tvTotalFirstMonth = (TextView) bindings[3];
        this.tvTotalFirstValue = (TextView) bindings[4];
        this.tvTotalSecondMonth = (TextView) bindings[5];
        this.tvTotalSecondValue = (TextView) bindings[6];
        this.tvTotalThirdMonth = (TextView) bindings[7];
        this.tvTotalThirdValue = (TextView) bindings[8];
        this.tvTotalFourthMonth = (TextView) bindings[9];
        this.tvTotalFourthValue = (TextView) bindings[10];
        this.rowLayout = (LinearLayout) bindings[11];
        this.tvTitle = (TextView) bindings[12];
        this.ivNext = (ImageView) bindings[13];
        this.tvFirstMonth = (TextView) bindings[14];
        this.tvFirstValue = (TextView) bindings[15];
        this.tvSecondMonth = (TextView) bindings[16];
        this.tvSecondValue = (TextView) bindings[17];
        this.tvThirdMonth = (TextView) bindings[18];
        this.tvThirdValue = (TextView) bindings[19];
        this.tvFourthMonth = (TextView) bindings[20];
        this.tvFourthValue = (TextView) bindings[21];
        ((View) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the library hand back this
        // object for the view instead of building another.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Read by SipListAdapter before it inflates the layout (the class is initialised first). */
    public static final int g1 = 0;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so the flag set
        // here stays 1 until that pass clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
