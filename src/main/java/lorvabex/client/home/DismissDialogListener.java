package lorvabex.client.home;

/**
 * Dialog button listener that simply dismisses the dialog.
 */
public final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

    /**
     * The button index i is ignored, so any button dismisses the dialog.
     */
    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
