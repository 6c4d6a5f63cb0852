/*
 * Holds typed references to a PIN entry screen: a PinEntryView, a confirm Button, a logo, a
 * container, two loading indicators, and title and message text. After storing those eight views,
 * the constructor copies several of them into further fields, so one view can be reached under
 * more than one name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lorvabex.utils.PinEntryView;
import lorvabex.utils.indicator.AVLoadingIndicatorView;

public abstract class PinEntryBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final PinEntryView pinEntry;
    public final ImageView logoImage;
    public final RelativeLayout containerLayout;
    public final AVLoadingIndicatorView primaryLoader;
    public final AVLoadingIndicatorView secondaryLoader;
    public final TextView titleText;
    public final TextView messageText;
    /** The root, the loaders, the button and the resend link under the names the screen's listeners use. */
    public final View mobileVerifyParent;
    public final AVLoadingIndicatorView pbResendSms;
    public final AVLoadingIndicatorView verifyLoader;
    public final AVLoadingIndicatorView progressVerify;
    public final Button verifyButton;
    public final Button btnVerify;
    public final TextView tvSmsResend;

    public PinEntryBinding(Object bindingComponent, View root, Button confirmButton, PinEntryView pinEntry, ImageView logoImage, RelativeLayout containerLayout, AVLoadingIndicatorView primaryLoader, AVLoadingIndicatorView secondaryLoader, TextView titleText, TextView messageText) {
        // 0 means this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.pinEntry = pinEntry;
        this.logoImage = logoImage;
        this.containerLayout = containerLayout;
        this.primaryLoader = primaryLoader;
        this.secondaryLoader = secondaryLoader;
        this.titleText = titleText;
        this.messageText = messageText;
        // The aliases are the same objects, not copies. Hiding primaryLoader also hides
        // verifyLoader and progressVerify, and a click listener set through btnVerify is the one
        // confirmButton fires.
        this.mobileVerifyParent = root;
        this.pbResendSms = secondaryLoader;
        this.verifyLoader = primaryLoader;
        this.progressVerify = primaryLoader;
        this.verifyButton = confirmButton;
        this.btnVerify = confirmButton;
        this.tvSmsResend = messageText;
    }
}
