/*
 * Binds the screen's views into the parent binding. The public constructor collects them by id
 * into a ten-slot array. The private one casts each used slot, passes them to the parent
 * constructor, tags the root and schedules a rebind. Slot 9 is not kept as a raw view:
 * CasLoaderBinding.bind wraps it, so the loader's children are found by id inside that view. The
 * static inflate and bind methods delegate to the parent class and cast what it returns to this
 * type.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Generated-style binding of layout cas_otp: maps its views into databinding.CasOtpBinding. */
public class CasOtpBinding extends databinding.CasOtpBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 and 7 to 9 are used; no id maps to 6, so bindings[6] stays null and is
        // never read.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mobileVerifyParent, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.pinEntry, 4);
        sViewsWithIds.put(R.id.tvTimer, 5);
        sViewsWithIds.put(R.id.submitButton, 7);
        sViewsWithIds.put(R.id.btnVerifySms, 8);
        sViewsWithIds.put(R.id.loadingLayout, 9);
    }

    private long mDirtyFlags = -1L;


    public CasOtpBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is one above the highest slot, 9; an id placed at slot 10 needs this count raised to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CasOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order. A view whose type differs
        // from its cast throws ClassCastException here, and CasLoaderBinding.bind also requires
        // slot 9's view to be a RelativeLayout.
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (lorvabex.utils.PinEntryView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.Button) bindings[7], (android.widget.Button) bindings[8], app.databinding.CasLoaderBinding.bind((View) bindings[9]));
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static CasOtpBinding inflate(android.view.LayoutInflater inflater) {
        // Each static factory calls the parent's method of the same name and casts the result, so
        // it succeeds only if that call produced an instance of this subclass.
        return (CasOtpBinding) databinding.CasOtpBinding.inflate(inflater);
    }

    public static CasOtpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (CasOtpBinding) databinding.CasOtpBinding.inflate(inflater, parent, attachToParent);
    }

    public static CasOtpBinding bind(View view) {
        return (CasOtpBinding) databinding.CasOtpBinding.bind(view);
    }
}
