/*
 * Abstract holder for ten views of a scheme-type choice: a radio group with its container and
 * header, a no-scheme text, and a label, amount and units text for both a long term and a short
 * term. A subclass finds the views and passes them in. The constructor stores each one unchanged
 * and leaves the observable-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The scheme-type and holding views of the NSE STP screen, as its reply listener reads them; the screen's full binding is databinding.InvestmentSchemeOnlineBinding.
 */
public abstract class DialogBinding extends ViewDataBinding {
    public final android.widget.RadioGroup radioGroupType;
    public final android.widget.LinearLayout schemeTypeContainer;
    public final android.widget.TextView schemeTypeHeader;
    /**
     * The long-term and short-term views mirror each other as a label, amount and units triple.
     */
    public final android.widget.TextView tvLongTermAmount;
    public final android.widget.TextView tvLongTermLabel;
    public final android.widget.TextView tvLongTermUnits;
    public final android.widget.TextView tvNoSchemeType;
    public final android.widget.TextView tvShortTermAmount;
    public final android.widget.TextView tvShortTermLabel;
    public final android.widget.TextView tvShortTermUnits;

    /**
     * Each argument lands in the field of the same name; nothing here checks for null, so a null
     * argument is stored as null.
     */
    protected DialogBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RadioGroup radioGroupType, android.widget.LinearLayout schemeTypeContainer, android.widget.TextView schemeTypeHeader, android.widget.TextView tvLongTermAmount, android.widget.TextView tvLongTermLabel, android.widget.TextView tvLongTermUnits, android.widget.TextView tvNoSchemeType, android.widget.TextView tvShortTermAmount, android.widget.TextView tvShortTermLabel, android.widget.TextView tvShortTermUnits) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroupType = radioGroupType;
        this.schemeTypeContainer = schemeTypeContainer;
        this.schemeTypeHeader = schemeTypeHeader;
        this.tvLongTermAmount = tvLongTermAmount;
        this.tvLongTermLabel = tvLongTermLabel;
        this.tvLongTermUnits = tvLongTermUnits;
        this.tvNoSchemeType = tvNoSchemeType;
        this.tvShortTermAmount = tvShortTermAmount;
        this.tvShortTermLabel = tvShortTermLabel;
        this.tvShortTermUnits = tvShortTermUnits;
    }
}
