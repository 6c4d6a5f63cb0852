/*
 * Drives debug mode end to end against the stub server that AppRun starts. Two refused sign-ins
 * give the login screen calls to log. Repeated logo taps then open a key dialog that turns debug
 * mode on, and the log screen is checked for order, detail, sharing, swipe delete, delete all and
 * switching off. The helpers read the adapter's list, unwrap a chooser and press a dialog's
 * positive button. Each check waits through AppRun.await, since replies are handled on the main
 * looper.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.iw.ninestar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.UserSession;
import lorvabex.activity.LoginActivity;
import lorvabex.common.debugmode.DebugActivity;
import lorvabex.common.debugmode.DebugDetailActivity;

/** Debug mode (J19, J35-J41): turned on from the login logo, then the log of the app's API calls. */
@RunWith(RobolectricTestRunner.class)
public class DebugModeTest {
    @Rule public AppRun app = new AppRun();

    /**
     * Gives -1 while the adapter has no list yet, so waits for four rows or for zero rows cannot
     * pass before the log has loaded.
     */
    private static int rows(DebugActivity debug) {
        return debug.adapter.items == null ? -1 : debug.adapter.items.size();
    }

    /** The text that a share intent (or the chooser around it) carries. */
    private static String shared(Intent share) {
        // A chooser carries the share intent in EXTRA_INTENT; a plain share intent has no such
        // extra and is read directly.
        Intent inner = share.getParcelableExtra(Intent.EXTRA_INTENT);
        return (inner != null ? inner : share).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void debugModeListsSharesAndDeletesTheLoggedCalls() throws Exception {
        // Two refused sign-ins a second apart, each logged (request and reply) by the login screen.
        LoginActivity login = StartJobsTest.typeSignIn("demobroker", "Wrong@123");
        StartJobsTest.shownMessage();
        // The pause keeps the two calls' apiDateTime values apart, so the newest-first check below
        // can use a strict comparison.
        Thread.sleep(1100);
        // The first refusal dialog is kept so the wait below can tell when the second sign-in's
        // reply has produced a new dialog.
        Dialog refused = ShadowAlertDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.atUser)).setText("nobody");
        login.findViewById(R.id.btLogin).performClick();
        AppRun.await(() -> ShadowAlertDialog.getLatestDialog() != refused);
        StartJobsTest.shownMessage();

        View logo = login.findViewById(R.id.ivlogo);
        for (int i = 0; i < 25; i++) logo.performClick();
        Dialog key = ShadowDialog.getLatestDialog();
        // The first press, with the key field still empty, must only show the prompt toast.
        key.findViewById(R.id.textView36).performClick();
        assertEquals("Please enter the secret key", ShadowToast.getTextOfLatestToast());
        ((EditText) key.findViewById(R.id.et_secret_key)).setText("open sesame");
        key.findViewById(R.id.textView36).performClick();
        UserSession session = UserSession.getInstance(login);
        assertTrue(session.isDebugMode());

        logo.performClick();
        DebugActivity debug = (DebugActivity) StartJobsTest.open(AppRun.nextScreen(login, 10_000));
        // Rows alone are not enough: the taps below need at least one laid-out child view in the
        // list.
        AppRun.await(() -> rows(debug) >= 4 && debug.recyclerView.getChildCount() > 0);
        // Counted once, before the swipe, so that the later wait for count - 1 shows exactly one
        // row removed.
        int count = rows(debug);
        // newest first: the second sign-in's entries lead
        assertTrue(debug.adapter.items.get(0).apiDateTime.compareTo(debug.adapter.items.get(count - 1).apiDateTime) > 0);
        assertTrue(debug.adapter.items.get(0).apiReq.contains("nobody")
                || debug.adapter.items.get(1).apiReq.contains("nobody"));

        // J37: a row's detail, shared as text; J38: the row's own share icon
        View row = debug.recyclerView.getChildAt(0);
        row.performClick();
        DebugDetailActivity detail = (DebugDetailActivity) StartJobsTest.open(Shadows.shadowOf(debug).getNextStartedActivity());
        assertEquals(debug.adapter.items.get(0).apiReq, detail.requestText.getText().toString());
        detail.findViewById(R.id.ivShare).performClick();
        assertTrue(shared(Shadows.shadowOf(detail).getNextStartedActivity()).contains(debug.adapter.items.get(0).apiRes));
        row.findViewById(R.id.share).performClick();
        assertTrue(shared(Shadows.shadowOf(debug).getNextStartedActivity()).contains(debug.adapter.items.get(0).apiName));

        // J40: a row swiped away is deleted from the log
        long t = SystemClock.uptimeMillis();
        // The swipe runs at the first row's vertical middle. It moves right across the list's full
        // width in ten steps, so with w = 320 each step adds 32 px and the last move reaches x =
        // 330.
        float y = row.getY() + row.getHeight() / 2f, w = debug.recyclerView.getWidth();
        debug.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            debug.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + w * i / 10f, y, 0));
        }
        debug.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 10 + w, y, 0));
        AppRun.await(() -> rows(debug) == count - 1);

        // J39: delete all, after the confirm
        debug.findViewById(R.id.textView83).performClick();
        // Delete all acts only after the confirm dialog's positive button is pressed.
        confirm();
        AppRun.await(() -> rows(debug) == 0);

        // J41: turning debug mode off closes the screen
        debug.findViewById(R.id.iv_debug).performClick();
        confirm();
        AppRun.await(() -> !session.isDebugMode());
        // Switching off is checked first on the session, then by the screen finishing.
        AppRun.await(debug::isFinishing);
    }
}
