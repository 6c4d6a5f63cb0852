/*
 * Handles successful Volley responses for FactSheetActivity, and the type set at construction
 * decides how the response is read. For the PDF download it restores the download button and
 * derives a file name from the shared response headers. It saves the bytes through MediaStore on
 * Android 11 and later, or into a Downloads subfolder before that, and then calls
 * showPdfOptionsDialog. For the data request it parses the JSON and passes result.data to
 * setNavHistory, then calls filterNavByMonths(60), or else shows the server message. Caught
 * exceptions in either branch end in a retry snackbar.
 */
package app.factsheet.error;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import app.util.ApiRequest;
import app.util.AppUtils;
import lorvabex.common.factsheet.FactSheetActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class FactSheetDataListener implements Response.Listener {
    /**
     * 0 marks the PDF download; every other value is handled as the JSON data response.
     */
    public final int type;
    public final FactSheetActivity activity;

    public FactSheetDataListener(FactSheetActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // type 0 receives the downloaded PDF bytes, any other type a JSON string
        switch (type) {
            case 0: {
                FactSheetActivity activity = this.activity;
                byte[] bytes = (byte[]) response;
                // The button is restored before any saving, so download can be tapped again even
                // when the body is null or the save fails.
                activity.binding.layoutDownload.downloadShimmer.hide();
                activity.binding.layoutDownload.downloadButton.setVisibility(View.VISIBLE);
                if (bytes != null) {
                    try {
                        Uri uri = null;
                        String fileName = "";
                        // checkNotNull throws when the header is missing. The outer catch then
                        // reports it, and no file is written and no dialog is shown.
                        String contentDisposition = ApiRequest.responseHeaders.get("Content-Disposition");
                        Intrinsics.checkNotNull(contentDisposition);
                        // The match is case-sensitive; without it fileName stays empty and saving
                        // goes ahead under that empty name.
                        if (StringsKt.contains(contentDisposition, "filename", false)) {
                            // "attachment; filename=report.pdf" splits into ["attachment;
                            // filename", "report.pdf"]; extra '=' signs, as in filename=a=b, add
                            // parts that are ignored.
                            List parts = new Regex("=").split(contentDisposition, 0);
                            // drop trailing empty parts
                            Collection nonEmptyParts = EmptyList.INSTANCE;
                            if (!parts.isEmpty()) {
                                // Scans backwards; the first non-empty part sets how many leading
                                // parts are kept, and if every part is empty the list stays empty.
                                ListIterator iterator = parts.listIterator(parts.size());
                                while (iterator.hasPrevious()) {
                                    if (((String) iterator.previous()).length() != 0) {
                                        nonEmptyParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                                        break;
                                    }
                                }
                            }
                            // Index 1 is the text after the first '=', so "report.pdf" becomes
                            // "report". A header such as "filename=" keeps only one part, and
                            // index 1 then throws into the outer catch.
                            String baseName = StringsKt.removeSuffix(String.valueOf(((String[]) nonEmptyParts.toArray(new String[0]))[1]), ".pdf");
                            // getName keeps only the last path segment, so "dir/report" becomes
                            // "report"; with 1234 from generateRandomFourDigits the example ends
                            // as "report_1234.pdf".
                            fileName = new File(baseName).getName()
                                    + "_" + AppUtils.generateRandomFourDigits() + ".pdf";
                        }
                        File file;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            ContentValues contentValues = AppUtils.buildDocumentContentValues(fileName);
                            ContentResolver contentResolver = activity.getContentResolver();
                            OutputStream openOutputStream = null;
                            try {
                                try {
                                    // insert may return null; the descriptor is then null, the
                                    // FileOutputStream constructor throws, and the error reaches
                                    // the outer catch.
                                    uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                                    ParcelFileDescriptor openFileDescriptor;
                                    if (uri != null) {
                                        openFileDescriptor = activity.getContentResolver().openFileDescriptor(uri, "w");
                                    } else {
                                        openFileDescriptor = null;
                                    }
                                    FileDescriptor fileDescriptor = openFileDescriptor != null ? openFileDescriptor.getFileDescriptor() : null;
                                    FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor);
                                    try {
                                        fileOutputStream.write(bytes);
                                    } finally {
                                        // Both the stream and the descriptor are closed even when
                                        // write throws.
                                        fileOutputStream.close();
                                        if (openFileDescriptor != null) {
                                            openFileDescriptor.close();
                                        }
                                    }
                                    // Clearing first limits the update to is_pending; setting it
                                    // to 0 ends the pending state so other apps can see the
                                    // document.
                                    contentValues.clear();
                                    contentValues.put("is_pending", 0);
                                    if (uri != null) {
                                        ContentResolver contentResolver2 = activity.getContentResolver();
                                        if (contentResolver2 != null) {
                                            contentResolver2.update(uri, contentValues, null, null);
                                        }
                                    }
                                    Intrinsics.checkNotNull(uri);
                                    openOutputStream = contentResolver.openOutputStream(uri, "wa");
                                } catch (IOException e) {
                                    Intrinsics.checkNotNull(uri);
                                    // On an I/O failure the inserted entry is removed before
                                    // rethrowing, so no partial document stays in MediaStore.
                                    contentResolver.delete(uri, null, null);
                                    throw e;
                                }
                            } catch (Throwable error) {
                                Intrinsics.checkNotNull(uri);
                                new File(uri.getPath());
                                throw error;
                            }
                            if (openOutputStream != null) {
                                openOutputStream.close();
                            }
                            // The File is built from the content URI's path component, not from a
                            // location on disk; the URI itself is also passed on.
                            String path = uri.getPath();
                            file = new File(path);
                        } else {
                            try {
                                // Before Android 11 the file goes into an Acme_Reports folder
                                // under public Downloads, which is created when missing.
                                String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Acme_Reports/";
                                File dir = new File(directoryPath);
                                if (!dir.isDirectory()) {
                                    dir.mkdirs();
                                }
                                file = new File(dir, fileName);
                                // createNewFile returns false without error for an existing file,
                                // which the FileOutputStream below then truncates and overwrites.
                                file.createNewFile();
                            } catch (Exception e) {
                                // Used only when creating the named file throws; the name takes
                                // the current time in milliseconds, and a second failure
                                // propagates to the outer catch.
                                String fallbackName = "portfolio_performance_" + Calendar.getInstance().getTime().getTime() + ".pdf";
                                String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Acme_Reports/";
                                File dir = new File(directoryPath);
                                if (!dir.isDirectory()) {
                                    dir.mkdirs();
                                }
                                file = new File(dir, fallbackName);
                                file.createNewFile();
                            }
                            FileOutputStream fos = new FileOutputStream(file);
                            try {
                                fos.write(bytes);
                            } finally {
                                fos.close();
                            }
                        }
                        // On the pre-Android-11 path uri is still null here.
                        activity.showPdfOptionsDialog(activity, file, uri);
                    } catch (Exception e) {
                        AppUtils.showRetrySnackbar(activity.binding.appbar, activity.getString(R.string.txt_something_wrong_try_again_later), activity);
                    }
                }
                return;
            }
            default: {
                FactSheetActivity activity = this.activity;
                String json = (String) response;
                try {
                    // The shimmer is hidden before the JSON is parsed. Malformed JSON reaches the
                    // catch, which offers a retry.
                    activity.binding.loadingShimmer.stopShimmer();
                    activity.binding.loadingShimmer.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt returns 0 when "status" is missing or not numeric, so such a response
                    // takes the success branch.
                    if (jsonObject.optInt("status") == 0) {
                        JSONObject result = jsonObject.optJSONObject("result");
                        // Without a "result" object nothing further happens: the shimmer is
                        // already gone and no data or message appears.
                        if (result != null) {
                            // optJSONArray gives null when "data" is absent or not an array, and
                            // that null goes to setNavHistory unchanged.
                            JSONArray data = result.optJSONArray("data");
                            activity.setNavHistory(data);
                            activity.filterNavByMonths(60);
                        }
                    } else {
                        RecyclerView rvTopHolding = activity.binding.rvTopHolding;
                        // optString yields an empty string when "message" is absent, which leaves
                        // the snackbar without text.
                        String message = jsonObject.optString("message");
                        AppUtils.showRetrySnackbar(rvTopHolding, message, activity);
                    }
                } catch (JSONException e) {
                    // Only the JSONObject constructor can throw JSONException here, so no server
                    // message is available and the generic text is used.
                    AppUtils.showRetrySnackbar(activity.binding.rvTopHolding, activity.getString(R.string.txt_something_wrong_try_again_later), activity);
                }
                return;
            }
        }
    }
}
