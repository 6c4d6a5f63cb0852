/*
 * Binding base for the cas_otp layout that holds typed references to the OTP form's views and the
 * shared loader. Its static inflate and bind hand off to the data-binding library, which picks the
 * concrete class mapped to the layout. Two pairs of fields are aliases set in the constructor, so
 * code written against either name reaches the same view or binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout cas_otp: the MF Central OTP form and the import loader (app.databinding.CasOtpBinding binds it). */
public abstract class CasOtpBinding extends ViewDataBinding {
    public final android.widget.LinearLayout mobileVerifyParent;
    public final android.widget.ImageView backButton;
    public final android.widget.TextView subtitleText;
    public final lorvabex.utils.PinEntryView pinEntry;
    public final android.widget.TextView tvTimer;
    public final android.widget.TextView resendButton;
    public final android.widget.Button submitButton;
    public final android.widget.Button btnVerifySms;
    public final app.databinding.CasLoaderBinding loadingLayout;
    public final app.databinding.CasLoaderBinding importProgress;
    public final android.widget.EditText etOtp;

    protected CasOtpBinding(DataBindingComponent bindingComponent, View root, android.widget.LinearLayout mobileVerifyParent, android.widget.ImageView backButton, android.widget.TextView subtitleText, lorvabex.utils.PinEntryView pinEntry, android.widget.TextView tvTimer, android.widget.Button submitButton, android.widget.Button btnVerifySms, app.databinding.CasLoaderBinding loadingLayout) {
        super(bindingComponent, root, 0);
        this.mobileVerifyParent = mobileVerifyParent;
        this.backButton = backButton;
        this.subtitleText = subtitleText;
        this.pinEntry = pinEntry;
        this.tvTimer = tvTimer;
        this.resendButton = tvTimer; // one resend control: the countdown (ResendTimer) that turns into "Resend OTP"
        this.submitButton = submitButton;
        this.btnVerifySms = btnVerifySms;
        this.loadingLayout = loadingLayout;
        // importProgress is the same binding object as loadingLayout, so showing or hiding one
        // shows or hides the other.
        this.importProgress = loadingLayout;
        // This is read from pinEntry once at construction, so pinEntry must be non-null, and etOtp
        // keeps pointing at that editor.
        this.etOtp = pinEntry.getEditText();
    }

    public static CasOtpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CasOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates and binds in one step, attaching to parent itself when asked.
        // It returns the binding the library maps to this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.cas_otp, parent, attachToParent);
    }

    public static CasOtpBinding bind(View view) {
        // The cast holds only if the view's layout maps to a subclass of this type; no explicit
        // binding component is passed.
        return (CasOtpBinding) bind((Object) null, view, R.layout.cas_otp);
    }
}
