package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.iw.ninestar.R;

/**
 * Base of the binding of layout/cas_import_loading.xml (SuccessBinding, which DataBinderMapperImpl
 * builds): the statement import animation: done text, animation, root, description and heading. The
 * constructor takes the views in the order SuccessBinding hands them over.
 */
// mapper-generated
public abstract class SuccessBaseBinding extends ViewDataBinding {
    public final TextView btDone;
    public final LottieAnimationView lottie;
    public final RelativeLayout rootLayout;
    public final TextView textViewDesc;
    public final TextView textViewHeading;

    protected SuccessBaseBinding(Object bindingComponent, View root, TextView btDone, LottieAnimationView lottie, RelativeLayout rootLayout, TextView textViewDesc, TextView textViewHeading) {
        super(bindingComponent, root, 0);
        this.btDone = btDone;
        this.lottie = lottie;
        this.rootLayout = rootLayout;
        this.textViewDesc = textViewDesc;
        this.textViewHeading = textViewHeading;
    }

    public static SuccessBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SuccessBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SuccessBaseBinding>inflateInternal(inflater, R.layout.cas_import_loading, root, attachToRoot, null);
    }

    public static SuccessBaseBinding bind(View view) {
        return (SuccessBaseBinding) bind(null, view, R.layout.cas_import_loading);
    }
}
