/*
 * Picasso callback that lets DomainActivity continue once its logo load ends, whether it succeeds
 * or fails. On error it first evicts the cached image for url and shows the bundled logo. In both
 * cases mode "5" goes to DomainActivity.proceedWithDomain with the host's domain, and any other
 * mode calls proceed on the activity.
 */
package app.callback;

import android.text.TextUtils;

import com.iw.ninestar.R;

import lorvabex.activity.DomainActivity;

import org.json.JSONObject;

public final class DomainRetryListener implements com.squareup.picasso.Callback {
    public final DomainHost host;
    public final String mode;
    public final String url;
    public final JSONObject params;

    public DomainRetryListener(DomainHost host, String mode, String url, JSONObject params) {
        this.host = host;
        this.mode = mode;
        this.url = url;
        this.params = params;
    }

    @Override
    public void onSuccess() {
        // Example: mode "5" skips this block; a null, empty or "3" mode proceeds directly with url
        // and params.
        if (TextUtils.isEmpty(this.mode) || !(this.mode.equals("5"))) {
            DomainActivity activity = this.host.activity;
            String url = this.url;
            JSONObject params = this.params;
            activity.proceed(url, params);
            return;
        }
        DomainHost host = this.host;
        DomainActivity.proceedWithDomain(host.activity, host.domain, this.url, this.params);
    }

    @Override
    public void onError(Exception e) {
        com.squareup.picasso.Picasso.get().invalidate(this.url);
        this.host.activity.logoImageView.setImageResource(R.mipmap.app_logo_secondry);
        if (TextUtils.isEmpty(this.mode) || !(this.mode.equals("5"))) {
            this.host.activity.proceed(this.url, this.params);
            return;
        }
        DomainHost host = this.host;
        DomainActivity.proceedWithDomain(host.activity, host.domain, this.url, this.params);
    }
}
