/*
 * Holds the relative paths of the broker's web API, grouped by feature, along with absolute image
 * and link-shortener URLs and a few values that screens share at run time. Nothing here builds a
 * URL. Callers join a domain, the session suffix and one of these strings, so each string is the
 * whole contract and one changed character changes the request. A final field set from a literal
 * is a compile-time constant, which javac copies into every class that reads it, so a caller
 * compiled against an old value keeps that value until it is rebuilt. The non-final fields are
 * read at run time and keep whatever a caller last assigned for the life of the process.
 */
package app.util;

import android.os.Build;

/**
 * Paths of the broker's web API and the few absolute URLs the app uses.
 *
 * <p>Callers build {@code "https://" + domain + suffix + path}: the domain is the broker's
 * sub-domain (e.g. "demo") and the session's suffix ends with "/" (e.g.
 * ".ninestar.test/webapi/"), so paths carry no leading slash. A path that ends in "?" is one
 * that callers follow directly with "name=value" pairs.
 */
public final class ApiUrls {

    /**
     * The private constructor stops instances from being made. Every field is static, so code
     * reaches them as ApiUrls.NAME.
     */
    private ApiUrls() {
    }

    // Start, session and sign-in
    // APP_CONFIG, MASTER_DATA and DEVICE_REGISTER serve the start screens that the first
    // commit lacks (SplashActivity, DomainActivity, AppApplication); SAVE_MEETING_NOTE and
    // SAVE_GOAL the note editor and goal form it lacks.
    public static final String SPLASH_API = "api/v1/app/splash";
    /**
     * This path joins directly onto the suffix's trailing "/". With the suffix ".../webapi/", the
     * request path becomes ".../webapi/api/v1/broker/info". A leading "/" here would produce
     * "webapi//api".
     */
    public static final String GET_BROKER_INFO = "api/v1/broker/info";
    /**
     * Despite its name, this field holds the app ping path. Search for callers by this field, not
     * by the word "ping".
     */
    public static final String endpoint = "api/v1/app/ping";
    /**
     * This field holds the auth refresh path, not a base prefix. It has no trailing "?", so
     * callers cannot append name=value pairs to it as they do with the "?" paths.
     */
    public static final String webApiPath = "api/v1/auth/refresh";
    public static final String LOGIN = "api/v1/auth/login";
    public static final String LOGOUT = "api/v1/auth/logout";
    public static final String MOBILE_LOGIN = "api/v1/auth/mobile-login";
    /**
     * The value is the resend-otp path under mobile-login. It shares the mobile-login prefix with
     * MOBILE_LOGIN and VERIFY_LOGIN_OTP_PATH, so changing that prefix means editing all three.
     */
    public static final String SEND_LOGIN_OTP_PATH = "api/v1/auth/mobile-login/resend-otp";
    public static final String VERIFY_LOGIN_OTP_PATH = "api/v1/auth/mobile-login/verify-otp";
    public static final String GOOGLE_LOGIN = "api/v1/auth/google-login";
    public static final String FORGOT_PASSWORD = "api/v1/auth/forgot-password";
    /**
     * Callers append a query here. tokenPath + "a=1&b=2" gives "api/v1/auth/reset-token?a=1&b=2".
     * Pairs are joined with "&" and no second "?" is added. A value that holds "&" or "=" must be
     * percent-encoded, or it splits into extra pairs.
     */
    public static final String tokenPath = "api/v1/auth/reset-token?";
    public static final String resetPasswordPath = "api/v1/auth/reset-password";
    /**
     * BROKER_DOMAIN_CONFIG and CLIENT_DOMAIN_CONFIG differ only in the segment after api/v1/. The
     * same holds for the two domain-detail paths below. Picking the field picks which side of the
     * API answers.
     */
    public static final String BROKER_DOMAIN_CONFIG = "api/v1/broker/domain-config";
    public static final String CLIENT_DOMAIN_CONFIG = "api/v1/client/domain-config";
    public static final String BROKER_DOMAIN_URL = "api/v1/broker/domain-detail";
    public static final String DOMAIN_DETAIL_URL = "api/v1/client/domain-detail";
    public static final String BROKER_PATH = "api/v1/broker/user-config";
    /**
     * Unlike BROKER_PATH, this path ends in "/", so a caller appends one more segment with no
     * separator. For example, DEFAULT_PATH + "42" gives "api/v1/client/user-config/42". Without
     * the slash the segment would merge into "user-config42".
     */
    public static final String DEFAULT_PATH = "api/v1/client/user-config/";
    public static final String APP_CONFIG = "api/v1/app/config";
    public static final String MASTER_DATA = "api/v1/app/master-data";
    public static final String DEVICE_REGISTER = "api/v1/app/device";
    public static final String SAVE_MEETING_NOTE = "api/v1/meeting-notes/save";
    public static final String SAVE_GOAL = "api/v1/goals/save";
    public static final String NAV_UPDATE_DATE = "api/v1/nav/update-date";

