/*
 * Wraps an inflated cas_toolbar view and resolves its back arrow and title once, at construction,
 * so callers read fields instead of searching the tree. Both inflate overloads end in bind, which
 * wraps whatever view it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.iw.ninestar.R;

/** View binding of layout cas_toolbar: a back arrow and a title. */
public final class CasToolbarBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvToolbarTitle;

    private CasToolbarBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the id is absent, so binding an unrelated view leaves
        // these fields null rather than failing here.
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.tvToolbarTitle = rootView.findViewById(R.id.tvToolbarTitle);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CasToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; the view is added by hand
     * afterwards, so attachToParent true needs a non-null parent.
     */
    public static CasToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cas_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CasToolbarBinding bind(View rootView) {
        return new CasToolbarBinding(rootView);
    }
}
