/*
 * Stores the sign-up form's views as final fields that callers read directly. The subclass
 * constructor hands each view in once. Several fields alias one view, so showing an error or the
 * loader through any of those names touches the same widget.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lorvabex.utils.customView.CustomTextViewRegular;
import lorvabex.utils.indicator.AVLoadingIndicatorView;

/**
 * Binding of activity_register (RegisterActivity; the generated class is SignUpBinding): the
 * sign-up form, its text-input layouts for the errors, and the loader shown on the sign-up button.
 */
public abstract class SignUpBindingBase extends ViewDataBinding {
    public final Button btnSignUp;
    /** The sign-up button under the name the step-two error listener uses. */
    public final Button tvSignUp;
    public final TextInputEditText etConfirmPassword;
    public final TextInputEditText etEmail;
    public final TextInputEditText etPassword;
    public final TextInputEditText etMobile;
    public final TextInputEditText etName;
    public final TextInputEditText etPan;
    public final ImageView ivLogo;
    public final ImageView ivBackSignUp;
    /** The loader on the sign-up button; the screen and its listeners call it by several names. */
    public final AVLoadingIndicatorView progressOverlay;
    public final AVLoadingIndicatorView loader;
    public final AVLoadingIndicatorView progressView;
    public final ScrollView registerParent;
    public final TextInputLayout layoutConfirmPassword;
    public final TextInputLayout layoutPassword;
    public final TextInputLayout layoutEmail;
    public final TextInputLayout layoutName;
    /** The name field's layout (id til_user_name) under its id's name. */
    public final TextInputLayout tilUserName;
    public final TextInputLayout layoutPan;
    public final TextInputLayout layoutMobile;
    public final CustomTextViewRegular tvErrorPan;
    public final TextView tvHeader;

    /**
     * There is one parameter per distinct view. The alias fields get no parameter of their own and
     * are copied from btnSignUp, loader and layoutName, so the subclass passes each of those views
     * once.
     */
    protected SignUpBindingBase(Object bindingComponent, View root, Button btnSignUp,
            TextInputEditText etConfirmPassword, TextInputEditText etEmail, TextInputEditText etPassword,
            TextInputEditText etMobile, TextInputEditText etName, TextInputEditText etPan, ImageView ivLogo,
            ImageView ivBackSignUp, AVLoadingIndicatorView loader, ScrollView registerParent,
            TextInputLayout layoutConfirmPassword, TextInputLayout layoutPassword, TextInputLayout layoutEmail,
            TextInputLayout layoutName, TextInputLayout layoutPan, TextInputLayout layoutMobile,
            CustomTextViewRegular tvErrorPan, TextView tvHeader) {
        // Passes 0 as localFieldCount because this binding observes no variables.
        super(bindingComponent, root, 0);
        this.btnSignUp = btnSignUp;
        // This is the same instance as btnSignUp. Changing one of the two assignments without the
        // other would split the two names onto different views.
        this.tvSignUp = btnSignUp;
        this.etConfirmPassword = etConfirmPassword;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.etMobile = etMobile;
        this.etName = etName;
        this.etPan = etPan;
        this.ivLogo = ivLogo;
        this.ivBackSignUp = ivBackSignUp;
        // All three indicator fields hold the one loader view, so starting or hiding it under any
        // name does the same for every caller.
        this.progressOverlay = loader;
        this.loader = loader;
        this.progressView = loader;
        this.registerParent = registerParent;
        this.layoutConfirmPassword = layoutConfirmPassword;
        this.layoutPassword = layoutPassword;
        this.layoutEmail = layoutEmail;
        this.layoutName = layoutName;
        // Alias of layoutName: an error set through either name appears on the same input layout.
        this.tilUserName = layoutName;
        this.layoutPan = layoutPan;
        this.layoutMobile = layoutMobile;
        this.tvErrorPan = tvErrorPan;
        this.tvHeader = tvHeader;
    }
}
