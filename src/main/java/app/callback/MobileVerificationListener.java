package app.callback;

import android.view.WindowManager;
import android.view.View;

import com.iw.ninestar.R;

import app.databinding.PinEntryBinding;
import app.util.AppUtils;
import lorvabex.activity.MobileVerificationActivity;
import lorvabex.utils.indicator.AVLoadingIndicatorView;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Listener for resend otp and verify otp button response. */
public final class MobileVerificationListener implements Response.Listener, Response.ErrorListener {

  public final MobileVerificationActivity activity;

  public MobileVerificationListener(MobileVerificationActivity activity) {
    this.activity = activity;
  }

  /**
   * Success path: the refresh key is saved and pbResendSms.hide() runs before the status is read, so
   * both happen even for an error status.
   */
  @Override
  public final void onResponse(Object result) {
    JSONObject response = (JSONObject) result;
    AppUtils.saveRefreshKey(activity.sessionStore);
    PinEntryBinding binding = activity.binding;
    binding.pbResendSms.hide();
    PinEntryBinding binding2 = activity.binding;
    binding2.messageText.setVisibility(View.VISIBLE);
    // Makes the window touchable again.
    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    try {
      // optInt gives 0 when "status" is missing, so such a response also counts as sent.
      if (response.optInt("status") == 0) {
        response.optJSONObject("result");
        PinEntryBinding binding3 = activity.binding;
        AVLoadingIndicatorView progressBar = binding3.pbResendSms;
        AppUtils.showSuccessSnackbar(progressBar, "Otp sent!", activity);
      } else {
        PinEntryBinding binding4 = activity.binding;
        binding4.messageText.setVisibility(View.VISIBLE);
        View findViewById =
            activity.getWindow().getDecorView().findViewById(android.R.id.content);
        Object obj = androidx.core.content.ContextCompat.class;
        int errorColor = androidx.core.content.ContextCompat.getColor(activity, R.color.errorColor);
        String optString = response.optString("message");
        AppUtils.showSnackbarWithAction(
            findViewById,
            errorColor,
            optString,
            androidx.core.content.ContextCompat.getColor(activity, R.color.white),
            activity);
      }
    } catch (Exception unused) {}
  }

  /**
   * Error path: primaryLoader.hide() runs and the button reads verify again before AppUtils handles
   * the error with the domain name and hosting path.
   */
  @Override
  public final void onErrorResponse(VolleyError error) {
    PinEntryBinding binding = activity.binding;
    binding.primaryLoader.hide();
    PinEntryBinding binding2 = activity.binding;
    binding2.confirmButton.setText(activity.getString(R.string.verify));
    // Makes the window touchable again.
    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    AppUtils.handleVolleyErrorWithDomain(
        error,
        activity.sessionStore,
        activity.getApplicationContext(),
        activity.domainName,
        activity.sessionStore.getHostingPath());
  }
}