    // Sign-up and verification
    public static final String PAN_CHECK_PATH = "api/v1/signup/pan-check";
    /**
     * SIGN_UP_CHECK_PATH sits under api/v1/signup/, next to the sign-up PAN check. The onboarding
     * PAN_CHECK further down is a different path, api/v1/onboarding/pan-check, so the two are not
     * interchangeable.
     */
    public static final String SIGN_UP_CHECK_PATH = "api/v1/signup/check";
    public static final String STEP_ONE_PATH = "api/v1/signup/step-one";
    public static final String STEP_TWO_PATH = "api/v1/signup/step-two";
    /**
     * VERIFY_STEP_OTP_PATH and RESEND_OTP_PATH pair with VERIFY_EMAIL_OTP and RESEND_EMAIL_OTP.
     * The two pairs differ only by "email-" in the last segment, so a swap still reaches a real
     * path but the wrong check.
     */
    public static final String VERIFY_STEP_OTP_PATH = "api/v1/signup/verify-otp";
    public static final String RESEND_OTP_PATH = "api/v1/signup/resend-otp";
    public static final String VERIFY_EMAIL_OTP = "api/v1/signup/verify-email-otp";
    public static final String RESEND_EMAIL_OTP = "api/v1/signup/resend-email-otp";
    /**
     * This path has no api/v1/ prefix, yet it still resolves against the session suffix. Callers
     * follow it with name=value pairs, as with the other "?" paths.
     */
    public static final String REFERRAL_PATH = "signup?";

    // Client home, portfolio and reports
    public static final String ALL_ASSETS = "api/v1/client/all-assets?";
    /**
     * Like ALL_ASSETS, this path takes its parameters in the query string. INVESTMENT_SUMMARY +
     * "a=1" gives "api/v1/client/investment-summary?a=1".
     */
    public static final String INVESTMENT_SUMMARY = "api/v1/client/investment-summary?";
    public static final String PORTFOLIO_PERFORMANCE_REPORT = "api/v1/client/portfolio/performance?";
    public static final String PORTFOLIO_VALUATION_REPORT = "api/v1/client/portfolio/valuation?";
    public static final String PORTFOLIO_REPORT = "api/v1/client/portfolio/report?";
    /**
     * PORTFOLIO_DETAILS has no "?", unlike the three portfolio reports above it. Appending pairs
     * to it directly would run them into the last path segment.
     */
    public static final String PORTFOLIO_DETAILS = "api/v1/client/portfolio/details";
    // My Documents: the client's applications (ApplicationHost), an application's documents (DocumentFragment)
    public static final String CLIENT_APPLICATIONS = "api/v1/client/applications?";
    /**
     * CLIENT_DOCUMENTS takes its query the same way as CLIENT_APPLICATIONS. The two differ only in
     * the last segment.
     */
    public static final String CLIENT_DOCUMENTS = "api/v1/client/documents?";
    public static final String TRANSACTION_DETAILS = "api/v1/client/transactions/details";
    /**
     * summaryPath and portfolioSummaryPath differ only in "summary" versus "fd-summary". Both
     * expect name=value pairs after the "?".
     */
    public static final String summaryPath = "api/v1/client/portfolio/summary?";
    public static final String portfolioSummaryPath = "api/v1/client/portfolio/fd-summary?";
    // HoldingsFragment: the investor's accounts on a folio's exchange, and the investment types of the folio's scheme
    public static final String HOLDINGS_ACCOUNTS = "api/v1/client/portfolio/accounts";
    /**
     * Neither holdings path ends in "?". Any parameters these calls need are not appended to the
     * string as a query.
     */
    public static final String HOLDINGS_INVESTMENT_TYPES = "api/v1/client/portfolio/investment-types";
    public static final String FINANCE_SUMMERY_COMMON_ENDPOINT = "api/v1/reports/finance-summary?";
    public static final String SEND_REPORT_OPTIONS_ENDPOINT = "api/v1/reports/send-options?";
    /**
     * The four send paths below share the reports/ prefix: send, send-capital-gain and
     * client-send, with send-options above them. Each ends in "?" for its query.
     */
    public static final String SEND_REPORT_PATH = "api/v1/reports/send?";
    public static final String SEND_REPORT = "api/v1/reports/send-capital-gain?";
    public static final String REPORT_URL = "api/v1/reports/client-send?";
    /**
     * BAL_SUMMERY and GET_BALANCE differ only in the last segment, balance-summary versus balance.
     * Neither takes a query suffix.
     */
    public static final String BAL_SUMMERY = "api/v1/client/balance-summary";
    public static final String GET_BALANCE = "api/v1/client/balance";
    /**
     * These three paths end in "?". journeyGraphUrl and journeyPeriodUrl share the journey/
     * segment.
     */
    public static final String levelMembersUrl = "api/v1/client/level-members?";
    public static final String journeyGraphUrl = "api/v1/client/journey/graph?";
    public static final String journeyPeriodUrl = "api/v1/client/journey/period?";
    /** The lending partner's (Volt) auth token, for the home's feature1044 tile (ClientActivity.loadVoltAuthToken). */
    public static final String VOLT_AUTH_TOKEN = "api/v1/partner/volt/auth-token";
    public static final String WATCH_LIST = "api/v1/client/watch-list";
    public static final String TRANSFER_HOLDING_BROKER = "api/v1/broker/transfer-holding";
    public static final String TRANSFER_HOLDING_CLIENT = "api/v1/client/transfer-holding";
    /**
     * This is a relative API path under api/v1/files/, resolved against the session suffix. It is
     * distinct from the absolute IMAGE_BASE_URL further down, which points at the image host.
     */
    public static final String IMAGE_BASE_PATH = "api/v1/files/profile-image?";
    public static final String UPLOAD_PROFILE_PHOTO = "api/v1/files/profile-photo";
    /**
     * The list path takes a query. DELETE_FIXED_DEPOSIT, like ADD_FIXED_DEPOSIT and
     * UPDATE_FIXED_DEPOSIT, takes none. The share-bond pair follows the same pattern.
     */
    public static final String FIXED_DEPOSIT_LIST = "api/v1/client/fixed-deposits?";
    public static final String DELETE_FIXED_DEPOSIT = "api/v1/client/fixed-deposits/delete";
    public static final String SHARE_BOND_LIST = "api/v1/client/share-bond/holdings?";
    public static final String DELETE_SHARE_BOND = "api/v1/client/share-bond/delete";
    public static final String APP_INVITE_URL = "api/v1/client/app-invite?";
    /**
     * This is a relative path on the broker's API. It is separate from the absolute URL_SHORTENER,
     * which goes to its own host.
     */
    public static final String DEEP_LINKING_SHORT_URL = "api/v1/links/short";

