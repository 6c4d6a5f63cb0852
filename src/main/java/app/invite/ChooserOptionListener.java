/*
 * Closes the attachment chooser dialog, then starts the fragment's PDF picker launcher with a
 * GET_CONTENT intent restricted to the PDF type.
 */
package app.invite;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.meetingnotes.FileUploadFragment;

/** The PDF option of the attachment chooser (kind 4): the document picker opens on PDF files. */
public final class ChooserOptionListener implements View.OnClickListener {
    public final FileUploadFragment fragment;
    public final int kind;
    public final AlertDialog dialog;

    public ChooserOptionListener(FileUploadFragment fragment, int kind, AlertDialog dialog) {
        this.fragment = fragment;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The chooser is closed first so that it does not stay on screen behind the document
        // picker.
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        // CATEGORY_OPENABLE limits the choices to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.pdfPicker.launch(intent);
    }
}
