/*
 * Holds the views of a document submission screen: back icon, title, progress bar, empty-state
 * text, a RecyclerView list, a re-upload icon and a CustomButton for submitting. A subclass finds
 * the views and passes them in; this base only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class DocSubmitBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView noDataView;
    public final androidx.recyclerview.widget.RecyclerView rvChequeList;
    public final android.widget.ImageView ivReUploadSign;
    public final lorvabex.utils.customView.CustomButton btnSubmit;

    protected DocSubmitBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.ProgressBar progressBar, android.widget.TextView noDataView, androidx.recyclerview.widget.RecyclerView rvChequeList, android.widget.ImageView ivReUploadSign, lorvabex.utils.customView.CustomButton btnSubmit) {
        // localFieldCount tells ViewDataBinding how many observable fields to track; the stored
        // views must come in the constructor's parameter order.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.progressBar = progressBar;
        this.noDataView = noDataView;
        this.rvChequeList = rvChequeList;
        this.ivReUploadSign = ivReUploadSign;
        this.btnSubmit = btnSubmit;
    }
}
