package lorvabex.common.debugmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import app.apidata.db.AnalyticsEvent;
import app.apidata.db.ApiDataDao;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import lorvabex.common.debugmode.db.ApiDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The log of API calls that the debug screen lists (newest first) and clears. */
@RunWith(RobolectricTestRunner.class)
public class ApiLogTest {

    /** Room refuses the main thread, as the app's own executor does. */
    private static <T> T off(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void callsListNewestFirstAndClear() throws Exception {
        ApiDataDao dao = ApiDataBase.getInstance(RuntimeEnvironment.getApplication()).apiDataDao();
        off(() -> {
            dao.insert(new AnalyticsEvent("login", "{\"email\":\"ravi\"}", "{\"status\":0}", "Login",
                    "2026-12-15 10:00:00", "api/v1/auth/login"));
            dao.insert(new AnalyticsEvent("splash", "", "{\"status\":0}", "Splash",
                    "2026-12-15 10:05:00", "api/v1/app/splash"));
            return null;
        });
        List<AnalyticsEvent> logged = off(dao::getAll);
        assertEquals(2, logged.size());
        assertEquals("splash", logged.get(0).apiName);
        assertEquals("api/v1/auth/login", logged.get(1).apiEndPoint);

        off(() -> { dao.deleteAll(); return null; });
        assertTrue(off(dao::getAll).isEmpty());
    }
}
