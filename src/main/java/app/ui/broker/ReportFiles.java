/*
 * Writes downloaded report bytes to shared storage. fileName takes the name from the
 * Content-Disposition header of the last ApiRequest reply, or else builds it from the prefix and
 * the current time. save uses MediaStore on Android 10 and later, and the
 * Download/Report_Downloads folder on older versions. It returns both the File and the uri, which
 * is Uri.EMPTY on the older path.
 */
package app.ui.broker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.util.ApiRequest;
import app.util.AppUtils;

/**
 * Saves a downloaded report: the file name comes from the reply's Content-Disposition (else
 * prefix + time + ".pdf"); Android 10 and later write through MediaStore (Documents), older ones
 * to Download/Report_Downloads.
 */
public final class ReportFiles {
    /** The saved file and, on MediaStore, its content uri (else Uri.EMPTY). */
    public static final class Saved {
        public final File file;
        public final Uri uri;

        Saved(File file, Uri uri) {
            this.file = file;
            this.uri = uri;
        }
    }

    private ReportFiles() {
    }

    public static String fileName(String fallbackPrefix) {
        // responseHeaders is static and holds the last reply parsed by any ApiRequest, so this
        // must run from that reply's listener, before another ApiRequest reply is parsed.
        String disposition = ApiRequest.responseHeaders != null ? ApiRequest.responseHeaders.get("Content-Disposition") : null;
        if (disposition != null && disposition.contains("=")) {
            // Everything after the first '=' is taken and the quotes are removed: attachment;
            // filename="Report 1.pdf" gives Report 1.pdf.
            String name = disposition.substring(disposition.indexOf('=') + 1).replace("\"", "").trim();
            // getName keeps only the last path segment, so a header value such as "a/b.pdf" cannot
            // place the file outside the target folder.
            name = new File(name).getName();
            if (!name.isEmpty()) {
                // A name from the header gets AppUtils.generateRandomFourDigits and "_" in front
                // of it.
                return AppUtils.generateRandomFourDigits() + "_" + name;
            }
        }
        // For example, the prefix "portfolio_report_" at time 1700000000000 gives
        // "portfolio_report_1700000000000.pdf".
        return fallbackPrefix + System.currentTimeMillis() + ".pdf";
    }

    public static Saved save(Activity activity, byte[] bytes, String fallbackPrefix) throws Exception {
        String name = fileName(fallbackPrefix);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues values = AppUtils.buildDocumentContentValues(name);
            // insert returns null when the provider refuses the entry; the exception reaches the
            // caller's catch, which shows it as a toast.
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
            if (uri == null) {
                throw new IllegalStateException("no document entry");
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                out.write(bytes);
            }
            // This File wraps the content uri's path, not a location on disk; callers open the
            // document through uri.
            return new Saved(new File(uri.getPath()), uri);
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Report_Downloads");
        // The folder is created on the first save; mkdirs also creates any missing parent folders.
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        // FileOutputStream replaces any file that already has this name.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return new Saved(file, Uri.EMPTY);
    }
}
