package dialogs;

import android.app.Dialog;

/** Holds a shown dialog so that its close button (app.peltaren.ClickDispatcher case 17) can dismiss it. */
public final class DialogHolder {
    public final Dialog dialog;

    public DialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
