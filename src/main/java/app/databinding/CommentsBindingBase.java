/*
 * Abstract holder for a comment dialog's cancel and save controls, text field and root layout; a
 * subclass finds the views and passes them in, and they are stored as given.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Views of layout/add_comments.xml that the code reads (the comment dialog of a KYC application). */
public abstract class CommentsBindingBase extends ViewDataBinding {
    public final TextView btCancel;
    public final TextView btSave;
    public final EditText etComment;
    public final LinearLayout rootLayout;

    protected CommentsBindingBase(Object bindingComponent, View root, TextView btCancel, TextView btSave, EditText etComment,
                                  LinearLayout rootLayout) {
        // Zero local fields means the base tracks no observable variables.
        super(bindingComponent, root, 0);
        this.btCancel = btCancel;
        this.btSave = btSave;
        this.etComment = etComment;
        this.rootLayout = rootLayout;
    }
}