    // Capital gains
    public static final String CAPITAL_GAIN_URL = "api/v1/reports/capital-gain?";
    /**
     * The capital-gain paths pick their version by a path segment. CAPITAL_GAIN_URL has none,
     * CAPITAL_GAIN_URL_NEW has v2 and CAPITAL_GAIN_URL_OLD has v1. The report, pdf and excel paths
     * below put v1 or v2 after the format segment.
     */
    public static final String CAPITAL_GAIN_URL_NEW = "api/v1/reports/capital-gain/v2?";
    public static final String CAPITAL_GAIN_URL_OLD = "api/v1/reports/capital-gain/v1?";
    public static final String CAPITAL_GAIN_REPORT = "api/v1/reports/capital-gain/report/v2?";
    public static final String CAPITAL_GAIN_REPORT_OLD = "api/v1/reports/capital-gain/report/v1?";
    public static final String CAPITAL_GAIN_PDF = "api/v1/reports/capital-gain/pdf/v1?";
    public static final String CAPITAL_GAIN_PDF_V2 = "api/v1/reports/capital-gain/pdf/v2?";
    public static final String CAPITAL_GAIN_EXCEL = "api/v1/reports/capital-gain/excel/v1?";
    public static final String CAPITAL_GAIN_EXCEL_V2 = "api/v1/reports/capital-gain/excel/v2?";
    public static final String ITR_REPORT_EXCEL = "api/v1/reports/itr/excel?";
    public static final String MF_CAPITAL_GAIN = "api/v1/reports/mf-capital-gain?";
    /**
     * CLIENT_LIST and BROKER_CLIENT_LIST both live under reports/. They differ only by the
     * "broker-" prefix in the last segment.
     */
    public static final String CLIENT_LIST = "api/v1/reports/client-list?";
    public static final String BROKER_CLIENT_LIST = "api/v1/reports/broker-client-list?";
    public static final String FH_EMAIL = "api/v1/reports/email-family-head?";
    public static final String RM_EMAIL = "api/v1/reports/email-rm?";

