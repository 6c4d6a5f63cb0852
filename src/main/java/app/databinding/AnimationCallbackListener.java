package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The risk-profile result: the investor name, the validity date, and the colour, icon and label of the profile. Holds the views the screen reads; the class named for layout/activity_risk_profile.xml in
 * DataBinderMapperImpl (app.databinding.ActivityRiskProfileBinding) fills them.
 */
public abstract class AnimationCallbackListener extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView nameText;
    public final android.widget.TextView validUptoText;
    public final android.view.View colorView;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView profileText;
    public final android.widget.Button nextButton;
    public final android.widget.Button backButton;


    protected AnimationCallbackListener(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView nameText, android.widget.TextView validUptoText, android.view.View colorView, android.widget.ImageView iconImage, android.widget.TextView profileText, android.widget.Button nextButton, android.widget.Button backButton) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.validUptoText = validUptoText;
        this.colorView = colorView;
        this.iconImage = iconImage;
        this.profileText = profileText;
        this.nextButton = nextButton;
        this.backButton = backButton;

    }
}
