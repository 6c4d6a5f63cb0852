/*
 * Extends AdditionalSipNseBinding with four more views. The constructor passes the SIP start and
 * end date views up to the parent and keeps a layout, a button, a toggled layout and a text field
 * itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class DateFilterBindingA extends app.databinding.AdditionalSipNseBinding {
    public final android.widget.LinearLayout arnLayout;
    public final android.widget.Button placeOrderButton;
    public final android.widget.LinearLayout toggledLayout;
    public final android.widget.EditText inputText;

    /**
     * Java runs the super call before these assignments, so the parent holds its two date views
     * before the four new fields are set.
     */
    protected DateFilterBindingA(Object bindingComponent, View root, int localFieldCount, android.widget.TextView sipStartDateView, android.widget.TextView sipEndDateView, android.widget.LinearLayout arnLayout, android.widget.Button placeOrderButton, android.widget.LinearLayout toggledLayout, android.widget.EditText inputText) {
        super(bindingComponent, root, localFieldCount, sipStartDateView, sipEndDateView);
        this.arnLayout = arnLayout;
        this.placeOrderButton = placeOrderButton;
        this.toggledLayout = toggledLayout;
        this.inputText = inputText;
    }
}
