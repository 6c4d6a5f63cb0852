/*
 * Built with the activity, a WebView geolocation callback and the requesting origin. On click all
 * three are null-checked, but only the activity is used, to start the system permission request.
 */
package app.onboarding;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import androidx.core.app.ActivityCompat;

import lorvabex.common.onboarding.KycActivity;

import kotlin.jvm.internal.Intrinsics;

// Dialog click handler in KycActivity that requests the fine-location permission with request code 1001.
public final class LocationPermissionClickListener implements DialogInterface.OnClickListener {
    public LocationPermissionClickListener(KycActivity kycActivity, GeolocationPermissions.Callback callback, String str) {
        this.kycActivity = kycActivity;
        this.callback = callback;
        this.origin = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        KycActivity kycActivity = this.kycActivity;
        GeolocationPermissions.Callback callback = this.callback;
        String str = this.origin;
        Intrinsics.checkNotNullParameter(kycActivity, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(str, "$origin");
        int requestCode = KycActivity.REQUEST_CODE;
        // The button index i is not read, so any button using this listener asks for the
        // permission; Android delivers the user's answer to KycActivity's
        // onRequestPermissionsResult with request code 1001.
        ActivityCompat.requestPermissions(kycActivity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1001);
    }

    public final KycActivity kycActivity;
    public final GeolocationPermissions.Callback callback;
    public final String origin;
}
