/*
 * Holds the back button, loading indicator and web view of the video KYC screen for a concrete
 * subclass to fill in; zero local fields means no observable variables are bound.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import lorvabex.utils.indicator.AVLoadingIndicatorView;

/** Views of the video KYC screen (activity_video_kyc) that the code reads. */
public abstract class VideoKycBaseBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final AVLoadingIndicatorView loadingView;
    public final WebView wvKyc;

    protected VideoKycBaseBinding(Object bindingComponent, View root, ImageView ivBack,
                                  AVLoadingIndicatorView loadingView, WebView wvKyc) {
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.loadingView = loadingView;
        this.wvKyc = wvKyc;
    }
}
