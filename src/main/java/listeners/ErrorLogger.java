/*
 * Searches the broker's clients as the investor field is typed in. Each edit builds a search URL,
 * and the reply refills the form's two parallel lists. The form's adapter is then rebuilt and the
 * drop-down opened.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Map;

import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.common.checkkyc.DoKycForm;
import lorvabex.activity.AppApplication;

/**
 * Watches DoKycForm's investor field: from three typed characters the broker's clients matching
 * the text are looked up and offered in the field's drop-down (DoKycForm.setUserAdapter). A
 * failed lookup is logged through the app's error handling and leaves the list as it was.
 */
public final class ErrorLogger implements TextWatcher {
    public final DoKycForm form;

    public ErrorLogger(DoKycForm form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed before counting, so " ab " counts as two characters and sends no search, while
        // "abc" does.
        String text = s.toString().trim();
        UserSession session = form.userSession;
        // A picked entry locks the field (its key listener is taken away), so nothing is looked up then.
        if (text.length() < 3 || session == null || form.getBinding().spUser.getKeyListener() == null) {
            return;
        }
        String url;
        try {
            // The text is URL-encoded, so "ab c" is sent as "ab+c".
            url = "https://" + session.getDomain() + session.getApiPath() + ApiUrls.SEARCH_CLIENTS
                    + "searchFor=" + URLEncoder.encode(text, "UTF-8")
                    + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        } catch (Exception e) {
            // If the URL cannot be built, nothing is sent.
            return;
        }
        // Method 0 is GET. The session's refresh key is appended to the URL before sending.
        StringRequest request = new StringRequest(0, AppUtils.appendRefreshKey(session, url), response -> {
            try {
                JSONObject root = new JSONObject(response);
                // A non-zero status keeps the previous suggestions shown.
                if (root.optInt("status") != 0) {
                    return;
                }
                JSONObject result = root.optJSONObject("result");
                JSONArray data = result != null ? result.optJSONArray("data") : null;
                // Both lists are cleared and refilled together, so label i in strings always
                // belongs to client i in jsonObjects, which a picked entry depends on.
                form.jsonObjects.clear();
                form.strings.clear();
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject client = data.optJSONObject(i);
                        form.jsonObjects.add(client);
                        // Each label is the client's name followed by the PAN in brackets, as in
                        // "name (pan)". A missing key gives an empty string.
                        form.strings.add(client.optString("name") + " (" + client.optString("pan") + ")");
                    }
                }
                DoKycForm.setUserAdapter(form, form.strings);
                form.getBinding().spUser.showDropDown();
            } catch (Exception ignored) {
            }
        }, error -> AppUtils.handleVolleyError(error, session, form, "")) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(form, session);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Cookies are saved on the session before the body is parsed.
                AppUtils.processAuthCookies(session, response, form);
                return super.parseNetworkResponse(response);
            }
        };
        AppApplication.requestQueue(form).add(request);
    }
}
