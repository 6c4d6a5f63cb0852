package app.callback;

import androidx.appcompat.app.AppCompatActivity;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import lorvabex.common.debugmode.db.ApiDataBase;

/**
 * Base of the start, sign-in and several transaction screens: an AppCompatActivity that can log
 * the API calls it makes for the debug screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Stores one API call in the apiData table (the debug screen lists it), with this screen's
     * class name as the screen. The insert runs on the shared executor, not on the caller's thread.
     */
    public void saveApiLog(String url, String method, String response, String dateTime, String apiName) {
        AnalyticsEvent event = new AnalyticsEvent(url, method, response, getClass().getSimpleName(), dateTime, apiName);
        ApiDataBase database = ApiDataBase.getInstance(getApplicationContext());
        AppExecutors.getInstance().executor.execute(() -> database.apiDataDao().insert(event));
    }
}
