package app.callback;

import com.iw.ninestar.R;

import lorvabex.activity.DomainActivity;

public final class DomainErrorListener implements q8.e {
    public final DomainActivity activity;
    public final String tag;

    public DomainErrorListener(DomainActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void b() {

    }

    @Override
    public void a(Exception e) {
        q8.s_2.d().e(tag);
        // On failure the bundled secondary logo is shown. The exception itself is never inspected.
        activity.logoImageView.setImageResource(R.mipmap.app_logo_secondry);
    }
}
