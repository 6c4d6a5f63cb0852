/*
 * Wraps an inflated note_popup root and caches its four menu TextViews as fields, so callers can
 * set click listeners without repeated lookups. Both inflate overloads create the view and end in
 * bind, which runs the lookups once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.iw.ninestar.R;

/** View binding of layout note_popup: the editor's menu: note date, attachment, note status, save. */
public final class NotePopupBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.TextView tvPickDate;
    public final android.widget.TextView tvAttach;
    public final android.widget.TextView tvOptions;
    public final android.widget.TextView tvSaveNote;

    private NotePopupBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup runs only here, once. findViewById returns null when the id is absent under
        // rootView, so bind given a view from another layout leaves these fields null.
        this.tvPickDate = rootView.findViewById(R.id.tvPickDate);
        this.tvAttach = rootView.findViewById(R.id.tvAttach);
        this.tvOptions = rootView.findViewById(R.id.tvOptions);
        this.tvSaveNote = rootView.findViewById(R.id.tvSaveNote);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static NotePopupBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    public static NotePopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply layout params during inflation while
        // attaching stays a separate step. With attachToParent true, parent must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.note_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotePopupBinding bind(View rootView) {
        return new NotePopupBinding(rootView);
    }
}
