/*
 * Tells the user that a custom app exists for this account and offers to open its store page or
 * skip to login. The domain and logo path come from intent extras when present and from
 * UserSession otherwise. The skip path forwards both to LoginActivity.
 */
package lorvabex.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.iw.ninestar.R;

import app.util.UserSession;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PlaystoreAppActivity extends AppCompatActivity implements View.OnClickListener {
    public UserSession session;
    public String domainName = "", logoPath = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != 26)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        session = UserSession.getInstance(this);

        setContentView(R.layout.playstore_app_activity);
        TextView skip = findViewById(R.id.tvSkip),
                downloadPlaystore = findViewById(R.id.tvDownload),
                message = findViewById(R.id.tvMessage);
        ImageView ivBack = findViewById(R.id.ivBack);
        ImageView ivLogo = findViewById(R.id.ivLogo);
        TextView tvSlogan = findViewById(R.id.tvSlogan);
        String logoPath = session.getLogoPath();

        Intent intent = getIntent();
        // An extra that is present wins even if its value is null; only a missing key falls back
        // to the session.
        domainName = (intent != null && intent.hasExtra("domain_name")) ? intent.getStringExtra("domain_name") : session.getDomainName();
        this.logoPath = (intent != null && intent.hasExtra("logoPath")) ? intent.getStringExtra("logoPath") : session.getLogoPath();

        tvSlogan.setText(session.getSlogan());

        // The logo is loaded only when the subdomain resource equals mint and a logo path is set;
        // otherwise ivLogo keeps its layout image. Picasso shows the placeholder until the
        // download completes.
        if (getString(R.string.subdomain).equals("mint") && !"".equals(this.logoPath)) {
            RequestCreator request = Picasso.get().load(this.logoPath);
            request.placeholder(R.mipmap.app_logo_secondry);
            request.into(ivLogo, null);
        }

        skip.setOnClickListener(this);
        downloadPlaystore.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        message.setText("Custom App available for " + session.getAppName() + ". Please download the app from the Playstore.");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvDownload) {
            try {
                // The store link is read straight from the session preferences and defaults to an
                // empty string.
                String url = session.preferences.getString("playStoreLink", "");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                // Any failure to start the view intent, such as no app handling the link, shows a
                // long toast instead of crashing.
                Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.tvSkip) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.putExtra("domain_name", domainName);
            intent.putExtra("logoPath", logoPath);
            // This screen is not finished, so going back from login returns here.
            startActivity(intent);
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }
    }
}
