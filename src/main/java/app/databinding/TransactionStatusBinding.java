/*
 * Binds a layout of status views to NomineeFragment, the base it extends. Seventeen ids map to
 * slots, and the views found in sixteen of them are passed to the base. The root LinearLayout
 * keeps slot 0 but is used only to clear its tag. A dirty flag, set by invalidateAll and cleared
 * by executeBindings, tracks pending rebinds.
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

public final class TransactionStatusBinding extends NomineeFragment {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Seventeen ids in slots 1 to 17 plus the root in slot 0 make the 18 passed to
        // mapBindings. tvSchemeLevel in slot 5 is the one view not handed on.
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R.id.ivStatusIcon, 1);
        map.put(R.id.tvNseBse, 2);
        map.put(R.id.tvfailureReason, 3);
        map.put(R.id.tvErrorMessage, 4);
        map.put(R.id.tvSchemeLevel, 5);
        map.put(R.id.tvSchemeName, 6);
        map.put(R.id.order_number, 7);
        map.put(R.id.date_textView, 8);
        map.put(R.id.tvOrderType, 9);
        map.put(R.id.llEmailMessage, 10);
        map.put(R.id.tvPayFirstPaymentText, 11);
        map.put(R.id.tvEmailMessage, 12);
        map.put(R.id.llTransactMore, 13);
        map.put(R.id.tvOrerHistory, 14);
        map.put(R.id.tvTryAgain, 15);
        map.put(R.id.tvProceedForPayment, 16);
        map.put(R.id.skip_textView, 17);
    }

    public TransactionStatusBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 18, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private TransactionStatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes date_textView (slot 8) first and ivStatusIcon (slot 1) second, so any
        // change to the map or to this argument list must be matched in the other.
        super(bindingComponent, view, (TextView) bindings[8], (ImageView) bindings[1], (RelativeLayout) bindings[10],
                (LinearLayout) bindings[13], (TextView) bindings[7], (TextView) bindings[17], (TextView) bindings[12],
                (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[14],
                (TextView) bindings[11], (TextView) bindings[16], (TextView) bindings[6], (TextView) bindings[15],
                (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Starts the pending state, and hasPendingBindings stays true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0L;

        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
