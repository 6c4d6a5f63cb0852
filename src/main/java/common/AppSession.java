package common;

import android.content.Context;

import app.util.UserSession;

/**
 * The app's session (app.util.UserSession, the same preferences) under the name the mandate upload
 * screen uses, with the two upload settings it reads and writes.
 */
public class AppSession extends UserSession {
    private static AppSession instance;

    public AppSession(Context context) {
        super(context);
    }

    public static synchronized AppSession getInstance(Context context) {
        if (instance == null) {
            instance = new AppSession(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** "1" when uploaded images are named .jpg, otherwise .png. */
    public String getImageFormatFlag() {
        return preferences.getString("imageFormatFlag", "0");
    }

    /** Whether the last document upload finished. */
    public void setUploadCompleted(boolean completed) {
        preferences.edit().putBoolean("uploadCompleted", completed).apply();
    }

    public boolean isUploadCompleted() {
        return preferences.getBoolean("uploadCompleted", false);
    }
}
