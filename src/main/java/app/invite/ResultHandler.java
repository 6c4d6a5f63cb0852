/*
 * Function object with three behaviours chosen by type. Type 0 shows or hides the progress
 * indicator for an invite owner. Type 1 shows the session-expired dialog on a 401 for a fragment.
 * Any other type reads a server reply for a portfolio fragment and opens the returned link in a
 * messaging app. Each branch casts the target and the argument to its own types and returns null.
 */
package app.invite;

import app.dialog.AlertDialogBuilder;
import kotlin.jvm.functions.Function1;
import app.portfolio.BaseFragment3;
import app.portfolio.PortfolioFragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.iw.ninestar.R;

import org.json.JSONObject;

import app.util.ProgressHelper;
import app.util.ShareHelper;

public final class ResultHandler implements Function1 {
    public final int type;
    public final Object target;
    public ResultHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.type){
            case 0:
                InviteOwner owner = (InviteOwner) this.target;
                Boolean isLoading = (Boolean) object;
                // A null Boolean fails on unboxing. true shows the indicator with the owner's
                // context; false hides it.
                if (isLoading){
                    ProgressHelper.show(owner.context);
                } else {
                    ProgressHelper.hide();
                }
                return null;
            case 1:
                BaseFragment3 baseFragment3 = (BaseFragment3) this.target;
                Integer statusCode = (Integer) object;
                // Status codes other than 401 are ignored; a null code throws on unboxing.
                if (statusCode == 401) {
                    baseFragment3.application.showSessionExpiredDialog(baseFragment3.requireContext(), baseFragment3.requireContext().getString(R.string.txt_session_expired), baseFragment3.requireContext().getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                }
                return null;
            default:
                PortfolioFragment portfolioFragment = (PortfolioFragment) this.target;
                String response = (String) object;
                try {
                    JSONObject json = new JSONObject(response);
                    // A missing "status" reads as 0. Any other value toasts the server's message
                    // and stops.
                    if (json.optInt("status") != 0) {
                        Toast.makeText(portfolioFragment.requireContext(), json.optString("message"), Toast.LENGTH_LONG).show();
                        return null;
                    }
                    JSONObject result = json.optJSONObject("result");
                    // With no result object or an empty "url", the branch ends and nothing is
                    // shown.
                    String url = result != null ? result.optString("url") : "";
                    if (!url.isEmpty()) {
                        // The link is opened when WhatsApp or WhatsApp Business is installed
                        PackageManager packageManager = portfolioFragment.requireActivity().getPackageManager();
                        boolean whatsAppInstalled = false;
                        // Each flag ends true only when its package lookup succeeds. The first
                        // starts false and is set after its lookup; the second starts true and is
                        // cleared when its lookup throws.
                        boolean businessInstalled = true;
                        try {
                            packageManager.getPackageInfo("com.whatsapp", 1);
                            whatsAppInstalled = true;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                        try {
                            packageManager.getPackageInfo("com.whatsapp.w4b", 1);
                        } catch (PackageManager.NameNotFoundException ignored) {
                            businessInstalled = false;
                        }
                        // Either installed package is enough to open the link. With neither, a
                        // dialog with Install and Cancel buttons is shown.
                        if (whatsAppInstalled || businessInstalled) {
                            ShareHelper.openLink(portfolioFragment.requireActivity(), url);
                        } else {
                            new AlertDialogBuilder(portfolioFragment).showDialog(portfolioFragment.requireContext(), "Alert", "Whatsapp not installed", "Install", "Cancel", true, true);
                        }
                    }
                    return null;
                } catch (Exception e) {
                    // getContext returns null when the fragment is detached, and then no toast is
                    // shown; requireContext here would throw inside the handler.
                    Context context = portfolioFragment.getContext();
                    if (context != null) {
                        Toast.makeText(context, context.getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
                    }
                    return null;
                }
        }
    }

}
