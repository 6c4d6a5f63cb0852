/*
 * Holds the views of activity_initiate_emailverification as four public fields that a subclass
 * passes in, already found and cast. The class is abstract and keeps no dirty flag, so the
 * concrete subclass must supply the rebind methods and choose which views fill the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvabex.utils.indicator.AVLoadingIndicatorView;

/**
 * Binding of activity_initiate_emailverification (InitiateEmailVerification; the generated class
 * is MailProgressBinding): the back arrow, the "verify email" button and its loader.
 */
public abstract class ActivityInitiateEmailverificationBinding extends ViewDataBinding {
    public final Button btnVerify;
    public final ImageView ivBack;
    public final ConstraintLayout rootLayout;
    public final AVLoadingIndicatorView progressVerify;

    protected ActivityInitiateEmailverificationBinding(DataBindingComponent bindingComponent, View root, Button btnVerify,
            ImageView ivBack, ConstraintLayout rootLayout, AVLoadingIndicatorView progressVerify) {
        // The 0 tells ViewDataBinding that this layout observes no fields.
        super(bindingComponent, root, 0);
        this.btnVerify = btnVerify;
        this.ivBack = ivBack;
        this.rootLayout = rootLayout;
        this.progressVerify = progressVerify;
    }
}
