/*
 * Wraps an inflated cas_upload_mapping view: it casts the root and looks up the toolbar row, back
 * arrow, three labels, search field and list once by id. The inflate overloads create the view and
 * pass it to bind, and bind wraps the given view without checking it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.iw.ninestar.R;

/** View binding of layout cas_upload_mapping: the sheet that searches a scheme or picks a transaction type to map. */
public final class CasUploadMappingBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.LinearLayout sheetLayout;
    public final android.widget.LinearLayout lltoolbar;
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvMapSearchLabel;
    public final android.widget.TextView tvMessage;
    public final android.widget.TextView tvTargetLabel;
    public final android.widget.EditText etSearch;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private CasUploadMappingBinding(View rootView) {
        this.rootView = rootView;
        // The root itself is the sheet layout, so the layout's top element must be a LinearLayout;
        // any other root makes bind throw ClassCastException.
        this.sheetLayout = (android.widget.LinearLayout) rootView;
        // Each lookup searches the whole tree below the root and returns null when the id is
        // missing, which leaves that field null.
        this.lltoolbar = rootView.findViewById(R.id.lltoolbar);
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.tvMapSearchLabel = rootView.findViewById(R.id.tvMapSearchLabel);
        this.tvMessage = rootView.findViewById(R.id.tvMessage);
        this.tvTargetLabel = rootView.findViewById(R.id.tvTargetLabel);
        this.etSearch = rootView.findViewById(R.id.etSearch);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CasUploadMappingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false uses parent only for layout params; when attachToParent is
     * true the view is added explicitly, which then requires a non-null parent.
     */
    public static CasUploadMappingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cas_upload_mapping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CasUploadMappingBinding bind(View rootView) {
        return new CasUploadMappingBinding(rootView);
    }
}
