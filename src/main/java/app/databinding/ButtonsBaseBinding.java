/*
 * Holds direct references to the views of a layout with two buttons, three icons, a title, a
 * message and a content container, so callers can reach them without looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lorvabex.utils.customView.CustomButton;
import lorvabex.utils.customView.CustomTextViewRegular;

public abstract class ButtonsBaseBinding extends ViewDataBinding {
    public final CustomButton firstButton;
    public final CustomButton secondButton;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final CustomTextViewRegular titleText;
    public final ImageView thirdIcon;
    public final RelativeLayout contentLayout;
    public final TextView messageText;

    /**
     * Each view is stored exactly as passed, with no null check, so a subclass must supply them in
     * this parameter order.
     */
    public ButtonsBaseBinding(
            Object localFieldId,
            View root,
            CustomButton firstButton,
            CustomButton secondButton,
            ImageView firstIcon,
            ImageView secondIcon,
            CustomTextViewRegular titleText,
            ImageView thirdIcon,
            RelativeLayout contentLayout,
            TextView messageText
    ) {
        // A local field count of 0 tells ViewDataBinding there are no observable fields to watch
        // for this layout.
        super(localFieldId, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
        this.thirdIcon = thirdIcon;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }
}
