package utils;

import app.util.ApiUrls;

/** The API names the order and onboarding replies label their debug-log entries with. */
public final class ApiNames {
    public static final String PLACE_NSE_ORDER = ApiUrls.PLACE_NSE_ORDER;
    public static final String PLACE_SIP_SWP = ApiUrls.SWP_SUBMIT_URL;
    public static final String POST_NSE_FATCA_API = ApiUrls.SAVE_FATCA;
    public static final String GET_CLIENT_INFO_API = ApiUrls.GET_CLIENT_INFO_API;

    private ApiNames() {
    }
}
