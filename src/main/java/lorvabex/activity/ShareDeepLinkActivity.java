/*
 * Reads the "url" extra and, when it is not empty, offers it as plain text through the system
 * share sheet titled with the app name; the activity then finishes in every case, so it never
 * stays on screen.
 */
package lorvabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import app.databinding.ActivityShareDeepLinkBinding;

/**
 * Shares a short deep link (extra "url", made by the DEEP_LINKING_SHORT_URL callbacks) through the
 * system share sheet, then closes.
 */
public class ShareDeepLinkActivity extends AppCompatActivity {
    public ActivityShareDeepLinkBinding binding;
    /**
     * Starts as "" so that a missing extra leaves it empty and the share is skipped.
     */
    public String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_deep_link);
        String extra = getIntent().getStringExtra("url");
        if (extra != null) {
            url = extra;
        }
        if (!TextUtils.isEmpty(url)) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(send, getString(R.string.app_name)));
        }
        // Runs whether or not a share began; the chooser is its own activity and stays open after
        // this one closes.
        finish();
    }
}
