/*
 * Holds one dialog and a kind value; onClick switches on kind, but all three branches dismiss the
 * same captured dialog, so kind has no effect on the outcome.
 */
package lorvabex.client.home;

/**
 * Routed-by-kind click listener that simply dismisses a (captured) dialog;
 * the kind only tells which screen created it.
 */
public final class DialogDismissClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final android.app.Dialog dialog;

    public DialogDismissClickListener(android.app.Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Kinds 0, 1 and any other value each end in dismiss(), so a new kind needs no extra case
        // unless it must do something different.
        switch (kind) {
            case 0: {
                android.app.Dialog target = dialog;
                {
                    target.dismiss();
                }
                break;
            }
            case 1: {
                android.app.Dialog target = dialog;
                {
                    target.dismiss();
                }
                break;
            }
            default: {
                android.app.Dialog target = dialog;
                {
                    target.dismiss();
                }
                break;
            }
        }
    }
}
