package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The fact sheet's riskometer: a container shown only when the scheme has a risk level, and the meter image for that level. Holds the views the screen reads; the class named for layout/layout_factsheet_riskometer.xml in
 * DataBinderMapperImpl (app.databinding.LayoutFactsheetRiskometerBinding2) fills them.
 */
public abstract class FactsheetRiskometerBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout riskContainer;
    public final android.widget.ImageView ivRiskMeter;


    protected FactsheetRiskometerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.LinearLayout riskContainer, android.widget.ImageView ivRiskMeter) {
        super(bindingComponent, root, localFieldCount);
        this.riskContainer = riskContainer;
        this.ivRiskMeter = ivRiskMeter;

    }
}
