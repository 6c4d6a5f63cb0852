package start;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.util.UserSession;

import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app as its users do: the stub server on this machine, the session's host suffix pointed
 * at its port, and the main looper turned while the app's requests are answered.
 */
public final class AppRun extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Exception {
        server = StubServer.start(0);
        UserSession.getInstance(RuntimeEnvironment.getApplication())
                .setDomainSuffix(".ninestar.test:" + server.getPort() + "/webapi/");
        app.util.ApiUrls.logoBaseUrl = "https://static.ninestar.test:" + server.getPort() + "/logo/";
        app.util.ApiUrls.BASE_URL = "https://static.ninestar.test:" + server.getPort() + "/";
        app.util.ApiUrls.URL_SHORTENER = "https://short.ninestar.test:" + server.getPort() + "/yourls-api.php?url=";
        // A device creates the manifest's providers at start; Robolectric only on first use.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "com.iw.ninestar.com.squareup.picasso");
        // Each test has its own app folders, as a new process has; FileProvider keeps the first test's in a static cache.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Turns the main looper, letting the app's clock run as the real one does (delayed work on
     * other loopers waits for it), until the condition holds (the app's replies arrive on it). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** The next screen that the activity opened, once the app's replies have been handled. */
    public static android.content.Intent nextScreen(Activity activity) {
        return nextScreen(activity, 3_000);
    }

    /** The same, waiting up to millis for it. */
    public static android.content.Intent nextScreen(Activity activity, long millis) {
        long end = System.currentTimeMillis() + millis;
        android.content.Intent next;
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        return next;
    }

    /** Picks "Gallery" in the shown image-source dialog and answers the picker that screen starts with a new image file. */
    public static void pickFromGallery(Activity screen, String name, android.graphics.Bitmap.CompressFormat format) throws java.io.IOException {
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        java.io.File image = new java.io.File(screen.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(80, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(format, 80, out);
        }
        Shadows.shadowOf(screen).receiveResult(nextScreen(screen), Activity.RESULT_OK,
                new android.content.Intent().putExtra("path", android.net.Uri.fromFile(image)));
    }

    /** Taps the view that shows text, or its nearest clickable parent, once it is shown. */
    public static void tap(Activity screen, String text) {
        await(() -> find(screen.getWindow().getDecorView(), text) != null);
        View view = find(screen.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** The first text view under view that shows text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts that the activity's visible views show, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) out.add(text.toString());
            else if (hint != null && hint.length() > 0) out.add(hint.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
