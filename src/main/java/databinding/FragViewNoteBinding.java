/*
 * Binding base for frag_view_note, with typed fields for the shimmer placeholder and its row, the
 * content column, the client name, subject and date texts, the rich-text editor and the
 * attachments list. Its inflate and bind go through the data-binding library, which selects the
 * concrete class mapped to this layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout frag_view_note: one meeting note (app.databinding.FragViewNoteBinding binds it). */
public abstract class FragViewNoteBinding extends ViewDataBinding {
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerView;
    public final android.view.View shimmerRow;
    public final android.widget.LinearLayout contentView;
    public final android.widget.TextView tvClientName;
    public final android.widget.TextView tvSubject;
    public final android.widget.TextView tvNoteDate;
    public final android.widget.LinearLayout contentLayout;
    public final lorvabex.utils.richtext.RichEditor richEditor;
    public final androidx.recyclerview.widget.RecyclerView rvAttachments;

    protected FragViewNoteBinding(DataBindingComponent bindingComponent, View root, com.facebook.shimmer.ShimmerFrameLayout shimmerView, android.view.View shimmerRow, android.widget.LinearLayout contentView, android.widget.TextView tvClientName, android.widget.TextView tvSubject, android.widget.TextView tvNoteDate, android.widget.LinearLayout contentLayout, lorvabex.utils.richtext.RichEditor richEditor, androidx.recyclerview.widget.RecyclerView rvAttachments) {
        // The 0 declares no observable local fields for the library to watch.
        super(bindingComponent, root, 0);
        this.shimmerView = shimmerView;
        this.shimmerRow = shimmerRow;
        this.contentView = contentView;
        this.tvClientName = tvClientName;
        this.tvSubject = tvSubject;
        this.tvNoteDate = tvNoteDate;
        this.contentLayout = contentLayout;
        this.richEditor = richEditor;
        this.rvAttachments = rvAttachments;
    }

    public static FragViewNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragViewNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to DataBindingUtil, which attaches the view itself. The
        // return value is the binding mapped to frag_view_note.
        return DataBindingUtil.inflate(inflater, R.layout.frag_view_note, parent, attachToParent);
    }

    public static FragViewNoteBinding bind(View view) {
        // Binds an existing view tree. The cast succeeds only if the library maps the view's
        // layout to a subclass of this type.
        return (FragViewNoteBinding) bind((Object) null, view, R.layout.frag_view_note);
    }
}
