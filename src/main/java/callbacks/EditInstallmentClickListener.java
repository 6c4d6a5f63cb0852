/*
 * Validates the dialog's typed value, stops if the session must sign in again, then builds one
 * JSON body from the session and the row's SipSchedule, closes the dialog and posts the change
 * through ApiRequest. The fragment supplies the chosen action (installmentType), the session and
 * an optional base URL, and amountHolder carries the typed text from the dialog's input.
 */
package callbacks;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.iw.ninestar.R;

import org.json.JSONObject;

import app.network.ApiRequest;
import app.session.SessionHelper;
import app.sip.ItemModel;
import app.sip.SipResponseHandler;
import app.sip.SipSchedule;
import app.sip.SipScheduleFragment;
import app.util.AppUtils;
import databinding.EditScheduleSipItemBinding;
import kotlin.jvm.internal.Ref;

/**
 * Submit of the SIP change dialog of SipScheduleFragment: the screen's installmentType picks the
 * change (T top-up by the typed amount, P pause for the typed number of instalments, S stop) and
 * the change is posted for the SIP; the reply is shown by SipResponseHandler. kind 1 is the
 * schedule list's dialog.
 */
public final class EditInstallmentClickListener implements View.OnClickListener {
    /** SIP change path; ApiUrls has no constant for it. */
    public static final String SIP_MODIFY_PATH = "api/v1/client/sips/modify";

    public final SipScheduleFragment fragment;
    public final EditScheduleSipItemBinding binding;
    public final Dialog dialog;
    public final ItemModel.ItemHolder item;
    public final Ref.ObjectRef<String> amountHolder;
    public final int kind;

    public EditInstallmentClickListener(SipScheduleFragment fragment, EditScheduleSipItemBinding binding, Dialog dialog,
                                        ItemModel.ItemHolder item, Ref.ObjectRef<String> amountHolder, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.dialog = dialog;
        this.item = item;
        this.amountHolder = amountHolder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String action = fragment.installmentType;
        // A null holder counts as empty, and trimming makes blank input empty too: "  " becomes ""
        // and is rejected below unless the action is S.
        String value = amountHolder.element == null ? "" : amountHolder.element.trim();
        // Every action except S needs a value, including an unset installmentType; P asks for
        // instalments, anything else for an amount.
        if (!"S".equals(action) && TextUtils.isEmpty(value)) {
            Toast.makeText(fragment.requireContext(), "P".equals(action) ? "Please enter the number of instalments"
                    : fragment.getString(R.string.error_empty_amount), Toast.LENGTH_SHORT).show();
            return;
        }
        // Nothing is sent while re-authentication is pending, and the dialog stays open.
        if (AppUtils.checkAndRefreshReAuth(fragment.requireActivity(), fragment.session)) {
            return;
        }
        SipSchedule schedule = item.schedule;
        JSONObject body = new JSONObject();
        try {
            body.put("investorUid", SessionHelper.getInvestorUid(fragment.session));
            body.put("selectedUser", SessionHelper.getSelectedUser(fragment.session));
            body.put("sipid", schedule.sipid);
            body.put("regCode", schedule.regCode);
            body.put("txnType", schedule.txnType);
            body.put("folioNo", schedule.folioNo);
            // The typed value is stored as a string; S sends only the identifiers and the action.
            body.put("action", action);
            if ("T".equals(action)) {
                body.put("amount", value);
            } else if ("P".equals(action)) {
                body.put("noOfInstallments", value);
            }
        } catch (Exception ignored) {
        }
        // The fragment's baseUrl wins when set; otherwise the URL is built from the session host
        // and context path, and the path is appended directly.
        String base = fragment.baseUrl != null ? fragment.baseUrl
                : "https://" + fragment.session.getHost() + fragment.session.getContextPath();
        String url = AppUtils.appendRefreshKey(fragment.session, base + SIP_MODIFY_PATH);
        // The dialog closes before the request is sent, so it is gone whatever the reply.
        if (dialog != null) {
            dialog.dismiss();
        }
        new ApiRequest(fragment.requireContext(), fragment.session).request(url, body, new app.sip.ProgressDialogToggle(fragment),
                new SipResponseHandler(fragment), new app.sip.ActivityResultHandler(fragment), new app.sip.SessionExpiredCheck(fragment));
    }
}
