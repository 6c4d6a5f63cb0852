package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class FragKycGenerateBinding extends app.databinding.SwipeListBinding {
    public final android.widget.EditText etSearch;
    public final android.widget.ImageView ivcancel;
    public final android.widget.ImageView ivFilter;
    public final androidx.recyclerview.widget.RecyclerView rvKyc;
    public final android.widget.TextView tvNoData;
    public final android.widget.Button btGenerateKyc;

    /**
     * Hands bindingComponent, localFieldCount and swipeRefresh to SwipeListBinding first, then
     * stores the six views in final fields that are never reassigned.
     */
    protected FragKycGenerateBinding(Object bindingComponent, View root, int localFieldCount, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, android.widget.EditText etSearch, android.widget.ImageView ivcancel, android.widget.ImageView ivFilter, androidx.recyclerview.widget.RecyclerView rvKyc, android.widget.TextView tvNoData, android.widget.Button btGenerateKyc) {
        super(bindingComponent, root, localFieldCount, swipeRefresh);
        this.etSearch = etSearch;
        this.ivcancel = ivcancel;
        this.ivFilter = ivFilter;
        this.rvKyc = rvKyc;
        this.tvNoData = tvNoData;
        this.btGenerateKyc = btGenerateKyc;
    }
}
