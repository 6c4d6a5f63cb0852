package lorvabex.client.fragments.others;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.iw.ninestar.R;

/**
 * The screens' title bar, placed in their layouts as a child fragment (id frag_toolBar): a back
 * arrow, a title and the icons a screen asks for. Taps go to the screen's ToolbarListener.
 */
public class ToolbarFragment extends Fragment implements View.OnClickListener {

    /** What a screen does on the toolbar's icons; each method is optional. */
    public interface ToolbarListener {
        /** The back arrow: by default the host activity goes back. */
        default void onBackClick(ImageView view) {
            Context context = view != null ? view.getContext() : null;
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        }

        /** The share icon and the download icon. */
        default void onToolbarIconClick(ImageView view) {
        }

        /** The PDF and Excel download icons. */
        default void onExportClick(ImageView view) {
        }
    }

    public ToolbarListener listener;
    public TextView titleView;
    public ImageView ivBack;
    public ImageView ivShare;
    public ImageView ivPdfDownload;
    public ImageView ivExcelDownload;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_toolbar, container, false);
        titleView = root.findViewById(R.id.tvToolbarTitle);
        ivBack = root.findViewById(R.id.ivBack);
        ivShare = root.findViewById(R.id.iv_share);
        ivPdfDownload = root.findViewById(R.id.iv_pdf_download);
        ivExcelDownload = root.findViewById(R.id.iv_excel_download);
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivPdfDownload.setOnClickListener(this);
        ivExcelDownload.setOnClickListener(this);
        return root;
    }

    public ToolbarListener getToolbarListener() {
        return listener;
    }

    public void setToolbarListener(ToolbarListener toolbarListener) {
        listener = toolbarListener;
    }

    /**
     * Shows the title, the back arrow, the share icon and the two download icons as asked. The last
     * flag asks for no icon of this toolbar.
     */
    public void setToolbar(String title, boolean showBack, boolean showShare, boolean showDownload, boolean showOther) {
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        ivBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        ivShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
        ivPdfDownload.setVisibility(showDownload ? View.VISIBLE : View.GONE);
        ivExcelDownload.setVisibility(showDownload ? View.VISIBLE : View.GONE);
    }

    public void setUpToolBar(String title, boolean showBack, boolean showShare, boolean showDownload, boolean showOther) {
        setToolbar(title, showBack, showShare, showDownload, showOther);
    }

    public void setupToolbar(String title, boolean showBack, boolean showShare, boolean showDownload, boolean showOther) {
        setToolbar(title, showBack, showShare, showDownload, showOther);
    }

    public void setTitle(String title, boolean showBack, boolean showShare, boolean showDownload, boolean showOther) {
        setToolbar(title, showBack, showShare, showDownload, showOther);
    }

    public void setToolbarTitle(String title, boolean showBack, boolean showShare, boolean showDownload, boolean showOther) {
        setToolbar(title, showBack, showShare, showDownload, showOther);
    }

    @Override
    public void onClick(View v) {
        ImageView icon = (ImageView) v;
        int id = v.getId();
        if (id == R.id.ivBack) {
            if (listener != null) {
                listener.onBackClick(icon);
            } else {
                requireActivity().onBackPressed();
            }
        } else if (listener != null) {
            if (id == R.id.iv_share) {
                listener.onToolbarIconClick(icon);
            } else {
                listener.onToolbarIconClick(icon);
                listener.onExportClick(icon);
            }
        }
    }
}
