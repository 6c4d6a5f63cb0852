/*
 * Holds the three views of the SIP-change reply popup. inflate builds the view tree and bind wraps
 * an existing one. Both hand the view to app.databinding.MpopupMySipBinding, a subclass that fills
 * the fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/mpopup_my_sip.xml (The reply to a SIP change); the class made from the layout is MpopupMySipBinding.
 */
public abstract class MpopupMySipBinding extends ViewDataBinding {
    public final android.widget.LinearLayout popupContainer;
    public final android.widget.TextView tvMessage;
    public final android.widget.Button btnOk;

    protected MpopupMySipBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout popupContainer, android.widget.TextView tvMessage, android.widget.Button btnOk) {
        super(bindingComponent, root, localFieldCount);
        this.popupContainer = popupContainer;
        this.tvMessage = tvMessage;
        this.btnOk = btnOk;
    }

    public static MpopupMySipBinding inflate(android.view.LayoutInflater inflater) {
        // A null root with false gives a detached view that the caller must add itself.
        return inflate(inflater, null, false);
    }

    public static MpopupMySipBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The view is always inflated detached. The addView below attaches it only when the caller
        // asked for it and gave a root, so true with a null root cannot fail.
        View view = inflater.inflate(com.iw.ninestar.R.layout.mpopup_my_sip, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new app.databinding.MpopupMySipBinding(null, view);
    }

    public static MpopupMySipBinding bind(View view) {
        return new app.databinding.MpopupMySipBinding(null, view);
    }

}
