/*
 * Wraps an inflated transaction_list view and exposes its toggle, refresh layout and list as
 * fields looked up once by id. inflate builds the view tree first and then hands it to bind, which
 * only wraps it, so a view inflated elsewhere can be bound the same way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.iw.ninestar.R;

/** View binding of layout transaction_list: the transaction list's status toggle (checked = matured), its pull-to-refresh and rows. */
public final class TransactionListBinding implements ViewBinding {
    private final View rootView;
    public final SwitchCompat toggleSwitch;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private TransactionListBinding(View rootView) {
        this.rootView = rootView;
        this.toggleSwitch = rootView.findViewById(R.id.toggleSwitch);
        this.swipeRefresh = rootView.findViewById(R.id.srTransactions);
        // Field names differ from the ids: swipeRefresh comes from srTransactions and recyclerView
        // from rvTransactions. A field is null if the layout lacks its id.
        this.recyclerView = rootView.findViewById(R.id.rvTransactions);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TransactionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransactionListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, and the view is added by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.transaction_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TransactionListBinding bind(View rootView) {
        return new TransactionListBinding(rootView);
    }
}
