// Small working replacement for androidx.viewbinding.ViewBinding (the viewbinding AAR is served by no
// registry). Same contract as the real interface: a binding hands out the root view of its layout.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