    // Schemes, fund lists and fact sheets
    public static final String OBJECTIVE_URL = "api/v1/public/objectives";
    /**
     * Many resources below come in three forms, with public, client or broker right after api/v1/.
     * The rest of each path is identical, so moving a resource means editing all three fields.
     */
    public static final String CLIENT_OBJECTIVE_URL = "api/v1/client/objectives";
    public static final String BROKER_OBJECTIVE_URL = "api/v1/broker/objectives";
    public static final String PUBLIC_OBJECTIVE_LIST = "api/v1/public/objective-list";
    public static final String CLIENT_OBJECTIVE_LIST = "api/v1/client/objective-list";
    public static final String BROKER_OBJECTIVE_LIST = "api/v1/broker/objective-list";
    /**
     * objectivesPath, objectivesWithUserPath and objectivesBrokerPath follow the public, client
     * and broker pattern for scheme-objectives. namesPath and its two siblings do the same for
     * fund-names.
     */
    public static final String objectivesPath = "api/v1/public/scheme-objectives";
    public static final String objectivesWithUserPath = "api/v1/client/scheme-objectives";
    public static final String objectivesBrokerPath = "api/v1/broker/scheme-objectives";
    public static final String namesPath = "api/v1/public/fund-names";
    public static final String namesWithUserPath = "api/v1/client/fund-names";
    public static final String namesBrokerPath = "api/v1/broker/fund-names";
    public static final String TOP_SCHEMES_URL = "api/v1/public/top-schemes";
    public static final String CLIENT_TOP_SCHEMES_URL = "api/v1/client/top-schemes";
    public static final String BROKER_TOP_SCHEMES_URL = "api/v1/broker/top-schemes";
    public static final String PUBLIC_SCHEME_LIST = "api/v1/public/scheme-list";
    public static final String CLIENT_SCHEME_LIST = "api/v1/client/scheme-list";
    public static final String BROKER_SCHEME_LIST = "api/v1/broker/scheme-list";
    public static final String schemesByDomainPath = "api/v1/public/schemes";
    public static final String brokerSchemesPath = "api/v1/broker/schemes";
    /**
     * fundPickBasePath has no "?" and ends in "dynamic". fundPickPath is the sibling that takes a
     * query.
     */
    public static final String fundPickBasePath = "api/v1/client/fund-picks/dynamic";
    public static final String fundPickPath = "api/v1/client/fund-picks/schemes?";
    public static final String FUND_LIST = "api/v1/public/fund-list";
    public static final String CLIENT_FUND_LIST = "api/v1/client/fund-list";
    public static final String BROKER_FUND_LIST = "api/v1/broker/fund-list";
    public static final String FUND_PICKS = "api/v1/public/fund-picks";
    public static final String CLIENT_FUND_PICKS = "api/v1/client/fund-picks";
    public static final String BROKER_FUND_PICKS = "api/v1/broker/fund-picks";
    public static final String UPDATE_FUND_PICK = "api/v1/broker/fund-picks/update";
    public static final String DOMAIN_FUND_PATH = "api/v1/public/funds";
    public static final String CLIENT_FUND_PATH = "api/v1/client/funds";
    public static final String BROKER_FUND_PATH = "api/v1/broker/funds";
    public static final String SEARCH_SCHEME_PUBLIC = "api/v1/public/scheme-search";
    public static final String SEARCH_SCHEME_CLIENT = "api/v1/client/scheme-search";
    public static final String SEARCH_SCHEME_BROKER = "api/v1/broker/scheme-search";
    /**
     * SCHEME_SEARCH sits outside the public, client and broker pattern, at api/v1/schemes/search.
     * Unlike the three scheme-search fields above, it ends in "?".
     */
    public static final String SCHEME_SEARCH = "api/v1/schemes/search?";
    public static final String FACTSHEET_HEADER = "api/v1/public/factsheet/header";
    public static final String CLIENT_FACTSHEET_HEADER = "api/v1/client/factsheet/header";
    public static final String BROKER_FACTSHEET_HEADER = "api/v1/broker/factsheet/header";
    public static final String FACTSHEET_DETAILS = "api/v1/public/factsheet/details";
    public static final String CLIENT_FACTSHEET_DETAILS = "api/v1/client/factsheet/details";
    public static final String BROKER_FACTSHEET_DETAILS = "api/v1/broker/factsheet/details";
    /**
     * FACTSHEET_PDF has a client form in this class and no public or broker form, unlike the
     * header and details paths around it.
     */
    public static final String FACTSHEET_PDF = "api/v1/client/factsheet/pdf";
    public static final String PASSBOOK_DETAILS = "api/v1/client/passbook";
    public static final String NAV_GRAPH = "api/v1/public/nav-graph";
    public static final String CLIENT_NAV_GRAPH = "api/v1/client/nav-graph";
    public static final String BROKER_NAV_GRAPH = "api/v1/broker/nav-graph";
    public static final String GET_FACT_SHEET_DATA = "api/v1/factsheet/data";
    public static final String appSchemePath = "api/v1/client/scheme/app";
    public static final String schemeInfoPath = "api/v1/client/scheme/info";
    public static final String schemeHistoryPath = "api/v1/client/scheme/history";
    public static final String investorDetailsPath = "api/v1/client/investor-details";
    /**
     * URL_NFO_LIST_PUBLIC, URL_NFO_LIST and URL_BROKER_NFO_LIST form a public, client and broker
     * set. The four paths after them exist only under client/nfo/.
     */
    public static final String URL_NFO_LIST_PUBLIC = "api/v1/public/nfo-list";
    public static final String URL_NFO_LIST = "api/v1/client/nfo-list";
    public static final String URL_BROKER_NFO_LIST = "api/v1/broker/nfo-list";
    public static final String URL_SCHEME_DETAILS = "api/v1/client/nfo/scheme-details";
    public static final String URL_INVESTMENT_DETAILS = "api/v1/client/nfo/investment-details";
    public static final String URL_INVESTOR_PROFILE = "api/v1/client/nfo/investor-profile";
    public static final String URL_TRANSACTION_LIST = "api/v1/client/nfo/transactions";
    public static final String ADD_TO_FAV_FUND = "api/v1/client/favourite-funds/add";
    /**
     * The top-schemes data, objectives and funds paths have no audience segment.
     * GET_TOP_SCHEME_BROKER_OBJ_DATA inserts broker/ before top-schemes.
     */
    public static final String GET_TOP_SCHEME_DATA = "api/v1/top-schemes/data";
    public static final String GET_TOP_SCHEME_OBJ_DATA = "api/v1/top-schemes/objectives";
    public static final String GET_TOP_SCHEME_BROKER_OBJ_DATA = "api/v1/broker/top-schemes/objectives";
    public static final String GET_TOP_SCHEME_FUND_DATA = "api/v1/top-schemes/funds";
    public static final String AUM_FILTER_PATH = "api/v1/broker/aum-filter?";

