package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import lorvabex.activity.SplashActivity;

/**
 * The start command (README): the stub server runs, the launcher activity starts under Robolectric,
 * and the screen it leads to is printed (its texts) and drawn to start.png in the build directory;
 * with -Ddomain=, that domain is typed on the domain screen first.
 * Surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule public AppRun app = new AppRun();

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Follow the screens that the app opens by itself until one stays.
        for (Intent next; (next = AppRun.nextScreen(screen)) != null; ) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        // -Ddomain=demo types that domain on the domain screen and follows to the screen it opens.
        String domain = System.getProperty("domain", "");
        if (!domain.isEmpty() && screen instanceof lorvabex.activity.DomainActivity) {
            Intent next = StartJobsTest.enterDomain(screen, domain);
            if (next != null) screen = StartJobsTest.open(next);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppRun.texts(screen)) System.out.println("  " + text);

        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String path = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + path);
    }
}
