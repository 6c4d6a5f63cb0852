/*
 * Looks up the cancel button by id in the footer view and keeps it with the root. Both inflate
 * overloads end in bind, which only runs findViewById.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.iw.ninestar.R;

/** View binding of layout cas_footer: the cancel button under the mapping list. */
public final class CasFooterBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.Button btnCancel;

    private CasFooterBinding(View rootView) {
        this.rootView = rootView;
        this.btnCancel = rootView.findViewById(R.id.btnCancel);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CasFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CasFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters and attachment is off; the view is
        // attached by hand just below, so it is added once.
        View root = inflater.inflate(R.layout.cas_footer, parent, false);
        if (attachToParent) {
            // Called on parent, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CasFooterBinding bind(View rootView) {
        // findViewById returns null when the id is absent, and the constructor stores that null
        // without a check.
        return new CasFooterBinding(rootView);
    }
}