    // Transactions: schemes, folios, banks, orders
    public static final String GET_DATA_URL = "api/v1/transact/data";
    /**
     * GET_FUND_SCHEAMES has the same path as FUND_SCHEMES further down, which adds a trailing "?".
     * Callers choose between them by whether they append a query.
     */
    public static final String GET_FUND_SCHEAMES = "api/v1/transact/fund-schemes";
    public static final String GET_SCHEME_GROUPS = "api/v1/transact/scheme-groups";
    public static final String GET_INVESTMENT_TYPE = "api/v1/transact/investment-type";
    public static final String GET_INVESTMENT_TYPES = "api/v1/transact/investment-types";
    public static final String GET_TARGET_SCHEME = "api/v1/transact/target-scheme";
    public static final String GET_SWP_DATE = "api/v1/transact/swp-dates";
    /**
     * The exchange appears as a path segment (nse, bse or mfu). The NSE folio list here has no
     * "?", while FOLIO_LIST_PATH for BSE takes one.
     */
    public static final String GET_FOLIO_LIST_NSE = "api/v1/transact/nse/folios";
    public static final String GET_ARN_LIST_NSE = "api/v1/transact/nse/arns";
    public static final String GET_MANDATE_BANKS = "api/v1/transact/mandate-banks";
    public static final String GET_MANDATE_LIST = "api/v1/transact/mandates";
    public static final String GET_MFU_BANKS = "api/v1/transact/mfu/banks";
    public static final String GET_NSE_BANKS = "api/v1/transact/nse/banks";
    /** The accounts of an NSE investor's IIN with their NSE status (BankListNseActivity), and the activation of one. */
    public static final String NSE_BANK_ACCOUNTS = "api/v1/client/nse/bank-accounts";
    public static final String ACTIVATE_NSE_BANK = "api/v1/client/nse/bank-accounts/activate";
    public static final String GET_UCC_LIST = "api/v1/transact/bse/ucc-list";
    public static final String GET_CLIENT_INFO_API = "api/v1/transact/client-info";
    public static final String CHECK_NACH_BANK = "api/v1/transact/nach-bank-check";
    /**
     * Despite their log names, LOG_SOURCE, LOG_URL_A, LOG_URL_B and LOG_API_URL hold the transact
     * rates, purchase list, purchase detail and client-json paths.
     */
    public static final String LOG_SOURCE = "api/v1/transact/rates";
    public static final String LOG_URL_A = "api/v1/transact/purchase/list";
    public static final String LOG_URL_B = "api/v1/transact/purchase/detail";
    public static final String LOG_API_URL = "api/v1/transact/client-json";
    /**
     * transactionLogType holds the transact order path. PLACE_ORDER is that path plus "/place", so
     * the two differ by one segment.
     */
    public static final String transactionLogType = "api/v1/transact/order";
    public static final String EXCHANGE_DETAILS = "api/v1/transact/exchange-details?";
    public static final String EXCHANGE_PATH = "api/v1/transact/exchange?";
    public static final String CUSTOMER_DETAILS = "api/v1/transact/nse/customer?";
    /**
     * SCHEME_DETAILS ends in "scheme-details" and SCHEME_DETAILS_PATH in "scheme-detail". One
     * letter separates two different endpoints.
     */
    public static final String SCHEME_DETAILS = "api/v1/transact/scheme-details?";
    public static final String SCHEME_DETAILS_PATH = "api/v1/transact/scheme-detail?";
    public static final String SCHEME_OPTIONS = "api/v1/transact/scheme-options?";
    public static final String SCHEME_GROUP_PATH = "api/v1/transact/scheme-group?";
    public static final String SCHEME_GROUP_DETAILS = "api/v1/transact/scheme-group/details?";
    public static final String SCHEME_GROUP_URL = "api/v1/transact/scheme-group/swo?";
    public static final String SCHEME_LIST_PATH = "api/v1/transact/scheme-list?";
    public static final String SCHEME_PATH = "api/v1/transact/schemes?";
    public static final String SCHEME_INFO = "api/v1/transact/scheme-info?";
    public static final String SCHEME_DIALOG_URL = "api/v1/transact/mfu/scheme?";
    public static final String SYSTEMATIC_SCHEMES = "api/v1/transact/systematic-schemes?";
    public static final String INVESTMENT_OPTIONS = "api/v1/transact/investment-options?";
    public static final String NEW_INVESTMENT_DETAILS = "api/v1/transact/new-investment?";
    public static final String PAYMENT_SCHEDULE = "api/v1/transact/nse/payment-schedule?";
    public static final String PAYMENT_DATES_PATH = "api/v1/transact/bse/payment-dates?";
    public static final String CAN_DETAILS_PATH = "api/v1/transact/mfu/can-details?";
    public static final String ARN_LIST_PATH = "api/v1/transact/bse/arns?";
    public static final String ARN_LIST_URL = "api/v1/transact/mfu/arns?";
    public static final String FOLIO_LIST_PATH = "api/v1/transact/bse/folios?";
    public static final String FOLIO_DETAILS = "api/v1/transact/folio?";
    public static final String MANDATE_LIST_PATH = "api/v1/transact/bse/mandates?";
    public static final String FUND_SCHEMES = "api/v1/transact/fund-schemes?";
    public static final String FUND_SCHEMES_URL = "api/v1/transact/mfu/fund-schemes?";
    public static final String BROKER_DETAILS = "api/v1/transact/broker-details?";
    public static final String GET_FORCE_UPDATE_END_POINT = "api/v1/transact/force-update?";
    /**
     * PURCHASE is the NSE purchase path, PURCHASE_PATH the generic one and PURCHASE_NRP_PATH adds
     * "/nrp". None of the three takes a query suffix.
     */
    public static final String PURCHASE = "api/v1/transact/nse/purchase";
    public static final String PURCHASE_PATH = "api/v1/transact/purchase";
    public static final String PURCHASE_NRP_PATH = "api/v1/transact/purchase/nrp";
    public static final String ADDITIONAL_PURCHASE_URL = "api/v1/transact/additional-purchase";
    public static final String TRANSACT = "api/v1/transact/stp";
    public static final String SUBMIT_TRANSACTION = "api/v1/transact/swp";
    public static final String SWP_SUBMIT_URL = "api/v1/transact/swp/submit";
    /**
     * PLACE_ORDER, PLACE_NSE_ORDER and PLACE_PURCHAGE_ORDER use the generic, nse and bse order
     * paths.
     */
    public static final String PLACE_ORDER = "api/v1/transact/order/place";
    public static final String PLACE_NSE_ORDER = "api/v1/transact/nse/order";
    public static final String PLACE_PURCHAGE_ORDER = "api/v1/transact/bse/order";
    public static final String PLACE_STP = "api/v1/transact/stp/place";
    /**
     * The client and broker payment-status paths differ only in the segment after api/v1/.
     */
    public static final String PAYMENT_STATUS = "api/v1/client/orders/payment-status";
    public static final String PAYMENT_STATUS_BROKER = "api/v1/broker/orders/payment-status";
    public static final String SIP_LIST = "api/v1/client/sips?";
    public static final String SIP_SCHEDULE = "api/v1/client/sips/schedule?";
    public static final String SCRIP_SEARCH_PATH = "api/v1/broker/scrips?";
    public static final String SCRIP_SEARCH_INVESTOR_PATH = "api/v1/client/scrips?";
    public static final String FD_ISSUER_SEARCH_PATH = "api/v1/broker/fd-issuers?";
    public static final String FD_ISSUER_SEARCH_INVESTOR_PATH = "api/v1/client/fd-issuers?";
    public static final String BROKER_INVESTOR_SEARCH_PATH = "api/v1/broker/investors?";
    public static final String CLIENT_INVESTOR_LIST_PATH = "api/v1/client/investors?";
    public static final String BROKER_BID_DETAILS_PATH = "api/v1/broker/bid-details?";
    public static final String CLIENT_BID_DETAILS_PATH = "api/v1/client/bid-details?";
    public static final String ADD_FIXED_DEPOSIT = "api/v1/client/fixed-deposits/add";
    public static final String UPDATE_FIXED_DEPOSIT = "api/v1/client/fixed-deposits/update";

