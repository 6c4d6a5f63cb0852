/*
 * Binds activity_initiate_on_boarding to tvTitle, tvMessage and progressBar. mapBindings fills
 * four slots from the id table, and the constructor casts slots 1 to 3. It then tags the root with
 * this binding and marks it dirty, and the rebind that follows only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of activity_initiate_on_boarding (InitiateOnBoardingActivity): a title,
 * a message and the progress shown while the onboarding request runs.
 */
public class ActivityInitiateOnBoardingBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slots set here are the indices the constructor reads; the root needs no entry
        // because it takes slot 0.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public final TextView tvTitle;
    public final TextView tvMessage;
    public final ProgressBar progressBar;

    private long mDirtyFlags = -1L;

    public ActivityInitiateOnBoardingBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 for the root and one for each of the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityInitiateOnBoardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (TextView) bindings[1];
        this.tvMessage = (TextView) bindings[2];
        // Throws ClassCastException if the layout's progressBar is not a ProgressBar.
        this.progressBar = (ProgressBar) bindings[3];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues the one rebind pass that clears the dirty flag.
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
            // Nonzero from construction until executeBindings runs.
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
