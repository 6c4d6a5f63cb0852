/*
 * Abstract binding for edit_schedule_sip_item that keeps the scheme, amount, installment-type
 * group, message and action buttons itself. It passes the installment-type editor and the comment
 * text up to app.databinding.SipRequestBinding. Both factories end by building the concrete
 * app.databinding.EditScheduleSipItemBinding, which shares this simple name but lives in another
 * package.
 */
package databinding;

import android.view.View;

/**
 * Views of layout/edit_schedule_sip_item.xml (Top up, pause or stop a SIP); the class made from the layout is EditScheduleSipItemBinding.
 */
public abstract class EditScheduleSipItemBinding extends app.databinding.SipRequestBinding {
    public final android.widget.TextView tvSchemeName;
    public final android.widget.TextView tvAmount;
    public final android.widget.RadioGroup rgInstallmentType;
    public final android.widget.TextView tvMessage;
    public final android.widget.Button btnSubmit;
    public final android.widget.Button btnCancel;

    protected EditScheduleSipItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvSchemeName, android.widget.TextView tvAmount, android.widget.RadioGroup rgInstallmentType, android.widget.EditText etInstallmentType, android.widget.TextView tvMessage, android.widget.TextView txtComment, android.widget.Button btnSubmit, android.widget.Button btnCancel) {
        // etInstallmentType and txtComment are stored by the superclass, not here, and must be
        // passed in the order its constructor declares.
        super(bindingComponent, root, localFieldCount, etInstallmentType, txtComment);
        this.tvSchemeName = tvSchemeName;
        this.tvAmount = tvAmount;
        this.rgInstallmentType = rgInstallmentType;
        this.tvMessage = tvMessage;
        this.btnSubmit = btnSubmit;
        this.btnCancel = btnCancel;
    }

    public static EditScheduleSipItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditScheduleSipItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Here root only supplies layout params. Attaching happens on the next lines, so the
        // inflated view itself is returned, and a null root simply skips the attach.
        View view = inflater.inflate(com.iw.ninestar.R.layout.edit_schedule_sip_item, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new app.databinding.EditScheduleSipItemBinding(null, view);
    }

    public static EditScheduleSipItemBinding bind(View view) {
        return new app.databinding.EditScheduleSipItemBinding(null, view);
    }

}
