/*
 * Holds the three views of a card item layout in final fields set once by the constructor, which
 * passes 0 as the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    public CardItemBinding(Object _bindingComponent, View _root, CardView cardView, ImageView imageView, TextView tvProductName) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        // The tvProductName argument is stored under the name textView.
        textView = tvProductName;
    }
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView textView;
}
