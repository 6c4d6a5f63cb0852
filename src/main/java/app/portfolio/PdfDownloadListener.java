/*
 * Handles the PDF bytes of a portfolio report download and saves them as a file. On Android R and
 * later it writes through MediaStore; on older versions it writes to a Report_Downloads folder
 * under the public Downloads directory. It then shows the activity's download dialog with the
 * saved file. The file name comes from the Content-Disposition header, which is read from the
 * static ApiRequest.responseHeaders. Every exception is swallowed, and the progress dialog is
 * closed in all cases unless the activity is finishing.
 */
package app.portfolio;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iw.ninestar.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

import app.util.ApiRequest;
import app.util.AppUtils;
import com.android.volley.Response;

public final class PdfDownloadListener implements Response.Listener<byte[]> {

    @NonNull
    public final PortfolioFragment owner;

    @Nullable
    public final ProgressDialog dialog;

    public PdfDownloadListener(@NonNull PortfolioFragment owner, @Nullable ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(byte[] response) {
        try {
            // Stays true on the MediaStore path and is set false on the legacy path; it picks
            // which Uri goes to showDownloadDialog.
            boolean done = true;
            String pdfFileName = "";
            File file = null;
            Uri uri = null;

            //Initializing output stream according to API level
            if (response != null) {
                // The header is read from the shared static map that ApiRequest fills, not from
                // this response.
                String contentDisposition = ApiRequest.responseHeaders.get("Content-Disposition");
                if (!contentDisposition.equalsIgnoreCase("null") && contentDisposition.contains("filename")) {
                    String[] temp = contentDisposition.split("=");
                    // Example: for the header value attachment; filename=report.pdf, temp[1] is
                    // report.pdf, and getName() strips any directory part. The result is the
                    // generateRandomFourDigits() value, an underscore, then report.pdf. Any text
                    // after a second '=' is dropped.
                    pdfFileName = AppUtils.generateRandomFourDigits() + "_" + new File(temp[1]).getName();

                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ContentResolver resolver = owner.requireActivity().getContentResolver();
                    ContentValues values = AppUtils.buildDocumentContentValues(pdfFileName);
                    Uri externalUri = MediaStore.Files.getContentUri("external");
                    OutputStream outputStream = null;
                    try {
                        // Inserts a new row using the values built from pdfFileName, and writes
                        // the bytes through a file descriptor opened in "w" mode.
                        uri = resolver.insert(externalUri, values);

                        ParcelFileDescriptor pfd = owner.requireActivity().getContentResolver().openFileDescriptor(uri, "w");
                        FileOutputStream fileOutputStream2 = new FileOutputStream(pfd.getFileDescriptor());
                        try {
                            fileOutputStream2.write(response);
                        } finally {
                            fileOutputStream2.close();
                            pfd.close();
                        }
                        values.clear();
                        // Setting IS_PENDING to 0 and updating the row makes the stored item
                        // visible to other apps.
                        values.put(MediaStore.Images.Media.IS_PENDING, 0);
                        owner.requireActivity().getContentResolver().update(uri, values, null, null);

                        outputStream = resolver.openOutputStream(uri, "wa");
                    } catch (IOException e) {
                        // If the write fails, the row is deleted and the exception is rethrown to
                        // the outer catch, so no success dialog is shown.
                        resolver.delete(uri, null, null);
                        throw e;
                    } finally {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        // The File is built from the content Uri's path only so that
                        // showDownloadDialog has a file argument; the real location is the Uri.
                        String path = uri.getPath();
                        file = new File(path);
                    }
                } else {
                    try {
                        // Creates Downloads/Report_Downloads if it is missing.
                        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                + "/Report_Downloads/");
                        if (!file.isDirectory()) {
                            file.mkdirs();
                        }
                        // Without a name the file would be the folder itself: the fallback name below.
                        if (pdfFileName.isEmpty()) {
                            throw new IOException();
                        }
                        file = new File(file, pdfFileName);
                        file.createNewFile();
                    } catch (Exception e) {
                        // Fallback name: portfolio_performance_, then the current epoch
                        // milliseconds, then .pdf. It is used when the header gave no name or when
                        // creating the named file failed.
                        String timeStamp = Calendar.getInstance().getTime().getTime() + "";
                        pdfFileName = "portfolio_performance_" + timeStamp + ".pdf";
                        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                + "/Report_Downloads/");
                        if (!file.isDirectory()) {
                            file.mkdirs();
                        }
                        file = new File(file, pdfFileName);
                        file.createNewFile();
                    }

                    // FileOutputStream truncates any existing file, so a file left from an earlier
                    // download with the same name is overwritten.
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        fileOutputStream.write(response);
                    } finally {
                        fileOutputStream.close();
                    }
                    done = false;
                }
                // The MediaStore path passes its content Uri; the legacy path passes an empty Uri
                // together with the written File.
                if (done) {
                    owner.activity.showDownloadDialog(owner.activity, owner.getString(R.string.txt_successfully), owner.getString(R.string.txt_portfolio_report_download_successfully), "pdf", file, uri);

                } else {
                    owner.activity.showDownloadDialog(owner.activity, owner.getString(R.string.txt_successfully), owner.getString(R.string.txt_portfolio_report_download_successfully), "pdf", file, Uri.parse(""));
                }
            }
        } catch (Exception e) {
            // ignore
        } finally {
            // Runs even after a swallowed exception or a null response, so the dialog never stays
            // up while the activity is alive.
            if (!owner.activity.isFinishing() && dialog != null)
                dialog.dismiss();
        }
    }
}
