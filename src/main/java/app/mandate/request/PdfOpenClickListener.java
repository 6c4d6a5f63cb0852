/*
 * Opens a PDF for the BSE mandate form in whatever app can view PDFs, then closes the dialog that
 * offered it. The file is exposed through a FileProvider content URI with a temporary read grant.
 * When no app can handle the intent, a toast is shown instead.
 */
package app.mandate.request;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.iw.ninestar.R;

import lorvabex.client.fragments.mandate.BseMandateFormActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PdfOpenClickListener implements View.OnClickListener {
    public final String type;
    public final BseMandateFormActivity activity;
    public final AlertDialog dialog;
    public final File pdfFile;

    public PdfOpenClickListener(BseMandateFormActivity bseMandateFormActivity, File file, AlertDialog alertDialog) {
        // type is always "pdf", so the viewing branch in onClick runs on every click.
        this.type = "pdf";
        this.activity = bseMandateFormActivity;
        this.pdfFile = file;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        String str = this.type;
        BseMandateFormActivity activity = this.activity;
        File pdfFile = this.pdfFile;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(str, "$type");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (Intrinsics.areEqual(str, "pdf")) {
            Context baseContext = activity.getBaseContext();
            // The authority must match a FileProvider declared under this package name; otherwise
            // getUriForFile throws an IllegalArgumentException and the dialog is never dismissed.
            String authority = activity.getPackageName() + ".fileprovider";
            // A null file throws a NullPointerException here, before any URI is built.
            Intrinsics.checkNotNull(pdfFile);
            Uri fileUri = FileProvider.getUriForFile(baseContext, authority, pdfFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileUri, "application/pdf");
            // The read grant lets the viewer open the content URI, and NO_HISTORY keeps the viewer
            // out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(activity, activity.getString(R.string.txt_no_pdf_viewer_installed), Toast.LENGTH_LONG).show();
            }
        }
        // Runs whether the viewer started or the toast was shown.
        dialog.dismiss();
    }
}
