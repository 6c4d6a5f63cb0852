package downloads;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import lorvabex.common.factsheet.FactSheetActivity;

/**
 * "Download" in the fact sheet's report dialog: the report is already saved (Downloads, or the
 * MediaStore entry on newer Android), so the dialog closes and the file name is confirmed.
 */
public final class DownloadClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final Uri uri;
    private final File file;
    private final FactSheetActivity activity;

    public DownloadClickListener(AlertDialog dialog, Uri uri, File file, FactSheetActivity activity) {
        this.dialog = dialog;
        this.uri = uri;
        this.file = file;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Toast.makeText(activity, "Saved to Downloads: " + file.getName(), Toast.LENGTH_LONG).show();
    }
}
