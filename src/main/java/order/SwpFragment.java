/*
 * Builds a minimal SWP order form in code and posts it as JSON. onAttach must run first, because
 * it stores the activity and the UserSession that placeOrder uses for host, path and headers.
 * onCreateView then copies the arguments into fields and creates the amount and instalment inputs.
 * The button calls placeOrder, which sends a POST through the application's request queue;
 * ActionCallback kind 6 handles the reply and AppUtils.handleVolleyError handles errors. Two
 * public helpers show the order-exists alert and queue an analytics record.
 */
package order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.JsonObjectRequest;
import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import app.callback4.ActionCallback;
import app.dialog.AlertDialogBuilder;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import listeners.DialogCallback;
import tasks.SaveEventTask;
import lorvabex.activity.AppApplication;

/**
 * The BSE SWP order of one scheme: amount, and for an instalment-bound plan the instalments.
 * Arguments: "bseid", "fundName", "frequency", "durationType" ("instalment", "end_date",
 * "untill_cancel"), "endDate", "clientData" (JSON). Placing posts to SWP_SUBMIT_URL; the answer is
 * app.app.callback4.ActionCallback kind 6 (order-status screen).
 */
public class SwpFragment extends Fragment {
    public static final String SCREEN_NAME = "SwpFragment";

    /** The form's inputs, under the names the order callback reads. */
    public static final class Views {
        public final EditText etAmount;
        public final EditText etInstalment;

        Views(EditText etAmount, EditText etInstalment) {
            this.etAmount = etAmount;
            this.etInstalment = etInstalment;
        }
    }

    public UserSession session;
    public Activity mActivity;
    public Views binding;
    public String bseId = "";
    public String fundName = "";
    public String frequency = "";
    /**
     * The default is end_date both here and when the argument is missing, so the instalment field
     * stays hidden unless the caller passes "instalment".
     */
    public String durationType = "end_date";
    public String endDate = "";
    public JSONObject clientData = new JSONObject();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        session = UserSession.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            bseId = args.getString("bseid", "");
            fundName = args.getString("fundName", "");
            frequency = args.getString("frequency", "");
            durationType = args.getString("durationType", "end_date");
            endDate = args.getString("endDate", "");
            try {
                // Malformed JSON falls back to an empty object, and clientCode is then sent as "".
                clientData = new JSONObject(args.getString("clientData", "{}"));
            } catch (JSONException e) {
                clientData = new JSONObject();
            }
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText amount = new EditText(requireContext());
        amount.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditText instalment = new EditText(requireContext());
        instalment.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The field is hidden, not removed, so its text is still read and sent as noOfInstalments,
        // which is normally empty for the other duration types.
        instalment.setVisibility("instalment".equals(durationType) ? View.VISIBLE : View.GONE);
        Button place = new Button(requireContext());
        place.setText(R.string.ok);
        place.setOnClickListener(v -> placeOrder());
        root.addView(amount);
        root.addView(instalment);
        root.addView(place);
        binding = new Views(amount, instalment);
        return root;
    }

    /** Posts the SWP order; ActionCallback kind 6 handles the answer. */
    public void placeOrder() {
        // The scheme is fixed to https. Host and path are read from the session on every tap, so a
        // session change applies to the next order.
        String url = "https://" + session.getHostName() + session.getPath() + ApiUrls.SWP_SUBMIT_URL;
        JSONObject order = new JSONObject();
        try {
            order.put("bseId", bseId);
            // Amount and instalments are sent as trimmed strings, not numbers, and no check here
            // rejects an empty field.
            order.put("amount", binding.etAmount.getText().toString().trim());
            order.put("frequency", frequency);
            order.put("durationType", durationType);
            order.put("endDate", endDate);
            order.put("noOfInstalments", binding.etInstalment.getText().toString().trim());
            // The client code is clientData's uccNumber, sent as "" when that key is absent.
            order.put("clientCode", clientData.optString("uccNumber"));
        } catch (JSONException e) {
        }
        // The callback is given this fragment, the URL and the order body, so it can log the call
        // and drive the follow-up screens.
        ActionCallback callback = new ActionCallback(this, url, order, 6);
        // Method 1 is Volley's POST, and callback::onResponse forwards the JSON reply to
        // ActionCallback.
        JsonObjectRequest request = new JsonObjectRequest(1, url, order, callback::onResponse,
                error -> AppUtils.handleVolleyError(error, session, requireContext(), "")) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are built when Volley asks for them, from the session as it is at send
                // time.
                return AppUtils.getHeaders(requireContext(), session);
            }
        };
        AppApplication.requestQueue(requireContext()).add(request);
    }

    /**
     * The "order already exists" alert of the given exchange ("bse"); its buttons go to
     * listeners.DialogCallback kind 2, as for the NSE order (ActionCallback kind 5).
     */
    public void showOrderExistDialog(String exchange) {
        // The alert's button presses are routed to DialogCallback kind 2, which is handed this
        // fragment.
        new AlertDialogBuilder(new DialogCallback(2, this)).show(
                getActivity(),
                getString(R.string.alert_dialog_order_exist_header_txt),
                getString(R.string.alert_dialog_order_exist_message_txt),
                getString(R.string.alert_dialog__order_exist_button1),
                getString(R.string.alert_dialog__order_exist_button2),
                true, true);
    }

    /** Stores one API call in the analytics log. */
    public void saveApiLog(String url, String request, String response, String time, String endPoint) {
        Context ctx = getContext();
        // Returns without logging once the fragment is detached, because the save task needs a
        // Context.
        if (ctx == null) {
            return;
        }
        AnalyticsEvent event = new AnalyticsEvent(url, request, response, SCREEN_NAME, time, endPoint);
        // The event is saved by a SaveEventTask on AppExecutors' executor, not in this method.
        AppExecutors.getInstance().executor.execute(new SaveEventTask(ctx, event));
    }
}
