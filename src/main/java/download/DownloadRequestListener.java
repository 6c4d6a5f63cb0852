/*
 * Receives the mandate form's bytes, closes the wait dialog and writes them to a file, then asks
 * the activity to show its success dialog with that file. The file goes in the app's external
 * Downloads folder, or in its internal files folder when that is unavailable. fileName takes the
 * name from the header map held statically in ApiRequest, and falls back to the activity's name
 * for the mandate.
 */
package download;

import android.app.Dialog;
import android.os.Environment;
import android.widget.Toast;

import com.android.volley.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.ApiRequest;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;

/**
 * The downloaded mandate form (PDF bytes): saved under Downloads with the name the server gives
 * (Content-Disposition) or the mandate's, then offered to open or share.
 */
public final class DownloadRequestListener implements Response.Listener<byte[]> {
    public final String url;
    public final BseMandateFormActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DownloadRequestListener(String url, BseMandateFormActivity activity, Dialog dialog, int kind) {
        this.url = url;
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onResponse(byte[] bytes) {
        dialog.dismiss();
        String name = fileName();
        File directory = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (directory == null) {
            directory = activity.getFilesDir();
        }
        // If the folder is missing and cannot be created, nothing is written and a toast reports
        // it.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            Toast.makeText(activity, "The file could not be saved", Toast.LENGTH_LONG).show();
            return;
        }
        File file = new File(directory, name);
        // try-with-resources closes the stream even when write fails. A failed write returns
        // before the success dialog.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            Toast.makeText(activity, "The file could not be saved", Toast.LENGTH_LONG).show();
            return;
        }
        activity.showDownloadSuccessDialog(activity, file);
    }

    private String fileName() {
        String disposition = ApiRequest.responseHeaders == null ? null : ApiRequest.responseHeaders.get("Content-Disposition");
        if (disposition != null && disposition.contains("filename=")) {
            // Nine is the length of "filename=". For attachment; filename="form.pdf" this yields
            // form.pdf once quotes and outer spaces are stripped.
            String name = disposition.substring(disposition.indexOf("filename=") + 9).replace("\"", "").trim();
            if (!name.isEmpty()) {
                return name;
            }
        }
        String fileName = activity.getFileName();
        if (fileName == null || fileName.isEmpty()) {
            // Last fallback: mandate_ followed by the current milliseconds.
            fileName = "mandate_" + System.currentTimeMillis();
        }
        // Example: abc becomes abc.pdf, while form.pdf is kept as it is.
        return fileName.endsWith(".pdf") ? fileName : fileName + ".pdf";
    }
}
