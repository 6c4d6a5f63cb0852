package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the bulk goal-allocation dialog, as app.kyc.ui.SubmitClickListener reads them: the goal
 * percentage field and the line that shows its error.
 */
public abstract class BulkGoalDialogBinding extends ViewDataBinding {
    public final EditText etGoalPercentage;
    public final TextView tvTotalError;

    protected BulkGoalDialogBinding(Object bindingComponent, View root, int localFieldCount, EditText etGoalPercentage, TextView tvTotalError) {
        super(bindingComponent, root, localFieldCount);
        this.etGoalPercentage = etGoalPercentage;
        this.tvTotalError = tvTotalError;
    }
}