    // Mandates
    public static final String createMandate = "api/v1/mandates/bse/create";
    /**
     * createMandate is CREATE_MANDATES_BSE plus "/create". The NSE and MFU mandate paths have no
     * such suffix here.
     */
    public static final String CREATE_MANDATES_BSE = "api/v1/mandates/bse";
    public static final String CREATE_MANDATES_NSE = "api/v1/mandates/nse";
    public static final String CREATE_MANDATES_MFU = "api/v1/mandates/mfu";
    public static final String ACTIVATE_MANDATES_BSE = "api/v1/mandates/bse/activate";
    /**
     * mandateStatus, bseInvestorBanks, bankByCode and fileDownload end in "?" and take their
     * parameters as a query.
     */
    public static final String mandateStatus = "api/v1/mandates/bse/status?";
    public static final String bseInvestorBanks = "api/v1/mandates/bse/banks?";
    public static final String bankByCode = "api/v1/mandates/bank?";
    public static final String fileDownload = "api/v1/files/download?";
    public static final String UPLOAD_MANDATE = "api/v1/mandates/upload";

    // Onboarding, KYC and documents
    public static final String BROKER_IIN_DETAILS = "api/v1/broker/onboarding/iin?";
    /**
     * BROKER_IIN_DETAILS and IIN_DETAILS differ only in the broker or client segment.
     */
    public static final String IIN_DETAILS = "api/v1/client/onboarding/iin?";
    public static final String APP_DETAILS = "api/v1/onboarding/app-details";
    public static final String SEARCH_CLIENTS = "api/v1/broker/onboarding/clients?";
    public static final String BROKER_VIDEO_KYC = "api/v1/broker/onboarding/video-kyc";
    public static final String VIDEO_KYC = "api/v1/client/onboarding/video-kyc";
    public static final String VIDEO_KYC_API = "api/v1/onboarding/bse/video-kyc";
    public static final String POST_DO_VIDEO_KYC_API = "api/v1/onboarding/video-kyc/start";
    public static final String ONBOARDING_DETAILS = "api/v1/onboarding/details?";
    public static final String BROKER_SAVE_NOMINEE = "api/v1/broker/onboarding/nominee";
    public static final String SAVE_NOMINEE = "api/v1/client/onboarding/nominee";
    public static final String ONBOARDING_SAVE_PATH = "api/v1/broker/onboarding/save";
    public static final String MANAGE_PROFILE_SAVE_PATH = "api/v1/broker/manage-profile/save";
    public static final String ONBOARDING_STEP = "api/v1/onboarding/step";
    public static final String ONBOARDING_STEP_API = "api/v1/onboarding/nominee-step";
    public static final String SAVE_STEP = "api/v1/onboarding/save-step";
    public static final String ONBOARDING_CALLBACK = "api/v1/onboarding/callback";
    public static final String ONBOARDING_STATUS_API = "api/v1/onboarding/status";
    public static final String PENDING_ONBOARDING_LIST = "api/v1/broker/onboarding/pending?";
    public static final String BSE_ONBOARDING_SAVE = "api/v1/onboarding/bse/save";
    public static final String BSE_CREATE_UCC_API = "api/v1/onboarding/bse/create-ucc";
    public static final String BSE_GET_UCC_BY_APP_ID_API = "api/v1/onboarding/bse/ucc-by-app";
    public static final String GET_IIN_BY_APP_ID_API = "api/v1/onboarding/nse/iin-by-app";
    public static final String POST_CREATE_IIN_API = "api/v1/onboarding/nse/create-iin";
    public static final String MFU_CREATE_CAN_API = "api/v1/onboarding/mfu/create-can";
    public static final String GET_BSE_BROKER_PROFILE_API = "api/v1/onboarding/bse/broker-profile";
    /**
     * The broker and client BSE client-profile paths share everything after the audience segment.
     * Both expect a query.
     */
    public static final String NEW_API_V1_GET_CLIENT_PROFILE_BROKER_BSE = "api/v1/broker/onboarding/bse/client-profile?";
    public static final String API_V1_GET_CLIENT_PROFILE = "api/v1/client/onboarding/bse/client-profile?";
    public static final String UCC_DETAILS = "api/v1/onboarding/bse/ucc?";
    public static final String STATE_LIST = "api/v1/master/states";
    public static final String COUNTRY_LIST = "api/v1/master/countries";
    public static final String FATCA_DETAILS = "api/v1/onboarding/bse/fatca?";
    public static final String SAVE_FATCA = "api/v1/onboarding/bse/fatca/save";
    /**
     * This path is under onboarding/. The sign-up PAN check is api/v1/signup/pan-check, so the two
     * strings must not be swapped.
     */
    public static final String PAN_CHECK = "api/v1/onboarding/pan-check";
    public static final String PAN_STATUS = "api/v1/onboarding/nse/pan-status";
    public static final String VERIFY_PAN = "api/v1/onboarding/verify-pan";
    public static final String IFSC_PATH = "api/v1/master/ifsc";
    public static final String IFSC_DETAILS = "api/v1/master/ifsc-details";
    public static final String BANK_DETAILS_PATH = "api/v1/onboarding/bank-details";
    public static final String NSE_ADD_BANK = "api/v1/onboarding/nse/add-bank";
    public static final String NOMINEE_AUTH = "api/v1/onboarding/nominee-auth";
    public static final String NOMINEE_AUTH_BSE = "api/v1/onboarding/bse/nominee-auth";
    public static final String GET_NOMINEE_AUTH_DATA = "api/v1/onboarding/nominee-auth/data";
    public static final String KYC_PATH = "api/v1/client/kyc";
    public static final String BROKER_KYC_PATH = "api/v1/broker/kyc";
    public static final String PERSONAL_PATH = "api/v1/client/personal";
    public static final String BROKER_PERSONAL_PATH = "api/v1/broker/personal";
    public static final String SAVE_PERSONAL_PATH = "api/v1/onboarding/personal/save";
    public static final String BROKER_REDIRECT_PATH = "api/v1/broker/kyc/redirect";
    public static final String BROKER_CLIENT_PATH = "api/v1/broker/client-info";
    public static final String CLIENT_INFO_PATH = "api/v1/client/client-info?";
    public static final String SAVE_RISK_PROFILE = "api/v1/client/risk-profile";
    public static final String UPLOAD_PATH = "api/v1/files/upload";
    public static final String apiPath = "api/v1/files/cheque";
    public static final String UPLOAD_SIGNATURE_DATA = "api/v1/files/signature/data";
    public static final String UPLOAD_SIGNATURE_FILE = "api/v1/files/signature/file";
    public static final String NSE_DOC_SUBMIT = "api/v1/client/docs/nse";
    public static final String NSE_DOC_SUBMIT_BROKER = "api/v1/broker/docs/nse";
    public static final String BSE_DOC_SUBMIT = "api/v1/client/docs/bse";
    public static final String BSE_DOC_SUBMIT_BROKER = "api/v1/broker/docs/bse";
    public static final String MFU_DOC_SUBMIT = "api/v1/client/docs/mfu";
    public static final String SUBMIT_BSE_PATH = "api/v1/broker/docs/bse/submit";
    public static final String SUBMIT_NSE_PATH = "api/v1/broker/docs/nse/submit";
    public static final String POST_SUBMIT_DOCS_API = "api/v1/docs/submit";
    /**
     * These three paths have no api/v1/ prefix and end in "/". Callers append an identifier
     * segment directly, so IIN_URL_PATH + "X" gives "onboarding/iin/X".
     */
    public static final String IIN_URL_PATH = "onboarding/iin/";
    public static final String ONBOARDING_LINK_PATH = "onboarding/link/";
    public static final String uccPathPrefix = "onboarding/ucc/";

