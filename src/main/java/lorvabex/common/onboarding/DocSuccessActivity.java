/*
 * Builds a centred screen in code with one message and a Done button. The message is the
 * "resonse_message" extra, or a fixed success sentence when that extra is absent or empty. The
 * button's click is handed to ClickActionRouter with code 2 and this activity.
 */
package lorvabex.common.onboarding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.click.ClickActionRouter;
import app.util.UserSession;

/**
 * The last onboarding screen: the server's message about the submitted documents and a button
 * to the investor's (or broker's) home.
 */
public class DocSuccessActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Set in onCreate from UserSession.getInstance; public, so code holding this activity can read
     * it.
     */
    public UserSession userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSession = UserSession.getInstance(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 24 dp converted to pixels with the screen density and truncated by the cast. For
        // example, a density of 2.0 gives 48 px, and a density of 1.5 gives 36 px.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(this);
        String text = getIntent().getStringExtra("resonse_message");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty one, so either case
        // shows the default sentence.
        message.setText(TextUtils.isEmpty(text) ? "Your documents have been submitted successfully." : text);
        message.setGravity(Gravity.CENTER);
        content.addView(message);
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(new ClickActionRouter(2, this));
        content.addView(done);
        setContentView(content);
    }
}
