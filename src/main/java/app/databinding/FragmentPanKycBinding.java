/*
 * Binding for fragment_pan_kyc that fills the parent's many view fields from one 25-slot array.
 * mapBindings places each view listed in sViewsWithIds at slots 3 to 24. The constructor hands
 * those slots to the parent, several of them more than once, so distinct fields can refer to one
 * view. Like the other bindings here, it keeps only a dirty flag, which invalidateAll sets along
 * with a rebind request and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/fragment_pan_kyc.xml: fills each field from the view with its id (logoImage is the PAN's edit mark, btnEditPan). */
public final class FragmentPanKycBinding extends app.databinding.PanKycBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id map starts at slot 3, so slots 0 to 2 are not filled by id.
        sViewsWithIds.put(R.id.priceEdit, 3);
        sViewsWithIds.put(R.id.valueText, 4);
        sViewsWithIds.put(R.id.amountEdit, 5);
        sViewsWithIds.put(R.id.subtitleText, 6);
        sViewsWithIds.put(R.id.unitsEdit, 7);
        sViewsWithIds.put(R.id.labelText, 8);
        sViewsWithIds.put(R.id.nameEdit, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.dateEdit, 11);
        sViewsWithIds.put(R.id.loadingBar, 12);
        sViewsWithIds.put(R.id.panVerifiedView, 13);
        sViewsWithIds.put(R.id.btnEditPan, 14);
        sViewsWithIds.put(R.id.footerText, 15);
        sViewsWithIds.put(R.id.formGroup, 16);
        sViewsWithIds.put(R.id.tvFirstOption, 17);
        sViewsWithIds.put(R.id.tvSecondOption, 18);
        sViewsWithIds.put(R.id.radioGroup, 19);
        sViewsWithIds.put(R.id.firstRadio, 20);
        sViewsWithIds.put(R.id.secondRadio, 21);
        sViewsWithIds.put(R.id.firstSpinner, 22);
        sViewsWithIds.put(R.id.secondSpinner, 23);
        sViewsWithIds.put(R.id.submitButton, 24);
    }

    /**
     * -1 until the constructor's invalidateAll sets it to 1; executeBindings then sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentPanKycBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 slots cover indexes 0 to 24, the highest being submitButton's.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private FragmentPanKycBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is not slot order: submitButton, at slot 24, comes first. Seven slots
        // repeat. Slot 9 (nameEdit) is passed four times, slots 3, 5 and 11 three times each, and
        // slots 7, 14 and 15 twice each. A listener or text set through one of those fields
        // therefore shows through its aliases too. Slot 14 is cast to ImageView both times, so the
        // view with id btnEditPan must be an ImageView or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0,
                (lorvabex.utils.customView.CustomButton) bindings[24],
                (android.widget.EditText) bindings[9],
                (lorvabex.utils.customView.CustomEditText) bindings[5],
                (lorvabex.utils.customView.CustomEditText) bindings[7],
                (lorvabex.utils.customView.CustomEditText) bindings[3],
                (lorvabex.utils.customView.CustomTextInputEditText) bindings[11],
                (androidx.constraintlayout.widget.Group) bindings[16],
                (android.widget.ImageView) bindings[14],
                (android.widget.ProgressBar) bindings[12],
                (android.widget.RadioButton) bindings[20],
                (android.widget.RadioButton) bindings[21],
                (android.widget.RadioGroup) bindings[19],
                (android.widget.Spinner) bindings[22],
                (android.widget.Spinner) bindings[23],
                (lorvabex.utils.customView.CustomTextViewRegular) bindings[10],
                (lorvabex.utils.customView.CustomTextViewRegular) bindings[6],
                (lorvabex.utils.customView.CustomTextViewRegular) bindings[8],
                (lorvabex.utils.customView.CustomTextViewRegular) bindings[4],
                (lorvabex.utils.customView.CustomTextViewRegular) bindings[15],
                (android.widget.ImageView) bindings[13],
                (android.widget.ImageView) bindings[14],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[18],
                (android.widget.EditText) bindings[9],
                (lorvabex.utils.customView.CustomEditText) bindings[3],
                (lorvabex.utils.customView.CustomEditText) bindings[5],
                (lorvabex.utils.customView.CustomTextInputEditText) bindings[11],
                (lorvabex.utils.customView.CustomEditText) bindings[7],
                (lorvabex.utils.customView.CustomTextInputEditText) bindings[11],
                (lorvabex.utils.customView.CustomEditText) bindings[3],
                (android.widget.EditText) bindings[9],
                (lorvabex.utils.customView.CustomEditText) bindings[5],
                (lorvabex.utils.customView.CustomTextViewRegular) bindings[15],
                (android.widget.EditText) bindings[9]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it.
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
            // Only this binding's own flag counts, since it holds no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
