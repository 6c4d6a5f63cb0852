package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout frag_step3_nominee_client_broker_nse: the views with ids, mapped into slots 1..9; slot 0 is the root. */
public class FragStep3NomineeClientBrokerNseBinding extends AltOnboardingBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.switchNominee, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.llNomineeCount, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.rgNomineeCount, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.radio1, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.radio2, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.radio3, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.rvNominee, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnBack, 8);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnNext, 9);
    }

    public FragStep3NomineeClientBrokerNseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragStep3NomineeClientBrokerNseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.SwitchCompat) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RadioGroup) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[9]);
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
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
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
