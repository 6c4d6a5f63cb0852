/*
 * Wraps the inflated activity_import layout so callers reach its fragment container and the nested
 * loader binding as typed fields. inflate builds the view tree first, and bind then resolves the
 * fields from an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.iw.ninestar.R;

/** View binding of layout activity_import: the broker's import screen: a fragment container and the import loader. */
public final class ActivityImportBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.FrameLayout activityFragment;
    public final app.databinding.CasLoaderBinding layoutLoader;

    private ActivityImportBinding(View rootView) {
        this.rootView = rootView;
        this.activityFragment = rootView.findViewById(R.id.activityFragment);
        // The loader is an included layout, so the found sub-view goes to its own binding class
        // rather than being stored as a plain View.
        this.layoutLoader = app.databinding.CasLoaderBinding.bind(rootView.findViewById(R.id.layoutLoader));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityImportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityImportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, which bind needs, while parent
        // still supplies layout params. Attaching is done by hand afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_import, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImportBinding bind(View rootView) {
        return new ActivityImportBinding(rootView);
    }
}
