/*
 * Starts a name search whenever the search box text changes and holds at least three characters.
 * It builds a GET URL from the session's domain and base path, the typed text as a JSON filter and
 * the levelNo of the level chosen by levelIndex. It then queues a NameSearchRequest whose result
 * and failure go to router objects holding the fragment. SessionRetryPolicy makes a failed search
 * end at once.
 */
package ja;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.callback2.RouterListener;
import app.callbacks2.CallbackRouter;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.RequestQueue;


import org.json.JSONObject;
import lorvabex.activity.AppApplication;

/* TextWatcher for search */

public final class SearchTextWatcher implements TextWatcher {
    public final ObjectiveSearchFragment screen;

    public SearchTextWatcher(ObjectiveSearchFragment objectiveSearchFragment) {
        this.screen = objectiveSearchFragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ObjectiveSearchFragment screen = this.screen;
        // Typing clears the selection flag unless the box reports itself selected, so an earlier
        // dropdown pick is not kept for changed text.
        screen.selectionMade = screen.searchBox.isSelected();
        // Shorter text, for example "ab", sends nothing and leaves the error view as it was.
        if (s.toString().length() >= 3) {
            this.screen.errorView.setVisibility(View.GONE);
            this.screen.errorView.setText("");
            ObjectiveSearchFragment screen2 = this.screen;

            String searchText = s.toString();

            UserSession userSession = screen2.userSession;
            // No request is made at all when checkAndRefreshReAuth returns true.
            if (!AppUtils.checkAndRefreshReAuth(screen2.getActivityContext(), userSession)) {
                String url = "";
                try {
                    JSONObject requestBody = new JSONObject();
                    JSONObject filters = new JSONObject();
                    requestBody.put("componentName", "getLevelUser");
                    // The typed text goes in unchanged; Uri.encode below escapes it together with
                    // the brackets and quotes around the filter.
                    filters.put("nameLike", searchText);
                    int pos = screen2.levelIndex;
                    // levelIndex must be a valid position in levelList, whose entries are
                    // JSONObjects holding levelNo.
                    JSONObject levelObj = (JSONObject) screen2.levelList.get(pos);
                    String levelNo = levelObj.optString("levelNo");
                    String baseUrl = "https://" + screen2.userSession.getDomain()
                            + screen2.userSession.getBasePath() + ApiUrls.searchPath;
                    // Example: search "abc" at level "2" gives, before filters is encoded,
                    // filters=[{"nameLike":"abc"}]&levelNo=2&pageSize=100&currentPage=1 after the
                    // base path.
                    url = baseUrl
                            + "filters=" + android.net.Uri.encode("[" + filters + "]")
                            + "&levelNo=" + levelNo
                            + "&pageSize=100&currentPage=1";
                    // appendRefreshKey runs last, so it works on the complete URL with all query
                    // parameters in place.
                    url = AppUtils.appendRefreshKey(screen2.userSession, url);
                } catch (Exception ignored) {
                }
                NameSearchRequest request = new NameSearchRequest(screen2, url,
                        new CallbackRouter(18, screen2),
                        new RouterListener(22, screen2));
                request.setRetryPolicy(new SessionRetryPolicy(screen2));
                RequestQueue queue;
                AppCompatActivity activity = screen2.activity;
                // Each search goes on the app's one request queue.
                queue = AppApplication.requestQueue(activity == null ? screen2.fallbackContext : activity);
                queue.add(request);
            }
        }
    }
}
