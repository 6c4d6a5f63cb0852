package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Base of the binding of layout/content_fatca_holder_2.xml (FatcaHolderBinding, which DataBinderMapperImpl
 * builds): the second holder's card, its icon, name and PAN. The constructor takes the views in the order
 * FatcaHolderBinding hands them over.
 */
// mapper-generated
public abstract class FatcaHolderBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView432;
    public final TextView tvFatcaHolderName2;
    public final TextView tvPanHolders2;

    protected FatcaHolderBaseBinding(Object bindingComponent, View root, CardView cardView, ImageView imageView432, TextView tvFatcaHolderName2, TextView tvPanHolders2) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.imageView432 = imageView432;
        this.tvFatcaHolderName2 = tvFatcaHolderName2;
        this.tvPanHolders2 = tvPanHolders2;
    }

    public static FatcaHolderBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FatcaHolderBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FatcaHolderBaseBinding>inflateInternal(inflater, R.layout.content_fatca_holder_2, root, attachToRoot, null);
    }

    public static FatcaHolderBaseBinding bind(View view) {
        return (FatcaHolderBaseBinding) bind(null, view, R.layout.content_fatca_holder_2);
    }
}
