package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The SIP change dialog's amount field and comment line, as its radio listener reads them; the
 * dialog's full binding (layout/edit_schedule_sip_item.xml) is databinding.EditScheduleSipItemBinding.
 */
public abstract class SipRequestBinding extends ViewDataBinding {
    public final android.widget.EditText etInstallmentType;
    public final android.widget.TextView txtComment;

    protected SipRequestBinding(Object bindingComponent, View root, int localFieldCount,
                                android.widget.EditText etInstallmentType, android.widget.TextView txtComment) {
        super(bindingComponent, root, localFieldCount);
        this.etInstallmentType = etInstallmentType;
        this.txtComment = txtComment;
    }
}
