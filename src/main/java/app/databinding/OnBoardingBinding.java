package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class OnBoardingBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appbar;
    public final app.databinding.ToolbarOnBoardingBinding layoutHeader;
    public final android.widget.FrameLayout flMainContainer;
    /** layoutHeader (the toolbar with the step titles) under the name OnboardingResponseHandler reads. */
    public final app.databinding.ToolbarOnBoardingBinding stepLayout;

    protected OnBoardingBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, app.databinding.ToolbarOnBoardingBinding layoutHeader, android.widget.FrameLayout flMainContainer) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.layoutHeader = layoutHeader;
        this.flMainContainer = flMainContainer;
        this.stepLayout = layoutHeader;
    }
}
