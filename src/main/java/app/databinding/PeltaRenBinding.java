/*
 * Holds direct references to the CAS request form's views, each looked up once by id. A caller
 * gets an instance in one of two ways. inflate builds the layout and then delegates to bind, while
 * bind wraps a view that is already inflated. Either way the private constructor runs every
 * findViewById against that root, so a view missing from the layout leaves its field null. The
 * loader row is wrapped in its own CasLoaderBinding, and its inner views are reached through that
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.iw.ninestar.R;

/** View binding of layout pelta_ren: the form that asks MF Central for a CAS: PAN or client, mobile or email. */
public final class PeltaRenBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.LinearLayout llMain;
    public final android.widget.LinearLayout lltoolbar;
    public final android.widget.TextView tvHeading;
    public final android.widget.EditText inputView;
    public final android.widget.Button btnChooseClient;
    public final android.widget.RadioGroup rgSendVia;
    public final android.widget.RadioButton rbMobile;
    public final android.widget.RadioButton rbEmail;
    public final com.google.android.material.textfield.TextInputLayout mobileLayout;
    public final com.google.android.material.textfield.TextInputEditText etMobile;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final com.google.android.material.textfield.TextInputEditText etEmail;
    public final android.widget.Button btnSubmit;
    public final app.databinding.CasLoaderBinding layoutLoader;
    public final com.google.android.material.textfield.TextInputEditText mobileInput;
    public final com.google.android.material.textfield.TextInputEditText emailInput;

    private PeltaRenBinding(View rootView) {
        this.rootView = rootView;
        this.llMain = rootView.findViewById(R.id.llMain);
        this.lltoolbar = rootView.findViewById(R.id.lltoolbar);
        this.tvHeading = rootView.findViewById(R.id.tvHeading);
        this.inputView = rootView.findViewById(R.id.inputView);
        this.btnChooseClient = rootView.findViewById(R.id.btnChooseClient);
        this.rgSendVia = rootView.findViewById(R.id.rgSendVia);
        this.rbMobile = rootView.findViewById(R.id.rbMobile);
        this.rbEmail = rootView.findViewById(R.id.rbEmail);
        this.mobileLayout = rootView.findViewById(R.id.mobileLayout);
        this.etMobile = rootView.findViewById(R.id.etMobile);
        this.emailLayout = rootView.findViewById(R.id.emailLayout);
        this.etEmail = rootView.findViewById(R.id.etEmail);
        this.btnSubmit = rootView.findViewById(R.id.btnSubmit);
        // The included loader is found by the id its include gives it, then handed whole to
        // CasLoaderBinding.bind, so this class keeps no field for the loader's inner views.
        this.layoutLoader = app.databinding.CasLoaderBinding.bind(rootView.findViewById(R.id.layoutLoader));
        // mobileInput and emailInput are second names for etMobile and etEmail: they point at the
        // same view objects, so text read or set through either name is the same.
        this.mobileInput = etMobile;
        this.emailInput = etEmail;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PeltaRenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated detached and then added by hand, so attachToParent true needs a
     * non-null parent. A non-null parent still gives the root its layout params. The one-argument
     * overload passes null with false, which never touches parent and returns an unattached root.
     */
    public static PeltaRenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pelta_ren, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PeltaRenBinding bind(View rootView) {
        return new PeltaRenBinding(rootView);
    }
}
