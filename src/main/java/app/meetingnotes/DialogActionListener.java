package app.meetingnotes;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Options of the attachment chooser (kind 0: camera). The chooser closes; the camera goes through
 * the image picker of the note editor shown with it.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;
    public static FileUploadFragment editor;

    public DialogActionListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (editor != null && editor.isAdded()) {
            new ImagePickerLauncher(editor).openCamera();
        }
    }
}
