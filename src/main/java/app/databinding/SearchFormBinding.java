/*
 * Abstract holder for a search form layout: an app bar, two buttons, two TextInputEditText fields,
 * panels, a shimmer loader, an autocomplete field, several text views and one nested binding for
 * an included item. The constructor passes 1 observable field to ViewDataBinding and stores each
 * view as a final field. Two mutable fields, formLayout and shimmerLayout, are not assigned by the
 * constructor and stay null until other code sets them.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchFormBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextInputEditText nameInput;

  public final TextInputEditText emailInput;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final RelativeLayout searchPanel;

  public final ShimmerFrameLayout shimmerView;

  public final AutoCompleteTextView suggestionView;

  /**
   * Nested binding for an included layout, stored as given, so a null argument stays null.
   */
  public final SearchItemBinding itemBinding;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView footerText;
  /** Other names the MFU mandate form's callbacks read the form panel and the loader by. */
  public View formLayout;
  /**
   * shimmerLayout is a separate field from shimmerView, so setting one does not update the other.
   */
  public ShimmerFrameLayout shimmerLayout;

  public SearchFormBinding(Object _bindingComponent, View _root, AppBarLayout appBar,
      Button primaryButton, Button secondaryButton, TextInputEditText nameInput,
      TextInputEditText emailInput, LinearLayout leftPanel, LinearLayout rightPanel,
      RelativeLayout searchPanel, ShimmerFrameLayout shimmerView,
      AutoCompleteTextView suggestionView, SearchItemBinding itemBinding, TextView titleText,
      TextView subtitleText, TextView detailText, TextView valueText, TextView labelText,
      TextView footerText) {
    // The 1 matches the single nested binding held by this class, itemBinding.
    super(_bindingComponent, _root, 1);
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.searchPanel = searchPanel;
    this.shimmerView = shimmerView;
    this.suggestionView = suggestionView;
    this.itemBinding = itemBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.footerText = footerText;
  }
}
