package downloads;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.FileUriExposedException;
import android.view.View;
import android.widget.Toast;

import com.iw.ninestar.R;

import java.io.File;

import lorvabex.common.factsheet.FactSheetActivity;

/**
 * "Open" in the fact sheet's report dialog: closes the dialog and opens the saved PDF in a viewer
 * app (the MediaStore uri when there is one, else the file). Without a viewer a message says so.
 */
public final class OpenPdfClickListener implements View.OnClickListener {
    private final Uri uri;
    private final FactSheetActivity activity;
    private final File file;
    private final AlertDialog dialog;

    public OpenPdfClickListener(Uri uri, FactSheetActivity activity, File file, AlertDialog dialog) {
        this.uri = uri;
        this.activity = activity;
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri != null ? uri : Uri.fromFile(file), "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app found to open the PDF", Toast.LENGTH_LONG).show();
        } catch (FileUriExposedException e) {
            Toast.makeText(activity, R.string.txt_something_wrong_try_again_later, Toast.LENGTH_LONG).show();
        }
    }
}
