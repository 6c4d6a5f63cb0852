/*
 * Finds the loader's animation, texts and Done button by id in an inflated root that must itself
 * be a RelativeLayout. Both inflate overloads inflate without attaching, optionally add the view
 * to the parent, then call bind, which builds the holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.iw.ninestar.R;

/** View binding of layout cas_loader: the animation, heading, description and Done button shown while funds are imported. */
public final class CasLoaderBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.RelativeLayout rlLoading;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.TextView textViewHeading;
    public final android.widget.TextView textViewDesc;
    public final android.widget.Button btDone;
    public final com.airbnb.lottie.LottieAnimationView lottieView;

    private CasLoaderBinding(View rootView) {
        this.rootView = rootView;
        // The root itself is the RelativeLayout; a root of any other type throws
        // ClassCastException here.
        this.rlLoading = (android.widget.RelativeLayout) rootView;
        this.animationView = rootView.findViewById(R.id.animationView);
        this.textViewHeading = rootView.findViewById(R.id.textViewHeading);
        this.textViewDesc = rootView.findViewById(R.id.textViewDesc);
        this.btDone = rootView.findViewById(R.id.btDone);
        // Not looked up again: lottieView is the same object as animationView, so either name
        // reaches one animation.
        this.lottieView = animationView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CasLoaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CasLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same pattern as inflate in CasFooterBinding: the parent is used for layout parameters,
        // and attaching happens only in the branch below.
        View root = inflater.inflate(R.layout.cas_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CasLoaderBinding bind(View rootView) {
        return new CasLoaderBinding(rootView);
    }
}