    // Broker: clients, goals, CAS, meeting notes
    public static final String CLIENT_FINDER_PATH = "api/v1/broker/client-finder?";
    public static final String SAVE_BROKER_PROFILE = "api/v1/broker/profile";
    public static final String CLIENT_SEARCH = "api/v1/broker/client-search?";
    /**
     * Despite its name, searchPath holds the broker level-users path, not a generic search path.
     */
    public static final String searchPath = "api/v1/broker/level-users?";
    public static final String INVESTOR_GOAL_ALLOCATION = "api/v1/client/goals/allocation";
    public static final String BROKER_GOAL_ALLOCATION = "api/v1/broker/goals/allocation";
    public static final String GOAL_LIST = "api/v1/broker/goals?";
    public static final String GOAL_LIST_INVESTOR = "api/v1/client/goals?";
    public static final String GOAL_LIST_PDF = "api/v1/client/goals/pdf?";
    /**
     * The CAS paths have no audience segment. The MF Central check and data paths below do have
     * one, in client and broker pairs.
     */
    public static final String CAS_LIST = "api/v1/cas/list?";
    public static final String CAS_ARN_LIST = "api/v1/cas/arns?";
    public static final String CAS_UPLOAD_STEP = "api/v1/cas/upload-step?";
    public static final String CAS_STEP_DATA = "api/v1/cas/step-data?";
    public static final String CAS_SCHEME_MAPPING = "api/v1/cas/scheme-mapping?";
    public static final String SCHEME_MAPPING_PATH = "api/v1/cas/scheme-mapping/save";
    public static final String UPLOAD_CAS_PATH = "api/v1/cas/upload";
    public static final String CAS_DELETE = "api/v1/cas/delete";
    public static final String CHECK_MF_CENTRAL = "api/v1/client/cas/mf-central/check";
    public static final String CHECK_MF_CENTRAL_BROKER = "api/v1/broker/cas/mf-central/check";
    public static final String clientPath = "api/v1/client/cas/mf-central/data";
    public static final String brokerPath = "api/v1/broker/cas/mf-central/data";
    /**
     * The meeting-note list, view and delete paths are all under broker/. SAVE_MEETING_NOTE at the
     * top of the class is under api/v1/meeting-notes/ with no audience segment.
     */
    public static final String MEETING_NOTES_LIST = "api/v1/broker/meeting-notes";
    public static final String VIEW_MEETING_NOTE = "api/v1/broker/meeting-notes/view";
    public static final String DELETE_MEETING_NOTE = "api/v1/broker/meeting-notes/delete";
    public static final String DELETE_NOTE_ATTACHMENT = "api/v1/broker/meeting-notes/attachment/delete";
    public static final String LABEL_LIST = "api/v1/broker/labels";
    public static final String ADD_LABEL_URL = "api/v1/broker/labels/add";

