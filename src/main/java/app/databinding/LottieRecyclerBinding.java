/*
 * Holds typed references to a layout with a submit Button, two ConstraintLayouts, an icon, a
 * content LinearLayout, a LottieAnimationView, a header and a RecyclerView. A subclass passes each
 * view to the constructor, which stores it unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieRecyclerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final Button submitButton;
    public final ConstraintLayout topContainer;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final LottieAnimationView lottieAnimation;
    public final ConstraintLayout bottomContainer;
    public final RelativeLayout headerLayout;
    public final RecyclerView itemRecyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public LottieRecyclerBinding(Object bindingComponent, View root, Button submitButton, ConstraintLayout topContainer, ImageView iconImage, LinearLayout contentLayout, LottieAnimationView lottieAnimation, ConstraintLayout bottomContainer, RelativeLayout headerLayout, RecyclerView itemRecyclerView) {
        // 0 means this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.topContainer = topContainer;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.lottieAnimation = lottieAnimation;
        this.bottomContainer = bottomContainer;
        this.headerLayout = headerLayout;
        this.itemRecyclerView = itemRecyclerView;
    }
}
