/*
 * Finds the gain name, gain total and transaction list once by id in the report item's root and
 * keeps them as fields. inflate builds the layout detached and adds it to the parent only when
 * asked to. bind wraps any root that is already inflated. An id that root lacks gives a null
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.iw.ninestar.R;

/** View binding of layout report_item: one kind of realized capital gain and its transactions. */
public final class ReportItemBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.TextView tvGainName;
    public final android.widget.TextView tvGainTotal;
    public final android.widget.LinearLayout llTransactions;

    private ReportItemBinding(View rootView) {
        this.rootView = rootView;
        this.tvGainName = rootView.findViewById(R.id.tvGainName);
        this.tvGainTotal = rootView.findViewById(R.id.tvGainTotal);
        this.llTransactions = rootView.findViewById(R.id.llTransactions);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ReportItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards attaches the root exactly once. This
        // is why attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.report_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReportItemBinding bind(View rootView) {
        return new ReportItemBinding(rootView);
    }
}
