package lorvabex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.iw.ninestar.R;

import java.io.File;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import lorvabex.common.allorderstatus.OrderStatusActivity;
import lorvabex.common.debugmode.db.ApiDataBase;

/**
 * What the broker's and the client's main screens (BrokerActivity, ClientActivity) do alike:
 * open a numbered screen in content_frame, the order status screen, the store page, the
 * downloaded-file dialog, and the debug log of API calls.
 */
public final class MainScreenHelper {

    private MainScreenHelper() {
    }

    /** Opens the order status screen (screen 38) with arguments as its extras. */
    public static void openOrderStatus(Activity activity, Bundle arguments) {
        Intent intent = new Intent(activity, OrderStatusActivity.class);
        intent.putExtras(arguments);
        activity.startActivity(intent);
    }

    /** Shows fragment with arguments in content_frame, on the back stack under code. */
    public static void showScreen(FragmentActivity activity, Fragment fragment, Bundle arguments, int code) {
        fragment.setArguments(arguments);
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        manager.beginTransaction()
                .setReorderingAllowed(true) // a back twice (MultiCallback) skips the screen between
                .replace(R.id.content_frame, fragment)
                .addToBackStack(String.valueOf(code))
                .commit();
    }

    /** The in-app review could not run: the store page is opened instead. */
    public static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Keeps one API call in the debug log (the API-log viewer of the debug screen reads it). */
    public static void saveApiLog(Activity activity, String url, String method, String response, String dateTime, String apiName) {
        AnalyticsEvent event = new AnalyticsEvent(url, method, response, activity.getClass().getSimpleName(), dateTime, apiName);
        ApiDataBase database = ApiDataBase.getInstance(activity.getApplicationContext());
        AppExecutors.getInstance().executor.execute(() -> database.apiDataDao().insert(event));
    }

    /**
     * A file was downloaded: says so, and offers (button openLabel) to open it (by its MediaStore
     * uri, or through the app's file provider when uri is empty) with an app for its extension.
     */
    public static void showDownloadSuccess(Activity activity, Context context, String title, String message,
                                           String extension, File file, Uri uri, int openLabel) {
        Context ctx = context != null ? context : activity;
        Uri target = uri != null && !uri.toString().isEmpty() ? uri : null;
        if (target == null && file != null) {
            try {
                target = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            } catch (IllegalArgumentException e) {
                // The file lies outside the provider's paths: it can only be announced.
            }
        }
        Uri openUri = target;
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.txt_cancel, null);
        if (openUri != null) {
            builder.setPositiveButton(openLabel, (dialog, which) -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(openUri, mime != null ? mime : "*/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
        builder.show();
    }
}
