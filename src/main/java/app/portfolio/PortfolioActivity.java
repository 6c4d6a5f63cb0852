/*
 * Shows PortfolioFilterFragment as a screen of its own, inside a FrameLayout built in code and
 * given the content_frame id so the fragment transaction can find it. The fragment is added only
 * on a fresh start, since after recreation the fragment manager restores the existing one.
 */
package app.portfolio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.util.UserSession;

/**
 * The portfolio summary with its tabs (PortfolioFilterFragment) as a screen of its own.
 */
public class PortfolioActivity extends AppCompatActivity {

    public UserSession userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSession = UserSession.getInstance(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(com.iw.ninestar.R.id.content_frame);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.iw.ninestar.R.id.content_frame, new PortfolioFilterFragment())
                    .commit();
        }
    }

    public Activity getHostActivity() {
        return this;
    }
}
