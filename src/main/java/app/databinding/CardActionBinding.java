/*
 * Keeps final references to a card's two buttons, its title and message text, and the CardView
 * itself, all handed in once by a subclass when it is constructed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardActionBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleText;
    public final TextView messageText;
    public final CardView cardView;

    public CardActionBinding(
            Object localFieldId,
            View root,
            Button primaryButton,
            Button secondaryButton,
            TextView titleText,
            TextView messageText,
            CardView cardView
    ) {
        // Zero observable fields, because this binding carries view references and has nothing to
        // watch.
        super(localFieldId, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.cardView = cardView;
    }
}
