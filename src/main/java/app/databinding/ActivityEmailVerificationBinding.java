/*
 * Binds activity_email_verification and exposes its views through typed fields, several of which
 * share one view. mapBindings fills nine slots, with the ScrollView root in slot 0. The
 * constructor casts each slot once, then copies the verify button, the verify loader and the
 * resend text into extra fields, so callers using any of those names reach the same object. After
 * tagging the root it marks itself dirty, and the later rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

import lorvabex.utils.PinEntryView;
import lorvabex.utils.indicator.AVLoadingIndicatorView;

/**
 * Generated-style binding of activity_email_verification (EmailVerificationActivity): the code
 * entry, the verify button with its loader, and the resend link with its countdown and loader.
 * The verify button and its loader go by two names each, as the screen's listeners call them.
 */
public class ActivityEmailVerificationBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 here are the indices the constructor casts; the root needs no entry because
        // it always takes slot 0.
        sViewsWithIds.put(R.id.iv_bck_mail, 1);
        sViewsWithIds.put(R.id.tvEmailMessage, 2);
        sViewsWithIds.put(R.id.otp_pin_view, 3);
        sViewsWithIds.put(R.id.btn_verify_mail_otp, 4);
        sViewsWithIds.put(R.id.verify_progress, 5);
        sViewsWithIds.put(R.id.resend_layout, 6);
        sViewsWithIds.put(R.id.tv_sms_resend_email, 7);
        sViewsWithIds.put(R.id.resend_progress, 8);
    }

    /**
     * Taken from slot 0, so the layout's root must be a ScrollView or the constructor's cast
     * throws.
     */
    public final ScrollView emailVerifyParent;
    public final ImageView ivBckMail;
    public final TextView tvEmailMessage;
    public final PinEntryView otpPinView;
    public final Button btnVerifyMailOtp;
    /**
     * btnVerify, verifyButton and tvVerify hold the same Button as btnVerifyMailOtp; for example,
     * disabling verifyButton disables btnVerifyMailOtp as well.
     */
    public final Button btnVerify;
    public final Button verifyButton;
    public final Button tvVerify;
    public final AVLoadingIndicatorView verifyProgress;
    /**
     * loader, verifyLoader and progressView all refer to verifyProgress in slot 5, so showing one
     * shows them all.
     */
    public final AVLoadingIndicatorView loader;
    public final AVLoadingIndicatorView verifyLoader;
    public final AVLoadingIndicatorView progressView;
    public final LinearLayout resendLayout;
    public final TextView tvSmsResendEmail;
    /**
     * Same TextView as tvSmsResendEmail in slot 7.
     */
    public final TextView resendOtpText;
    public final AVLoadingIndicatorView resendProgress;

    private long mDirtyFlags = -1L;

    public ActivityEmailVerificationBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids put in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityEmailVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.emailVerifyParent = (ScrollView) bindings[0];
        this.ivBckMail = (ImageView) bindings[1];
        this.tvEmailMessage = (TextView) bindings[2];
        this.otpPinView = (PinEntryView) bindings[3];
        this.btnVerifyMailOtp = (Button) bindings[4];
        // The aliases copy the already cast field instead of reading the slot again, so they can
        // never differ from it.
        this.btnVerify = btnVerifyMailOtp;
        this.verifyButton = btnVerifyMailOtp;
        this.tvVerify = btnVerifyMailOtp;
        this.verifyProgress = (AVLoadingIndicatorView) bindings[5];
        this.loader = verifyProgress;
        this.verifyLoader = verifyProgress;
        this.progressView = verifyProgress;
        this.resendLayout = (LinearLayout) bindings[6];
        this.tvSmsResendEmail = (TextView) bindings[7];
        this.resendOtpText = tvSmsResendEmail;
        this.resendProgress = (AVLoadingIndicatorView) bindings[8];
        // The root is reached through its own field, since emailVerifyParent is slot 0.
        emailVerifyParent.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves the binding dirty so one rebind pass is queued.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
