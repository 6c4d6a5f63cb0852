/*
 * Builds the note editor binding from the frag_create_note layout. mapBindings collects
 * thirty-four views: the root plus thirty-three views with ids, among them two RichEditor views,
 * two rows of formatting icons and the view in the labelSuggestions slot. The private constructor
 * casts them and hands them, in a fixed order, to NoteEditorBinding's constructor. It then tags
 * the root and schedules a first rebind; lacking variables, executeBindings does nothing but clear
 * the dirty flag. The static inflate and bind helpers delegate to NoteEditorBinding and cast back
 * to this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Generated-style binding of layout frag_create_note: maps its views into app.databinding.NoteEditorBinding. */
public class FragCreateNoteBinding extends app.databinding.NoteEditorBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, and
     * the largest slot, 33, fixes the array size passed to mapBindings at 34. Adding a view means
     * a new slot here, a larger size there and a new cast argument in the constructor call.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvContent, 1);
        sViewsWithIds.put(R.id.llContent, 2);
        sViewsWithIds.put(R.id.tilTitle, 3);
        sViewsWithIds.put(R.id.etTitle, 4);
        sViewsWithIds.put(R.id.dateText, 5);
        sViewsWithIds.put(R.id.llFormat, 6);
        sViewsWithIds.put(R.id.ivBold, 7);
        sViewsWithIds.put(R.id.ivItalic, 8);
        sViewsWithIds.put(R.id.ivBullets, 9);
        sViewsWithIds.put(R.id.ivNumbers, 10);
        sViewsWithIds.put(R.id.ivJustifyLeft, 11);
        sViewsWithIds.put(R.id.ivJustifyRight, 12);
        sViewsWithIds.put(R.id.ivExpand, 13);
        sViewsWithIds.put(R.id.ivMore, 14);
        sViewsWithIds.put(R.id.rtDescription, 15);
        sViewsWithIds.put(R.id.tilDescription, 16);
        sViewsWithIds.put(R.id.etDescription, 17);
        sViewsWithIds.put(R.id.etLabel, 18);
        sViewsWithIds.put(R.id.chipGroup, 19);
        sViewsWithIds.put(R.id.llAttachments, 20);
        sViewsWithIds.put(R.id.attachmentChipGroup, 21);
        sViewsWithIds.put(R.id.btnSave, 22);
        sViewsWithIds.put(R.id.cvDescriptionExpand, 23);
        sViewsWithIds.put(R.id.llExpand, 24);
        sViewsWithIds.put(R.id.llFormatExpand, 25);
        sViewsWithIds.put(R.id.ivBoldExpand, 26);
        sViewsWithIds.put(R.id.ivUnderlineExpand, 27);
        sViewsWithIds.put(R.id.ivNumbersExpand, 28);
        sViewsWithIds.put(R.id.ivJustifyLeftExpand, 29);
        sViewsWithIds.put(R.id.ivJustifyCenterExpand, 30);
        sViewsWithIds.put(R.id.ivCollapse, 31);
        sViewsWithIds.put(R.id.rtDescriptionExpand, 32);
        // labelSuggestions is the only slot whose view is wrapped in another binding: the
        // constructor passes it to LabelSearchPopUpBinding.bind rather than casting it.
        sViewsWithIds.put(R.id.labelSuggestions, 33);
    }

    /**
     * Starts at -1 so the binding reads as pending until executeBindings zeroes it. The
     * constructor's invalidateAll sets it to 1 first.
     */
    private long mDirtyFlags = -1L;


    public FragCreateNoteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }

    private FragCreateNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so slot order and parameter order must agree. For example,
        // slots 15 and 32 both hold RichEditor views (rtDescription and rtDescriptionExpand);
        // swapping their indices would still compile but give each field the other's editor.
        super(bindingComponent, root, (android.widget.RelativeLayout) bindings[0], (androidx.core.widget.NestedScrollView) bindings[1], (android.widget.LinearLayout) bindings[2], (com.google.android.material.textfield.TextInputLayout) bindings[3], (com.google.android.material.textfield.TextInputEditText) bindings[4], (android.widget.TextView) bindings[5], (android.widget.LinearLayout) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[14], (lorvabex.utils.richtext.RichEditor) bindings[15], (com.google.android.material.textfield.TextInputLayout) bindings[16], (com.google.android.material.textfield.TextInputEditText) bindings[17], (com.google.android.material.textfield.TextInputEditText) bindings[18], (com.google.android.material.chip.ChipGroup) bindings[19], (android.widget.LinearLayout) bindings[20], (com.google.android.material.chip.ChipGroup) bindings[21], (android.widget.Button) bindings[22], (androidx.cardview.widget.CardView) bindings[23], (android.widget.LinearLayout) bindings[24], (android.widget.LinearLayout) bindings[25], (android.widget.ImageView) bindings[26], (android.widget.ImageView) bindings[27], (android.widget.ImageView) bindings[28], (android.widget.ImageView) bindings[29], (android.widget.ImageView) bindings[30], (android.widget.ImageView) bindings[31], (lorvabex.utils.richtext.RichEditor) bindings[32], app.databinding.LabelSearchPopUpBinding.bind((View) bindings[33]));
        ((View) bindings[0]).setTag(null);
        // The tag under R.id.dataBinding lets DataBindingUtil.getBinding on the root return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame instead of running it inside the constructor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragCreateNoteBinding inflate(android.view.LayoutInflater inflater) {
        // The cast holds only if the binding made for the note layout is this class; otherwise it
        // throws ClassCastException.
        return (FragCreateNoteBinding) app.databinding.NoteEditorBinding.inflate(inflater);
    }

    public static FragCreateNoteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (FragCreateNoteBinding) app.databinding.NoteEditorBinding.inflate(inflater, parent, attachToParent);
    }

    public static FragCreateNoteBinding bind(View view) {
        return (FragCreateNoteBinding) app.databinding.NoteEditorBinding.bind(view);
    }
}
