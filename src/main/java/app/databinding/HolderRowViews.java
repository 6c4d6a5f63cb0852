package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/** One holder line of the holders summary: name and PAN. */
public final class HolderRowViews {
    public final View root;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvPan;

    public HolderRowViews(View root) {
        this.root = root;
        this.tvName = root.findViewById(R.id.tvName);
        this.tvPan = root.findViewById(R.id.tvPan);
    }
}
