/*
 * Abstract holder for a form layout with a radio group of two buttons, two spinners, several edit
 * fields, a progress bar and a submit button. A subclass constructor supplies every view, and the
 * constructor stores each one as a final field after passing 0 observable fields to
 * ViewDataBinding. The one mutable field, dateText, is not set by this constructor and stays null
 * until other code assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import lorvabex.utils.customView.CustomButton;
import lorvabex.utils.customView.CustomEditText;
import lorvabex.utils.customView.CustomTextInputEditText;
import lorvabex.utils.customView.CustomTextViewRegular;

public abstract class RadioFormBinding extends ViewDataBinding {
  public final CustomButton submitButton;

  public final EditText nameEdit;

  public final CustomEditText amountEdit;

  public final CustomEditText unitsEdit;

  public final CustomEditText priceEdit;

  /**
   * dateEdit is a final field fixed at construction, separate from the mutable dateText below.
   */
  public final CustomTextInputEditText dateEdit;

  /**
   * A ConstraintLayout Group, which lets the views it references be shown or hidden together.
   */
  public final Group formGroup;

  public final ImageView logoImage;

  public final ProgressBar loadingBar;

  public final RadioButton firstRadio;

  public final RadioButton secondRadio;

  /**
   * firstRadio and secondRadio above are passed in as separate references, and the constructor
   * does not check that they belong to this group.
   */
  public final RadioGroup radioGroup;

  public final Spinner firstSpinner;

  public final Spinner secondSpinner;

  public final CustomTextViewRegular titleText;

  public final CustomTextViewRegular subtitleText;

  public final CustomTextViewRegular labelText;

  public final CustomTextViewRegular valueText;

  public final CustomTextViewRegular footerText;

  /** The date field of the forms that have one (set by PanKycBinding); the date picker writes to it. */
  public EditText dateText;

  public RadioFormBinding(Object _bindingComponent, View _root, CustomButton submitButton,
      EditText nameEdit, CustomEditText amountEdit, CustomEditText unitsEdit,
      CustomEditText priceEdit, CustomTextInputEditText dateEdit, Group formGroup,
      ImageView logoImage, ProgressBar loadingBar, RadioButton firstRadio, RadioButton secondRadio,
      RadioGroup radioGroup, Spinner firstSpinner, Spinner secondSpinner,
      CustomTextViewRegular titleText, CustomTextViewRegular subtitleText,
      CustomTextViewRegular labelText, CustomTextViewRegular valueText,
      CustomTextViewRegular footerText) {
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.nameEdit = nameEdit;
    this.amountEdit = amountEdit;
    this.unitsEdit = unitsEdit;
    this.priceEdit = priceEdit;
    this.dateEdit = dateEdit;
    this.formGroup = formGroup;
    this.logoImage = logoImage;
    this.loadingBar = loadingBar;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
  }
}
