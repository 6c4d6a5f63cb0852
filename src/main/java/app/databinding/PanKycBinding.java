/*
 * Adds the PAN/KYC step's own views on top of the form views of RadioFormBinding. The constructor
 * forwards the common views (button, edits, group, logo, progress bar, radios, spinners, text
 * views) to the super constructor and keeps the rest in final fields. Every view arrives already
 * resolved, so nothing is looked up here and a null argument leaves its field null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class PanKycBinding extends app.databinding.RadioFormBinding {
    public final android.widget.ImageView panVerifiedView;
    public final android.widget.ImageView btnEditPan;
    public final android.widget.TextView tvFirstOption;
    public final android.widget.TextView tvSecondOption;
    public final android.widget.EditText dobEdit;
    public final lorvabex.utils.customView.CustomEditText investorNameEdit;
    public final lorvabex.utils.customView.CustomEditText emailEdit;
    public final lorvabex.utils.customView.CustomTextInputEditText panEdit;
    public final lorvabex.utils.customView.CustomEditText mobileEdit;
    /**
     * etPan and panEdit are separate parameters of the same type; whether they hold one view
     * depends on what the caller passes.
     */
    public final lorvabex.utils.customView.CustomTextInputEditText etPan;
    public final lorvabex.utils.customView.CustomEditText etName;
    public final android.widget.EditText etDateOfBirth;
    public final lorvabex.utils.customView.CustomEditText etEmail;
    public final lorvabex.utils.customView.CustomTextViewRegular tvErrorPan;

    /**
     * Parameter order matters. The leading views go to RadioFormBinding's constructor by position
     * and the rest to this class's fields by position. Swapping two arguments of the same type
     * would compile and bind the wrong view.
     */
    protected PanKycBinding(Object bindingComponent, View root, int localFieldCount, lorvabex.utils.customView.CustomButton submitButton, android.widget.EditText nameEdit, lorvabex.utils.customView.CustomEditText amountEdit, lorvabex.utils.customView.CustomEditText unitsEdit, lorvabex.utils.customView.CustomEditText priceEdit, lorvabex.utils.customView.CustomTextInputEditText dateEdit, androidx.constraintlayout.widget.Group formGroup, android.widget.ImageView logoImage, android.widget.ProgressBar loadingBar, android.widget.RadioButton firstRadio, android.widget.RadioButton secondRadio, android.widget.RadioGroup radioGroup, android.widget.Spinner firstSpinner, android.widget.Spinner secondSpinner, lorvabex.utils.customView.CustomTextViewRegular titleText, lorvabex.utils.customView.CustomTextViewRegular subtitleText, lorvabex.utils.customView.CustomTextViewRegular labelText, lorvabex.utils.customView.CustomTextViewRegular valueText, lorvabex.utils.customView.CustomTextViewRegular footerText, android.widget.ImageView panVerifiedView, android.widget.ImageView btnEditPan, android.widget.TextView tvFirstOption, android.widget.TextView tvSecondOption, android.widget.EditText dobEdit, lorvabex.utils.customView.CustomEditText investorNameEdit, lorvabex.utils.customView.CustomEditText emailEdit, lorvabex.utils.customView.CustomTextInputEditText panEdit, lorvabex.utils.customView.CustomEditText mobileEdit, lorvabex.utils.customView.CustomTextInputEditText etPan, lorvabex.utils.customView.CustomEditText etName, android.widget.EditText etDateOfBirth, lorvabex.utils.customView.CustomEditText etEmail, lorvabex.utils.customView.CustomTextViewRegular tvErrorPan, android.widget.EditText dateText) {
        super(bindingComponent, root, submitButton, nameEdit, amountEdit, unitsEdit, priceEdit, dateEdit, formGroup, logoImage, loadingBar, firstRadio, secondRadio, radioGroup, firstSpinner, secondSpinner, titleText, subtitleText, labelText, valueText, footerText);
        this.panVerifiedView = panVerifiedView;
        this.btnEditPan = btnEditPan;
        this.tvFirstOption = tvFirstOption;
        this.tvSecondOption = tvSecondOption;
        this.dobEdit = dobEdit;
        this.investorNameEdit = investorNameEdit;
        this.emailEdit = emailEdit;
        this.panEdit = panEdit;
        this.mobileEdit = mobileEdit;
        this.etPan = etPan;
        this.etName = etName;
        this.etDateOfBirth = etDateOfBirth;
        this.etEmail = etEmail;
        this.tvErrorPan = tvErrorPan;
        // dateText is inherited, not declared in this class. This assignment runs after the super
        // constructor, so any value set there is replaced by the dateText argument.
        this.dateText = dateText;
    }
}