    // Absolute URLs: images and the link shortener live on their own hosts.
    // Not final: the tests and the start command point it at the stub server's port.
    public static String logoBaseUrl = "https://static.ninestar.test/logo/";
    /**
     * These four constants hold the same string, and logoBaseUrl is a prefix of it. Because they
     * are compile-time constants, they do not follow a reassignment of logoBaseUrl, and changing
     * one leaves the others as they were.
     */
    public static final String fundLogoBaseUrl = "https://static.ninestar.test/logo/funds/";
    public static final String FUND_LOGO_BASE_URL = "https://static.ninestar.test/logo/funds/";
    public static final String FUND_IMAGE_BASE_URL = "https://static.ninestar.test/logo/funds/";
    public static final String IMAGE_BASE_URL = "https://static.ninestar.test/logo/funds/";
    /**
     * AMC_LOGO_URL ends in "/", so a file name appended to it becomes the last path segment.
     */
    public static final String AMC_LOGO_URL = "https://static.ninestar.test/logo/amc/";
    // Not final: the base URL of the Hilt fragments (ConfigProvider.getBaseUrl); the tests point it at the stub server's port.
    public static String BASE_URL = "https://static.ninestar.test/";
    // Not final: the tests point it at the stub server's port.
    public static String URL_SHORTENER = "https://short.ninestar.test/yourls-api.php?url=";
    /**
     * URL_SHORTENER_API equals the initial value of URL_SHORTENER. Unlike that field, it is final
     * and cannot be pointed elsewhere at run time. The long URL appended after "url=" is a query
     * value, so any "&" or "?" in it would be read as new parameters unless percent-encoded.
     */
    public static final String URL_SHORTENER_API = "https://short.ninestar.test/yourls-api.php?url=";

    // Names that are not paths.
    public static final String apiLogTag = "splash/domain-config";
    /**
     * This value is built once, when the class is first initialized, from the device's Build
     * fields joined by one space. A maker "M" and model "X1" give "M X1". It is not a compile-time
     * constant, so callers read it at run time.
     */
    public static final String manufacturerModel = Build.MANUFACTURER + " " + Build.MODEL;

    // Values shared between screens while the app runs; the callers assign them.
    public static String asOnDate = "";
    /**
     * These start empty on each process start. Any screen that reads them before another assigns
     * them gets "".
     */
    public static String asOnText = "";
    public static String navUpdatedText = "";
    /**
     * This flag starts false on each process start. It stays at whatever a caller last set until
     * the process ends, since nothing in this class resets it.
     */
    public static boolean isPopupShown = false;
}
