/*
 * Picasso callback for the logo on DomainActivity: success does nothing, while an error evicts
 * Picasso's cached entry for tag and shows the bundled secondary logo instead.
 */
package app.callback;

import com.iw.ninestar.R;

import lorvabex.activity.DomainActivity;

public final class DomainErrorListener implements com.squareup.picasso.Callback {
    public final DomainActivity activity;
    public final String tag;

    public DomainErrorListener(DomainActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {
        com.squareup.picasso.Picasso.get().invalidate(tag);
        activity.logoImageView.setImageResource(R.mipmap.app_logo_secondry);
    }
}
