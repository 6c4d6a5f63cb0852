/*
 * Holds nine final view references that a subclass passes to the constructor. The constructor
 * hands the binding component, root and local field count to ViewDataBinding and stores each view
 * once, so none of them can change afterwards. The type is abstract and has no inflate or bind
 * helpers, so only a concrete subclass creates it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class FragmentFormBinding extends ViewDataBinding {
    public final android.widget.TextView tvFilterTitle;
    public final android.widget.ImageView ivClose;
    public final android.widget.Spinner spStatus;
    public final android.widget.TextView tvStartDate;
    public final android.widget.TextView tvEndDate;
    public final android.widget.Button btnReset;
    public final android.widget.Button btnApply;
    /**
     * startDateView and endDateView are separate parameters from tvStartDate and tvEndDate. The
     * constructor stores whatever it gets, so a caller that passes one view twice makes both
     * fields name that view.
     */
    public final android.widget.TextView startDateView;
    public final android.widget.TextView endDateView;

    protected FragmentFormBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvFilterTitle, android.widget.ImageView ivClose, android.widget.Spinner spStatus, android.widget.TextView tvStartDate, android.widget.TextView tvEndDate, android.widget.Button btnReset, android.widget.Button btnApply, android.widget.TextView startDateView, android.widget.TextView endDateView) {
        super(bindingComponent, root, localFieldCount);
        this.tvFilterTitle = tvFilterTitle;
        this.ivClose = ivClose;
        this.spStatus = spStatus;
        this.tvStartDate = tvStartDate;
        this.tvEndDate = tvEndDate;
        this.btnReset = btnReset;
        this.btnApply = btnApply;
        this.startDateView = startDateView;
        this.endDateView = endDateView;
    }
}
