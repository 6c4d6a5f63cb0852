/*
 * Holds the views of the share and bond transaction form as public final fields and passes a
 * header and the share radio button up to BondShareBinding. The constructor receives each view
 * already located, builds a Header from the included toolbar's title text and stores the rest,
 * with two pairs of fields aliasing one object each. The static inflate method inflates the form
 * layout, attaches it only on request, and returns a new AddTransactionBinding around the inflated
 * root, typed as this base class.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.BondShareBinding;
import lorvabex.utils.indicator.AVLoadingIndicatorView;

/**
 * Views of layout/frag_add_transaction.xml (share / bond purchase or sell); the class made from the
 * layout is AddTransactionBinding. toolbar is the included toolbar_back_and_title, also reachable
 * as toolbarLayout; etDate is the transaction date field.
 */
public abstract class AddTransactionBindingBase extends BondShareBinding {
    public final AutoCompleteTextView acScrip;
    public final AutoCompleteTextView acSelectInvestor;
    public final AutoCompleteTextView acTransactionDate;
    public final AutoCompleteTextView etDate;
    public final AppBarLayout appBarLayout;
    public final CheckBox cbBuyBack;
    public final TextInputEditText etPrice;
    public final TextInputEditText etUnit;
    /**
     * Nested binding of the included toolbar; it may be null, as the constructor's null check
     * allows.
     */
    public final ToolbarBackAndTitleBinding toolbar;
    public final ToolbarBackAndTitleBinding toolbarLayout;
    public final LinearLayout llTransactionType;
    public final MaterialButton mbAddTransaction;
    public final AVLoadingIndicatorView pbAvl;
    public final ProgressBar pbLoadInvestor;
    public final ProgressBar pbLoadScrip;
    public final RadioButton rbBond;
    public final RadioButton rbPurchase;
    public final RadioButton rbSell;
    public final RadioGroup rgChooseShareOrBond;
    public final RadioGroup rgTransactionType;
    public final TextInputLayout tilPrice;
    public final TextInputLayout tilScrip;
    public final TextInputLayout tilSelectInvestor;
    public final TextInputLayout tilUnit;

    /**
     * Parameter order is the contract with the subclass that finds the views; swapping two
     * parameters of the same type compiles but wires them to the wrong fields.
     */
    protected AddTransactionBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                        AutoCompleteTextView acScrip, AutoCompleteTextView acSelectInvestor,
                                        AutoCompleteTextView acTransactionDate, AppBarLayout appBarLayout, CheckBox cbBuyBack,
                                        TextInputEditText etPrice, TextInputEditText etUnit, ToolbarBackAndTitleBinding toolbar,
                                        LinearLayout llTransactionType, MaterialButton mbAddTransaction,
                                        AVLoadingIndicatorView pbAvl, ProgressBar pbLoadInvestor, ProgressBar pbLoadScrip,
                                        RadioButton rbBond, RadioButton rbPurchase, RadioButton rbSell, RadioButton rbShare,
                                        RadioGroup rgChooseShareOrBond, RadioGroup rgTransactionType, TextInputLayout tilPrice,
                                        TextInputLayout tilScrip, TextInputLayout tilSelectInvestor, TextInputLayout tilUnit) {
        // localFieldCount is 1; when toolbar is null the Header gets null instead of throwing, and
        // rbShare is passed only to the superclass, with no field of its own in this class.
        super(bindingComponent, root, 1, new Header(toolbar == null ? null : toolbar.titleText), rbShare);
        this.acScrip = acScrip;
        this.acSelectInvestor = acSelectInvestor;
        this.acTransactionDate = acTransactionDate;
        // etDate and acTransactionDate hold the same view, so text set through either name shows
        // in the one date field.
        this.etDate = acTransactionDate;
        this.appBarLayout = appBarLayout;
        this.cbBuyBack = cbBuyBack;
        this.etPrice = etPrice;
        this.etUnit = etUnit;
        this.toolbar = toolbar;
        // toolbarLayout holds the same binding object as toolbar, not a second include.
        this.toolbarLayout = toolbar;
        this.llTransactionType = llTransactionType;
        this.mbAddTransaction = mbAddTransaction;
        this.pbAvl = pbAvl;
        this.pbLoadInvestor = pbLoadInvestor;
        this.pbLoadScrip = pbLoadScrip;
        this.rbBond = rbBond;
        this.rbPurchase = rbPurchase;
        this.rbSell = rbSell;
        this.rgChooseShareOrBond = rgChooseShareOrBond;
        this.rgTransactionType = rgTransactionType;
        this.tilPrice = tilPrice;
        this.tilScrip = tilScrip;
        this.tilSelectInvestor = tilSelectInvestor;
        this.tilUnit = tilUnit;
    }

    public static AddTransactionBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false still uses root to build layout params for the form's
        // root view; attaching by hand below means the inflated form view is returned either way,
        // not the parent.
        View view = inflater.inflate(com.iw.ninestar.R.layout.frag_add_transaction, root, false);
        // With a null root nothing is attached even when attachToRoot is true, and the layout
        // params from the XML root are dropped.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Every call builds a fresh binding with no binding component.
        return new AddTransactionBinding(null, view);
    }
}
