/*
 * Holds the reset-password screen's views as final fields for the activity to read. A subclass
 * resolves the views and hands them to the protected constructor. The constructor passes the
 * component, root and observed-field count on to ViewDataBinding and stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of activity_reset_password (ResetPasswordActivity): the new password and its
 * confirmation, the match status line, the change button and the back arrow.
 */
public abstract class ResetPasswordBinding extends ViewDataBinding {
    public final Button btnChangePassword;
    public final TextInputEditText etConfirmPassword;
    public final TextInputEditText etPassword;
    public final ImageView ivBack;
    public final TextInputLayout tilConfirmPassword;
    public final TextInputLayout tilPassword;
    public final TextView tvPasswordStatus;

    /**
     * Parameters follow the field names in alphabetical order, and a subclass must pass views in
     * exactly that order. The two TextInputEditText and two TextInputLayout arguments sit side by
     * side, so swapping a pair still compiles but puts the confirmation field into etPassword.
     */
    protected ResetPasswordBinding(Object bindingComponent, View root, int localFieldCount, Button btnChangePassword,
            TextInputEditText etConfirmPassword, TextInputEditText etPassword, ImageView ivBack,
            TextInputLayout tilConfirmPassword, TextInputLayout tilPassword, TextView tvPasswordStatus) {
        super(bindingComponent, root, localFieldCount);
        this.btnChangePassword = btnChangePassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.ivBack = ivBack;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilPassword = tilPassword;
        this.tvPasswordStatus = tvPasswordStatus;
    }
}
