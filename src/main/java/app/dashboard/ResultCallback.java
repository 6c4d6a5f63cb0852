/*
 * A single callback type whose behaviour is picked by kind, with each kind casting the target and
 * argument to its own types. Kind 0 takes an HTTP status code and raises the session-expired
 * dialog on 401. Kind 1 writes text into an EmailTextWatcher's view and records whether it passes
 * PanPatterns.validate. Kind 2 parses a reply for a url to open in WhatsApp, and any other kind
 * drives the shared progress indicator from a Boolean. Pairing a kind with the wrong target or
 * argument type throws ClassCastException.
 */
package app.dashboard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.iw.ninestar.R;

import dialogs.AlertDialogBuilder;

import forms.EmailTextWatcher;

import app.callbacks.InvestmentTypeScreen;

import lorvabex.activity.AppApplication;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import app.portfolio.BaseFragment3;

import app.util.PanPatterns;
import app.util.ProgressHelper;
import util.UrlLauncher;

/* Result callback whose handling is chosen by kind: session expiry, input validation,
   WhatsApp link response or progress state. */
public final class ResultCallback implements Function1 {

    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object managerFragment) {
        this.kind = kind;
        this.target = managerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:         /* status code 401 means the session expired */
                SummaryOwner owner = (SummaryOwner) this.target;
                Integer num = (Integer) obj;
                owner.getClass();
                // Only 401 has an effect; any other code, such as 500, returns without doing
                // anything. The "sessionExpired" tag is passed through to the application's
                // dialog.
                if (num.intValue() == 401) {
                    AppApplication application = owner.application;
                    Context context = owner.context;
                    application.showAlertDialog(context, context.getString(R.string.txt_session_expired), owner.context.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                }
                return null;
            case 1:             /* show the text and store its validation result */
                EmailTextWatcher holder = (EmailTextWatcher) this.target;
                String text = (String) obj;
                holder.inputView.setText(text);
                // The validity flag is computed from the same text just shown, so the flag and the
                // view stay in step.
                holder.inputValid = PanPatterns.validate(text);
                return null;
            case 2:             /* open the returned url in WhatsApp if it is installed */
                BaseFragment3 fragment = (BaseFragment3) this.target;
                String response = (String) obj;
                String tag = BaseFragment3.TAG;
                fragment.getClass();
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    // A non-zero status shows the server message. Status 0 with a missing result
                    // object or an empty url does nothing.
                    if (jSONObject.optInt("status") == 0) {
                        JSONObject optJSONObject = jSONObject.optJSONObject("result");
                        String string = optJSONObject != null ? optJSONObject.optString("url") : "";
                        if (!string.isEmpty()) {
                            PackageManager packageManager = fragment.requireActivity().getPackageManager();
                            // installed starts true and is cleared only when neither package is
                            // found, so either the standard or the business app is enough.
                            boolean installed = true;
                            boolean hasWhatsapp = false;
                            boolean hasBusiness = false;
                            try {
                                // getPackageInfo throws NameNotFoundException when the package is
                                // absent, which leaves the matching flag false.
                                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                                hasWhatsapp = true;
                            } catch (PackageManager.NameNotFoundException unused) {
                            }
                            try {
                                packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                                hasBusiness = true;
                            } catch (PackageManager.NameNotFoundException unused2) {
                            }
                            if (!hasWhatsapp && !hasBusiness) {
                                installed = false;
                            }
                            if (installed) {
                                UrlLauncher.open(fragment.requireActivity(), string);
                            } else {
                                // Shown only when neither app is present; the fragment is handed
                                // to the builder along with the install and cancel labels.
                                new AlertDialogBuilder(fragment).show(fragment.requireContext(), "Alert", "Whatsapp not installed", "Install", "Cancel", true, true);
                            }
                        }
                    } else {
                        Toast.makeText(fragment.requireContext(), jSONObject.optString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // JSON parse failures, and the IllegalStateException that requireActivity or
                    // requireContext throw when the fragment is detached, are swallowed here.
                    e.getClass();
                }
                return null;
            default:  /* show or hide the progress indicator */

                InvestmentTypeScreen investmentTypeScreen = (InvestmentTypeScreen) this.target;
                Boolean b = (Boolean) obj;
                investmentTypeScreen.getClass();
                // Auto-unboxing means a null Boolean throws NullPointerException here.
                if (b) {
                    ProgressHelper.show(investmentTypeScreen.requireContext());
                } else {
                    ProgressHelper.hide();
                }
                return null;
        }
    }

}
