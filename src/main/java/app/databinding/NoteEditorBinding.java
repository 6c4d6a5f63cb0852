/*
 * Holds the views of the meeting-note editor and gives static ways to inflate it, or bind an
 * existing view, through the data binding library by layout id. The description appears twice: an
 * inline rich editor with its format bar, and an expanded card with a second rich editor and its
 * own bar. Code that toggles between them therefore handles two editors and two sets of buttons. A
 * subclass supplies every view to the protected constructor; this class only stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout frag_create_note: the meeting-note editor: title, date, rich description (also full screen), labels and attachments (app.databinding.FragCreateNoteBinding binds it). */
public abstract class NoteEditorBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout rootLayout;
    public final androidx.core.widget.NestedScrollView nsvContent;
    public final android.widget.LinearLayout llContent;
    /**
     * tilTitle is the TextInputLayout that shows the hint and any error, and etTitle is the field
     * inside it that holds the text.
     */
    public final com.google.android.material.textfield.TextInputLayout tilTitle;
    public final com.google.android.material.textfield.TextInputEditText etTitle;
    public final android.widget.TextView dateText;
    public final android.widget.LinearLayout llFormat;
    public final android.widget.ImageView ivBold;
    public final android.widget.ImageView ivItalic;
    public final android.widget.ImageView ivBullets;
    public final android.widget.ImageView ivNumbers;
    public final android.widget.ImageView ivJustifyLeft;
    public final android.widget.ImageView ivJustifyRight;
    public final android.widget.ImageView ivExpand;
    public final android.widget.ImageView ivMore;
    /**
     * Two RichEditor instances hold the description, this one inline and rtDescriptionExpand in
     * the expanded card. This class has no logic linking their contents, so keeping them in step
     * is left to the caller.
     */
    public final lorvabex.utils.richtext.RichEditor rtDescription;
    /**
     * A plain text input for the description is exposed alongside the rich editor. Which one is
     * shown or read is decided outside this class.
     */
    public final com.google.android.material.textfield.TextInputLayout tilDescription;
    public final com.google.android.material.textfield.TextInputEditText etDescription;
    public final com.google.android.material.textfield.TextInputEditText etLabel;
    public final com.google.android.material.chip.ChipGroup chipGroup;
    public final android.widget.LinearLayout llAttachments;
    /**
     * chipGroup and attachmentChipGroup share a type and sit apart in the parameter list, so
     * passing them the wrong way round would still compile.
     */
    public final com.google.android.material.chip.ChipGroup attachmentChipGroup;
    public final android.widget.Button btnSave;
    public final androidx.cardview.widget.CardView cvDescriptionExpand;
    public final android.widget.LinearLayout llExpand;
    /**
     * The expanded bar has a different set from the inline one. Underline and center justify exist
     * only here, while italic, bullets and right justify exist only inline. Only bold, numbers and
     * left justify have a button in both bars.
     */
    public final android.widget.LinearLayout llFormatExpand;
    public final android.widget.ImageView ivBoldExpand;
    public final android.widget.ImageView ivUnderlineExpand;
    public final android.widget.ImageView ivNumbersExpand;
    public final android.widget.ImageView ivJustifyLeftExpand;
    public final android.widget.ImageView ivJustifyCenterExpand;
    public final android.widget.ImageView ivCollapse;
    public final lorvabex.utils.richtext.RichEditor rtDescriptionExpand;
    /**
     * A full binding of its own included layout, so its views are reached through it rather than
     * as fields here.
     */
    public final app.databinding.LabelSearchPopUpBinding labelSuggestions;

    /**
     * Parameters match field order one to one: 34 views after the component and root. The super
     * call passes 0 local fields, so the binding observes no data values.
     */
    protected NoteEditorBinding(DataBindingComponent bindingComponent, View root, android.widget.RelativeLayout rootLayout, androidx.core.widget.NestedScrollView nsvContent, android.widget.LinearLayout llContent, com.google.android.material.textfield.TextInputLayout tilTitle, com.google.android.material.textfield.TextInputEditText etTitle, android.widget.TextView dateText, android.widget.LinearLayout llFormat, android.widget.ImageView ivBold, android.widget.ImageView ivItalic, android.widget.ImageView ivBullets, android.widget.ImageView ivNumbers, android.widget.ImageView ivJustifyLeft, android.widget.ImageView ivJustifyRight, android.widget.ImageView ivExpand, android.widget.ImageView ivMore, lorvabex.utils.richtext.RichEditor rtDescription, com.google.android.material.textfield.TextInputLayout tilDescription, com.google.android.material.textfield.TextInputEditText etDescription, com.google.android.material.textfield.TextInputEditText etLabel, com.google.android.material.chip.ChipGroup chipGroup, android.widget.LinearLayout llAttachments, com.google.android.material.chip.ChipGroup attachmentChipGroup, android.widget.Button btnSave, androidx.cardview.widget.CardView cvDescriptionExpand, android.widget.LinearLayout llExpand, android.widget.LinearLayout llFormatExpand, android.widget.ImageView ivBoldExpand, android.widget.ImageView ivUnderlineExpand, android.widget.ImageView ivNumbersExpand, android.widget.ImageView ivJustifyLeftExpand, android.widget.ImageView ivJustifyCenterExpand, android.widget.ImageView ivCollapse, lorvabex.utils.richtext.RichEditor rtDescriptionExpand, app.databinding.LabelSearchPopUpBinding labelSuggestions) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.nsvContent = nsvContent;
        this.llContent = llContent;
        this.tilTitle = tilTitle;
        this.etTitle = etTitle;
        this.dateText = dateText;
        this.llFormat = llFormat;
        this.ivBold = ivBold;
        this.ivItalic = ivItalic;
        this.ivBullets = ivBullets;
        this.ivNumbers = ivNumbers;
        this.ivJustifyLeft = ivJustifyLeft;
        this.ivJustifyRight = ivJustifyRight;
        this.ivExpand = ivExpand;
        this.ivMore = ivMore;
        this.rtDescription = rtDescription;
        this.tilDescription = tilDescription;
        this.etDescription = etDescription;
        this.etLabel = etLabel;
        this.chipGroup = chipGroup;
        this.llAttachments = llAttachments;
        this.attachmentChipGroup = attachmentChipGroup;
        this.btnSave = btnSave;
        this.cvDescriptionExpand = cvDescriptionExpand;
        this.llExpand = llExpand;
        this.llFormatExpand = llFormatExpand;
        this.ivBoldExpand = ivBoldExpand;
        this.ivUnderlineExpand = ivUnderlineExpand;
        this.ivNumbersExpand = ivNumbersExpand;
        this.ivJustifyLeftExpand = ivJustifyLeftExpand;
        this.ivJustifyCenterExpand = ivJustifyCenterExpand;
        this.ivCollapse = ivCollapse;
        this.rtDescriptionExpand = rtDescriptionExpand;
        this.labelSuggestions = labelSuggestions;
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to place the root.
     */
    public static NoteEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoteEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate returns the binding class the library has registered for
        // frag_create_note. The generic return casts it to NoteEditorBinding and throws
        // ClassCastException if that class is not one.
        return DataBindingUtil.inflate(inflater, R.layout.frag_create_note, parent, attachToParent);
    }

    public static NoteEditorBinding bind(View view) {
        // Casting null to Object selects the inherited static bind(Object, View, int). The result
        // cast throws ClassCastException if the library returns a binding of another type.
        return (NoteEditorBinding) bind((Object) null, view, R.layout.frag_create_note);
    }
}
