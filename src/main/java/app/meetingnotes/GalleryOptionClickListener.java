package app.meetingnotes;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** The gallery option of the attachment chooser: the image picker opens on the gallery. */
public final class GalleryOptionClickListener implements View.OnClickListener {
    public final FileUploadFragment fragment;
    public final AlertDialog dialog;

    public GalleryOptionClickListener(FileUploadFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        new ImagePickerLauncher(fragment).openGallery();
    }
}
