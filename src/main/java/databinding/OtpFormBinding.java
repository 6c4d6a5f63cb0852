/*
 * Holds the views of an OTP request form: an identity-proof spinner with its error text, a radio
 * group for the OTP mode, mobile and email inputs each with a TextInputLayout, and the send
 * button. Unlike the other bindings here it has no inflate or bind method, so only a subclass can
 * create it, through the protected constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class OtpFormBinding extends ViewDataBinding {
    public final android.widget.Spinner spIdentityProof;
    public final android.widget.TextView selectionError;
    public final android.widget.RadioGroup rgOtpMode;
    public final com.google.android.material.textfield.TextInputLayout timobile;
    public final android.widget.EditText etMobile;
    public final com.google.android.material.textfield.TextInputLayout tlEmail;
    public final android.widget.EditText etEmail;
    public final android.widget.Button btnSendOtp;

    /**
     * Each field is final and set exactly once here from the matching parameter.
     */
    protected OtpFormBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Spinner spIdentityProof, android.widget.TextView selectionError, android.widget.RadioGroup rgOtpMode, com.google.android.material.textfield.TextInputLayout timobile, android.widget.EditText etMobile, com.google.android.material.textfield.TextInputLayout tlEmail, android.widget.EditText etEmail, android.widget.Button btnSendOtp) {
        super(bindingComponent, root, localFieldCount);
        this.spIdentityProof = spIdentityProof;
        this.selectionError = selectionError;
        this.rgOtpMode = rgOtpMode;
        this.timobile = timobile;
        this.etMobile = etMobile;
        this.tlEmail = tlEmail;
        this.etEmail = etEmail;
        this.btnSendOtp = btnSendOtp;
    }
}
