// Stand-in for com.google.firebase.messaging.FirebaseMessaging: Firebase Cloud Messaging is a Google
// service, not rebuilt here. It gives the app a registration token of the FCM shape and keeps the topics
// it subscribes to, with no push service behind them. The token is made once per installation from a
// random installation id kept in SharedPreferences:
//   <22-char installation id>:APA91b<43-char base64url SHA-256 of "<installation id>:<package name>">
// (all characters [A-Za-z0-9_-]), which the stub server accepts as a DeviceToken.
// Tasks come from the real play-services-tasks library. Only the members the app calls are here.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final String PREFS = "com.google.firebase.messaging";
    private static final String KEY_INSTALLATION_ID = "installation_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOPICS = "topics";
    private static final String TOPIC_PREFIX = "/topics/";
    private static final Pattern TOPIC_NAME_PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static final int BASE64_FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(currentApplication());
        }
        return instance;
    }

    /** The real library reaches the app through FirebaseApp; here the process's Application is used. */
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException ignored) {
            // handled below
        }
        throw new IllegalStateException("FirebaseMessaging needs a running Application");
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The registration token of this installation, made on first use and kept. */
    public Task<String> getToken() {
        synchronized (FirebaseMessaging.class) {
            SharedPreferences prefs = prefs();
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                String installationId = prefs.getString(KEY_INSTALLATION_ID, null);
                if (installationId == null) {
                    UUID uuid = UUID.randomUUID();
                    byte[] bytes = ByteBuffer.allocate(16)
                            .putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
                    installationId = Base64.encodeToString(bytes, BASE64_FLAGS);
                }
                try {
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                            (installationId + ":" + context.getPackageName()).getBytes(StandardCharsets.UTF_8));
                    token = installationId + ":APA91b" + Base64.encodeToString(digest, BASE64_FLAGS);
                } catch (NoSuchAlgorithmException e) {
                    return Tasks.forException(e);
                }
                prefs.edit().putString(KEY_INSTALLATION_ID, installationId).putString(KEY_TOKEN, token).apply();
            }
            return Tasks.forResult(token);
        }
    }

    /** Subscribes this installation to a topic (kept locally; there is no push service here). */
    public Task<Void> subscribeToTopic(String topic) {
        if (topic != null && topic.startsWith(TOPIC_PREFIX)) {
            topic = topic.substring(TOPIC_PREFIX.length());
        }
        if (topic == null || !TOPIC_NAME_PATTERN.matcher(topic).matches()) {
            return Tasks.forException(new IllegalArgumentException(
                    "Invalid topic name: " + topic + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}."));
        }
        synchronized (FirebaseMessaging.class) {
            Set<String> topics = new HashSet<>(prefs().getStringSet(KEY_TOPICS, new HashSet<String>()));
            topics.add(topic);
            prefs().edit().putStringSet(KEY_TOPICS, topics).apply();
        }
        return Tasks.forResult(null);
    }
}
