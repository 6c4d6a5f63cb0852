/*
 * Binds an email verification layout to ActivityInitiateEmailverificationBinding. Six ids are
 * mapped to slots, and the button, one image, the root ConstraintLayout and a loading indicator go
 * to the base. A dirty flag tracks pending rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvabex.utils.indicator.AVLoadingIndicatorView;

import com.iw.ninestar.R;

public final class MailProgressBinding extends ActivityInitiateEmailverificationBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Six ids occupy slots 1 to 6 and the root takes slot 0, giving an array length of 7.
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R.id.imageView7, 1);
        map.put(R.id.textView16, 2);
        map.put(R.id.imageView8, 3);
        map.put(R.id.pb_ini_mail, 4);
        map.put(R.id.textView17, 5);
        map.put(R.id.button5, 6);
    }

    public MailProgressBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private MailProgressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root from slot 0 is handed to the base and kept as rootLayout. textView16,
        // imageView8 and textView17 are located but not passed on.
        super(bindingComponent, view, (Button) bindings[6], (ImageView) bindings[1],
                (ConstraintLayout) bindings[0], (AVLoadingIndicatorView) bindings[4]);
        this.dirtyFlags = -1L;
        rootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            // Clearing the flag is the whole rebind, since no expressions are bound.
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
