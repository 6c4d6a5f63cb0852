package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * The screens' title bar (layout/toolbar_on_boarding.xml and the bars that include it): back and
 * home icons, the title, and the download icon with its progress bar. Each view is looked up by id
 * in the bar's root, so a bar without one of them leaves that field null. downloadButton and
 * downloadShimmer are the names the download listeners use for ivDownload and downloadProgress.
 */
public abstract class SearchItemBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivHome;
    public final TextView tvTitle;
    public final ImageView ivDownload;
    public final ContentLoadingProgressBar downloadProgress;
    public final ImageView downloadButton;
    public final ContentLoadingProgressBar downloadShimmer;

    protected SearchItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        View back = root.findViewById(R.id.iv_back_on_board);
        this.ivBack = (ImageView) (back != null ? back : root.findViewById(R.id.iv_back));
        this.ivHome = root.findViewById(R.id.iv_home);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.ivDownload = root.findViewById(R.id.iv_download);
        this.downloadProgress = root.findViewById(R.id.download_progress);
        this.downloadButton = this.ivDownload;
        this.downloadShimmer = this.downloadProgress;
    }
}
